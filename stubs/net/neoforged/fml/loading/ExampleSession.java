// Example session in the stand-in host, not part of the mod: it starts the mod as NeoForge does,
// plays the game's part for each job and prints each sound that plays, is swapped or is dropped.
package net.neoforged.fml.loading;

import java.util.UUID;

import eu.ha3.presencefootsteps.sound.generator.TerrestrialStepSoundGenerator;
import net.mcreator.vtxssoundsneoforge.VTXSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundTakeItemEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class ExampleSession {
	private static final Minecraft minecraft = Minecraft.getInstance();

	private ExampleSession() {
	}

	public static void main(String[] args) throws Exception {
		GameHost.start();
		LocalPlayer player = minecraft.player;
		ServerPlayer server = GameHost.serverPlayer;
		ItemStack sword = stack("minecraft:iron_sword", "minecraft:swords");
		ItemStack bow = stack("minecraft:bow", "c:tools/bow");
		ItemStack bread = stack("minecraft:bread");

		job("Jump");
		post(new LivingEvent.LivingJumpEvent(player));
		job("Melee hits: a vanilla critical, then a sword");
		LivingEntity zombie = new LivingEntity(minecraft.level) {
		};
		post(new CriticalHitEvent(player, zombie, true));
		player.getInventory().setItem(0, sword);
		post(new CriticalHitEvent(player, zombie, false));
		job("Swing at air");
		post(new PlayerInteractEvent.LeftClickEmpty(player));
		job("Armour steps: four ticks of 1 block in an iron chestplate");
		player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(new ArmorItem(EquipmentSlot.CHEST)));
		for (int tick = 0; tick < 4; tick++) {
			player.xOld = player.getX();
			player.setPos(player.getX() + 1, player.getY(), player.getZ());
			post(new PlayerTickEvent.Post(player));
		}
		player.xOld = player.getX();
		job("Hotbar draw: slot 1 with a bow");
		player.getInventory().setItem(1, bow);
		player.getInventory().selected = 1;
		post(new PlayerTickEvent.Post(player));
		job("Crafting at ticks 100, 105 and 110");
		server.containerMenu = new CraftingMenu();
		for (long tick = 100; tick <= 110; tick += 5) {
			GameHost.serverLevel.setGameTime(tick);
			post(new PlayerEvent.ItemCraftedEvent(server, bread));
		}
		job("Bow pull: the server draws a bow for 25 ticks");
		post(new LivingEntityUseItemEvent.Start(server, bow, 72000));
		for (int used = 1; used <= 25; used++)
			post(new LivingEntityUseItemEvent.Tick(server, bow, 72000 - used));
		job("Bow shots: VTXSounds.playBowShoot; an arrow sound beside the player holding a bow");
		VTXSounds.playBowShoot(GameHost.serverLevel, null, 0, 64, 0, SoundEvents.ARROW_SHOOT, SoundSource.NEUTRAL, 1.0F, 1.0F, bow, server);
		play(SoundEvents.ARROW_SHOOT);
		job("Crossbow loading starts");
		player.getInventory().setItem(1, stack("minecraft:crossbow", "c:tools/crossbow"));
		player.startUsingItem();
		play(SoundEvents.CROSSBOW_LOADING_START.value());
		player.stopUsingItem();
		job("Pickup of a sword");
		ItemEntity item = new ItemEntity(minecraft.level, 1, 64, 1, sword);
		minecraft.level.addFreshEntity(item);
		new ClientPacketListener().handleTakeItemEntity(new ClientboundTakeItemEntityPacket(item.getId(), player.getId(), 1));
		job("Shield block");
		play(SoundEvents.SHIELD_BLOCK);
		job("Vanilla attack sound at the player");
		play(SoundEvents.PLAYER_ATTACK_STRONG);
		job("Chest tagged c:chests opened on the server");
		ChestBlockEntity chest = new ChestBlockEntity(new BlockPos(3, 64, 3), GameHost.block("c:chests"));
		chest.setLevel(GameHost.serverLevel);
		chest.startOpen(server);
		job("Drop of bread");
		player.getInventory().setItem(1, bread);
		player.drop(false);
		job("Wooden door: VTXSounds.playWoodenDoor opening");
		VTXSounds.playWoodenDoor(null, GameHost.serverLevel, new BlockPos(3, 64, 3), true);
		job("Presence Footsteps landing after a 1.5 block jump");
		ModList.get().mods.add("presencefootsteps");
		TerrestrialStepSoundGenerator footsteps = new TerrestrialStepSoundGenerator(player);
		for (double y : new double[] { 64, 65.5, 64.8, 64 }) {
			player.setPos(player.getX(), y, player.getZ());
			player.setOnGround(y == 64);
			footsteps.generateFootsteps();
		}
		job("Ender Dragon bar shows; the music slider goes to 0 and back; the bar goes");
		BossEvent bar = new BossEvent(UUID.randomUUID(), Component.literal("Ender Dragon"));
		minecraft.gui.getBossOverlay().events.put(bar.getId(), bar);
		tick(10);
		minecraft.options.setSoundSourceVolume(SoundSource.MUSIC, 0);
		tick(1);
		minecraft.options.setSoundSourceVolume(SoundSource.MUSIC, 1);
		tick(1);
		minecraft.gui.getBossOverlay().events.clear();
		tick(1);
	}

	private static void job(String name) {
		System.out.println("== " + name);
	}

	private static void post(Event event) {
		NeoForge.EVENT_BUS.post(event);
	}

	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			post(new ClientTickEvent.Post());
	}

	private static void play(SoundEvent sound) {
		minecraft.level.playLocalSound(minecraft.player.getX(), minecraft.player.getY(), minecraft.player.getZ(), sound, SoundSource.PLAYERS, 1.0F, 1.0F, false);
	}

	private static ItemStack stack(String id, String... tags) {
		return new ItemStack(GameHost.item(id, new Item(), tags));
	}
}
