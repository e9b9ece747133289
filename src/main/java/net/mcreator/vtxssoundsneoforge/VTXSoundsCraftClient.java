/*
 * Replaces vanilla sounds on the client through PlaySoundEvent. It mutes the local player's attack
 * sounds, swaps chest sounds at blocks VTXSounds calls forge chests, maps crossbow loading stages
 * to bow pull sounds, and swaps bow and crossbow shots, item pickups and shield blocks for random
 * variants. Pickup variants depend on the stack set by rememberPickup, which pickupSounds reads
 * when the pickup sound arrives. A player tick handler plays a draw sound when the selected hotbar
 * slot or held item changes, and play(index) plays a craft sound.
 */
package net.mcreator.vtxssoundsneoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Client side sound replacements for crafting, item pickups, hotbar draws, bows, crossbows,
 * shields and chests.
 */
@EventBusSubscriber(modid = "vtxs_sounds_neoforge", value = Dist.CLIENT)
public class VTXSoundsCraftClient {

	/**
	 * Both tag conventions are checked together by isWeapon.
	 */
	private static final TagKey<Item> FORGE_WEAPONS = ItemTags.create(ResourceLocation.parse("forge:weapons/melee"));
	private static final TagKey<Item> COMMON_WEAPONS = ItemTags.create(ResourceLocation.parse("c:tools/melee_weapon"));

	// the stack being picked up, read from the item entity. Empty selects the general pickup bank
	private static ItemStack pickupStack = ItemStack.EMPTY;

	// the previous hotbar selection and held item
	private static int lastHotbarSlot = -1;
	private static Item lastHotbarItem = Items.AIR;
	/**
	 * False until a first baseline is stored, so the first tick never plays a draw sound.
	 */
	private static boolean hotbarReady = false;

	private VTXSoundsCraftClient() {
	}

