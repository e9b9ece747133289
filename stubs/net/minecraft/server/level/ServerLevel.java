// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The integrated server's level; its one client is the local Minecraft. */
public class ServerLevel extends Level {
	public ServerLevel() {
		super(false);
	}

	@Override
	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Minecraft minecraft = Minecraft.getInstance();
		// Reaches the local client at any distance; the game sends sound packets only to players
		// in range.
		if (minecraft.level != null && (except == null || !except.getUUID().equals(minecraft.player.getUUID())))
			minecraft.level.playSound(minecraft.player, x, y, z, sound, source, volume, pitch);
	}
}
