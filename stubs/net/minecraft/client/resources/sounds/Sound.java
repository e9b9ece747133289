// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantFloat;

public class Sound {
	private final ResourceLocation location;
	private final ConstantFloat volume;
	private final ConstantFloat pitch;

	/**
	 * Keeps only location, volume and pitch; the game's Sound also keeps weight, type, streaming,
	 * preload and attenuation distance.
	 */
	public Sound(ResourceLocation location, ConstantFloat volume, ConstantFloat pitch, int weight, Type type, boolean stream, boolean preload, int attenuationDistance) {
		this.location = location;
		this.volume = volume;
		this.pitch = pitch;
	}

	public ResourceLocation getLocation() {
		return location;
	}

	public ConstantFloat getVolume() {
		return volume;
	}

	public ConstantFloat getPitch() {
		return pitch;
	}

	public enum Type {
		FILE, SOUND_EVENT
	}
}
