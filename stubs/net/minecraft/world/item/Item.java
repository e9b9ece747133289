// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {
	/** The tags the item is in, as the game binds them from data packs. */
	public final Set<TagKey<Item>> tags = new HashSet<>();

	/** Every item here is drawn as a bow is, for up to 72000 ticks. */
	public int getUseDuration(ItemStack stack) {
		return 72000;
	}
}
