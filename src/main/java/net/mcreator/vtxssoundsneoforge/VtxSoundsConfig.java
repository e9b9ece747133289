/*
 * Defines a NeoForge config section for the Ender Dragon boss music, with an on/off flag and a
 * volume. Both are built once in the static block. The two accessors return the same defaults as
 * the spec until the config file has been loaded.
 */
package net.mcreator.vtxssoundsneoforge;

import net.neoforged.neoforge.common.ModConfigSpec;

public class VtxSoundsConfig {
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.BooleanValue ENDER_DRAGON_BOSS_MUSIC;
	public static final ModConfigSpec.DoubleValue ENDER_DRAGON_BOSS_MUSIC_VOLUME;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
		builder.comment("Ender Dragon boss music from EnderDragonBossMusic.")
				.push("ender_dragon_boss_music");
		ENDER_DRAGON_BOSS_MUSIC = builder
				.comment("ON plays enderdragon while the Ender Dragon boss bar is visible. "
						+ "OFF stops it and leaves the normal music alone.")
				.translation("vtxs_sounds_neoforge.configuration.ender_dragon_boss_music")
				.define("enabled", true);
		ENDER_DRAGON_BOSS_MUSIC_VOLUME = builder
				.comment("Loudness of the Ender Dragon track, from 0.0 to 1.0. "
						+ "Lower keeps sounds like pick_up easier to hear.")
				.translation("vtxs_sounds_neoforge.configuration.ender_dragon_boss_music_volume")
				.defineInRange("volume", 0.4D, 0.0D, 1.0D);
		builder.pop();
		SPEC = builder.build();
	}

	private VtxSoundsConfig() {
	}

	public static boolean enderDragonMusicEnabled() {
		// Returns the default before the spec is loaded instead of reading the value early.
		if (!SPEC.isLoaded()) {
			return true;
		}
		return ENDER_DRAGON_BOSS_MUSIC.get();
	}

	public static float enderDragonMusicVolume() {
		if (!SPEC.isLoaded()) {
			// Must match the 0.4D default given to defineInRange, or the early value and the
			// loaded default will differ.
			return 0.4F;
		}
		return ENDER_DRAGON_BOSS_MUSIC_VOLUME.get().floatValue();
	}
}
