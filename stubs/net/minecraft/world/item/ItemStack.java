// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);
	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	public boolean isEmpty() {
		// No count here; the game also treats a zero count as empty.
		return item == Items.AIR;
	}

	public boolean is(TagKey<Item> tag) {
		return item.tags.contains(tag);
	}

	public int getUseDuration(LivingEntity entity) {
		return item.getUseDuration(this);
	}
}
