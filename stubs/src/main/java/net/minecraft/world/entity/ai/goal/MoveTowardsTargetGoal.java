// Stand-in for Minecraft's MoveTowardsTargetGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Walks toward a target that is within the given distance. */
public class MoveTowardsTargetGoal extends Goal {
	private final PathfinderMob mob;
	private final double speedModifier;
	private final float within;
	private LivingEntity target;

	public MoveTowardsTargetGoal(PathfinderMob mob, double speedModifier, float within) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.within = within;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		target = mob.m_5448_();
		return target != null && target.m_6084_() && mob.m_20280_(target) <= within * within;
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_21573_().m_26571_() && target.m_6084_() && mob.m_20280_(target) < within * within;
	}

	@Override
	public void m_8056_() {
		// This stub paths to the target itself, unlike Minecraft, which picks a random point
		// toward it and does not start without one.
		mob.m_21573_().m_26519_(target.m_20185_(), target.m_20186_(), target.m_20189_(), speedModifier);
	}

	@Override
	public void m_8041_() {
		target = null;
	}
}
