/*
 * Shared base for the game tests. It starts the test host once per class, keeps the client
 * Minecraft, its local player and the server player in static fields, and silences all sounds
 * before each test. Tests post events through post and then read the sound manager with played or
 * assertPlayed. Both of these clear the manager, so each check sees only the sounds since the one
 * before it.
 */
package net.mcreator.vtxssoundsneoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.loading.GameHost;
import net.neoforged.neoforge.common.NeoForge;

/** Starts the mod in the stand-in host; each test class runs in a JVM of its own. */
abstract class GameTest {
	static final Minecraft minecraft = Minecraft.getInstance();
	static LocalPlayer player;
	static ServerPlayer serverPlayer;

	@BeforeAll
	static void startGame() throws Exception {
		// player and serverPlayer are copied only after GameHost.start, so they hold the players
		// the host has set up.
		GameHost.start();
		player = minecraft.player;
		serverPlayer = GameHost.serverPlayer;
	}

	@BeforeEach
	void silence() {
		minecraft.getSoundManager().stop();
	}

	static void post(Event event) {
		NeoForge.EVENT_BUS.post(event);
	}

	/** The paths of the sounds played since the last check. */
	static List<String> played() {
		// The paths are copied to a list before stop clears the manager. The result therefore
		// survives the clearing and keeps the order of the playing list.
		List<String> played = minecraft.getSoundManager().playing.stream().map(sound -> sound.getLocation().getPath()).toList();
		minecraft.getSoundManager().stop();
		return played;
	}

	/** Exactly these sounds played since the last check, each matching its pattern. */
	static void assertPlayed(String... patterns) {
		List<String> played = played();
		// Counts are compared first, with all paths as the message. Each pattern must then match
		// its whole path, so bow_shoot[1-3] accepts bow_shoot2 but not bow_shoot. With no
		// patterns, nothing may have played.
		assertEquals(patterns.length, played.size(), played.toString());
		for (int i = 0; i < patterns.length; i++)
			assertTrue(played.get(i).matches(patterns[i]), played.toString());
	}

	static ItemStack stack(String id, String... tags) {
		// GameHost.item registers the item under this id with these tags, and these are what the
		// mod's tag checks then see.
		return new ItemStack(GameHost.item(id, new Item(), tags));
	}

	static void playNear(SoundEvent sound, double dx, double dy, double dz) {
		// Plays the sound at an offset from the player in the PLAYERS category, at volume and
		// pitch 1, so tests can place a sound at a chosen distance.
		minecraft.level.playLocalSound(player.getX() + dx, player.getY() + dy, player.getZ() + dz, sound, SoundSource.PLAYERS, 1.0F, 1.0F, false);
	}
}
