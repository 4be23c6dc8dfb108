package net.mcreator.thestrongvindicator.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * POSSESSED — raises max health and attack damage while active. The health gained from
 * the higher maximum is granted immediately, and health is clamped back down on removal.
 *
 * The extra modifiers are applied/removed by minecraft when this effect is given/removed.
 */
public class PossessedEffect extends MobEffect {
	public PossessedEffect() {
		super(MobEffectCategory.NEUTRAL, 0x8FD8E8);
		// addAttributeModifier: (attribute, uuid, value, operation)
		this.m_19472_(Attributes.f_22276_, "5b2f7c1e-6c1a-4f2b-9d3a-7a1e0c9b4d21", 0.5,
				AttributeModifier.Operation.MULTIPLY_BASE); // +50% max health
		this.m_19472_(Attributes.f_22281_, "c3a9d1f4-2b7e-4e6a-8f15-0d4b6a2e9c37", 0.25,
				AttributeModifier.Operation.MULTIPLY_BASE); // +25% attack damage
	}

	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		// Max health is read before the modifiers apply so the gain can be measured. For example,
		// if the maximum goes from 20 to 30, 10 health is added.
		float oldMax = entity.m_21233_();
		super.m_6385_(entity, attributes, amplifier);       // inflate max health
		float gained = entity.m_21233_() - oldMax;
		// Only a positive gain is added, so current health rises by the same amount the maximum
		// did.
		if (gained > 0.0F) entity.m_21153_(entity.m_21223_() + gained);
	}

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
		super.m_6386_(entity, attributes, amplifier);           // restore max health
		// Health above the restored maximum is cut down. For example, 28 of 30 becomes 20 of 20.
		if (entity.m_21223_() > entity.m_21233_()) entity.m_21153_(entity.m_21233_());
	}
}
