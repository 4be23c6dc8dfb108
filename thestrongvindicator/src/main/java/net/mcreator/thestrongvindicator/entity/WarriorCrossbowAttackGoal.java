/*
 * Runs the crossbow cycle as a small state machine held in state. Each m_8037_ tick updates a
 * signed sight streak, decides whether to walk or stand, and then advances one state step. m_8041_
 * clears the streak, the delay and the state, so the next start always begins uncharged. m_8045_
 * keeps the goal alive while a target exists and m_26571_ is false, even if m_8036_ fails, but
 * every path still needs a crossbow in hand.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

/**
 * Crossbow fighting while the mob holds a crossbow: it walks into range and sight, stands to
 * charge, waits 20 to 40 ticks once charged, then shoots when it sees the target. The same logic
 * as the Nomad's ranged goal (NomadGoals) for the crossbow.
 */
public class WarriorCrossbowAttackGoal<T extends PathfinderMob & CrossbowAttackMob> extends Goal {
	/**
	 * The cycle runs UNCHARGED, CHARGING, CHARGED, READY_TO_ATTACK, then back to UNCHARGED after a
	 * shot.
	 */
	private enum CrossbowState {
		UNCHARGED, CHARGING, CHARGED, READY_TO_ATTACK
	}

	private final T mob;
	private final double speed;
	/**
	 * Squared so it compares directly with the squared distance, for example radius 8 gives 64.
	 */
	private final float attackRadiusSqr;
	private CrossbowState state = CrossbowState.UNCHARGED;
	private int seeTime;
	/**
	 * Ticks left in the post-charge wait, rolled as 20 plus m_188503_(20), so 20 to 39. Any
	 * nonzero value keeps the mob standing.
	 */
	private int crossbowDelay;
	/**
	 * Countdown between path requests, rolled in the same 20 to 39 range.
	 */
	private int updatePathDelay;

	public WarriorCrossbowAttackGoal(T mob, double speed, float attackRadius) {
		this.mob = mob;
		this.speed = speed;
		this.attackRadiusSqr = attackRadius * attackRadius;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	private boolean holdsCrossbow() {
		return this.mob.m_21093_(s -> s.m_41720_() instanceof CrossbowItem);
	}

	@Override
	public boolean m_8036_() {
		return this.mob.m_5448_() != null && holdsCrossbow();
	}

	@Override
	public boolean m_8045_() {
		return (this.m_8036_() || (this.mob.m_5448_() != null && !this.mob.m_21573_().m_26571_())) && holdsCrossbow();
	}

	@Override
	public void m_8056_() {
		this.mob.m_21561_(true);
	}

	@Override
	public void m_8041_() {
		this.mob.m_21561_(false);
		this.seeTime = 0;
		this.crossbowDelay = 0;
		this.state = CrossbowState.UNCHARGED;
		// Undoes the true set when charging began, so stopping mid-charge does not leave it on.
		this.mob.m_6136_(false);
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
		if (see != this.seeTime > 0)
			this.seeTime = 0;
		if (see)
			this.seeTime++;
		else
			this.seeTime--;

		// It holds still during the post-charge delay; charging only begins when it is not moving.
		boolean needMove = (distSqr > this.attackRadiusSqr || this.seeTime < 5) && this.crossbowDelay == 0;
		if (needMove) {
			// While moving, the path is requested at most once per countdown. Setting it to 0 when
			// the mob stands makes the next moving tick request a path at once.
			if (--this.updatePathDelay <= 0) {
				this.mob.m_21573_().m_5624_(target, this.speed);
				this.updatePathDelay = 20 + this.mob.m_217043_().m_188503_(20);
			}
		} else {
			this.updatePathDelay = 0;
			this.mob.m_21573_().m_26573_();
		}
		this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

		if (this.state == CrossbowState.UNCHARGED) {
			if (!needMove) {
				this.mob.m_6672_(ProjectileUtil.getWeaponHoldingHand(this.mob, i -> i instanceof CrossbowItem));
				this.state = CrossbowState.CHARGING;
				this.mob.m_6136_(true);
			}
		} else if (this.state == CrossbowState.CHARGING) {
			if (!this.mob.m_6117_())
				this.state = CrossbowState.UNCHARGED;
			int ticks = this.mob.m_21252_();
			ItemStack using = this.mob.m_21211_();
			// Charging ends once the use ticks reach the draw time for the item in use, and the
			// wait is rolled then.
			if (ticks >= CrossbowItem.m_40939_(using)) {
				this.mob.m_21253_();
				this.state = CrossbowState.CHARGED;
				this.crossbowDelay = 20 + this.mob.m_217043_().m_188503_(20);
				this.mob.m_6136_(false);
			}
		} else if (this.state == CrossbowState.CHARGED) {
			this.crossbowDelay--;
			if (this.crossbowDelay <= 0)
				this.state = CrossbowState.READY_TO_ATTACK;
		} else if (this.state == CrossbowState.READY_TO_ATTACK && see) {
			this.mob.m_6504_(target, 1.0F);
			ItemStack crossbow = this.mob.m_21120_(ProjectileUtil.getWeaponHoldingHand(this.mob, i -> i instanceof CrossbowItem));
			CrossbowItem.m_40884_(crossbow, false);
			this.state = CrossbowState.UNCHARGED;
		}
	}
}
