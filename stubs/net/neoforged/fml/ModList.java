// Stand-in for FancyModLoader, not part of the mod.
package net.neoforged.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	/** The ids of the loaded mods. */
	public final Set<String> mods = new HashSet<>();

	public static ModList get() {
		return INSTANCE;
	}

	/**
	 * Answers only from whatever was added to the set, unlike FancyModLoader, which checks the
	 * mods it discovered.
	 */
	public boolean isLoaded(String modId) {
		return mods.contains(modId);
	}
}
