// Stand-in for Minecraft's PanicGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

/** After being hurt (within the last 100 ticks) or while burning, runs to a random point up to 5 blocks away. */
public class PanicGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;

	public PanicGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		return mob.m_21188_() != null && mob.f_19797_ - mob.m_21213_() < 100 || mob.m_6060_();
	}

	@Override
	public void m_8056_() {
		double x = mob.m_20185_() + mob.m_217043_().m_188503_(11) - 5;
		double z = mob.m_20189_() + mob.m_217043_().m_188503_(11) - 5;
		mob.m_21573_().m_26519_(x, mob.m_20186_(), z, speedModifier);
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_21573_().m_26571_();
	}
}
