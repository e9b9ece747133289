// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	/**
	 * Reads a tag set kept on the block itself, unlike Minecraft, which asks the block's registry
	 * holder.
	 */
	public boolean is(TagKey<Block> tag) {
		return block.tags.contains(tag);
	}
}
