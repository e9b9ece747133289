// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

public class SoundManager {
	/** What plays now, oldest first, each until it is stopped. */
	public final List<SoundInstance> playing = new ArrayList<>();

	/** Fires PlaySoundEvent first and plays the sound the listeners leave, if any. */
	public void play(SoundInstance sound) {
		// Unlike the game's engine, this stub never ends a sound on its own: it stays in the list
		// until stopped, and each play, swap or drop is printed.
		SoundInstance played = NeoForge.EVENT_BUS.post(new PlaySoundEvent(sound)).getSound();
		if (played == null) {
			System.out.println("  dropped " + sound.getLocation());
			return;
		}
		played.resolve(this);
		playing.add(played);
		System.out.printf("  %s%s [%s] %s at %.2f%n", played == sound ? "plays " : "swaps " + sound.getLocation() + " for ", played.getLocation(),
				played.getSound().getLocation(), played.getSource(), played.getVolume());
	}

	public boolean isActive(SoundInstance sound) {
		return playing.contains(sound);
	}

	public void stop(SoundInstance sound) {
		if (playing.remove(sound))
			System.out.println("  stops " + sound.getLocation());
	}

	/** Stops what plays with that location, or all when it is null, in that category, or all. */
	public void stop(ResourceLocation location, SoundSource source) {
		playing.removeIf(sound -> (location == null || location.equals(sound.getLocation())) && (source == null || source == sound.getSource()));
	}

	public void stop() {
		playing.clear();
	}
}
