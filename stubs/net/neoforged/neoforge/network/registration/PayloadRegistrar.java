// Stand-in for NeoForge 21.1, not part of the mod.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	/** The payloads a server may send to its clients, by id. */
	public static final Map<ResourceLocation, Registration<?>> PLAY_TO_CLIENT = new HashMap<>();

	public record Registration<T>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	/**
	 * The version is ignored in this stub, while NeoForge records it for the check against the
	 * other side's version.
	 */
	public PayloadRegistrar(String version) {
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		PLAY_TO_CLIENT.put(type.id(), new Registration<>(codec, handler));
		return this;
	}
}
