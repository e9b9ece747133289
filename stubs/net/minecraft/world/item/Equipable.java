// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
	EquipmentSlot getEquipmentSlot();
}
