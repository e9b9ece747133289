// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundTakeItemEntityPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class ClientPacketListener {
	/** A player picked up an item entity: the pickup sound plays where it lay, and it goes. */
	public void handleTakeItemEntity(ClientboundTakeItemEntityPacket packet) {
		ClientLevel level = Minecraft.getInstance().level;
		Entity entity = level.getEntity(packet.getItemId());
		if (entity == null)
			return;
		// The pitch is fixed at 2 in this stub, while Minecraft randomizes it around 2.
		level.playLocalSound(entity.getX(), entity.getY(), entity.getZ(), SoundEvents.ITEM_PICKUP, SoundSource.PLAYERS, 0.2F, 2.0F, false);
		level.removeEntity(entity.getId());
	}
}
