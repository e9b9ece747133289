// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private ItemStack useItem = ItemStack.EMPTY;

	protected LivingEntity(Level level) {
		super(level);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
		return stack.getItem() instanceof Equipable equipable ? equipable.getEquipmentSlot() : EquipmentSlot.MAINHAND;
	}

	/** Uses the main hand item; stopUsingItem ends the use. */
	public void startUsingItem() {
		// No use-time countdown is kept, so a use lasts until stopUsingItem and never ends when
		// getUseDuration runs out as in the game.
		useItem = getMainHandItem();
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	/** Nothing glides in the stand-in world. */
	public boolean isFallFlying() {
		return false;
	}
}
