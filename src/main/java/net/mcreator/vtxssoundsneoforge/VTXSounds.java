/*
 * Registers the mod's sound events through a deferred register, groups the variant holders into
 * arrays so callers can pick one at random, and subscribes to game events to play them: jumps,
 * melee hits, swings at air and armored footsteps are played only on the client, while bow draw
 * stages are played from the server side. Two concurrent maps keyed by player UUID hold per-player
 * state, namely fractional footstep progress and the last bow pull stage reached; logout, stop and
 * finish events remove those entries. Public helpers for doors, chests, bow shots and item
 * classification by tag are exposed for other code to call.
 */
package net.mcreator.vtxssoundsneoforge;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "vtxs_sounds_neoforge")
public class VTXSounds {
	/**
	 * All holders below are created through this register, so it must exist before any
	 * register(...) call in the static initializers that follow.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "vtxs_sounds_neoforge");

	public static final DeferredHolder<SoundEvent, SoundEvent> JUMP = register("jump");
	public static final DeferredHolder<SoundEvent, SoundEvent> HIT_1 = register("hit1");
	public static final DeferredHolder<SoundEvent, SoundEvent> HIT_2 = register("hit2");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWORD_HIT_1 = register("sword_hit1");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWORD_HIT_2 = register("sword_hit2");
	public static final DeferredHolder<SoundEvent, SoundEvent> PUNCH_HIT_1 = register("punch_hit1");
	public static final DeferredHolder<SoundEvent, SoundEvent> PUNCH_HIT_2 = register("punch_hit2");
	public static final DeferredHolder<SoundEvent, SoundEvent> PUNCH_HIT_3 = register("punch_hit3");
	public static final DeferredHolder<SoundEvent, SoundEvent> PICK_UP_ANY = register("pick_up");
	public static final DeferredHolder<SoundEvent, SoundEvent> PICK_UP_TOOLS_1 = register("pick_up_tools1");
	public static final DeferredHolder<SoundEvent, SoundEvent> PICK_UP_TOOLS_2 = register("pick_up_tools2");
	public static final DeferredHolder<SoundEvent, SoundEvent> PICK_UP_WEAPONS_1 = register("pick_up_weapons1");
	public static final DeferredHolder<SoundEvent, SoundEvent> PICK_UP_WEAPONS_2 = register("pick_up_weapons2");
	public static final DeferredHolder<SoundEvent, SoundEvent> PICK_UP_SWORDS_1 = register("pick_up_swords1");
	public static final DeferredHolder<SoundEvent, SoundEvent> PICK_UP_SWORDS_2 = register("pick_up_swords2");
	public static final DeferredHolder<SoundEvent, SoundEvent> SHILD_BLOCK_1 = register("shild_block1");
	public static final DeferredHolder<SoundEvent, SoundEvent> SHILD_BLOCK_2 = register("shild_block2");
	public static final DeferredHolder<SoundEvent, SoundEvent> DROP = register("drop");
	public static final DeferredHolder<SoundEvent, SoundEvent> CRIT = register("crit");
	public static final DeferredHolder<SoundEvent, SoundEvent> CRAFT_HAMMER_1 = register("crafthammer1");
	public static final DeferredHolder<SoundEvent, SoundEvent> CRAFT_HAMMER_2 = register("crafthammer2");
	public static final DeferredHolder<SoundEvent, SoundEvent> CRAFT_SAW_1 = register("craftsaw1");
	public static final DeferredHolder<SoundEvent, SoundEvent> CRAFT_SAW_2 = register("craftsaw2");
	public static final DeferredHolder<SoundEvent, SoundEvent> CRAFT_SAND_1 = register("craftsand1");
	public static final DeferredHolder<SoundEvent, SoundEvent> CRAFT_SAND_2 = register("craftsand2");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWOOSH_1 = register("swoosh1");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWOOSH_2 = register("swoosh2");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWOOSH_3 = register("swoosh3");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWOOSH_4 = register("swoosh4");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWOOSH_5 = register("swoosh5");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWOOSH_6 = register("swoosh6");
	public static final DeferredHolder<SoundEvent, SoundEvent> SWOOSH_7 = register("swoosh7");
	public static final DeferredHolder<SoundEvent, SoundEvent> ARMOR_WALK_1 = register("armor_walk1");
	public static final DeferredHolder<SoundEvent, SoundEvent> ARMOR_WALK_2 = register("armor_walk2");
	public static final DeferredHolder<SoundEvent, SoundEvent> ARMOR_WALK_3 = register("armor_walk3");
	public static final DeferredHolder<SoundEvent, SoundEvent> ARMOR_WALK_4 = register("armor_walk4");
	public static final DeferredHolder<SoundEvent, SoundEvent> TOOLBAR_SCROLL = register("toolbar_scroll");
	public static final DeferredHolder<SoundEvent, SoundEvent> DRAW_SWORDS = register("draw_swords");
	public static final DeferredHolder<SoundEvent, SoundEvent> DRAW_WEAPONS = register("draw_weapons");
	public static final DeferredHolder<SoundEvent, SoundEvent> DRAW_TOOLS = register("draw_tools");
	public static final DeferredHolder<SoundEvent, SoundEvent> DRAW_ITEMS = register("draw_items");
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_OPEN_1 = register("door_open1");
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_OPEN_2 = register("door_open2");
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_OPEN_3 = register("door_open3");
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_OPEN_4 = register("door_open4");
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_CLOSE_1 = register("door_close1");
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_CLOSE_2 = register("door_close2");
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_CLOSE_3 = register("door_close3");
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOR_CLOSE_4 = register("door_close4");
	public static final DeferredHolder<SoundEvent, SoundEvent> CHEST_OPEN = register("chest_open");
	public static final DeferredHolder<SoundEvent, SoundEvent> CHEST_CLOSE = register("chest_close");
	public static final DeferredHolder<SoundEvent, SoundEvent> SPAWNER_BREAK = register("spawner_break");
	public static final DeferredHolder<SoundEvent, SoundEvent> BOW_SHOOT_1 = register("bow_shoot1");
	public static final DeferredHolder<SoundEvent, SoundEvent> BOW_SHOOT_2 = register("bow_shoot2");
	public static final DeferredHolder<SoundEvent, SoundEvent> BOW_SHOOT_3 = register("bow_shoot3");
	public static final DeferredHolder<SoundEvent, SoundEvent> BOW_PULL_1 = register("bow_pull1");
	public static final DeferredHolder<SoundEvent, SoundEvent> BOW_PULL_2 = register("bow_pull2");
	public static final DeferredHolder<SoundEvent, SoundEvent> BOW_PULL_3 = register("bow_pull3");
	public static final DeferredHolder<SoundEvent, SoundEvent> BOW_PULL_4 = register("bow_pull4");
	public static final DeferredHolder<SoundEvent, SoundEvent> BOW_PULL_5 = register("bow_pull5");
	public static final DeferredHolder<SoundEvent, SoundEvent> ENDERDRAGON = register("enderdragon");
	/**
	 * Static fields initialize in textual order, so these arrays must stay below the single
	 * holders they copy; moving one above them would fill it with nulls.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent>[] CRAFT = craftSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] SWOOSH = swooshSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] ARMOR_WALK = armorWalkSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] TOOL_HIT = toolHitSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] SWORD_HIT = swordHitSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] PUNCH_HIT = punchHitSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] PICK_UP = pickUpSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] PICK_UP_TOOLS = pickUpToolSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] PICK_UP_WEAPONS = pickUpWeaponSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] PICK_UP_SWORDS = pickUpSwordSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] SHILD_BLOCK = shildBlockSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] DOOR_OPEN = doorOpenSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] DOOR_CLOSE = doorCloseSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] BOW_SHOOT = bowShootSounds();
	public static final DeferredHolder<SoundEvent, SoundEvent>[] BOW_PULL = bowPullSounds();

	/**
	 * Each entry is parsed into an item tag key once at class load; any stack matching at least
	 * one of them counts as a sword for hit sounds.
	 */
	private static final TagKey<Item>[] SWORD_TAGS = tags("minecraft:swords", "c:swords", "forge:swords", "forge:tools/swords", "forge:tools/knives", "spartanweaponry:daggers",
			"spartanweaponry:parrying_daggers", "spartanweaponry:katanas", "spartanweaponry:sabers", "spartanweaponry:rapiers", "spartanweaponry:spears", "spartanweaponry:scythes",
			"spartanweaponry:glaives", "spartanweaponry:throwing_knives", "spartanweaponry:halberds");
	private static final TagKey<Item>[] TOOL_TAGS = tags("minecraft:axes", "forge:axes", "forge:tools/axes", "minecraft:shovels", "forge:shovels", "forge:tools/shovels", "minecraft:hoes",
			"forge:hoes", "forge:tools/hoes", "minecraft:pickaxes", "forge:pickaxes", "forge:tools/pickaxes", "irons_spellbooks:staff");
	/**
	 * Chest checks accept either of these two tags, see isForgeChest.
	 */
	public static final TagKey<Block> FORGE_CHESTS = BlockTags.create(ResourceLocation.parse("forge:chests"));
	public static final TagKey<Block> COMMON_CHESTS = BlockTags.create(ResourceLocation.parse("c:chests"));
	private static final TagKey<Item>[] BOW_TAGS = tags("forge:tools/bows", "c:tools/bow");
	private static final TagKey<Item>[] CROSSBOW_TAGS = tags("forge:tools/crossbows", "c:tools/crossbow");
	private static final TagKey<Item> HELMETS = ItemTags.create(ResourceLocation.parse("minecraft:head_armor"));
	private static final TagKey<Item> CHESTPLATES = ItemTags.create(ResourceLocation.parse("minecraft:chest_armor"));
	private static final TagKey<Item> LEGGINGS = ItemTags.create(ResourceLocation.parse("minecraft:leg_armor"));
	private static final TagKey<Item> BOOTS = ItemTags.create(ResourceLocation.parse("minecraft:foot_armor"));
	private static final TagKey<Item> FORGE_HELMETS = ItemTags.create(ResourceLocation.parse("forge:armors/helmets"));
	private static final TagKey<Item> FORGE_CHESTPLATES = ItemTags.create(ResourceLocation.parse("forge:armors/chestplates"));
	private static final TagKey<Item> FORGE_LEGGINGS = ItemTags.create(ResourceLocation.parse("forge:armors/leggings"));
	private static final TagKey<Item> FORGE_BOOTS = ItemTags.create(ResourceLocation.parse("forge:armors/boots"));
	/**
	 * Volume for armor footsteps, half the 1.0 used by jump and hit sounds.
	 */
	private static final float ARMOR_WALK_VOLUME = 0.5F;
	/**
	 * Per-player walked progress toward the next armor step, kept between 0 and 1 after each
	 * played step.
	 */
	private static final Map<UUID, Float> ARMOR_STEP = new ConcurrentHashMap<>();
	/**
	 * Highest bow pull stage already played for the current draw, from 0 (none) up to
	 * BOW_PULL.length.
	 */
	private static final Map<UUID, Integer> BOW_PULL_STAGE = new ConcurrentHashMap<>();
	/**
	 * Ticks of drawing over which all pull stages are spread.
	 */
	private static final int BOW_DRAW_TICKS = 20;

