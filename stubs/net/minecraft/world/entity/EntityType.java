// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class EntityType {
	/** The description as an English client shows it. */
	public static final EntityType ENDER_DRAGON = new EntityType(Component.literal("Ender Dragon"));
	private final Component description;

	private EntityType(Component description) {
		this.description = description;
	}

	public Component getDescription() {
		return description;
	}
}
