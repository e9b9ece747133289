// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item implements Equipable {
	private final EquipmentSlot slot;

	public ArmorItem(EquipmentSlot slot) {
		this.slot = slot;
	}

	@Override
	public EquipmentSlot getEquipmentSlot() {
		return slot;
	}
}
