// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public class BossEvent {
	private final UUID id;
	private final Component name;

	public BossEvent(UUID id, Component name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public Component getName() {
		return name;
	}
}
