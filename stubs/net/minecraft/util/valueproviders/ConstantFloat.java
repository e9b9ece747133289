// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record ConstantFloat(float value) {
	public static ConstantFloat of(float value) {
		return new ConstantFloat(value);
	}

	public float sample(RandomSource random) {
		return value;
	}
}
