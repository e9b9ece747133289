// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.network.protocol.game;

public class ClientboundTakeItemEntityPacket {
	private final int itemId;

	/**
	 * Drops playerId and amount, which the game's packet keeps.
	 */
	public ClientboundTakeItemEntityPacket(int itemId, int playerId, int amount) {
		this.itemId = itemId;
	}

	public int getItemId() {
		return itemId;
	}
}
