/*
 * Checks the sounds of the VTXSounds handlers: jumps, critical and normal hits by held item tags,
 * swings at air, armour steps, bow draw stages, shots and wooden doors. Tests post the game's
 * events for the local or server player, or call VTXSounds' play methods directly, then read the
 * sounds played. Armour steps and bow draws keep per-player state across ticks. Logout events
 * reset that state, and for bows so do stop, finish and start events.
 */
package net.mcreator.vtxssoundsneoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.loading.GameHost;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

class VTXSoundsTest extends GameTest {
	private static final ItemStack BOW = stack("minecraft:bow", "c:tools/bow");

	@Test
	void jumpPlaysJump() {
		post(new LivingEvent.LivingJumpEvent(player));
		assertPlayed("jump");
	}

	@Test
	void hitsPlayCritOrGoBySwordThenToolTagsAndNotOnNonLivingTargets() {
		LivingEntity target = new LivingEntity(minecraft.level) {
		};
		post(new CriticalHitEvent(player, target, true));
		hit(stack("test:sword_axe", "minecraft:swords", "minecraft:axes"), target);
		hit(stack("test:pickaxe", "forge:tools/pickaxes"), target);
		hit(ItemStack.EMPTY, target);
		// The critical hit plays crit. Normal hits pick a sound by tag: swords win over axes, a
		// pickaxe tool tag gives hit, and an empty hand gives punch_hit.
		assertPlayed("crit", "sword_hit[12]", "hit[12]", "punch_hit[1-3]");
		hit(stack("test:sword", "minecraft:swords"), new ItemEntity(minecraft.level, 0, 0, 0, ItemStack.EMPTY));
		// A non-living target plays nothing, even when hit with a sword.
		assertPlayed();
	}

	@Test
	void swingAtAirPlaysASwooshAtHalfVolume() {
		post(new PlayerInteractEvent.LeftClickEmpty(player));
		// getVolume scales by the resolved sound's volume, so 0.5 is the volume the handler asked
		// for.
		assertEquals(0.5F, minecraft.getSoundManager().playing.get(0).getVolume());
		assertPlayed("swoosh[1-7]");
	}

	@Test
	void armourStepsCarryTheStrideOverAndLogoutForgetsIt() {
		assertEquals(1, wear(EquipmentSlot.CHEST, new ArmorItem(EquipmentSlot.CHEST)));
		List<SoundInstance> steps = walk(1.5);
		assertEquals(1, steps.size());
		// wear has already walked 2 blocks, so 1.5 more completes one step, played at half volume.
		assertEquals(0.5F, steps.get(0).getVolume());
		post(new PlayerEvent.PlayerLoggedOutEvent(player));
		// After logout, a fresh 1.6 blocks completes no step. The first step therefore needs more
		// than 1.6 blocks and at most 2, and the earlier step came from carried-over distance.
		assertEquals(List.of(), walk(1.6));
	}

