// Stand-in for FancyModLoader, not part of the mod.
package net.neoforged.fml;

import java.util.EnumMap;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
	/** The loader reads each from config/<modid>-<type>.toml. */
	public final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

	/**
	 * Only stores the spec, replacing any earlier one of the same type; unlike FancyModLoader, it
	 * builds no ModConfig and loads no file.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		configs.put(type, spec);
	}
}
