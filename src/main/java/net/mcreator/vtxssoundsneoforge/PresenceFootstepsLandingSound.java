/*
 * A player-category sound placed at an entity's position. It plays one of four grass files from
 * the presencefootsteps namespace, chosen at random when the sound manager resolves it. resolve
 * builds a one-entry sound set under the instance's own id instead of looking the id up in the
 * manager.
 */
package net.mcreator.vtxssoundsneoforge;

import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.sounds.WeighedSoundEvents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.world.entity.LivingEntity;

public class PresenceFootstepsLandingSound extends AbstractSoundInstance {
	private static final Sound[] FILES = {
			file("grass_run1"),
			file("grass_run2"),
			file("grass_run3"),
			file("grass_run4")
	};

	public PresenceFootstepsLandingSound(LivingEntity entity) {
		super(ResourceLocation.fromNamespaceAndPath("vtxs_sounds_neoforge", "grass_walk2_landing"),
				SoundSource.PLAYERS, RandomSource.create());
		this.volume = 1f;
		this.pitch = 1f;
		this.x = entity.getX();
		this.y = entity.getY();
		this.z = entity.getZ();
		this.attenuation = SoundInstance.Attenuation.LINEAR;
	}

	@Override
	public WeighedSoundEvents resolve(SoundManager manager) {
		// Uses the instance's own random. Assigning this.sound keeps getSound consistent with the
		// file actually queued.
		Sound picked = FILES[random.nextInt(FILES.length)];
		this.sound = picked;
		WeighedSoundEvents events = new WeighedSoundEvents(this.location, null);
		events.addSound(picked);
		return events;
	}

	/**
	 * Volume 1, pitch 1, weight 1, a plain file that is neither streamed nor preloaded, heard up
	 * to 16 blocks.
	 */
	private static Sound file(String name) {
		return new Sound(ResourceLocation.parse("presencefootsteps:grass/" + name),
				ConstantFloat.of(1f), ConstantFloat.of(1f), 1,
				Sound.Type.FILE, false, false, 16);
	}
}
