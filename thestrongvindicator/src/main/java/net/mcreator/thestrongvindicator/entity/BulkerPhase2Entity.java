package net.mcreator.thestrongvindicator.entity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Bulker, second phase. A close-range bruiser that alternates left and right
 * punches and sometimes performs a ground smash whose shockwave knocks back
 * everything in front of it except raiders.
 *
 * <p>While an attack is running, pathing is stopped and the target is tracked;
 * {@link #performHit} fires the hit at the chosen beat of the swing.
 */
public class BulkerPhase2Entity extends BulkerEntity {
	public static final int ATTACK_NONE = 0;
	public static final int PUNCH_RIGHT = 1;
	public static final int PUNCH_LEFT = 2;
	public static final int SMASH = 3;

	/** Total swing length, in ticks. Punches are quick; the smash telegraphs. */
	public static final int PUNCH_DURATION = 14;
	public static final int SMASH_DURATION = 30;

	/** Fraction of the swing into which the hit lands — the wind-up before that. */
	public static final float PUNCH_HIT = 0.5f;
	public static final float SMASH_HIT = 0.7f;

	private static final EntityDataAccessor<Integer> ATTACK_TYPE = SynchedEntityData.m_135353_(BulkerPhase2Entity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Counts down from the swing duration to 0. A value of 0 means no swing is running.
	 */
	private static final EntityDataAccessor<Integer> ATTACK_TICKS = SynchedEntityData.m_135353_(BulkerPhase2Entity.class,
			EntityDataSerializers.f_135028_);

	private boolean nextPunchIsRight = true;

	public BulkerPhase2Entity(EntityType<? extends BulkerEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 40;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.30D)
				.m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22276_, 100.0D)
				.m_22268_(Attributes.f_22281_, 12.0D).m_22268_(Attributes.f_22284_, 4.0D)
				.m_22268_(Attributes.f_22278_, 0.6D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ATTACK_TYPE, ATTACK_NONE);
		this.f_19804_.m_135372_(ATTACK_TICKS, 0);
	}

	/** This phase does not transform when struck. */
	@Override
	protected boolean transformsWhenPunched() {
		return false;
	}

	public int getAttackType() {
		return this.f_19804_.m_135370_(ATTACK_TYPE);
	}

	/** 0→1 across the current swing (0 when idle) — drives the animation pose. */
	public float getAttackProgress(float partialTick) {
		int type = getAttackType();
		if (type == ATTACK_NONE)
			return 0f;
		int total = durationOf(type);
		float remaining = this.f_19804_.m_135370_(ATTACK_TICKS) - partialTick;
		// With 7 ticks left and partialTick 0.5, a punch is at 1 - 6.5/14 ≈ 0.54. The clamp stops
		// the value going past 1 when partialTick exceeds the ticks left.
		return Mth.m_14036_(1f - remaining / total, 0f, 1f);
	}

	private static int durationOf(int type) {
		return type == SMASH ? SMASH_DURATION : PUNCH_DURATION;
	}

	private static int hitRemainingTicks(int type) {
		float frac = type == SMASH ? SMASH_HIT : PUNCH_HIT;
		int total = durationOf(type);
		// Returns the ticks left at impact. For a punch that is 14 - round(14 * 0.5) = 7, and for
		// a smash 30 - round(30 * 0.7) = 9.
		return total - Math.round(total * frac);
	}

	@Override
	public boolean m_7327_(Entity entity) {
		// Refuses while a swing is running. Otherwise it only starts the swing and returns true.
		// Damage comes later, from punchHit or smashHit.
		if (getAttackType() != ATTACK_NONE)
			return false;
		int type;
		if (this.f_19796_.m_188501_() < 0.3f) {
			type = SMASH;
		} else {
			type = nextPunchIsRight ? PUNCH_RIGHT : PUNCH_LEFT;
			// Only punches flip the side, so a smash leaves the left/right order unchanged.
			nextPunchIsRight = !nextPunchIsRight;
		}
		this.f_19804_.m_135381_(ATTACK_TYPE, type);
		this.f_19804_.m_135381_(ATTACK_TICKS, durationOf(type));
		return true;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.m_9236_().f_46443_)
			return;
		int ticks = this.f_19804_.m_135370_(ATTACK_TICKS);
		if (ticks <= 0)
			return;
		int type = getAttackType();
		// The swing roots the bulker in place while it tracks the target.
		this.m_21573_().m_26573_();
		LivingEntity target = this.m_5448_();
		if (target != null)
			this.m_21563_().m_24960_(target, 30f, 30f);
		ticks--;
		this.f_19804_.m_135381_(ATTACK_TICKS, ticks);
		// Ticks drop by exactly one per call, so this equality fires the hit once per swing. A
		// punch hits at 14 - 7 = 7 ticks left, and a smash at 30 - 21 = 9.
		if (ticks == hitRemainingTicks(type))
			performHit(type);
		// The reset comes after the hit check, so a hit placed on the last tick still fires before
		// the type clears.
		if (ticks <= 0)
			this.f_19804_.m_135381_(ATTACK_TYPE, ATTACK_NONE);
	}

	private void performHit(int type) {
		if (type == SMASH)
			smashHit();
		else
			punchHit();
	}

	/** Single-target punch, only landing if the target is within reach. */
	private void punchHit() {
		LivingEntity target = this.m_5448_();
		if (target == null || !target.m_6084_())
			return;
		// Compared against the squared reach below.
		double reach = this.m_20205_() * 2.0F + target.m_20205_() + 1.5;
		if (this.m_20280_(target) > reach * reach)
			return;
		if (super.m_7327_(target)) {
			// A horizontal shove along the punch direction.
			Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82542_(1, 0, 1).m_82541_();
			target.m_5997_(dir.f_82479_ * 0.9, 0.25, dir.f_82481_ * 0.9);
			target.f_19864_ = true;
			this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12316_, SoundSource.HOSTILE,
					1.2F, 0.7F);
		}
	}

	/**
	 * Ground smash: a wide shockwave right in front that hits every non-raider in
	 * range, hurling them back. Deals 1.5x the attack damage attribute.
	 */
	private void smashHit() {
		Vec3 look = Vec3.m_82498_(0, this.m_146908_()).m_82541_();
		Vec3 center = this.m_20182_().m_82549_(look.m_82490_(2.0));
		// A 5-wide, 3-tall box centred 2 blocks ahead.
		AABB area = new AABB(center, center).m_82377_(2.5, 1.5, 2.5);
		// A base attack damage of 12 gives 18.
		float damage = (float) this.m_21133_(Attributes.f_22281_) * 1.5f;
		List<LivingEntity> victims = this.m_9236_().m_6443_(LivingEntity.class, area,
				e -> e != this && e.m_6084_() && !(e instanceof Raider));
		for (LivingEntity victim : victims) {
			victim.m_6469_(this.m_269291_().m_269333_(this), damage);
			Vec3 dir = victim.m_20182_().m_82546_(this.m_20182_()).m_82542_(1, 0, 1).m_82541_();
			victim.m_20256_(victim.m_20184_().m_82520_(dir.f_82479_ * 0.8, 0.6, dir.f_82481_ * 0.8));
			victim.f_19864_ = true;
		}
		if (this.m_9236_() instanceof ServerLevel server) {
			server.m_8767_(ParticleTypes.f_123813_, center.f_82479_, center.f_82480_ + 0.2, center.f_82481_, 3, 0.8, 0.1, 0.8, 0.0);
			server.m_8767_(ParticleTypes.f_123759_, center.f_82479_, center.f_82480_ + 0.1, center.f_82481_, 20, 1.2, 0.1, 1.2, 0.05);
		}
		this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 0.8F,
				1.2F);
		this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12057_, SoundSource.HOSTILE, 1.5F,
				0.6F);
	}
}
