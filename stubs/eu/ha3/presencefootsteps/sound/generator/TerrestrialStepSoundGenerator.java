// Stand-in for Presence Footsteps' step sound generator, used only to build and run the mod here:
// not part of the mod. Presence Footsteps calls generateFootsteps each client tick for an entity.
package eu.ha3.presencefootsteps.sound.generator;

import net.minecraft.world.entity.LivingEntity;

public class TerrestrialStepSoundGenerator {
	protected LivingEntity entity;
	protected float lastFallDistance;
	private boolean airborne;

	public TerrestrialStepSoundGenerator(LivingEntity entity) {
		this.entity = entity;
	}

	/**
	 * This stub plays no step sounds and only detects landings, unlike Presence Footsteps.
	 */
	public void generateFootsteps() {
		if (airborne && entity.onGround())
			simulateLanding();
		airborne = !entity.onGround();
		if (airborne)
			lastFallDistance = entity.fallDistance;
	}

	/** Presence Footsteps plays its own landing steps here; the stand-in has none. */
	protected void simulateLanding() {
	}
}
