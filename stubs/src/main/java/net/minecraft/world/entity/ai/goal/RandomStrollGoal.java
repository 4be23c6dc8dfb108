// Stand-in for Minecraft's RandomStrollGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * Now and then (one tick in 120) walks to a random point up to 10 blocks away; a mob outside its
 * home radius walks 10 blocks toward its home instead.
 */
public class RandomStrollGoal extends Goal {
	protected final PathfinderMob f_25725_;
	protected final double f_25729_;
	@Nullable
	private Vec3 wanted;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this.f_25725_ = mob;
		this.f_25729_ = speedModifier;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (f_25725_.m_217043_().m_188503_(120) != 0)
			return false;
		wanted = m_7037_();
		return wanted != null;
	}

	@Override
	public boolean m_8045_() {
		return !f_25725_.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		f_25725_.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, f_25729_);
	}

	/** Where to walk; null for nowhere this time. */
	@Nullable
	protected Vec3 m_7037_() {
		double x = f_25725_.m_20185_() + f_25725_.m_217043_().m_188503_(21) - 10;
		double z = f_25725_.m_20189_() + f_25725_.m_217043_().m_188503_(21) - 10;
		BlockPos home = f_25725_.m_21534_();
		if (!f_25725_.isWithinRestriction()) {
			double dx = home.m_123341_() + 0.5D - f_25725_.m_20185_(), dz = home.m_123343_() + 0.5D - f_25725_.m_20189_();
			double len = Math.sqrt(dx * dx + dz * dz);
			x = f_25725_.m_20185_() + dx / len * 10.0D;
			z = f_25725_.m_20189_() + dz / len * 10.0D;
		}
		return new Vec3(x, f_25725_.m_20186_(), z);
	}

	@Override
	public void m_8041_() {
		f_25725_.m_21573_().m_26573_();
	}
}
