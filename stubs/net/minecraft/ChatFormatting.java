// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft;

public class ChatFormatting {
	public static String stripFormatting(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9A-FK-OR]", "");
	}
}
