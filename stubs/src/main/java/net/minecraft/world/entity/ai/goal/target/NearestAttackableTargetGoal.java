// Stand-in for Minecraft's NearestAttackableTargetGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Picks the nearest living entity of the class within follow range that passes the predicate.
 * With a random interval n, it looks on one tick in n only.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> f_26048_;
	protected final int f_26049_;
	@Nullable
	private final Predicate<LivingEntity> selector;
	@Nullable
	protected LivingEntity f_26050_;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
		super(mob, mustSee);
		this.f_26048_ = targetType;
		this.f_26049_ = randomInterval;
		this.selector = selector;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0)
			return false;
		findTarget();
		return f_26050_ != null;
	}

	protected void findTarget() {
		double range = m_7623_();
		f_26050_ = null;
		double best = range * range;
		for (T candidate : f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(range, 4.0D, range), e -> true)) {
			if (!m_26150_(candidate, TargetingConditions.f_26872_) || (selector != null && !selector.test(candidate)))
				continue;
			double d = f_26135_.m_20280_(candidate);
			if (d <= best) {
				best = d;
				f_26050_ = candidate;
			}
		}
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26050_);
		super.m_8056_();
	}
}
