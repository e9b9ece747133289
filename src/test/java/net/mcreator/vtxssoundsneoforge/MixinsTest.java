/*
 * Calls the game's own methods directly and checks the sounds that come out. It covers dropping
 * from the hand, opening and closing chests tagged forge:chests or minecraft:barrels on the server
 * level, and Presence Footsteps landings. For the landings, the presencefootsteps entry in the mod
 * list decides whether anything extra plays.
 */
package net.mcreator.vtxssoundsneoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import eu.ha3.presencefootsteps.sound.generator.TerrestrialStepSoundGenerator;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.GameHost;

/** The jobs that the game's own code reaches through the mod's mixins. */
class MixinsTest extends GameTest {
	@Test
	void droppingFromTheHandPlaysDrop() {
		player.getInventory().setItem(player.getInventory().selected, stack("minecraft:bread"));
		player.drop(false);
		assertPlayed("drop");
		// The hand is empty after the first drop, so drop returns false and no drop sound plays.
		assertFalse(player.drop(false));
		assertPlayed();
	}

	@Test
	void taggedChestsOpenAndCloseWithTheModsSoundsOnTheServer() {
		ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(5, 64, 5), GameHost.block("forge:chests"));
		chest.setLevel(GameHost.serverLevel);
		chest.startOpen(serverPlayer);
		chest.stopOpen(serverPlayer);
		ChestBlockEntity barrel = new ChestBlockEntity(new BlockPos(7, 64, 5), GameHost.block("minecraft:barrels"));
		barrel.setLevel(GameHost.serverLevel);
		barrel.startOpen(serverPlayer);
		// The chest tagged forge:chests gets the mod's open and close sounds. The block tagged
		// minecraft:barrels keeps the game's open sound.
		assertPlayed("chest_open", "chest_close", "block.chest.open");
	}

	@Test
	void presenceFootstepsLandingAddsAGrassRunAfterAFallFromThePeak() {
		// Listing presencefootsteps in the mod list turns the landing sound on. It is removed
		// again below, so the last check runs without it.
		ModList.get().mods.add("presencefootsteps");
		assertEquals(1, jumpAndLand(65.5));
		// The single sound's event path is grass_walk2_landing, and the file it resolved to is one
		// of Presence Footsteps' grass_run sounds.
		assertTrue(minecraft.getSoundManager().playing.get(0).getSound().getLocation().toString().matches("presencefootsteps:grass/grass_run[1-4]"));
		assertPlayed("grass_walk2_landing");
		// A peak of 64.8 is a 0.8 block drop and adds nothing. A peak of 65.5, a 1.5 block drop,
		// does add a sound.
		assertEquals(0, jumpAndLand(64.8));
		ModList.get().mods.remove("presencefootsteps");
		assertEquals(0, jumpAndLand(65.5));
	}

	/** Jumps from y 64 to the peak, falls back and lands, with the game's fall distance left at 0. */
	private static int jumpAndLand(double peak) {
		// Each call makes a new generator, which starts not airborne, so only the final return to
		// y 64 counts as a landing.
		TerrestrialStepSoundGenerator footsteps = new TerrestrialStepSoundGenerator(player);
		for (double y : new double[] { 64, peak, 64.2, 64 }) {
			player.setPos(player.getX(), y, player.getZ());
			// Only y 64 is ground, so the steps go ground, air at the peak, air at 64.2, then a
			// landing. fallDistance is never raised, so the drop height can only come from the
			// positions.
			player.setOnGround(y == 64);
			footsteps.generateFootsteps();
		}
		return minecraft.getSoundManager().playing.size();
	}
}
