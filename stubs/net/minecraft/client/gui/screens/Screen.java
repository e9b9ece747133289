// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.gui.screens;

public class Screen {
	public boolean isPauseScreen() {
		return true;
	}
}