	@Test
	void crouchingOrTakingTheArmourOffStartsTheStrideOver() {
		wear(EquipmentSlot.CHEST, new ArmorItem(EquipmentSlot.CHEST));
		player.setShiftKeyDown(true);
		walk(1.0);
		player.setShiftKeyDown(false);
		// Crouching discards the distance walked. So 1.5 blocks after uncrouching completes no
		// step, although 1.5 after wear's 2 blocks did in the previous test.
		assertEquals(List.of(), walk(1.5));
		player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		walk(1.0);
		player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(new ArmorItem(EquipmentSlot.CHEST)));
		// Taking the chest armour off discards the distance the same way, so 1.5 blocks after
		// putting it back plays nothing.
		assertEquals(List.of(), walk(1.5));
	}

	@Test
	void onlyArmourForItsSlotCounts() {
		assertEquals(0, wear(EquipmentSlot.CHEST, GameHost.item("minecraft:leather_chestplate", new ArmorItem(EquipmentSlot.CHEST))));
		assertEquals(1, wear(EquipmentSlot.CHEST, GameHost.item("test:leather_chestplate", new ArmorItem(EquipmentSlot.CHEST))));
		assertEquals(0, wear(EquipmentSlot.CHEST, GameHost.item("minecraft:elytra", new ElytraItem(), "minecraft:chest_armor")));
		assertEquals(0, wear(EquipmentSlot.HEAD, GameHost.item("minecraft:carved_pumpkin", new BlockItem(), "minecraft:head_armor")));
		assertEquals(0, wear(EquipmentSlot.CHEST, GameHost.item("minecraft:iron_helmet", new ArmorItem(EquipmentSlot.HEAD), "minecraft:chest_armor")));
		assertEquals(1, wear(EquipmentSlot.LEGS, GameHost.item("test:greaves", new Item(), "forge:armors/leggings")));
		// Steps sound for a non-vanilla ArmorItem in its own slot and for an item tagged
		// forge:armors/leggings worn on the legs. The minecraft leather chestplate plays none, and
		// neither do an elytra or a carved pumpkin carrying armour tags, a helmet worn as a chest
		// piece, or a plain stick.
		assertEquals(0, wear(EquipmentSlot.FEET, GameHost.item("test:stick", new Item())));
	}

	@Test
	void serverBowDrawPlaysEachPullStageOnce() {
		post(new LivingEntityUseItemEvent.Start(serverPlayer, BOW, 72000));
		draw(BOW, 25);
		// 25 ticks of drawing reach all five pull stages, and each plays once.
		assertPlayed("bow_pull1", "bow_pull2", "bow_pull3", "bow_pull4", "bow_pull5");
	}

	@Test
	void stopFinishLogoutAndANewStartResetThePull() {
		post(new PlayerEvent.PlayerLoggedOutEvent(serverPlayer));
		draw(BOW, 4);
		// After a logout, 4 ticks of drawing play only the first stage, even with no start event.
		assertPlayed("bow_pull1");
		for (Event reset : new Event[] { new LivingEntityUseItemEvent.Stop(serverPlayer, BOW, 0), new LivingEntityUseItemEvent.Finish(serverPlayer, BOW, 0),
				new PlayerEvent.PlayerLoggedOutEvent(serverPlayer), new LivingEntityUseItemEvent.Start(serverPlayer, BOW, 72000) }) {
			post(reset);
			draw(BOW, 4);
			// Each of these events resets the recorded stage, so another 4 ticks play the first
			// stage again instead of nothing.
			assertPlayed("bow_pull1");
		}
	}

	@Test
	void anItemTaggedBowAndCrossbowMakesNoPullSound() {
		ItemStack both = stack("test:both", "c:tools/bow", "c:tools/crossbow");
		post(new LivingEntityUseItemEvent.Start(serverPlayer, both, 72000));
		draw(both, 25);
		// With both the bow and the crossbow tag, 25 ticks of drawing play nothing.
		assertPlayed();
	}

	@Test
	void shotsFromABowOrByAShooterHoldingOnePlayBowShoot() {
		shoot(BOW);
		serverPlayer.setItemSlot(EquipmentSlot.OFFHAND, BOW);
		shoot(ItemStack.EMPTY);
		serverPlayer.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
		shoot(ItemStack.EMPTY);
		// The shot weapon, or a bow in the shooter's offhand, turns the arrow sound into
		// bow_shoot. Without either, the game's sound is kept.
		assertPlayed("bow_shoot[1-3]", "bow_shoot[1-3]", "entity.arrow.shoot");
	}

	@Test
	void woodenDoorPlaysAnOpenOrCloseVariant() {
		VTXSounds.playWoodenDoor(null, GameHost.serverLevel, new BlockPos(0, 64, 0), true);
		VTXSounds.playWoodenDoor(null, GameHost.serverLevel, new BlockPos(0, 64, 0), false);
		// With a null player on the server level, opening plays one of four open variants and
		// closing plays one of four close variants.
		assertPlayed("door_open[1-4]", "door_close[1-4]");
	}

	/** Wears only this item, from a fresh stride, and walks 2 blocks: the armour steps played. */
	private static int wear(EquipmentSlot slot, Item item) {
		for (EquipmentSlot each : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET })
			player.setItemSlot(each, ItemStack.EMPTY);
		player.setItemSlot(slot, new ItemStack(item));
		post(new PlayerEvent.PlayerLoggedOutEvent(player));
		return walk(2.0).size();
	}

	/** One tick on the ground, moving this far: the armour steps played. */
	private static List<SoundInstance> walk(double distance) {
		// xOld is set to the current x so the tick can measure exactly this move along x.
		player.xOld = player.getX();
		player.setPos(player.getX() + distance, player.getY(), player.getZ());
		post(new PlayerTickEvent.Post(player));
		List<SoundInstance> steps = minecraft.getSoundManager().playing.stream().filter(sound -> sound.getLocation().getPath().startsWith("armor_walk")).toList();
		// All sounds are cleared, not only the armour steps, so later checks start empty.
		minecraft.getSoundManager().stop();
		return steps;
	}

	private static void hit(ItemStack held, Entity target) {
		player.getInventory().setItem(player.getInventory().selected, held);
		// The hit is non-critical, so the held item picks the sound.
		post(new CriticalHitEvent(player, target, false));
	}

	private static void shoot(ItemStack weapon) {
		// The shot comes from height 200 with no player, at volume 0.8 and pitch 1.2. weapon and
		// serverPlayer are the shot weapon and the shooter.
		VTXSounds.playBowShoot(GameHost.serverLevel, null, 0, 200, 0, SoundEvents.ARROW_SHOOT, SoundSource.NEUTRAL, 0.8F, 1.2F, weapon, serverPlayer);
	}

	private static void draw(ItemStack bow, int ticks) {
		for (int used = 1; used <= ticks; used++)
			post(new LivingEntityUseItemEvent.Tick(serverPlayer, bow, 72000 - used));
	}
}
