// Stand-in for Minecraft 1.21.1, not part of the mod.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot");
	public static final SoundEvent CHEST_CLOSE = register("block.chest.close");
	public static final SoundEvent CHEST_OPEN = register("block.chest.open");
	public static final Holder<SoundEvent> CROSSBOW_LOADING_END = Holder.direct(register("item.crossbow.loading_end"));
	public static final Holder<SoundEvent> CROSSBOW_LOADING_MIDDLE = Holder.direct(register("item.crossbow.loading_middle"));
	public static final Holder<SoundEvent> CROSSBOW_LOADING_START = Holder.direct(register("item.crossbow.loading_start"));
	public static final Holder<SoundEvent> CROSSBOW_QUICK_CHARGE_1 = Holder.direct(register("item.crossbow.quick_charge_1"));
	public static final Holder<SoundEvent> CROSSBOW_QUICK_CHARGE_2 = Holder.direct(register("item.crossbow.quick_charge_2"));
	public static final Holder<SoundEvent> CROSSBOW_QUICK_CHARGE_3 = Holder.direct(register("item.crossbow.quick_charge_3"));
	public static final SoundEvent CROSSBOW_SHOOT = register("item.crossbow.shoot");
	public static final SoundEvent ITEM_PICKUP = register("entity.item.pickup");
	public static final SoundEvent PLAYER_ATTACK_CRIT = register("entity.player.attack.crit");
	public static final SoundEvent PLAYER_ATTACK_KNOCKBACK = register("entity.player.attack.knockback");
	public static final SoundEvent PLAYER_ATTACK_NODAMAGE = register("entity.player.attack.nodamage");
	public static final SoundEvent PLAYER_ATTACK_STRONG = register("entity.player.attack.strong");
	public static final SoundEvent PLAYER_ATTACK_SWEEP = register("entity.player.attack.sweep");
	public static final SoundEvent PLAYER_ATTACK_WEAK = register("entity.player.attack.weak");
	public static final SoundEvent SHIELD_BLOCK = register("item.shield.block");

	private static SoundEvent register(String name) {
		// Creates the event without putting it in BuiltInRegistries.SOUND_EVENT, unlike the game,
		// so getKey returns null for these.
		return SoundEvent.createVariableRangeEvent(ResourceLocation.parse(name));
	}
}
