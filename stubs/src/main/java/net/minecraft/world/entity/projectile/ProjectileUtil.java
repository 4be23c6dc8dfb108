// Stand-in for Minecraft's ProjectileUtil (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ProjectileUtil {
	/** The hand holding a matching weapon: the main hand if it does, else the off hand. */
	public static InteractionHand getWeaponHoldingHand(LivingEntity entity, Predicate<Item> weapon) {
		return weapon.test(entity.m_21205_().m_41720_()) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
	}

	/** An arrow a mob shoots; its ammunition stack, if any, is a plain arrow here. */
	public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack ammunition, float velocity) {
		Arrow arrow = new Arrow(shooter.m_9236_(), shooter);
		arrow.m_36781_(2.0D + velocity * 0.25D);
		return arrow;
	}
}
