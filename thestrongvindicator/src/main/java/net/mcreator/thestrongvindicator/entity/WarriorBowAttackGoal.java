package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;

/**
 * Bow fighting while the mob holds a bow: it closes in until the target has been in range and in
 * sight for 20 ticks, then strafes, and looses an arrow once it has drawn for 20 ticks, every
 * attackInterval ticks. The same logic as the Nomad's ranged goal (NomadGoals) for the bow.
 */
public class WarriorBowAttackGoal<T extends PathfinderMob & RangedAttackMob> extends Goal {
	private final T mob;
	private final double speed;
	private final int attackInterval;
	private final float attackRadiusSqr;
	private int attackTime = -1;
	private int seeTime;
	private boolean strafingClockwise;
	private boolean strafingBackwards;
	private int strafingTime = -1;

	public WarriorBowAttackGoal(T mob, double speed, int attackInterval, float attackRadius) {
		this.mob = mob;
		this.speed = speed;
		this.attackInterval = attackInterval;
		this.attackRadiusSqr = attackRadius * attackRadius;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	private boolean holdsBow() {
		return this.mob.m_21093_(s -> s.m_41720_() instanceof BowItem);
	}

	@Override
	public boolean m_8036_() {
		return this.mob.m_5448_() != null && holdsBow();
	}

	@Override
	public boolean m_8045_() {
		return (this.m_8036_() || (this.mob.m_5448_() != null && !this.mob.m_21573_().m_26571_())) && holdsBow();
	}

	@Override
	public void m_8056_() {
		this.mob.m_21561_(true);
	}

	@Override
	public void m_8041_() {
		this.mob.m_21561_(false);
		this.seeTime = 0;
		this.attackTime = -1;
		this.strafingTime = -1;
		if (this.mob.m_6117_())
			this.mob.m_5810_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = this.mob.m_5448_();
		if (target == null)
			return;
		double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
		boolean see = this.mob.m_21574_().m_148306_(target);
		// A signed streak: ticks in sight count up, ticks out of sight count down.
		if (see != this.seeTime > 0)
			this.seeTime = 0;
		if (see)
			this.seeTime++;
		else
			this.seeTime--;

		if (distSqr > this.attackRadiusSqr || this.seeTime < 20) {
			this.mob.m_21573_().m_5624_(target, this.speed);
			this.strafingTime = -1;
		} else {
			this.mob.m_21573_().m_26573_();
			this.strafingTime++;
		}
		// After every 20 ticks of strafing, each direction has a 30% chance to flip.
		if (this.strafingTime >= 20) {
			if (this.mob.m_217043_().m_188501_() < 0.3F)
				this.strafingClockwise = !this.strafingClockwise;
			if (this.mob.m_217043_().m_188501_() < 0.3F)
				this.strafingBackwards = !this.strafingBackwards;
			this.strafingTime = 0;
		}
		if (this.strafingTime > -1) {
			// Backs off inside a quarter of the range (squared), closes in beyond three quarters.
			if (distSqr > this.attackRadiusSqr * 0.75F)
				this.strafingBackwards = false;
			else if (distSqr < this.attackRadiusSqr * 0.25F)
				this.strafingBackwards = true;
			this.mob.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
			this.mob.m_21391_(target, 30.0F, 30.0F);
		} else {
			this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
		}

		if (this.mob.m_6117_()) {
			// The draw is dropped after more than 60 ticks without sight.
			if (!see && this.seeTime < -60) {
				this.mob.m_5810_();
			} else if (see) {
				int ticks = this.mob.m_21252_();
				// Loosed after at least 20 ticks of drawing; the draw sets the arrow's power.
				if (ticks >= 20) {
					this.mob.m_5810_();
					this.mob.m_6504_(target, BowItem.m_40661_(ticks));
					this.attackTime = this.attackInterval;
				}
			}
		} else if (--this.attackTime <= 0 && this.seeTime >= -60) {
			this.mob.m_6672_(ProjectileUtil.getWeaponHoldingHand(this.mob, i -> i instanceof BowItem));
		}
	}
}
