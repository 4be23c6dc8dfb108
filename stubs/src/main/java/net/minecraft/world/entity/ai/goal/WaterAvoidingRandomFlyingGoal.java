// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** A random stroll through the air: the point may also lie up to 3 blocks above or below it. */
public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
	public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
		super(mob, speedModifier);
	}

	@Nullable
	@Override
	protected Vec3 m_7037_() {
		Vec3 pos = super.m_7037_();
		return pos == null ? null : pos.m_82520_(0.0D, f_25725_.m_217043_().m_188503_(7) - 3, 0.0D);
	}
}
