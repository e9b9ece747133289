/*
 * Checks the mod's client-side sound changes. Hotbar draw sounds are picked by item tags on each
 * player tick. Bow and crossbow sounds are swapped near a player holding one, and pickup sounds
 * are chosen by the picked item's tags. Shield and chest sounds are swapped, and the game's attack
 * sweep near the player is dropped. Sounds are started through the client level or the take-item
 * packet handler, then read with assertPlayed.
 */
package net.mcreator.vtxssoundsneoforge;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundTakeItemEntityPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.GameHost;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.junit.jupiter.api.Test;

class VTXSoundsCraftClientTest extends GameTest {
	@Test
	void hotbarDrawPlaysForANewSlotOrItemTypeOnly() {
		ItemStack sword = stack("test:sword", "minecraft:swords");
		ItemStack pickaxe = stack("test:pickaxe", "minecraft:pickaxes");
		select(0, sword);
		// The first selection plays nothing.
		assertPlayed();
		select(1, pickaxe);
		select(1, pickaxe);
		select(1, stack("test:spear", "forge:weapons/melee"));
		select(2, stack("test:bread"));
		// Selecting the same pickaxe in slot 1 again plays nothing, but a different item in the
		// same slot does. The tags pick the bank: minecraft:pickaxes gives tools,
		// forge:weapons/melee gives weapons, and no tag gives items.
		assertPlayed("draw_tools", "draw_weapons", "draw_items");
		minecraft.screen = new Screen();
		select(3, sword);
		minecraft.screen = null;
		select(3, sword);
		select(4, ItemStack.EMPTY);
		// The sword chosen while a screen was open makes no sound. Choosing it again after the
		// screen closes is also silent, and so is an empty slot.
		assertPlayed();
		select(3, sword);
		// Coming back to slot 3 from the empty slot 4 plays the sword draw.
		assertPlayed("draw_swords");
	}

	@Test
	void anArrowShotNearAPlayerHoldingABowIsSwapped() {
		hold(stack("test:bow", "forge:tools/bows"));
		playNear(SoundEvents.ARROW_SHOOT, 0, 3.5, 0);
		playNear(SoundEvents.CROSSBOW_SHOOT, 2, 0, 2);
		// The arrow 3.5 blocks straight up counts as near, and so does the crossbow shot 2 by 2
		// blocks across. The arrow 3 blocks along x below does not.
		assertPlayed("bow_shoot[1-3]", "bow_shoot[1-3]");
		playNear(SoundEvents.ARROW_SHOOT, 3, 0, 0);
		hold(ItemStack.EMPTY);
		playNear(SoundEvents.ARROW_SHOOT, 0, 0, 0);
		// With an empty hand, even a sound at the player's feet stays the game's own.
		assertPlayed("entity.arrow.shoot", "entity.arrow.shoot");
	}

	@Test
	void crossbowLoadingBecomesBowPullWhileUsingACrossbow() {
		hold(stack("test:crossbow", "c:tools/crossbow"));
		player.startUsingItem();
		for (Holder<SoundEvent> sound : new Holder[] { SoundEvents.CROSSBOW_LOADING_START, SoundEvents.CROSSBOW_LOADING_MIDDLE, SoundEvents.CROSSBOW_LOADING_END,
				SoundEvents.CROSSBOW_QUICK_CHARGE_2 })
			playNear(sound.value(), 1, 0, 0);
		// Loading start, middle and end become pull stages 1 to 3, and quick charge stage 2
		// becomes stage 1.
		assertPlayed("bow_pull1", "bow_pull2", "bow_pull3", "bow_pull1");
		player.stopUsingItem();
		playNear(SoundEvents.CROSSBOW_LOADING_START.value(), 1, 0, 0);
		// Once the player stops using the crossbow, its loading sound is left alone.
		assertPlayed("item.crossbow.loading_start");
	}

	@Test
	void pickupOfASwordPlaysTheSwordPickupBank() {
		pickUp(stack("test:sword", "c:swords"));
		assertPlayed("pick_up_swords[12]");
	}

	@Test
	void pickupBanksGoSwordToolWeaponThenGeneral() {
		pickUp(stack("test:sword_axe", "minecraft:swords", "minecraft:axes"));
		pickUp(stack("test:axe_spear", "minecraft:axes", "c:tools/melee_weapon"));
		pickUp(stack("test:crossbow", "c:tools/crossbow"));
		pickUp(stack("test:bread"));
		playNear(SoundEvents.ITEM_PICKUP, 0, 0, 0);
		// A sword tag wins over axes, and axes as a tool win over a melee weapon tag. A crossbow
		// tag counts as a weapon. An untagged item, or a bare pickup sound with no item entity,
		// plays the general pick_up.
		assertPlayed("pick_up_swords[12]", "pick_up_tools[12]", "pick_up_weapons[12]", "pick_up", "pick_up");
	}

	@Test
	void shieldBlockIsSwapped() {
		playNear(SoundEvents.SHIELD_BLOCK, 5, 0, 0);
		// The shield block is swapped even 5 blocks from the player. shild_block is the sound's
		// path as registered.
		assertPlayed("shild_block[12]");
	}

	@Test
	void vanillaAttackSoundsAtThePlayerAreDropped() {
		playNear(SoundEvents.PLAYER_ATTACK_SWEEP, 1, 1, 0);
		assertPlayed();
		playNear(SoundEvents.PLAYER_ATTACK_SWEEP, 2, 0, 0);
		// The sweep about 1.4 blocks away is dropped, but the one 2 blocks away plays.
		assertPlayed("entity.player.attack.sweep");
	}

	@Test
	void chestSoundsAtATaggedChestOrBesideOneAreSwapped() {
		minecraft.level.setBlock(new BlockPos(10, 64, 10), GameHost.block("forge:chests"), 3);
		minecraft.level.setBlock(new BlockPos(15, 64, 10), GameHost.block("minecraft:planks"), 3);
		minecraft.level.playLocalSound(10.5, 64.5, 10.5, SoundEvents.CHEST_OPEN, SoundSource.BLOCKS, 0.5F, 1.0F, false);
		for (BlockPos pos : new BlockPos[] { new BlockPos(9, 64, 10), new BlockPos(11, 64, 11), new BlockPos(15, 64, 10) })
			minecraft.level.playLocalSound(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, SoundEvents.CHEST_CLOSE, SoundSource.BLOCKS, 0.5F, 1.0F, false);
		// The open at the tagged chest is swapped, and so is the close at the block sharing a face
		// with it. The diagonal neighbour and the planks keep the game's close sound.
		assertPlayed("chest_open", "chest_close", "block.chest.close", "block.chest.close");
	}

	private static void select(int slot, ItemStack stack) {
		player.getInventory().setItem(slot, stack);
		player.getInventory().selected = slot;
		// The draw check runs on the player tick, so each selection is followed by one tick.
		post(new PlayerTickEvent.Post(player));
	}

	private static void hold(ItemStack stack) {
		// Changes the held item without a tick, so no draw sound is checked.
		player.getInventory().setItem(player.getInventory().selected, stack);
	}

	private static void pickUp(ItemStack stack) {
		ItemEntity item = new ItemEntity(minecraft.level, 1, 0, 1, stack);
		minecraft.level.addFreshEntity(item);
		// The handler plays the pickup sound before it removes the entity, so the entity still
		// exists while its sound plays.
		new ClientPacketListener().handleTakeItemEntity(new ClientboundTakeItemEntityPacket(item.getId(), player.getId(), 1));
	}
}
