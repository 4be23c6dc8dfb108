package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.PlundererRegistry;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * MeleeAttackGoal with its own swing cooldown: a Plunderer swings every 20 ticks,
 * or every 12 ticks while holding the Cutlass in its main hand.
 */
public class PlundererMeleeGoal extends MeleeAttackGoal {
	private final PlundererEntity plunderer;
	/**
	 * Ticks left before the next swing; a swing needs it at 0 or below.
	 */
	private int cooldown;

	public PlundererMeleeGoal(PlundererEntity mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		super(mob, speedModifier, followingTargetEvenIfNotSeen);
		this.plunderer = mob;
	}

	@Override
	public void m_8056_() {
		super.m_8056_();
		// Cleared on each start so the first swing in reach does not wait out an old cooldown.
		this.cooldown = 0;
	}

	@Override
	public void m_8037_() {
		// Counted down before the parent runs, so a swing can land on the same tick it reaches 0.
		if (this.cooldown > 0)
			this.cooldown--;
		super.m_8037_();
	}

	@Override
	protected void m_6739_(LivingEntity target, double distSqr) {
		// distSqr is squared, so m_6639_ must give reach in squared units too; out of reach, the
		// cooldown is left untouched.
		if (distSqr <= this.m_6639_(target) && this.cooldown <= 0) {
			// Cutlass swings faster (12 ticks, ~0.6s) than anything else (20 ticks).
			this.cooldown = this.plunderer.m_21205_().m_150930_(PlundererRegistry.CUTLASS.get()) ? 12 : 20;
			this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
			this.f_25540_.m_7327_(target);
		}
	}
}
