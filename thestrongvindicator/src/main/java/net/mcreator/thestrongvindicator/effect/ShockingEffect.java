package net.mcreator.thestrongvindicator.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * SHOCKING — applies no damage, just a mild electrical twitch: small random horizontal
 * velocity jolts, electric spark particles and zapping sounds.
 */
public class ShockingEffect extends MobEffect {
	/** Unused damage amount; the effect deals no damage. */
	private static final float TICK_DAMAGE = 0.0F;

	/** Tiny random velocity nudge per tick -- tweak to taste. */
	private static final double NUDGE = 0.04;

	public ShockingEffect() {
		super(MobEffectCategory.HARMFUL, 0x66CCFF);
	}

	/**
	 * Only acts on the server side; particles and sounds are sent through the server level.
	 */
	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;

		// Creative and spectator players are left alone.
		if (entity instanceof ServerPlayer sp && (sp.m_7500_() || sp.m_5833_()))
			return;

		RandomSource r = entity.m_217043_();

		// Random velocity nudge on XZ, growing with the amplifier, so the entity
		// visibly shudders in place rather than walking anywhere.
		double n = NUDGE + (0.02 * amplifier);
		Vec3 v = entity.m_20184_();
		entity.m_20334_(
				v.f_82479_ + (r.m_188500_() - 0.5) * 2.0 * n,
				v.f_82480_,
				v.f_82481_ + (r.m_188500_() - 0.5) * 2.0 * n);
		entity.f_19864_ = true;

		// Small sparks and a quiet zap every few ticks.
		if (entity.f_19797_ % 4 < 2) {
			level.m_8767_(ParticleTypes.f_175830_, entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(), 4,
					0.3, 0.5, 0.3, 0.1);
			level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11937_,
					SoundSource.NEUTRAL, 0.25F, 2.0F + r.m_188501_() * 0.4F);
		}

		// A louder zap with a bigger burst of sparks less often.
		if (entity.f_19797_ % 16 < 2) {
			level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12089_,
					SoundSource.NEUTRAL, 0.5F, 1.8F + r.m_188501_() * 0.4F);
			level.m_8767_(ParticleTypes.f_175830_, entity.m_20185_(), entity.m_20227_(0.5), entity.m_20189_(), 12,
					0.3, 0.6, 0.3, 0.25);
		}
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// The tick hook runs only when the remaining duration is even, so nudges, sparks and
		// sounds are checked every other tick.
		return duration % 2 == 0;
	}
}
