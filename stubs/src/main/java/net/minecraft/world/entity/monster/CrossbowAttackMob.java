// Stand-in for Minecraft's CrossbowAttackMob (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;

public interface CrossbowAttackMob extends RangedAttackMob {
	void m_6136_(boolean charging);

	void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle);

	void m_5847_();

	/** Aims the projectile at the target (a little above it, for the drop) and shoots it off. */
	default void m_32322_(LivingEntity user, LivingEntity target, Projectile projectile, float angle, float velocity) {
		double dx = target.m_20185_() - user.m_20185_();
		double dz = target.m_20189_() - user.m_20189_();
		double dy = target.m_20227_(1.0D / 3.0D) - projectile.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.2D;
		projectile.m_6686_(dx, dy, dz, velocity, 14 - user.m_9236_().m_46791_().m_19028_() * 4);
	}
}
