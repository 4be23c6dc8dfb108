// Stand-in for Minecraft's CrossbowAttackMob (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

public interface CrossbowAttackMob extends RangedAttackMob {
	void m_6136_(boolean charging);

	void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle);

	void m_5847_();

	/**
	 * Shoots the crossbow it holds at its target: an arrow of its ammunition, aimed by m_5811_;
	 * then tells the mob it shot.
	 */
	default void m_32336_(LivingEntity user, float velocity) {
		ItemStack crossbow = user.m_21120_(ProjectileUtil.getWeaponHoldingHand(user, item -> item instanceof CrossbowItem));
		if (crossbow.m_41720_() instanceof CrossbowItem && user instanceof Mob mob && mob.m_5448_() != null) {
			AbstractArrow arrow = ProjectileUtil.m_37300_(user, user.m_6298_(crossbow), velocity);
			m_5811_(mob.m_5448_(), crossbow, arrow, 0.0F);
			user.m_9236_().m_7967_(arrow);
		}
		m_5847_();
	}

	/** Aims the projectile at the target (a little above it, for the drop) and shoots it off. */
	default void m_32322_(LivingEntity user, LivingEntity target, Projectile projectile, float angle, float velocity) {
		double dx = target.m_20185_() - user.m_20185_();
		double dz = target.m_20189_() - user.m_20189_();
		double dy = target.m_20227_(1.0D / 3.0D) - projectile.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.2D;
		projectile.m_6686_(dx, dy, dz, velocity, 14 - user.m_9236_().m_46791_().m_19028_() * 4);
	}
}