	public static void rememberPickup(int entityId) {
		// Cleared first, so an unknown id or a non-item entity leaves the general pickup bank
		// selected.
		pickupStack = ItemStack.EMPTY;
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.level == null) {
			return;
		}
		Entity entity = minecraft.level.getEntity(entityId);
		if (entity instanceof ItemEntity item) {
			pickupStack = item.getItem();
		}
	}

	public static void clearPickup() {
		pickupStack = ItemStack.EMPTY;
	}

	public static void play(int index) {
		Minecraft minecraft = Minecraft.getInstance();
		Player player = minecraft.player;
		// An index outside CRAFT, or no local player, is ignored.
		if (player != null && index >= 0 && index < VTXSounds.CRAFT.length) {
			VTXSounds.play(player, VTXSounds.CRAFT[index].get(), 1f);
		}
	}

	@SubscribeEvent
	public static void onVanillaSound(PlaySoundEvent event) {
		// Decides from the original vanilla sound, so an earlier listener's replacement does not
		// change which branch applies.
		SoundInstance original = event.getOriginalSound();
		if (original == null) {
			return;
		}
		ResourceLocation id = original.getLocation();
		// Attack sounds within 2 blocks of the local player are muted rather than replaced.
		if (isVanillaPlayerHit(id) && isLocalPlayerSound(original)) {
			event.setSound(null);
			return;
		}
		if (SoundEvents.CHEST_OPEN.getLocation().equals(id) || SoundEvents.CHEST_CLOSE.getLocation().equals(id)) {
			// Chest sounds not at a forge chest keep their vanilla sound.
			if (!isForgeChestSound(original)) {
				return;
			}
			SoundEvent chestSound = SoundEvents.CHEST_OPEN.getLocation().equals(id)
					? VTXSounds.CHEST_OPEN.get()
					: VTXSounds.CHEST_CLOSE.get();
			if (chestSound == null) {
				return;
			}
			event.setSound(blockSound(chestSound, original));
			return;
		}
		int pullStage = crossbowPullStage(id);
		if (pullStage > 0 && isPlayerUsingCrossbowNear(original)) {
			// Stages 1 to 3 select BOW_PULL entries 0 to 2.
			event.setSound(playerSound(VTXSounds.BOW_PULL[pullStage - 1].get(), original));
			return;
		}

		DeferredHolder<SoundEvent, SoundEvent>[] replacement = null;
		if (SoundEvents.ARROW_SHOOT.getLocation().equals(id) || SoundEvents.CROSSBOW_SHOOT.getLocation().equals(id)) {
			// Shots with no ranged-weapon holder within reach keep their vanilla sound.
			if (!isRangedShotNearPlayer(original)) {
				return;
			}
			replacement = VTXSounds.BOW_SHOOT;
		} else if (SoundEvents.ITEM_PICKUP.getLocation().equals(id)) {
			replacement = pickupSounds();
		} else if (SoundEvents.SHIELD_BLOCK.getLocation().equals(id)) {
			replacement = VTXSounds.SHILD_BLOCK;
		}
		if (replacement == null) {
			return;
		}
		// pick a random variant from the replacement bank
		SoundEvent sound = replacement[RandomSource.create().nextInt(replacement.length)].get();
		event.setSound(playerSound(sound, original));
	}

	/**
	 * Volume and pitch are fixed at 1, at the original sound's position.
	 */
	private static SimpleSoundInstance playerSound(SoundEvent sound, SoundInstance original) {
		return new SimpleSoundInstance(sound, SoundSource.PLAYERS, 1f, 1f, RandomSource.create(),
				original.getX(), original.getY(), original.getZ());
	}

	private static boolean isForgeChestSound(SoundInstance sound) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft.level == null) {
			return false;
		}
		BlockPos pos = BlockPos.containing(sound.getX(), sound.getY(), sound.getZ());
		if (VTXSounds.isForgeChest(minecraft.level.getBlockState(pos))) {
			return true;
		}
		// The four horizontal neighbours are tried as well, so a sound placed off the chest block
		// itself still matches.
		for (Direction direction : Direction.Plane.HORIZONTAL) {
			if (VTXSounds.isForgeChest(minecraft.level.getBlockState(pos.relative(direction)))) {
				return true;
			}
		}
		return false;
	}

	private static SimpleSoundInstance blockSound(SoundEvent sound, SoundInstance original) {
		float volume = 0.5f;
		float pitch = 1f;
		// The original volume and pitch are copied only once its sound is resolved; otherwise 0.5
		// and 1 are used.
		if (original.getSound() != null) {
			volume = original.getVolume();
			pitch = original.getPitch();
		}
		return new SimpleSoundInstance(sound, SoundSource.BLOCKS, volume, pitch, RandomSource.create(),
				original.getX(), original.getY(), original.getZ());
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] pickupSounds() {
		// Sword is tested before tool before weapon, so a stack matching several takes the first
		// bank.
		if (!pickupStack.isEmpty()) {
			if (VTXSounds.isSword(pickupStack)) {
				return VTXSounds.PICK_UP_SWORDS;
			}
			if (VTXSounds.isTool(pickupStack)) {
				return VTXSounds.PICK_UP_TOOLS;
			}
			if (isWeapon(pickupStack)) {
				return VTXSounds.PICK_UP_WEAPONS;
			}
		}
		return VTXSounds.PICK_UP;
	}

	// watch the held item through the hotbar during normal player tick to trigger item draw sounds
	@SubscribeEvent
	public static void onHotbarDraw(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Only the local player on the client side drives draw sounds.
		if (!player.level().isClientSide() || !player.isLocalPlayer()) {
			return;
		}
		int slot = player.getInventory().selected;
		ItemStack held = player.getMainHandItem();
		Item item = held.getItem();
		// While a screen is open the baseline keeps tracking without sound, so rearranging items
		// in a menu plays nothing.
		if (Minecraft.getInstance().screen != null || !hotbarReady) {
			lastHotbarSlot = slot;
			lastHotbarItem = item;
			hotbarReady = true;
			return;
		}
		// Items are compared by type. Swapping to another stack of the same item in the same slot
		// plays nothing, and moving onto an empty slot plays nothing.
		boolean changed = slot != lastHotbarSlot || item != lastHotbarItem;
		lastHotbarSlot = slot;
		lastHotbarItem = item;
		if (!changed || held.isEmpty()) {
			return;
		}
		if (VTXSounds.isSword(held)) {
			VTXSounds.play(player, VTXSounds.DRAW_SWORDS.get(), 1f);
		} else if (VTXSounds.isTool(held)) {
			VTXSounds.play(player, VTXSounds.DRAW_TOOLS.get(), 1f);
		} else if (isWeapon(held)) {
			VTXSounds.play(player, VTXSounds.DRAW_WEAPONS.get(), 1f);
		} else {
			VTXSounds.play(player, VTXSounds.DRAW_ITEMS.get(), 1f);
		}
	}

	// matches crossbow loading phases by sound
	private static int crossbowPullStage(ResourceLocation id) {
		// Quick-charge sounds count as the first stage.
		if (matches(id, SoundEvents.CROSSBOW_LOADING_START)
				|| matches(id, SoundEvents.CROSSBOW_QUICK_CHARGE_1)
				|| matches(id, SoundEvents.CROSSBOW_QUICK_CHARGE_2)
				|| matches(id, SoundEvents.CROSSBOW_QUICK_CHARGE_3)) {
			return 1;
		}
		if (matches(id, SoundEvents.CROSSBOW_LOADING_MIDDLE)) {
			return 2;
		}
		if (matches(id, SoundEvents.CROSSBOW_LOADING_END)) {
			return 3;
		}
		return 0;
	}

	private static boolean matches(ResourceLocation id, Holder<SoundEvent> holder) {
		return id.equals(holder.value().getLocation());
	}

	private static boolean isPlayerUsingCrossbowNear(SoundInstance sound) {
		if (Minecraft.getInstance().level == null) {
			return false;
		}
		double x = sound.getX();
		double y = sound.getY();
		double z = sound.getZ();
		for (Player player : Minecraft.getInstance().level.players()) {
			if (player.isUsingItem() && VTXSounds.isCrossbow(player.getUseItem()) && near(player, x, y, z)) {
				return true;
			}
		}
		return false;
	}

	// true if a player holding a ranged weapon is near the shot sound
	private static boolean isRangedShotNearPlayer(SoundInstance sound) {
		if (Minecraft.getInstance().level == null) {
			return false;
		}
		double x = sound.getX();
		double y = sound.getY();
		double z = sound.getZ();
		for (Player player : Minecraft.getInstance().level.players()) {
			if (!VTXSounds.holdsRangedWeapon(player) || !near(player, x, y, z)) {
				continue;
			}
			return true;
		}
		return false;
	}

	private static boolean near(Player player, double x, double y, double z) {
		// True within 3 blocks (9 = 3²), measured from either the feet or the eyes. Example: dx 2,
		// dz 0, feet 2 below gives 4 + 4 = 8 < 9.
		double dx = player.getX() - x;
		double dz = player.getZ() - z;
		double horizontal = dx * dx + dz * dz;
		double fromFeet = player.getY() - y;
		double fromEye = player.getEyeY() - y;
		return horizontal + fromFeet * fromFeet < 9d || horizontal + fromEye * fromEye < 9d;
	}

	private static boolean isWeapon(ItemStack stack) {
		return stack.is(FORGE_WEAPONS) || stack.is(COMMON_WEAPONS)
				|| VTXSounds.isBow(stack) || VTXSounds.isCrossbow(stack);
	}

	private static boolean isVanillaPlayerHit(ResourceLocation id) {
		return SoundEvents.PLAYER_ATTACK_STRONG.getLocation().equals(id)
				|| SoundEvents.PLAYER_ATTACK_WEAK.getLocation().equals(id)
				|| SoundEvents.PLAYER_ATTACK_CRIT.getLocation().equals(id)
				|| SoundEvents.PLAYER_ATTACK_KNOCKBACK.getLocation().equals(id)
				|| SoundEvents.PLAYER_ATTACK_NODAMAGE.getLocation().equals(id)
				|| SoundEvents.PLAYER_ATTACK_SWEEP.getLocation().equals(id);
	}

	private static boolean isLocalPlayerSound(SoundInstance sound) {
		Player player = Minecraft.getInstance().player;
		if (player == null) {
			return false;
		}
		double dx = sound.getX() - player.getX();
		double dy = sound.getY() - player.getY();
		double dz = sound.getZ() - player.getZ();
		// 4 is 2 blocks squared.
		return dx * dx + dy * dy + dz * dz < 4d;
	}
}
