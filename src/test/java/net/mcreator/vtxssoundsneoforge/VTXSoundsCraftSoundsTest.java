/*
 * Checks the craft sound from the server side. An item crafted event on the server player, with a
 * crafting table or the inventory grid open, picks a craft sound and sends its index to the
 * client, which plays it. Each test starts with a logout event so the player's last craft time is
 * forgotten. craftAt sets the server game time that the spacing is measured by.
 */
package net.mcreator.vtxssoundsneoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.neoforged.fml.loading.GameHost;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

class VTXSoundsCraftSoundsTest extends GameTest {
	/**
	 * Matches one whole path, such as crafthammer1 or craftsand2.
	 */
	private static final String CRAFT = "craft(hammer|saw|sand)[12]";

	@BeforeEach
	void forgetLastCraft() {
		post(new PlayerEvent.PlayerLoggedOutEvent(serverPlayer));
	}

	@Test
	void craftingInACraftingTablePlaysACraftSoundOnTheClient() {
		serverPlayer.containerMenu = new CraftingMenu();
		craftAt(100);
		assertPlayed(CRAFT);
	}

	@Test
	void craftSoundsAreTenTicksApart() {
		serverPlayer.containerMenu = new CraftingMenu();
		craftAt(100);
		craftAt(105);
		craftAt(110);
		// The craft at 105 is only 5 ticks after 100 and plays nothing. The one at 110 plays, so
		// the skipped craft did not move the last craft time forward.
		assertPlayed(CRAFT, CRAFT);
	}

	@Test
	void onlyTheInventoryGridAndCraftingTableCount() {
		serverPlayer.containerMenu = serverPlayer.inventoryMenu;
		craftAt(100);
		assertPlayed(CRAFT);
		serverPlayer.containerMenu = new AbstractContainerMenu() {
		};
		craftAt(200);
		// Any other menu plays nothing, even with the game time well past the last craft.
		assertPlayed();
	}

	@Test
	void thePayloadCarriesTheIndexInOneByteAndOnlyAValidClientboundOnePlays() {
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		VTXSoundsCraftSoundMessage.STREAM_CODEC.encode(buffer, new VTXSoundsCraftSoundMessage(5));
		// Index 5 fits in a single byte and decodes to an equal message.
		assertEquals(1, buffer.readableBytes());
		assertEquals(new VTXSoundsCraftSoundMessage(5), VTXSoundsCraftSoundMessage.STREAM_CODEC.decode(buffer));
		PacketDistributor.sendToPlayer(serverPlayer, new VTXSoundsCraftSoundMessage(6), new VTXSoundsCraftSoundMessage(-1));
		// Indices 6 and -1 reach the player but play nothing.
		assertPlayed();
		VTXSoundsCraftSoundMessage.handle(new VTXSoundsCraftSoundMessage(0), new PacketDistributor.Context(PacketFlow.SERVERBOUND));
		// Index 0 plays nothing here, because the context says the message flowed to the server.
		assertPlayed();
	}

	private static void craftAt(long tick) {
		// The game time is set before the event, so the spacing check reads the new value.
		GameHost.serverLevel.setGameTime(tick);
		post(new PlayerEvent.ItemCraftedEvent(serverPlayer, stack("minecraft:bread")));
	}
}
