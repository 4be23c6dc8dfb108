// Stand-in for Minecraft's TargetGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Keeps a target while it lives, can be attacked and stays within follow range; a goal that must
 * see its target lets it go after 60 ticks out of sight. Stopping clears the target.
 */
public abstract class TargetGoal extends Goal {
	protected final Mob f_26135_;
	protected final boolean f_26136_;
	@Nullable
	protected LivingEntity f_26137_;
	private int unseenTicks;
	private int unseenMemoryTicks = 60;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.f_26135_ = mob;
		this.f_26136_ = mustSee;
	}

	protected double m_7623_() {
		return f_26135_.m_21133_(Attributes.f_22277_);
	}

	/** A target this mob may pick: one the conditions allow and (if it must see) in sight. */
	protected boolean m_26150_(@Nullable LivingEntity target, TargetingConditions conditions) {
		if (target == null || !conditions.test(f_26135_, target))
			return false;
		return !f_26136_ || f_26135_.m_142582_(target);
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = f_26135_.m_5448_();
		if (target == null)
			target = f_26137_;
		if (target == null || !target.m_6084_() || !f_26135_.m_6779_(target))
			return false;
		double range = m_7623_();
		if (f_26135_.m_20280_(target) > range * range)
			return false;
		if (f_26136_) {
			if (f_26135_.m_142582_(target))
				unseenTicks = 0;
			else if (++unseenTicks > unseenMemoryTicks)
				return false;
		}
		if (f_26135_.m_5448_() != target)
			f_26135_.m_6710_(target);
		return true;
	}

	@Override
	public void m_8056_() {
		unseenTicks = 0;
	}

	/** How long it keeps a target out of sight. */
	public TargetGoal m_26146_(int ticks) {
		this.unseenMemoryTicks = ticks;
		return this;
	}

	@Override
	public void m_8041_() {
		f_26135_.m_6710_(null);
		f_26137_ = null;
	}
}
