// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.BossEvent;

public class BossHealthOverlay {
	/** The boss bars shown, by id; the server's boss event packets add and remove them. */
	public final Map<UUID, BossEvent> events = new LinkedHashMap<>();
}
