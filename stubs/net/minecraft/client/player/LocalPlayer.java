// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level) {
		super(level);
	}

	@Override
	public boolean isLocalPlayer() {
		return true;
	}

	/** Drops the selected stack; true when there was one to drop. */
	public boolean drop(boolean fullStack) {
		// This stub sends no drop packet, unlike Minecraft.
		return !getInventory().removeFromSelected(fullStack).isEmpty();
	}
}
