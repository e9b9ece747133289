/*
 * Extends Presence Footsteps' terrestrial step generator so that landings use the largest fall
 * seen while airborne and play an extra landing sound on longer falls. On each generateFootsteps
 * call while the entity is off the ground, the HEAD hook records the peak Y and the largest fall.
 * The RETURN hook clears that record once the entity is on the ground. Around simulateLanding, the
 * HEAD hook saves lastFallDistance and raises it if needed. It also leaves the fall in
 * vtx$landingFall for the RETURN hooks, which play the extra sound and put the saved value back.
 */
package net.mcreator.vtxssoundsneoforge.mixin;

import net.mcreator.vtxssoundsneoforge.PresenceFootstepsLandingSound;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "eu.ha3.presencefootsteps.sound.generator.TerrestrialStepSoundGenerator", remap = false)
public class PresenceFootstepsLandingMixin {
	@Shadow protected LivingEntity entity;
	@Shadow protected float lastFallDistance;
	/**
	 * Fall distance in blocks that must be exceeded: 0.9 plays nothing, 1.5 plays the extra sound.
	 */
	@Unique private static final float VTX$LAND_DISTANCE = 0.9F;
	@Unique private float vtx$airFallDistance;
	/**
	 * NaN means no peak has been recorded since the entity was last on the ground.
	 */
	@Unique private double vtx$peakY = Double.NaN;
	@Unique private float vtx$previousFall;
	/**
	 * Passed from the HEAD hook of simulateLanding to its RETURN hook.
	 */
	@Unique private float vtx$landingFall;
	/**
	 * Set only when lastFallDistance was overwritten, so the restore hook writes it back only
	 * then.
	 */
	@Unique private boolean vtx$replacedFall;

	@Inject(method = "generateFootsteps", at = @At("HEAD"), remap = false)
	private void vtx$rememberFall(CallbackInfo callback) {
		if (this.entity.onGround()) {
			return;
		}
		double y = this.entity.getY();
		if (Double.isNaN(this.vtx$peakY) || y > this.vtx$peakY) {
			this.vtx$peakY = y;
		}
		// Takes the larger of fallDistance and the height lost from the peak, and never shrinks
		// while airborne: peak 70, now 67, fallDistance 1 gives 3.
		float drop = (float) Math.max(0.0d, this.vtx$peakY - y);
		this.vtx$airFallDistance = Math.max(this.vtx$airFallDistance, Math.max(this.entity.fallDistance, drop));
	}

	// Temporarily raises lastFallDistance to the largest fall tracked in the air; restored after landing.
	@Inject(method = "simulateLanding", at = @At("HEAD"), remap = false)
	private void vtx$useRememberedFall(CallbackInfo callback) {
		float drop = 0.0F;
		// Without a recorded peak the drop stays 0 and only the two tracked distances count.
		if (!Double.isNaN(this.vtx$peakY)) {
			drop = (float) Math.max(0.0d, this.vtx$peakY - this.entity.getY());
		}
		float fall = Math.max(this.entity.fallDistance,
				Math.max(this.vtx$airFallDistance, drop));
		this.vtx$previousFall = this.lastFallDistance;
		this.vtx$landingFall = fall;
		// Only raises the value, so a larger value the generator already holds is kept.
		if (fall > this.vtx$previousFall) {
			this.lastFallDistance = fall;
			this.vtx$replacedFall = true;
		}
	}

	@Inject(method = "simulateLanding", at = @At("RETURN"), remap = false)
	private void vtx$playExtraLanding(CallbackInfo callback) {
		float fall = this.vtx$landingFall;
		// Cleared before the early return so a stale value cannot cause a sound on a later
		// landing.
		this.vtx$landingFall = 0.0F;
		if (fall <= VTX$LAND_DISTANCE || !ModList.get().isLoaded("presencefootsteps")) {
			return;
		}
		Minecraft.getInstance().getSoundManager().play(
				new PresenceFootstepsLandingSound(this.entity));
	}

	@Inject(method = "simulateLanding", at = @At("RETURN"), remap = false)
	private void vtx$restoreFall(CallbackInfo callback) {
		// Only touches lastFallDistance; the extra-sound hook reads vtx$landingFall instead, so it
		// sees the same fall whichever RETURN hook runs first.
		if (this.vtx$replacedFall) {
			this.lastFallDistance = this.vtx$previousFall;
			this.vtx$replacedFall = false;
		}
	}

	@Inject(method = "generateFootsteps", at = @At("RETURN"), remap = false)
	private void vtx$clearRememberedFall(CallbackInfo callback) {
		// Reset only when grounded at the end of the call, so airborne calls keep adding to the
		// record.
		if (this.entity.onGround()) {
			this.vtx$airFallDistance = 0.0F;
			this.vtx$peakY = Double.NaN;
		}
	}
}
