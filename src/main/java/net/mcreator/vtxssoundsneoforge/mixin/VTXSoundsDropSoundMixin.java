/*
 * After a LocalPlayer.drop call reports success, plays VTXSounds.DROP at volume 1.0 on that
 * player.
 */
package net.mcreator.vtxssoundsneoforge.mixin;

import net.mcreator.vtxssoundsneoforge.VTXSounds;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LocalPlayer.class)
public class VTXSoundsDropSoundMixin {
	@Inject(method = "drop(Z)Z", at = @At("RETURN"))
	private void vtx$handDropSound(boolean dropAll, CallbackInfoReturnable<Boolean> callback) {
		// A false or null return means nothing was dropped, so no sound plays.
		if (!Boolean.TRUE.equals(callback.getReturnValue())) {
			return;
		}
		// The cast goes through Object because the mixin class is not a Player at compile time.
		VTXSounds.play((Player) (Object) this, VTXSounds.DROP.get(), 1.0F);
	}
}
