// Stand-in for NeoForge 21.1, not part of the mod.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** Fired when a player attacks, to decide whether the hit is critical. */
public class CriticalHitEvent extends PlayerEvent {
	private final Entity target;
	/**
	 * There is no setter, so listeners cannot change whether the hit is critical or set its damage
	 * multiplier, as NeoForge's event lets them.
	 */
	private final boolean vanillaCritical;

	public CriticalHitEvent(Player player, Entity target, boolean vanillaCritical) {
		super(player);
		this.target = target;
		this.vanillaCritical = vanillaCritical;
	}

	public Entity getTarget() {
		return target;
	}

	public boolean isVanillaCritical() {
		return vanillaCritical;
	}
}
