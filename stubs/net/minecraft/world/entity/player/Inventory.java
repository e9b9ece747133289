// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final ItemStack[] items = new ItemStack[36];
	/** The hotbar slot in hand, 0 to 8. */
	public int selected;

	public Inventory() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public ItemStack getSelected() {
		return items[selected];
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/**
	 * Empties the slot whatever fullStack says; the game takes one item unless fullStack is true.
	 */
	public ItemStack removeFromSelected(boolean fullStack) {
		ItemStack removed = getSelected();
		items[selected] = ItemStack.EMPTY;
		return removed;
	}
}
