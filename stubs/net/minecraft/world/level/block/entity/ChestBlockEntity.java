// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity {
	private final BlockPos pos;
	private final BlockState state;
	private Level level;

	public ChestBlockEntity(BlockPos pos, BlockState state) {
		this.pos = pos;
		this.state = state;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public void startOpen(Player player) {
		// Plays on every call; the game counts viewers and plays only as the first opens or the
		// last closes.
		playSound(level, pos, state, SoundEvents.CHEST_OPEN);
	}

	public void stopOpen(Player player) {
		playSound(level, pos, state, SoundEvents.CHEST_CLOSE);
	}

	static void playSound(Level level, BlockPos pos, BlockState state, SoundEvent sound) {
		level.playSound(null, pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D, sound, SoundSource.BLOCKS, 0.5F, 1.0F);
	}
}
