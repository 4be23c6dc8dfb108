/*
 * Runs the life cycle of a stationary spud mob that waits, grows once, then hatches into a
 * CreeperlingEntity. Stage and a shaking flag live in synced entity data so the client renderer
 * and model can read them, while stageTicks and stageDuration are only advanced on the server and
 * are saved to NBT. m_8119_ counts ticks toward stageDuration and raises the shaking flag in the
 * last 60 ticks. At the end it calls grow from stage 0 or hatch from any other stage. Growing
 * switches size, health, texture and model to the big form; hatching spawns the creeperling and
 * removes the spud.
 */
package net.mcreator.thestrongvindicator.agrologer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SinisterSpudEntity extends Monster {

	/**
	 * Stage 0 is the small form and 1 the big one; outside m_8119_, any value other than 1 is
	 * treated like the small form.
	 */
	private static final EntityDataAccessor<Integer> DATA_STAGE = SynchedEntityData.m_135353_(SinisterSpudEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> DATA_SHAKING = SynchedEntityData.m_135353_(SinisterSpudEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Stage lengths in ticks run from 300 to 600, with shaking over the final 60.
	 */
	public static final int MIN_STAGE_TICKS = 15 * 20;
	public static final int MAX_STAGE_TICKS = 30 * 20;
	public static final int SHAKE_TICKS = 3 * 20;

	public static final double STAGE1_HEALTH = 8.0D;
	public static final double STAGE2_HEALTH = 15.0D;

	private static final EntityDimensions SMALL = EntityDimensions.m_20395_(0.5F, 1.0F);
	private static final EntityDimensions BIG = EntityDimensions.m_20395_(0.65F, 1.25F);

	@Nullable
	private UUID owner;
	private int stageTicks;
	private int stageDuration;

	public SinisterSpudEntity(EntityType<? extends SinisterSpudEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 3;
		// The first stage length is drawn once here; grow draws a new one, and loading a save that
		// has StageDuration replaces it.
		this.stageDuration = Mth.m_216271_(this.f_19796_, MIN_STAGE_TICKS, MAX_STAGE_TICKS);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, STAGE1_HEALTH).m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22278_, 1.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_STAGE, 0);
		this.f_19804_.m_135372_(DATA_SHAKING, false);
	}

	public int getStage() {
		return this.f_19804_.m_135370_(DATA_STAGE);
	}

	private void setStage(int stage) {
		this.f_19804_.m_135381_(DATA_STAGE, stage);
	}

	public boolean isShaking() {
		return this.f_19804_.m_135370_(DATA_SHAKING);
	}

	private void setShaking(boolean shaking) {
		this.f_19804_.m_135381_(DATA_SHAKING, shaking);
	}

	public void setOwner(@Nullable UUID owner) {
		this.owner = owner;
	}

	@Nullable
	public UUID getOwner() {
		return this.owner;
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		// Changes to DATA_STAGE also call m_6210_ before the inherited handler; other keys go
		// straight to it.
		if (DATA_STAGE.equals(key))
			m_6210_();
		super.m_7350_(key);
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return this.getStage() == 1 ? BIG : SMALL;
	}

	@Override
	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		// Returns 0.7 of the given dimensions' f_20378_ value, for both SMALL and BIG.
		return dimensions.f_20378_ * 0.7F;
	}

	/**
	 * This and the following overrides return false or do nothing in place of the inherited
	 * behaviour.
	 */
	@Override
	protected void m_8099_() {
	}

	@Override
	public boolean m_6573_(Player player) {
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entity) {
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Stage timing runs only on the server; the client learns stage and shaking through the
		// synced data.
		if (this.m_9236_().f_46443_)
			return;

		this.stageTicks++;
		int remaining = this.stageDuration - this.stageTicks;
		// Example: with stageDuration 400, shaking turns on at tick 340 (remaining 60), and grow
		// or hatch runs at tick 400. The flag is written only when it differs, so the synced value
		// is not set again every tick.
		boolean shouldShake = remaining <= SHAKE_TICKS;
		if (shouldShake != this.isShaking())
			this.setShaking(shouldShake);

		if (remaining <= 0) {
			// Stage 0 grows; any other stage, including 1, hatches.
			if (this.getStage() == 0)
				this.grow();
			else
				this.hatch();
		}
	}

	private void grow() {
		this.setStage(1);
		// Resetting stageTicks and drawing a fresh duration restart the countdown for the big
		// stage, and the health attribute is raised before health is set to 15.
		this.stageTicks = 0;
		this.stageDuration = Mth.m_216271_(this.f_19796_, MIN_STAGE_TICKS, MAX_STAGE_TICKS);
		this.m_21051_(Attributes.f_22276_).m_22100_(STAGE2_HEALTH);
		this.m_21153_((float) STAGE2_HEALTH);
		// Clears shaking at once; the next tick would compute false anyway, since at least 300
		// ticks remain.
		this.setShaking(false);
		this.m_5496_(SoundEvents.f_12534_, 1.0F, 0.7F);
		// The check provides the ServerLevel reference the particle call needs.
		if (this.m_9236_() instanceof ServerLevel serverLevel)
			serverLevel.m_8767_(ParticleTypes.f_123749_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 12, 0.3D, 0.4D, 0.3D, 0.02D);
	}

	private void hatch() {
		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			// The factory may return null, in which case no creeperling is added but the sound and
			// particles still play. A created creeperling takes this spud's position and m_146908_
			// value, with 0 as the last argument.
			CreeperlingEntity creeperling = AgrologerRegistry.CREEPERLING.get().m_20615_(serverLevel);
			if (creeperling != null) {
				creeperling.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
				serverLevel.m_7967_(creeperling);
			}
			serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_12535_, this.m_5720_(), 1.0F, 0.8F);
			serverLevel.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 15, 0.3D, 0.4D, 0.3D, 0.02D);
		}
		// m_146870_ runs outside the ServerLevel check, so the spud is removed even when nothing
		// spawned.
		this.m_146870_();
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
		super.m_7472_(source, looting, hitByPlayer);
		// Only deaths flagged hitByPlayer add these extra drops, on top of whatever super dropped.
		if (!hitByPlayer)
			return;
		if (this.getStage() == 1) {
			// The big form drops 1 plus m_188503_(2) of f_42620_, and an f_42675_ when
			// m_188503_(6) rolls 0. Any other stage drops one f_42620_ only when m_188503_(3)
			// rolls 0.
			this.m_19983_(new ItemStack(Items.f_42620_, 1 + this.f_19796_.m_188503_(2)));
			if (this.f_19796_.m_188503_(6) == 0)
				this.m_19983_(new ItemStack(Items.f_42675_));
		} else if (this.f_19796_.m_188503_(3) == 0) {
			this.m_19983_(new ItemStack(Items.f_42620_));
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Stage", this.getStage());
		tag.m_128405_("StageTicks", this.stageTicks);
		tag.m_128405_("StageDuration", this.stageDuration);
		// Owner is optional: nothing is written for null, and loading restores it only when
		// m_128403_ finds the key.
		if (this.owner != null)
			tag.m_128362_("Owner", this.owner);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.setStage(tag.m_128451_("Stage"));
		this.stageTicks = tag.m_128451_("StageTicks");
		// Without StageDuration the constructor's random length stays. A saved value is raised to
		// at least 20 ticks, e.g. 5 becomes 20.
		if (tag.m_128441_("StageDuration"))
			this.stageDuration = Math.max(20, tag.m_128451_("StageDuration"));
		if (tag.m_128403_("Owner"))
			this.owner = tag.m_128342_("Owner");
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		// m_7975_ reuses the sound event grow plays; m_5592_ returns a different one.
		return SoundEvents.f_12534_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12533_;
	}
}
