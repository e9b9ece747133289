/*
 * Sends a crafting sound choice from the server to the player who crafted, at most once per ten
 * game ticks per player. onItemCrafted accepts only crafts made in a crafting table or the
 * inventory grid and passes them to onCrafted. onCrafted checks the cooldown in LAST_SOUND_TICK,
 * then sends a VTXSoundsCraftSoundMessage holding a random index into VTXSounds.CRAFT. onLogout
 * drops the player's entry. playFromPacket handles the receiving end and passes the index to
 * VTXSoundsCraftClient only on a physical client.
 */
package net.mcreator.vtxssoundsneoforge;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "vtxs_sounds_neoforge")
public class VTXSoundsCraftSounds {
	/**
	 * Cooldown in game ticks: a sound sent at tick 100 blocks further sounds until tick 110.
	 */
	private static final long COOLDOWN_TICKS = 10L;
	/**
	 * Last tick a sound was sent, keyed by player UUID; onLogout removes the entry.
	 */
	private static final Map<UUID, Long> LAST_SOUND_TICK = new HashMap<>();

	private VTXSoundsCraftSounds() {
	}

	public static void onCrafted(Player player, ItemStack stack) {
		if (player == null || stack == null || stack.isEmpty() || player.level().isClientSide()) {
			return;
		}

		if (player instanceof ServerPlayer serverPlayer) {
			long now = player.level().getGameTime();
			Long last = LAST_SOUND_TICK.get(player.getUUID());
			// With last = 100, now = 105 gives 5 < 10 and returns; now = 110 gives 10, which plays
			// and stores 110.
			if (last != null && now - last < COOLDOWN_TICKS) {
				return;
			}
			// Stored only when a sound is sent, so the window counts from the last sound, not from
			// the last craft.
			LAST_SOUND_TICK.put(player.getUUID(), now);

			// The message carries only this index into VTXSounds.CRAFT.
			int index = player.getRandom().nextInt(VTXSounds.CRAFT.length);
			PacketDistributor.sendToPlayer(serverPlayer, new VTXSoundsCraftSoundMessage(index));
		}
	}

	public static void playFromPacket(int index) {
		// Keeps VTXSoundsCraftClient from being reached on a dedicated server.
		if (FMLEnvironment.dist.isClient()) {
			VTXSoundsCraftClient.play(index);
		}
	}

	@SubscribeEvent
	public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
		if (!(event.getEntity() instanceof Player player)) {
			return;
		}

		// Crafts while any other menu is open make no sound.
		if (!(player.containerMenu instanceof CraftingMenu) && !(player.containerMenu instanceof InventoryMenu)) {
			return;
		}

		onCrafted(player, event.getCrafting());
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof Player player) {
			LAST_SOUND_TICK.remove(player.getUUID());
		}
	}
}
