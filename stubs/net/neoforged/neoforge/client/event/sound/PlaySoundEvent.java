// Stand-in for NeoForge 21.1, not part of the mod.
package net.neoforged.neoforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.neoforged.bus.api.Event;

/** Fired before a sound plays; listeners may swap it, or set null to play nothing. */
public class PlaySoundEvent extends Event {
	private final SoundInstance originalSound;
	private SoundInstance sound;

	/**
	 * Takes no sound engine and offers no getName, unlike NeoForge's event.
	 */
	public PlaySoundEvent(SoundInstance sound) {
		this.originalSound = sound;
		this.sound = sound;
	}

	public SoundInstance getOriginalSound() {
		return originalSound;
	}

	public SoundInstance getSound() {
		return sound;
	}

	public void setSound(SoundInstance sound) {
		this.sound = sound;
	}
}
