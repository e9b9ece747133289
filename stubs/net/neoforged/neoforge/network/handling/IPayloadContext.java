// Stand-in for NeoForge 21.1, not part of the mod.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.protocol.PacketFlow;

public interface IPayloadContext {
	PacketFlow flow();

	/** Runs the task on the receiving side's main thread. */
	CompletableFuture<Void> enqueueWork(Runnable task);
}
