// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantFloat;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected Sound sound;
	protected final SoundSource source;
	protected final ResourceLocation location;
	protected float volume = 1.0F;
	protected float pitch = 1.0F;
	protected double x;
	protected double y;
	protected double z;
	protected SoundInstance.Attenuation attenuation = SoundInstance.Attenuation.LINEAR;
	protected final RandomSource random;

	protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) {
		this.location = location;
		this.source = source;
		this.random = random;
	}

	/** The stand-in's sound event holds one file, named as the event. */
	@Override
	public WeighedSoundEvents resolve(SoundManager manager) {
		// This stub ignores the manager. Minecraft looks the event up through the manager and uses
		// an empty sound for an unknown id.
		WeighedSoundEvents events = new WeighedSoundEvents(location, null);
		events.addSound(new Sound(location, ConstantFloat.of(1.0F), ConstantFloat.of(1.0F), 1, Sound.Type.FILE, false, false, 16));
		sound = events.getSound(random);
		return events;
	}

	@Override
	public ResourceLocation getLocation() {
		return location;
	}

	@Override
	public Sound getSound() {
		return sound;
	}

	@Override
	public SoundSource getSource() {
		return source;
	}

	@Override
	public double getX() {
		return x;
	}

	@Override
	public double getY() {
		return y;
	}

	@Override
	public double getZ() {
		return z;
	}

	/** Read from the resolved sound, so only after resolve. */
	@Override
	public float getVolume() {
		return volume * sound.getVolume().sample(random);
	}

	@Override
	public float getPitch() {
		return pitch * sound.getPitch().sample(random);
	}
}
