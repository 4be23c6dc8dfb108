// Stand-in for Minecraft's TargetingConditions (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;

/** What makes a living entity one that may be fought. */
public class TargetingConditions {
	/** A target to fight: alive, not the attacker itself, one it may attack and not its ally. */
	public static final TargetingConditions f_26872_ = new TargetingConditions();

	public boolean test(@Nullable LivingEntity attacker, LivingEntity target) {
		if (target == attacker || !target.m_6084_())
			return false;
		return attacker == null || attacker.m_6779_(target) && !attacker.m_7307_(target);
	}
}
