/*
 * Gives the golem a target search for the nearest living entity whose type is in the
 * the_strong_vindicator:platinum_golem_targets entity-type tag, so tag data decides what it hunts.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;

public class PlatinumGolemTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {
	public static final TagKey<EntityType<?>> TARGETS = TagKey.m_203882_(Registries.f_256939_,
			new ResourceLocation("the_strong_vindicator", "platinum_golem_targets"));

	public PlatinumGolemTargetGoal(PlatinumGolemEntity mob) {
		// Interval 10, and neither sight nor reachability is required; the predicate also requires
		// the candidate to pass m_6084_.
		super(mob, LivingEntity.class, 10, false, false,
				target -> target.m_6084_() && target.m_6095_().m_204039_(TARGETS));
	}
}
