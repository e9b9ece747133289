/*
 * Loops a dedicated music track while a boss bar named for the ender dragon is on screen, and
 * mutes every other music-category sound while that track is the current one. The tick handler
 * checks every tenth tick while idle, and every tick once a song is playing or a restart is
 * pending. It runs a chain of early returns: disabled feature, no world, no dragon bar, a zero
 * volume, an open menu, a pending restart, grace, active song, hold. start and stop own the shared
 * fields playing, playingId and appliedVolume, and onPlaySound reads playingId to decide what to
 * mute. The flags and counters record why the song stopped, so a later check knows to restart it.
 */
package net.mcreator.vtxssoundsneoforge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;

/**
 * Loops the ender dragon boss music while an ender dragon boss bar is shown.
 *
 * Other music is blocked while the boss song plays. The song stops when the feature is
 * disabled, the music slider or configured volume is zero, or the dragon bar disappears,
 * and it is restarted after a menu closes or the configured volume changes.
 */
@EventBusSubscriber(modid = "vtxs_sounds_neoforge", value = Dist.CLIENT)
public class EnderDragonBossMusic {

    /**
     * Compared against names that plain() has lowercased and trimmed, so it must stay lowercase.
     */
    private static final String BAR_TEXT = "ender dragon";
    /**
     * Ticks between dragon-bar checks while idle, with nothing playing and no restart pending.
     */
    private static final int CHECK_INTERVAL = 10;
    /**
     * Checks, not ticks, to skip after start fails before trying again.
     */
    private static final int RETRY_CHECKS = 20;

    /**
     * Holds only static event handlers and is never instantiated.
     */
    private EnderDragonBossMusic() {
    }

