// Stand-in for Minecraft's RangedBowAttackGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;

/**
 * Fights with a bow it holds: walks up until its target is within the radius and seen, then
 * stands, draws the bow and lets fly once it has drawn for 20 ticks, then waits the interval.
 */
public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
	private final T mob;
	private final double speedModifier;
	private final int attackIntervalMin;
	private final float attackRadiusSqr;
	private int attackTime = -1;

	public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackRadiusSqr = attackRadius * attackRadius;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		return mob.m_5448_() != null && mob.m_5448_().m_6084_() && mob.m_21093_(s -> s.m_41720_() instanceof BowItem);
	}

	@Override
	public void m_8056_() {
		mob.m_21561_(true);
	}

	@Override
	public void m_8041_() {
		mob.m_21561_(false);
		attackTime = -1;
		mob.m_5810_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		if (target == null)
			return;
		boolean sees = mob.m_21574_().m_148306_(target);
		if (mob.m_20280_(target) <= attackRadiusSqr && sees)
			mob.m_21573_().m_26573_();
		else
			mob.m_21573_().m_5624_(target, speedModifier);
		mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
		if (mob.m_6117_()) {
			int drawn = mob.m_21252_();
			if (sees && drawn >= 20) {
				mob.m_5810_();
				mob.m_6504_(target, BowItem.m_40661_(drawn));
				attackTime = attackIntervalMin;
			}
		} else if (--attackTime <= 0 && sees) {
			mob.m_6672_(ProjectileUtil.getWeaponHoldingHand(mob, item -> item instanceof BowItem));
		}
	}
}
