// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.resources.sounds;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
	ResourceLocation getLocation();

	WeighedSoundEvents resolve(SoundManager manager);

	Sound getSound();

	SoundSource getSource();

	double getX();

	double getY();

	double getZ();

	float getVolume();

	float getPitch();

	enum Attenuation {
		NONE, LINEAR
	}
}
