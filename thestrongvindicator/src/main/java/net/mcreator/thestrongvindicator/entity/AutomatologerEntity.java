/*
 * Defines a hostile monster that can become charged, meaning its health and attack damage double.
 * Charging happens through setCharged or when a lightning bolt strikes it while it is uncharged.
 * The charged state is a synced boolean flag. It may also hold the UUID of an owner. While it has
 * no target, it checks that owner every 20 ticks and copies the owner's target if the owner is an
 * EngineerEntity. The charged flag and owner UUID are saved to and restored from the tag. On death
 * it shows particles and plays a sound once, then drops one to three items.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class AutomatologerEntity extends Monster implements PowerableMob {
	/**
	 * Synced flag registered with default false in the data-definition method below and read back
	 * by m_7090_.
	 */
	private static final EntityDataAccessor<Boolean> DATA_CHARGED = SynchedEntityData
			.m_135353_(AutomatologerEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Each charged value is exactly double its normal one: health 18 becomes 36 and damage 5
	 * becomes 10.
	 */
	private static final double NORMAL_HEALTH = 18.0D;
	private static final double NORMAL_DAMAGE = 5.0D;
	private static final double CHARGED_HEALTH = 36.0D;
	private static final double CHARGED_DAMAGE = 10.0D;

	@Nullable
	private UUID ownerId;

	public AutomatologerEntity(EntityType<? extends AutomatologerEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 5;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base health and damage use the normal constants, so a fresh mob already matches what
		// applyStats(false) would set.
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35D)
				.m_22268_(Attributes.f_22277_, 12.0D).m_22268_(Attributes.f_22276_, NORMAL_HEALTH)
				.m_22268_(Attributes.f_22281_, NORMAL_DAMAGE);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		// The extra classes are passed to HurtByTargetGoal as attackers it will not retaliate
		// against, so raiders, other automatologers and collectors never become targets just by
		// hurting it.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class, AutomatologerEntity.class,
				CollectorEntity.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		// Villagers and iron golems share priority 3, below players at 2.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_CHARGED, false);
	}

	@Override
	public boolean m_7090_() {
		return this.f_19804_.m_135370_(DATA_CHARGED);
	}

	/**
	 * The flag is written on every call, but attributes and health change only when the level's
	 * f_46443_ check is false. Charging also refills health to the new maximum, for example 18 max
	 * becomes 36 with full health 36. Uncharging lowers the maximum only.
	 */
	public void setCharged(boolean charged) {
		this.f_19804_.m_135381_(DATA_CHARGED, charged);
		if (!this.m_9236_().f_46443_) {
			applyStats(charged);
			if (charged)
				this.m_21153_(this.m_21233_());
		}
	}

	private void applyStats(boolean charged) {
		// Base values are set rather than added to, so repeated calls never stack.
		this.m_21051_(Attributes.f_22276_).m_22100_(charged ? CHARGED_HEALTH : NORMAL_HEALTH);
		this.m_21051_(Attributes.f_22281_).m_22100_(charged ? CHARGED_DAMAGE : NORMAL_DAMAGE);
	}

	@Override
	public void m_8038_(ServerLevel level, LightningBolt lightning) {
		// The guard keeps further strikes on an already charged mob from refilling its health
		// again.
		if (!this.m_7090_())
			setCharged(true);
	}

	// The automatologer belongs to an engineer and targets what that engineer targets.
	@Nullable
	public UUID getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(@Nullable UUID ownerId) {
		this.ownerId = ownerId;
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		// Every condition must hold. An owner must be set, and the tick counter must be a multiple
		// of 20, so tick 40 passes but 41 does not. There must be no current target. The UUID must
		// resolve to an EngineerEntity that passes m_6084_ and has a target of its own.
		if (ownerId != null && this.f_19797_ % 20 == 0 && this.m_5448_() == null
				&& this.m_9236_() instanceof ServerLevel sl && sl.m_8791_(ownerId) instanceof EngineerEntity engineer
				&& engineer.m_6084_() && engineer.m_5448_() != null) {
			this.m_6710_(engineer.m_5448_());
		}
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Death effects play only once, on the transition into the dead state.
		boolean wasDead = this.f_20890_;
		super.m_6667_(source);
		// Comparing the flag before and after the super call limits the effects to the single call
		// that actually caused the transition.
		if (!wasDead && this.f_20890_ && this.m_9236_() instanceof ServerLevel sl) {
			sl.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.9, this.m_20189_(), 1, 0.0, 0.0,
					0.0, 0.0);
			sl.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 0.9, this.m_20189_(), 10, 0.3, 0.4,
					0.3, 0.02);
			// Volume is 0.9 when charged and 0.6 otherwise, and the pitch is fixed at 1.4.
			sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(),
					m_7090_() ? 0.9F : 0.6F, 1.4F);
		}
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// The count adds 1 to the random draw, so at least one item always drops.
		this.m_19983_(new ItemStack(Items.f_151052_, 1 + this.f_19796_.m_188503_(3)));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21643_;
	}

	@Override
	public boolean m_7307_(Entity entity) {
		if (super.m_7307_(entity))
			return true;
		// Anything the superclass already counts as allied stays allied, and illagers,
		// automatologers and collectors are added to that set.
		return entity instanceof AbstractIllager || entity instanceof AutomatologerEntity
				|| entity instanceof CollectorEntity;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("Charged", this.m_7090_());
		if (ownerId != null)
			tag.m_128362_("OwnerUUID", ownerId);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		boolean charged = tag.m_128471_("Charged");
		// Only the flag is set here, not setCharged, so the saved health is not replaced by a full
		// heal. Charged stats are still reapplied.
		this.f_19804_.m_135381_(DATA_CHARGED, charged);
		if (charged)
			applyStats(true);
		// Without the key the owner stays null, so target copying stays off.
		if (tag.m_128403_("OwnerUUID"))
			ownerId = tag.m_128342_("OwnerUUID");
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		// Steps sound deeper when charged, with pitch 0.7 instead of 0.9.
		this.m_5496_(SoundEvents.f_12010_, 0.8F, this.m_7090_() ? 0.7F : 0.9F);
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12008_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12059_;
	}
}
