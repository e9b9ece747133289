// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.BossHealthOverlay;

public class Gui {
	private final BossHealthOverlay bossOverlay = new BossHealthOverlay();

	public BossHealthOverlay getBossOverlay() {
		return bossOverlay;
	}
}
