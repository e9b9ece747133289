// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class WeighedSoundEvents {
	private final List<Sound> sounds = new ArrayList<>();

	public WeighedSoundEvents(ResourceLocation location, String subtitle) {
	}

	public void addSound(Sound sound) {
		sounds.add(sound);
	}

	public Sound getSound(RandomSource random) {
		// Picks uniformly; the game weighs each choice by the sound's weight.
		return sounds.get(random.nextInt(sounds.size()));
	}
}