	private VTXSounds() {
	}

	/**
	 * Plays a sound at the player's position for the local client only; it does nothing on the
	 * server or when either argument is null, so server-side callers get silence rather than an
	 * error.
	 */
	public static void play(Player player, SoundEvent sound, float volume) {
		if (player == null || sound == null || !player.level().isClientSide())
			return;
		player.level().playLocalSound(player.getX(), player.getY(), player.getZ(), sound, SoundSource.PLAYERS, volume, 1.0F, false);
	}

	/**
	 * Picks one of the four open or close variants at random, using the level's random source, and
	 * plays it at the door position in the BLOCKS category.
	 */
	public static void playWoodenDoor(Entity entity, Level level, BlockPos pos, boolean opening) {
		DeferredHolder<SoundEvent, SoundEvent>[] sounds = opening ? DOOR_OPEN : DOOR_CLOSE;
		SoundEvent sound = sounds[level.getRandom().nextInt(sounds.length)].get();
		level.playSound(entity, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
	}

	@SubscribeEvent
	public static void onJump(LivingEvent.LivingJumpEvent event) {
		// Jump events fire on both sides; the client check keeps the sound from being requested
		// twice.
		if (event.getEntity() instanceof Player player && player.level().isClientSide())
			play(player, JUMP.get(), 1.0F);
	}

	/**
	 * Chooses a hit sound for the attacking player: a vanilla critical gets the crit sound alone,
	 * otherwise the main-hand item decides between sword, tool and bare punch variants.
	 */
	@SubscribeEvent
	public static void onHit(CriticalHitEvent event) {
		if (!(event.getEntity() instanceof Player player) || !player.level().isClientSide())
			return;
		// Hits on non-living targets such as item frames or boats produce no sound.
		if (!(event.getTarget() instanceof LivingEntity))
			return;
		if (event.isVanillaCritical()) {
			play(player, CRIT.get(), 1.0F);
			return;
		}
		ItemStack held = player.getMainHandItem();
		DeferredHolder<SoundEvent, SoundEvent>[] sounds = PUNCH_HIT;
		// Sword tags are checked before tool tags, so an item carrying both gets sword hit sounds.
		if (isSword(held))
			sounds = SWORD_HIT;
		else if (isTool(held))
			sounds = TOOL_HIT;
		play(player, sounds[player.getRandom().nextInt(sounds.length)].get(), 1.0F);
	}

	@SubscribeEvent
	public static void onSwingAir(PlayerInteractEvent.LeftClickEmpty event) {
		if (event.getEntity() instanceof Player player && player.level().isClientSide())
			play(player, SWOOSH[player.getRandom().nextInt(SWOOSH.length)].get(), 0.5F);
	}

	@SubscribeEvent
	public static void onArmorWalk(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		// Only the player this client controls is handled, so other players seen on screen never
		// advance the map.
		if (!player.level().isClientSide() || !player.isLocalPlayer())
			return;
		UUID id = player.getUUID();
		// Any movement mode without real steps resets progress to zero, so the first step after
		// landing or standing up needs a full unit again.
		if (player.isCrouching() || player.isInWater() || player.isPassenger() || player.getAbilities().flying || player.isFallFlying()) {
			ARMOR_STEP.put(id, 0.0F);
			return;
		}
		boolean helmet = wearsArmor(player, player.getItemBySlot(EquipmentSlot.HEAD), EquipmentSlot.HEAD, HELMETS, FORGE_HELMETS);
		boolean chest = wearsArmor(player, player.getItemBySlot(EquipmentSlot.CHEST), EquipmentSlot.CHEST, CHESTPLATES, FORGE_CHESTPLATES);
		boolean legs = wearsArmor(player, player.getItemBySlot(EquipmentSlot.LEGS), EquipmentSlot.LEGS, LEGGINGS, FORGE_LEGGINGS);
		boolean boots = wearsArmor(player, player.getItemBySlot(EquipmentSlot.FEET), EquipmentSlot.FEET, BOOTS, FORGE_BOOTS);
		// With no counted armor piece the entry is dropped entirely rather than zeroed, keeping
		// the map limited to armored players.
		if (!helmet && !chest && !legs && !boots) {
			ARMOR_STEP.remove(id);
			return;
		}
		// In the air, progress is neither advanced nor reset, so it resumes where it was on
		// landing.
		if (!player.onGround())
			return;
		// Movement since the previous tick, ignoring vertical change, so climbing or falling on
		// the spot does not count as walking.
		double dx = player.getX() - player.xOld;
		double dz = player.getZ() - player.zOld;
		double distance = Math.sqrt(dx * dx + dz * dz);
		// Tiny per-tick movement is ignored and leaves progress unchanged.
		if (distance < 0.03D)
			return;
		// Walked distance accumulates; each full unit of progress plays one step sound
		float progress = ARMOR_STEP.getOrDefault(id, 0.0F) + (float) distance * 0.6F;
		if (progress < 1.0F) {
			ARMOR_STEP.put(id, progress);
			return;
		}
		ARMOR_STEP.put(id, progress - 1.0F);
		play(player, ARMOR_WALK[player.getRandom().nextInt(ARMOR_WALK.length)].get(), ARMOR_WALK_VOLUME);
	}

	@SubscribeEvent
	public static void onArmorLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof Player player)
			ARMOR_STEP.remove(player.getUUID());
	}

	/**
	 * Each sound id uses the mod namespace with the given name as its path, and is a
	 * variable-range event so its audible distance follows the volume.
	 */
	private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
		return REGISTRY.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("vtxs_sounds_neoforge", name)));
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] craftSounds() {
		return new DeferredHolder[]{CRAFT_HAMMER_1, CRAFT_HAMMER_2, CRAFT_SAW_1, CRAFT_SAW_2, CRAFT_SAND_1, CRAFT_SAND_2};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] swooshSounds() {
		return new DeferredHolder[]{SWOOSH_1, SWOOSH_2, SWOOSH_3, SWOOSH_4, SWOOSH_5, SWOOSH_6, SWOOSH_7};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] armorWalkSounds() {
		return new DeferredHolder[]{ARMOR_WALK_1, ARMOR_WALK_2, ARMOR_WALK_3, ARMOR_WALK_4};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] toolHitSounds() {
		return new DeferredHolder[]{HIT_1, HIT_2};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] swordHitSounds() {
		return new DeferredHolder[]{SWORD_HIT_1, SWORD_HIT_2};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] punchHitSounds() {
		return new DeferredHolder[]{PUNCH_HIT_1, PUNCH_HIT_2, PUNCH_HIT_3};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] pickUpSounds() {
		return new DeferredHolder[]{PICK_UP_ANY};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] pickUpToolSounds() {
		return new DeferredHolder[]{PICK_UP_TOOLS_1, PICK_UP_TOOLS_2};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] pickUpWeaponSounds() {
		return new DeferredHolder[]{PICK_UP_WEAPONS_1, PICK_UP_WEAPONS_2};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] pickUpSwordSounds() {
		return new DeferredHolder[]{PICK_UP_SWORDS_1, PICK_UP_SWORDS_2};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] shildBlockSounds() {
		return new DeferredHolder[]{SHILD_BLOCK_1, SHILD_BLOCK_2};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] doorOpenSounds() {
		return new DeferredHolder[]{DOOR_OPEN_1, DOOR_OPEN_2, DOOR_OPEN_3, DOOR_OPEN_4};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] doorCloseSounds() {
		return new DeferredHolder[]{DOOR_CLOSE_1, DOOR_CLOSE_2, DOOR_CLOSE_3, DOOR_CLOSE_4};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] bowShootSounds() {
		return new DeferredHolder[]{BOW_SHOOT_1, BOW_SHOOT_2, BOW_SHOOT_3};
	}

	private static DeferredHolder<SoundEvent, SoundEvent>[] bowPullSounds() {
		return new DeferredHolder[]{BOW_PULL_1, BOW_PULL_2, BOW_PULL_3, BOW_PULL_4, BOW_PULL_5};
	}

	/**
	 * Turns namespaced strings into item tag keys in the same order; ResourceLocation.parse throws
	 * on a malformed id, which would fail class loading.
	 */
	private static TagKey<Item>[] tags(String... names) {
		TagKey<Item>[] keys = new TagKey[names.length];
		for (int i = 0; i < names.length; i++)
			keys[i] = ItemTags.create(ResourceLocation.parse(names[i]));
		return keys;
	}

	public static boolean isSword(ItemStack stack) {
		return hasTag(stack, SWORD_TAGS);
	}

	public static boolean isTool(ItemStack stack) {
		return hasTag(stack, TOOL_TAGS);
	}

	public static boolean isBow(ItemStack stack) {
		return hasTag(stack, BOW_TAGS);
	}

	public static boolean isCrossbow(ItemStack stack) {
		return hasTag(stack, CROSSBOW_TAGS);
	}

	/**
	 * Null states are rejected; otherwise a block in either the forge or the common chest tag
	 * qualifies.
	 */
	public static boolean isForgeChest(BlockState state) {
		return state != null && (state.is(FORGE_CHESTS) || state.is(COMMON_CHESTS));
	}

	/**
	 * Substitutes a random custom shot sound for the vanilla one when the weapon is tagged as a
	 * bow or crossbow, or when a player shooter holds such an item in either hand; the substitute
	 * always uses PLAYERS at volume and pitch 1, otherwise the original sound is played with its
	 * own arguments.
	 */
	public static void playBowShoot(Level level, Player except, double x, double y, double z, SoundEvent original, SoundSource source, float volume, float pitch, ItemStack weapon,
			LivingEntity shooter) {
		if (isRangedWeapon(weapon) || shooter instanceof Player player && holdsRangedWeapon(player)) {
			SoundEvent replacement = BOW_SHOOT[level.getRandom().nextInt(BOW_SHOOT.length)].get();
			// If the holder yields nothing, the code falls through to the original sound instead
			// of playing nothing.
			if (replacement != null) {
				level.playSound(except, x, y, z, replacement, SoundSource.PLAYERS, 1.0F, 1.0F);
				return;
			}
		}
		level.playSound(except, x, y, z, original, source, volume, pitch);
	}

	public static boolean isRangedWeapon(ItemStack stack) {
		return isBow(stack) || isCrossbow(stack);
	}

	public static boolean holdsRangedWeapon(Player player) {
		return player != null && (isRangedWeapon(player.getMainHandItem()) || isRangedWeapon(player.getOffhandItem()));
	}

	/**
	 * Plays the pull sound for a 1-based stage, so stage 1 maps to BOW_PULL[0]; stages outside
	 * 1..BOW_PULL.length and a null level are ignored.
	 */
	public static void playBowPull(Level level, double x, double y, double z, int stage) {
		if (level == null || stage < 1 || stage > BOW_PULL.length)
			return;
		SoundEvent sound = BOW_PULL[stage - 1].get();
		if (sound == null)
			return;
		// A null player argument means the sound is sent to every nearby listener, the drawing
		// player included.
		level.playSound(null, x, y, z, sound, SoundSource.PLAYERS, 1.0F, 1.0F);
	}

	@SubscribeEvent
	public static void onBowPullStart(LivingEntityUseItemEvent.Start event) {
		if (event.getEntity() instanceof Player player && isPullingBow(event.getItem()))
			BOW_PULL_STAGE.put(player.getUUID(), 0);
	}

	/**
	 * On the server, converts ticks spent drawing into a pull stage and plays each stage once, in
	 * rising order, as it is reached.
	 */
	@SubscribeEvent
	public static void onBowPull(LivingEntityUseItemEvent.Tick event) {
		if (event.getEntity() instanceof Player player && !player.level().isClientSide() && isPullingBow(event.getItem())) {
			// Ticks already spent drawing: the item's full use duration minus the remaining
			// duration the event reports.
			int used = event.getItem().getUseDuration(player) - event.getDuration();
			// Pull stages advance evenly over the draw time
			int stage = Math.min(BOW_PULL.length, used * BOW_PULL.length / BOW_DRAW_TICKS);
			int previous = BOW_PULL_STAGE.getOrDefault(player.getUUID(), 0);
			// Stages already played are skipped, so each stage sounds at most once per draw even
			// when several ticks map to the same stage.
			if (stage <= previous)
				return;
			playBowPull(player.level(), player.getX(), player.getY(), player.getZ(), stage);
			BOW_PULL_STAGE.put(player.getUUID(), stage);
		}
	}

	@SubscribeEvent
	public static void onBowPullStop(LivingEntityUseItemEvent.Stop event) {
		clearBowPull(event.getEntity());
	}

	@SubscribeEvent
	public static void onBowPullFinish(LivingEntityUseItemEvent.Finish event) {
		clearBowPull(event.getEntity());
	}

	@SubscribeEvent
	public static void onBowPullLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof Player player)
			BOW_PULL_STAGE.remove(player.getUUID());
	}

	/**
	 * Pull sounds apply only to items tagged as bows that are not also tagged as crossbows.
	 */
	private static boolean isPullingBow(ItemStack stack) {
		return isBow(stack) && !isCrossbow(stack);
	}

	private static void clearBowPull(Entity entity) {
		if (entity instanceof Player player)
			BOW_PULL_STAGE.remove(player.getUUID());
	}

	/**
	 * Empty or null stacks never match; otherwise the first tag the stack carries returns true.
	 */
	private static boolean hasTag(ItemStack stack, TagKey<Item>[] tags) {
		if (stack == null || stack.isEmpty())
			return false;
		for (TagKey<Item> tag : tags) {
			if (stack.is(tag))
				return true;
		}
		return false;
	}

	/**
	 * Decides whether a worn stack counts as armor for footsteps, with checks in this order:
	 * vanilla leather, elytra and block items never count, an ArmorItem counts only in its own
	 * slot, a stack carrying the slot's vanilla or forge armor tag counts, and anything else
	 * counts when the player's slot for that item is this slot.
	 */
	private static boolean wearsArmor(Player player, ItemStack stack, EquipmentSlot slot, TagKey<Item> tag, TagKey<Item> forgeTag) {
		if (stack.isEmpty() || isVanillaLeather(stack) || stack.getItem() instanceof ElytraItem || stack.getItem() instanceof BlockItem)
			return false;
		if (stack.getItem() instanceof ArmorItem armor)
			return armor.getEquipmentSlot() == slot;
		if (stack.is(tag) || stack.is(forgeTag))
			return true;
		return player.getEquipmentSlotForItem(stack) == slot;
	}

	/**
	 * Matches only the four leather armor items in the minecraft namespace, by registry path, so
	 * modded leather-like armor is not excluded here.
	 */
	private static boolean isVanillaLeather(ItemStack stack) {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
		if (id == null || !"minecraft".equals(id.getNamespace()))
			return false;
		String path = id.getPath();
		return "leather_helmet".equals(path) || "leather_chestplate".equals(path) || "leather_leggings".equals(path) || "leather_boots".equals(path);
	}
}