    /**
     * Cached on the first successful lookup; barsFieldMissing latches true after a failed lookup
     * or any exception, so the reflection is never retried.
     */
    private static Field barsField;
    private static boolean barsFieldMissing;
    /**
     * The current song. A non-null playingId makes onPlaySound block other music.
     */
    private static SoundInstance playing;
    private static ResourceLocation playingId;
    /**
     * Volume the current song was started with. -1 means none, so no volume change is reported
     * before the first start.
     */
    private static float appliedVolume = -1f;
    private static int tick;
    /**
     * hold skips checks after a failed start; grace gives a fresh song four checks before the
     * inactive test can restart it.
     */
    private static int hold;
    private static int grace;
    /**
     * Makes the unregistered-sound warning log at most once.
     */
    private static boolean warned;
    /**
     * Remember that a zero slider or a zero configured volume stopped the song, so later ticks
     * bypass the idle skip and restart it once the volume is back.
     */
    private static boolean wasSliderZero;
    private static boolean wasConfigZero;
    /**
     * Set when a restart was needed while a screen was open or the game paused; honoured on the
     * first check after.
     */
    private static boolean resumeAfterMenu;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!VtxSoundsConfig.enderDragonMusicEnabled()) {
            clearHold();
            stop(minecraft);
            return;
        }

        Player player = minecraft.player;
        ClientLevel level = minecraft.level;
        if (player == null || level == null) {
            clearHold();
            stop(minecraft);
            return;
        }

        // Skips nine of every ten ticks only when nothing is playing and nothing is pending; a
        // playing song is rechecked every tick so its bar vanishing stops it promptly.
        if (++tick % CHECK_INTERVAL != 0 && playing == null && !wasSliderZero && !wasConfigZero && !resumeAfterMenu) {
            return;
        }

        if (!dragonBarVisible(minecraft)) {
            clearHold();
            stop(minecraft);
            return;
        }

        float slider = minecraft.options.getSoundSourceVolume(SoundSource.MUSIC);
        float wanted = VtxSoundsConfig.enderDragonMusicVolume();
        // Example: slider set to 0 sets wasSliderZero and stops the song; once the slider is
        // raised, the branch at 106 starts it again.
        if (slider <= 0f || wanted <= 0f) {
            wasSliderZero = slider <= 0f;
            wasConfigZero = wanted <= 0f;
            stop(minecraft);
            return;
        }
        // The 0.001 tolerance ignores tiny float differences; with appliedVolume at -1 nothing
        // counts as a change.
        boolean volumeChanged = appliedVolume >= 0f && Math.abs(wanted - appliedVolume) > 0.001f;
        boolean active = playing != null && minecraft.getSoundManager().isActive(playing);

        // Inside a menu a song that is still wanted keeps playing; only a song that already needs
        // a restart is stopped and deferred until the menu closes.
        if (inMenu(minecraft)) {
            if (wasSliderZero || wasConfigZero || volumeChanged || playing == null) {
                resumeAfterMenu = true;
                stop(minecraft);
            }
            return;
        }

        // Restarts right away and clears the reasons, even if the old song is still active. A
        // failed start falls into the hold countdown.
        if (resumeAfterMenu || wasSliderZero || wasConfigZero || volumeChanged) {
            resumeAfterMenu = false;
            wasSliderZero = false;
            wasConfigZero = false;
            if (!start(minecraft)) {
                hold = RETRY_CHECKS;
            }
            return;
        }

        if (grace > 0) {
            grace--;
            return;
        }

        // A song still playing needs nothing. One that has ended, or was never started, falls
        // through to be restarted.
        if (active) {
            return;
        }

        if (hold > 0) {
            hold--;
            return;
        }

        if (!start(minecraft)) {
            hold = RETRY_CHECKS;
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlaySound(PlaySoundEvent event) {
        SoundInstance sound = event.getSound();
        if (!VtxSoundsConfig.enderDragonMusicEnabled() || sound == null || playingId == null
                || sound.getSource() != SoundSource.MUSIC) {
            return;
        }
        if (!playingId.equals(sound.getLocation())) {
            event.setSound(null);
        }
    }

    private static boolean dragonBarVisible(Minecraft minecraft) {
        List<String> bars = bossBarNames(minecraft);
        if (bars.isEmpty()) {
            return false;
        }
        String translated = plain(EntityType.ENDER_DRAGON.getDescription().getString());
        // Accepts the English name or the entity's translated name, so "Ender Dragon" and a
        // localized title both match after plain().
        return bars.contains(BAR_TEXT) || (!translated.isEmpty() && bars.contains(translated));
    }

    private static boolean start(Minecraft minecraft) {
        // Returns false without touching state when the sound is unregistered, which makes the
        // caller set hold.
        if (!VTXSounds.ENDERDRAGON.isBound()) {
            if (!warned) {
                warned = true;
                VtxsSoundsNeoforgeMod.LOGGER.warn("EnderDragonBossMusic: enderdragon is not registered");
            }
            return false;
        }
        SoundEvent sound = VTXSounds.ENDERDRAGON.get();
        playing = null;
        playingId = sound.getLocation();
        // Stops every music-source sound, including an earlier copy of this song, before the new
        // looping instance starts.
        minecraft.getSoundManager().stop(null, SoundSource.MUSIC);
        if (minecraft.getMusicManager() != null) {
            minecraft.getMusicManager().stopPlaying();
        }
        appliedVolume = VtxSoundsConfig.enderDragonMusicVolume();
        // Looping with no delay, no attenuation and relative at 0,0,0, so it sounds the same
        // wherever the player stands.
        playing = new SimpleSoundInstance(playingId, SoundSource.MUSIC, appliedVolume, 1f, RandomSource.create(),
                true, 0, SoundInstance.Attenuation.NONE, 0d, 0d, 0d, true);
        minecraft.getSoundManager().play(playing);
        grace = 4;
        VtxsSoundsNeoforgeMod.LOGGER.info("EnderDragonBossMusic: playing {}", playingId);
        return true;
    }

    /**
     * Resetting appliedVolume to -1 keeps the next start from being counted as a volume change.
     */
    private static void stop(Minecraft minecraft) {
        if (playing != null && minecraft.getSoundManager() != null) {
            minecraft.getSoundManager().stop(playing);
        }
        playing = null;
        playingId = null;
        appliedVolume = -1f;
    }

    private static boolean inMenu(Minecraft minecraft) {
        return minecraft.screen != null || minecraft.isPaused();
    }

    /**
     * Resets counters and restart reasons when the song should not play at all, so none of them
     * fires later.
     */
    private static void clearHold() {
        hold = 0;
        grace = 0;
        wasSliderZero = false;
        wasConfigZero = false;
        resumeAfterMenu = false;
    }

    // reads the boss bar names through the overlay's map field, found by reflection
    private static List<String> bossBarNames(Minecraft minecraft) {
        List<String> names = new ArrayList<>();
        if (barsFieldMissing) {
            return names;
        }
        try {
            var overlay = minecraft.gui.getBossOverlay();
            if (barsField == null) {
                // Takes the first Map-typed field declared on the overlay as the boss bar map.
                for (Field field : BossHealthOverlay.class.getDeclaredFields()) {
                    if (Map.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        barsField = field;
                        break;
                    }
                }
            }
            if (barsField == null) {
                barsFieldMissing = true;
                VtxsSoundsNeoforgeMod.LOGGER.warn("EnderDragonBossMusic: boss bar list was not found");
                return names;
            }
            Object value = barsField.get(overlay);
            if (value instanceof Map<?, ?> map) {
                // Only BossEvent values contribute; names that come out empty are dropped.
                for (Object barEvent : map.values()) {
                    if (barEvent instanceof BossEvent bar) {
                        String plain = plain(bar.getName().getString());
                        if (!plain.isEmpty()) {
                            names.add(plain);
                        }
                    }
                }
            }
        } catch (Exception e) {
            barsFieldMissing = true;
            VtxsSoundsNeoforgeMod.LOGGER.warn("EnderDragonBossMusic: boss bar list was not found");
        }
        return names;
    }

    /**
     * Null or unstrippable text becomes "". Otherwise formatting codes are removed, then the text
     * is trimmed and lowercased, e.g. "§5Ender Dragon " gives "ender dragon".
     */
    private static String plain(String text) {
        if (text == null) {
            return "";
        }
        String stripped = ChatFormatting.stripFormatting(text);
        return stripped == null ? "" : stripped.trim().toLowerCase(Locale.ROOT);
    }
}
