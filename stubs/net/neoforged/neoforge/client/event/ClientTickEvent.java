// Stand-in for NeoForge 21.1, not part of the mod.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/**
 * Has no Pre event, unlike NeoForge, which fires one at the start of each client tick.
 */
public abstract class ClientTickEvent extends Event {
	/** Fired at the end of each client tick. */
	public static class Post extends ClientTickEvent {
	}
}
