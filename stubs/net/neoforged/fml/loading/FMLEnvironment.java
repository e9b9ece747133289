// Stand-in for FancyModLoader, not part of the mod.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/**
 * Fixed here, whereas FancyModLoader sets dist at launch from the side being started.
 */
public class FMLEnvironment {
	/** The stand-in runs a client with its integrated server. */
	public static final Dist dist = Dist.CLIENT;
}
