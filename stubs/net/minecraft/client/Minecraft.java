// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
	private static final Minecraft instance = new Minecraft();
	public final Options options = new Options();
	public final Gui gui = new Gui();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	public ClientLevel level;
	public LocalPlayer player;
	public Screen screen;

	public static Minecraft getInstance() {
		return instance;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	/** A single player game pauses while a pause screen is open. */
	public boolean isPaused() {
		// In this stub any pause screen pauses, unlike Minecraft, which pauses only a single
		// player game.
		return screen != null && screen.isPauseScreen();
	}
}
