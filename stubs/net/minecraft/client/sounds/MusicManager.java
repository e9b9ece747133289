// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.sounds;

public class MusicManager {
	/** The stand-in game picks no background music of its own, so there is none to stop. */
	public void stopPlaying() {
	}
}
