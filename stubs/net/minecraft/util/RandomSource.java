// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {
	int nextInt(int bound);

	static RandomSource create() {
		return new Random()::nextInt;
	}
}
