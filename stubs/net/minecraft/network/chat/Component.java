// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.network.chat;

@FunctionalInterface
public interface Component {
	String getString();

	static Component literal(String text) {
		return () -> text;
	}
}
