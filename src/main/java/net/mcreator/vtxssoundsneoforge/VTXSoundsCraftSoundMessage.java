/*
 * Payload carrying one craft sound index, encoded as a var-int. handle drops anything not flowing
 * to the client, then defers VTXSoundsCraftSounds.playFromPacket to the client's main thread
 * through enqueueWork.
 */
package net.mcreator.vtxssoundsneoforge;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server to client trigger for the craft sounds.
 */
public record VTXSoundsCraftSoundMessage(int soundIndex) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<VTXSoundsCraftSoundMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("vtxs_sounds_neoforge", "craft_sound"));

	/**
	 * Writes and reads one var-int, so small indices take a single byte.
	 */
	public static final StreamCodec<FriendlyByteBuf, VTXSoundsCraftSoundMessage> STREAM_CODEC = StreamCodec.of(
			(buffer, message) -> buffer.writeVarInt(message.soundIndex),
			buffer -> new VTXSoundsCraftSoundMessage(buffer.readVarInt()));

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(VTXSoundsCraftSoundMessage message, IPayloadContext context) {
		// Messages arriving in the server-bound direction are ignored.
		if (context.flow() != PacketFlow.CLIENTBOUND) {
			return;
		}
		context.enqueueWork(() -> VTXSoundsCraftSounds.playFromPacket(message.soundIndex));
	}
}
