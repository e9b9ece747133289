/*
 * Checks the ender dragon boss music from the client side. A test puts a dragon boss bar into the
 * overlay's map, posts client tick events, and reads the volume of the playing enderdragon sound
 * through music(). Removing the bar changes that volume within a tick, and so do the feature
 * switch, the music slider, the configured volume and an open pause screen.
 */
package net.mcreator.vtxssoundsneoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

class EnderDragonBossMusicTest extends GameTest {
	/**
	 * The name has a leading formatting code and a trailing space, so the tests show that the
	 * music still starts for a decorated dragon name.
	 */
	private static final BossEvent BAR = new BossEvent(UUID.randomUUID(), Component.literal("\u00a75Ender Dragon "));

	@Test
	void theDragonBarLoopsEnderdragonDropsOtherMusicAndStopsWhenItGoes() {
		minecraft.gui.getBossOverlay().events.put(BAR.getId(), BAR);
		tick(10);
		assertEquals(VtxSoundsConfig.enderDragonMusicVolume(), music());
		minecraft.getSoundManager().play(new SimpleSoundInstance(SoundEvent.createVariableRangeEvent(ResourceLocation.parse("music.game")), SoundSource.MUSIC, 1.0F, 1.0F, RandomSource.create(), 0, 0, 0));
		// Only one sound remains, so the music.game sound started during the dragon music was
		// dropped rather than layered over it.
		assertEquals(1, minecraft.getSoundManager().playing.size());
		minecraft.gui.getBossOverlay().events.clear();
		tick(1);
		// One tick after the bar is gone, the dragon music has stopped.
		assertEquals(0, music());
	}

	@Test
	void musicStopsAndRestartsWithTheFeatureSliderVolumeAndMenus() {
		minecraft.gui.getBossOverlay().events.put(BAR.getId(), BAR);
		tick(10);
		VtxSoundsConfig.ENDER_DRAGON_BOSS_MUSIC.set(false);
		tick(1);
		assertEquals(0, music());
		VtxSoundsConfig.ENDER_DRAGON_BOSS_MUSIC.set(true);
		tick(10);
		// A music slider at 0 stops the dragon music. Raising the slider back to 1 restarts the
		// music at the configured volume.
		minecraft.options.setSoundSourceVolume(SoundSource.MUSIC, 0);
		tick(1);
		assertEquals(0, music());
		minecraft.options.setSoundSourceVolume(SoundSource.MUSIC, 1);
		tick(1);
		assertEquals(VtxSoundsConfig.enderDragonMusicVolume(), music());
		VtxSoundsConfig.ENDER_DRAGON_BOSS_MUSIC_VOLUME.set(0.8);
		tick(1);
		assertEquals(0.8F, music());
		// Screen.isPauseScreen returns true, so this screen pauses the game.
		minecraft.screen = new Screen();
		tick(1);
		// A pause screen on its own leaves the music playing at its volume.
		assertEquals(0.8F, music());
		VtxSoundsConfig.ENDER_DRAGON_BOSS_MUSIC_VOLUME.set(0.6);
		tick(1);
		// Changing the volume while paused stops the music instead of adjusting it. The music
		// comes back at 0.6 on the first tick after the screen closes.
		assertEquals(0, music());
		minecraft.screen = null;
		tick(1);
		assertEquals(0.6F, music());
		// All these stops and restarts leave a single playing instance, not stacked copies.
		assertEquals(1, minecraft.getSoundManager().playing.size());
	}

	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			post(new ClientTickEvent.Post());
	}

	/** The volume enderdragon plays at, or 0 when it is not playing. */
	private static float music() {
		// getVolume multiplies the instance volume by the resolved sound's sampled volume. A
		// dragon sound that is not playing gives 0 through orElse.
		return minecraft.getSoundManager().playing.stream().filter(sound -> sound.getLocation().getPath().equals("enderdragon")).findFirst().map(sound -> sound.getVolume())
				.orElse(0.0F);
	}
}
