// Stand-in for Minecraft's ProjectileWeaponItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

/** A weapon that shoots ammunition, such as a bow or a crossbow. */
public abstract class ProjectileWeaponItem extends Item {
	public ProjectileWeaponItem(Item.Properties properties) {
		super(properties);
	}

	/** The ammunition it shoots. */
	public abstract Predicate<ItemStack> m_6442_();

	/** Ammunition the entity holds in either hand, the off hand first; empty if none. */
	public static ItemStack m_43010_(LivingEntity entity, Predicate<ItemStack> ammunition) {
		if (ammunition.test(entity.m_21120_(InteractionHand.OFF_HAND)))
			return entity.m_21120_(InteractionHand.OFF_HAND);
		return ammunition.test(entity.m_21120_(InteractionHand.MAIN_HAND)) ? entity.m_21120_(InteractionHand.MAIN_HAND) : ItemStack.f_41583_;
	}
}
