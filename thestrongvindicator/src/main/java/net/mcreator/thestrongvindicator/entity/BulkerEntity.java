/*
 * An illager melee fighter that, on the server, spends a player's hit on turning into a
 * BulkerPhase2Entity instead of taking the damage. Damage from anything other than a player goes
 * through normally, as it does whenever transformsWhenPunched returns false. The transformation
 * creates the phase-2 entity and copies onto it the position, rotations, custom name, persistence
 * flag and the attacker as target. It moves the raid membership to the new entity at the same
 * wave, spawns it, plays effects and discards this entity.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.init.BulkerEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

// Phase 1 of the Bulker: a melee illager that turns into BulkerPhase2Entity when a player hits it.
public class BulkerEntity extends AbstractIllager {
	public BulkerEntity(EntityType<? extends BulkerEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 10;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
			.m_22268_(Attributes.f_22279_, 0.32D)
			.m_22268_(Attributes.f_22277_, 32.0D)
			.m_22268_(Attributes.f_22276_, 40.0D)
			.m_22268_(Attributes.f_22281_, 8.0D)
			.m_22268_(Attributes.f_22284_, 2.0D);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new AbstractIllager.RaiderOpenDoorGoal(this));
		this.f_21345_.m_25352_(2, new Raider.HoldGroundAttackGoal(this, 10.0F));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		// Celebrating takes precedence over attacking; otherwise the pose follows the aggressive
		// flag.
		if (this.m_37888_())
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		return this.m_5912_() ? AbstractIllager.IllagerArmPose.ATTACKING : AbstractIllager.IllagerArmPose.NEUTRAL;
	}

	// no raid buffs
	public void m_7895_(int wave, boolean unused) {
	}

	// whether a player's hit triggers the transformation; subclasses may turn it off
	protected boolean transformsWhenPunched() {
		return true;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// the hit itself is spent on the transformation
		if (this.transformsWhenPunched() && !(this.m_9236_().f_46443_) && this.m_6084_() && source.m_7639_() instanceof Player player) {
			transformToPhase2(player);
			// Returning false reports no damage, so phase 1 loses no health from the triggering
			// hit.
			return false;
		}
		return super.m_6469_(source, amount);
	}

	private void transformToPhase2(LivingEntity attacker) {
		if (!(this.m_9236_() instanceof ServerLevel server))
			return;
		BulkerPhase2Entity phase2 = BulkerEntities.BULKER_PHASE2.get().m_20615_(server);
		// Nothing changes if the entity cannot be created; this Bulker stays in the world.
		if (phase2 == null)
			return;
		// Besides position and rotation, body and head yaw are copied so the new entity faces the
		// same way.
		phase2.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
		phase2.f_20883_ = this.f_20883_;
		phase2.f_20885_ = this.f_20885_;
		// Name and its visibility are copied only when a custom name exists.
		if (this.m_8077_()) {
			phase2.m_6593_(this.m_7770_());
			phase2.m_20340_(this.m_20151_());
		}
		if (this.m_21532_())
			phase2.m_21530_();
		phase2.m_6710_(attacker); // target whoever punched it
		// Raid and wave are read before this Bulker leaves the raid, so the replacement can rejoin
		// at the same wave after it is spawned.
		Raid raid = this.m_37885_();
		int wave = this.m_37887_();
		if (raid != null)
			raid.m_37740_(this, false);
		server.m_7967_(phase2);
		if (raid != null)
			raid.m_37713_(wave, phase2, null, true);
		server.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 30, 0.5D, 0.8D, 0.5D, 0.05D);
		server.m_5594_(null, this.m_20183_(), SoundEvents.f_12363_, SoundSource.HOSTILE, 1.5F, 0.8F);
		// This entity is discarded last, after the replacement and effects are in place.
		this.m_146870_();
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_12577_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12576_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12578_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12579_;
	}

	@Override
	public float m_6100_() {
		// Below 1, which lowers the pitch of its sounds.
		return 0.55f; // deep voice
	}
}
