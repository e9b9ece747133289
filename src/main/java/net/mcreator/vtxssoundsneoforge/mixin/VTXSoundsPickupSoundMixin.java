/*
 * Wraps the client's handling of a take-item-entity packet. The picked-up item's entity id is
 * given to VTXSoundsCraftClient.rememberPickup before the handler body runs. clearPickup is called
 * when the handler returns, so the id is held only for the length of that handler.
 */
package net.mcreator.vtxssoundsneoforge.mixin;

import net.mcreator.vtxssoundsneoforge.VTXSoundsCraftClient;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundTakeItemEntityPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public class VTXSoundsPickupSoundMixin {
	@Inject(method = "handleTakeItemEntity", at = @At("HEAD"))
	private void vtx$rememberPickup(ClientboundTakeItemEntityPacket packet, CallbackInfo callback) {
		// Runs at HEAD, before the vanilla handler processes the pickup.
		VTXSoundsCraftClient.rememberPickup(packet.getItemId());
	}

	@Inject(method = "handleTakeItemEntity", at = @At("RETURN"))
	private void vtx$clearPickup(ClientboundTakeItemEntityPacket packet, CallbackInfo callback) {
		// Runs at RETURN so the remembered id does not carry over to later packets.
		VTXSoundsCraftClient.clearPickup();
	}
}
