/*
 * Swaps the sound that ChestBlockEntity.playSound receives at entry. For a block state that
 * VTXSounds.isForgeChest accepts, the vanilla chest open and close sounds become
 * VTXSounds.CHEST_OPEN and CHEST_CLOSE. Any other sound or block is passed through unchanged.
 */
package net.mcreator.vtxssoundsneoforge.mixin;

import net.mcreator.vtxssoundsneoforge.VTXSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ChestBlockEntity.class)
public class VTXSoundsChestMixin {
	/**
	 * With argsOnly at HEAD, the returned SoundEvent replaces the method's sound parameter before
	 * its body runs. The level, pos and state parameters are only read.
	 */
	@ModifyVariable(method = "playSound(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/sounds/SoundEvent;)V", at = @At("HEAD"), argsOnly = true)
	private static SoundEvent vtx$replaceChestSound(SoundEvent sound, Level level, BlockPos pos, BlockState state) {
		if (sound != null && VTXSounds.isForgeChest(state)) {
			// Matches on the sound's location, so any SoundEvent instance with the vanilla id is
			// swapped.
			if (SoundEvents.CHEST_OPEN.getLocation().equals(sound.getLocation())) {
				SoundEvent replacement = VTXSounds.CHEST_OPEN.get();
				// Keeps the vanilla sound when the mod sound is null.
				return replacement != null ? replacement : sound;
			}
			if (SoundEvents.CHEST_CLOSE.getLocation().equals(sound.getLocation())) {
				SoundEvent replacement = VTXSounds.CHEST_CLOSE.get();
				return replacement != null ? replacement : sound;
			}
		}
		return sound;
	}
}
