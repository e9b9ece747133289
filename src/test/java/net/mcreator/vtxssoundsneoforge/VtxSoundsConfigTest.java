/*
 * Checks that the ender dragon music settings give their defaults, enabled and 0.4, before the
 * client config is read. It then checks that starting the game host reads a client TOML file
 * written to the config folder. The class does not extend the base test class, so the host is
 * started here only after the file exists.
 */
package net.mcreator.vtxssoundsneoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import net.neoforged.fml.loading.GameHost;

class VtxSoundsConfigTest {
	@Test
	void defaultsHoldUntilTheClientConfigFileIsRead() throws Exception {
		assertTrue(VtxSoundsConfig.enderDragonMusicEnabled());
		assertEquals(0.4F, VtxSoundsConfig.enderDragonMusicVolume());
		Path file = Path.of("config", "vtxs_sounds_neoforge-client.toml");
		Files.createDirectories(file.getParent());
		// The file sits under config, named with the mod id plus -client.toml. It holds the
		// enabled and volume keys in the ender_dragon_boss_music section.
		Files.writeString(file, "[ender_dragon_boss_music]\nenabled = false\nvolume = 0.7\n");
		try {
			GameHost.start();
		} finally {
			// The file is deleted even when start fails, so no changed setting is left on disk.
			Files.delete(file);
		}
		assertFalse(VtxSoundsConfig.enderDragonMusicEnabled());
		assertEquals(0.7F, VtxSoundsConfig.enderDragonMusicVolume());
	}
}
