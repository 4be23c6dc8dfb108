/*
 * A hostile illager mob that fights with a delayed hammer swing and, on a cooldown, slams the
 * ground to summon minions it owns. The slam goal runs at a higher priority than the hammer goal,
 * and each checks the other's state through slamAnimTicks and hammerHitDelay, so the two never
 * overlap. Starting either action sets an animation counter locally and broadcasts byte 4 or 5,
 * which m_7822_ turns back into the same counter. The progress getters turn those counters into
 * 0–1 values. Minion totals are recounted from nearby entities by owner UUID, and a structure
 * spawn records a home point that is saved and restored.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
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
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class EngineerEntity extends AbstractIllager {

	public static final int HAMMER_ANIM_TICKS = 12;
	public static final int SLAM_ANIM_TICKS = 30;

	private static final int HAMMER_HIT_DELAY = 8;
	private static final int HAMMER_COOLDOWN_TICKS = 40;
	private static final int SLAM_HIT_TICK = 20;
	private static final int SUMMON_COOLDOWN_TICKS = 160;
	private static final int SPAWN_PER_SLAM = 2;
	/** Chance each summoned minion is an Illuminologer instead of an Automatologer. */
	private static final float ILLUMINOLOGER_CHANCE = 0.55f;
	/** Caps on engineer-owned minions counted nearby. */
	public static final int MAX_AUTOMATOLOGERS = 5;
	public static final int MAX_ILLUMINOLOGERS = 5;

	public int hammerAnimTicks;
	public int slamAnimTicks;

	private int nextHammerTick;
	private int nextSummonTick;
	private int hammerHitDelay;
	@Nullable
	private LivingEntity hammerTarget;

	/** Position this Engineer spawned at in a structure, used as the center of its movement restriction. */
	@Nullable
	private BlockPos factoryHome;

	public EngineerEntity(EntityType<? extends EngineerEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 10;
	}

	/**
	 * Starts from Monster.m_33035_() and overrides four attribute values on that builder.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.35)
				.m_22268_(Attributes.f_22277_, 12.0)
				.m_22268_(Attributes.f_22276_, 20.0)
				.m_22268_(Attributes.f_22281_, 1.0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The first selector holds action goals, and SlamSummonGoal at priority 1 is tried before
		// HammerAttackGoal at 2; the second selector holds the target-choosing goals.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new SlamSummonGoal());
		this.f_21345_.m_25352_(2, new HammerAttackGoal(this));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
	}

	@Override
	public void m_7822_(byte id) {
		// Ids 4 and 5 match the bytes broadcast by startHammerSwing and SlamSummonGoal.m_8056_;
		// any other id falls through to the parent so its events keep working.
		if (id == 4) {
			this.hammerAnimTicks = HAMMER_ANIM_TICKS;
		} else if (id == 5) {
			this.slamAnimTicks = SLAM_ANIM_TICKS;
		} else {
			super.m_7822_(id);
		}
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Both counters stop at zero, so a value of 0 means idle and the progress getters return
		// -1.
		if (this.hammerAnimTicks > 0) this.hammerAnimTicks--;
		if (this.slamAnimTicks > 0) this.slamAnimTicks--;
	}

	public float getHammerProgress(float partialTick) {
		// Example: 6 ticks left with partialTick 0.5 gives 1 - 5.5/12 ≈ 0.54; a fresh swing at 12
		// ticks and partialTick 0 gives 0.
		if (this.hammerAnimTicks <= 0) return -1.0F;
		return Mth.m_14036_(1.0F - (this.hammerAnimTicks - partialTick) / (float) HAMMER_ANIM_TICKS, 0.0F, 1.0F);
	}

	public float getSlamProgress(float partialTick) {
		if (this.slamAnimTicks <= 0) return -1.0F;
		return Mth.m_14036_(1.0F - (this.slamAnimTicks - partialTick) / (float) SLAM_ANIM_TICKS, 0.0F, 1.0F);
	}

	public boolean isSlamming() {
		return this.slamAnimTicks > 0;
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		// The pre-decrement fires exactly once, on the tick the delay goes from 1 to 0. That is 8
		// ticks after startHammerSwing, so damage lands partway through the 12-tick animation
		// rather than when the swing starts.
		if (this.hammerHitDelay > 0 && --this.hammerHitDelay == 0) {
			LivingEntity target = this.hammerTarget;
			// The target is re-checked at impact. If it died or moved past the 9.0 bound on
			// m_20280_, the swing misses, and the stored reference is cleared either way.
			if (target != null && target.m_6084_() && this.m_20280_(target) <= 9.0) this.m_7327_(target);
			this.hammerTarget = null;
		}
	}

	private void startHammerSwing(LivingEntity target) {
		// The 40-tick cooldown is counted from the start of the swing, not from the hit. A new
		// swing can therefore begin 40 ticks after the last one started, provided the 8-tick hit
		// delay has also run out.
		this.nextHammerTick = this.f_19797_ + HAMMER_COOLDOWN_TICKS;
		this.hammerTarget = target;
		this.hammerHitDelay = HAMMER_HIT_DELAY;
		this.hammerAnimTicks = HAMMER_ANIM_TICKS;
		this.m_9236_().m_7605_(this, (byte) 4);
		this.m_5496_(SoundEvents.f_12057_, 1.0F, 0.7F);
	}

	/* Goals */
	static class HammerAttackGoal extends MeleeAttackGoal {

		private final EngineerEntity engineer;

		HammerAttackGoal(EngineerEntity engineer) {
			super(engineer, 1.0, false);
			this.engineer = engineer;
		}

		@Override
		public boolean m_8036_() {
			// Blocks new hammer attempts while a slam animation is still counting down.
			return !this.engineer.isSlamming() && super.m_8036_();
		}

		protected void m_6739_(LivingEntity target, double distSqr) {
			// This replaces the parent's attack step without calling it, so damage only comes
			// through the delayed hammerTarget path. A swing starts only within reach, past the
			// cooldown, and with no hit still pending.
			if (distSqr <= this.m_6639_(target) && this.engineer.f_19797_ >= this.engineer.nextHammerTick
					&& this.engineer.hammerHitDelay <= 0) {
				this.engineer.startHammerSwing(target);
			}
		}
	}

	/** Counts living Automatologers owned by this Engineer within 48 blocks. */
	private int countAutomatologers() {
		// A minion with a null owner id never matches, because equals against null is false.
		return this.m_9236_()
				.m_6443_(AutomatologerEntity.class, this.m_20191_().m_82400_(48.0),
						minion -> minion.m_6084_() && this.m_20148_().equals(minion.getOwnerId()))
				.size();
	}

	/** Counts living Illuminologers owned by this Engineer within 48 blocks. */
	private int countIlluminologers() {
		return this.m_9236_()
				.m_6443_(IlluminologerEntity.class, this.m_20191_().m_82400_(48.0),
						minion -> minion.m_6084_() && this.m_20148_().equals(minion.getOwnerId()))
				.size();
	}

	class SlamSummonGoal extends Goal {

		private int timer;

		SlamSummonGoal() {
			// Claiming MOVE and LOOK keeps lower-priority movement goals from running during the
			// slam.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		public boolean m_183429_() {
			return true;
		}

		public boolean m_8036_() {
			LivingEntity target = EngineerEntity.this.m_5448_();
			// Requires no pending hammer hit and a target with m_20280_ below 400. The cap test
			// short-circuits: Illuminologers are only counted when Automatologers are already at
			// their cap.
			return target != null && target.m_6084_() &&
					EngineerEntity.this.f_19797_ >= EngineerEntity.this.nextSummonTick &&
					EngineerEntity.this.hammerHitDelay <= 0 &&
					EngineerEntity.this.m_20280_(target) < 400.0 &&
					EngineerEntity.this.m_142582_(target) &&
					(EngineerEntity.this.countAutomatologers() < MAX_AUTOMATOLOGERS
							|| EngineerEntity.this.countIlluminologers() < MAX_ILLUMINOLOGERS);
		}

		public boolean m_8045_() {
			// The goal lasts at most 30 ticks, matching SLAM_ANIM_TICKS, and ends early if the
			// Engineer dies.
			return this.timer < SLAM_ANIM_TICKS && EngineerEntity.this.m_6084_();
		}

		@Override
		public void m_8056_() {
			this.timer = 0;
			// Navigation is stopped and the counter set before broadcasting byte 5, so the slam
			// animation starts with the mob standing still.
			EngineerEntity.this.m_21573_().m_26573_();
			EngineerEntity.this.slamAnimTicks = SLAM_ANIM_TICKS;
			EngineerEntity.this.m_9236_().m_7605_(EngineerEntity.this, (byte) 5);
			EngineerEntity.this.m_5496_(SoundEvents.f_12009_, 1.2F, 0.8F);
		}

		public void m_8037_() {
			this.timer++;
			LivingEntity target = EngineerEntity.this.m_5448_();
			if (target != null) EngineerEntity.this.m_21563_().m_24960_(target, 30.0F, 30.0F);
			// The summon happens once, on tick 20 of the 30. If the goal stops before then, no
			// minions appear, but m_8041_ still applies the cooldown.
			if (this.timer == SLAM_HIT_TICK) EngineerEntity.this.slam();
		}

		@Override
		public void m_8041_() {
			// The cooldown starts when the goal ends, so after a full slam the next one can begin
			// about 30 + 160 = 190 ticks after the previous one started.
			EngineerEntity.this.nextSummonTick = EngineerEntity.this.f_19797_ + SUMMON_COOLDOWN_TICKS;
		}
	}

	/**
	 * Slams the ground and summons a few minions around the Engineer's feet:
	 * each spawn is rolled between an Automatologer and an Illuminologer. Each type is capped
	 * at {@link #MAX_AUTOMATOLOGERS}/{@link #MAX_ILLUMINOLOGERS} engineer-owned minions within range,
	 * so when one type is full the other keeps being produced as long as it still has room.
	 */
	private void slam() {
		// Spawning only happens on a ServerLevel; anywhere else the slam does nothing.
		if (!(this.m_9236_() instanceof ServerLevel level)) return;
		this.m_5496_(SoundEvents.f_11668_, 1.0F, 0.6F);
		// The impact particles sit 1.6 blocks ahead along the facing from m_146908_.
		Vec3 facing = Vec3.m_82498_(0.0F, this.m_146908_()).m_82541_();
		double impactX = this.m_20185_() + facing.f_82479_ * 1.6;
		double impactZ = this.m_20189_() + facing.f_82481_ * 1.6;
		level.m_8767_(ParticleTypes.f_123813_, impactX, this.m_20186_() + 0.2, impactZ, 1, 0.0, 0.0, 0.0, 0.0);
		level.m_8767_(ParticleTypes.f_123796_, impactX, this.m_20186_() + 0.1, impactZ, 20, 0.8, 0.05, 0.8, 0.05);
		for (int i = 0; i < SPAWN_PER_SLAM; i++) {
			// The counts are redone every pass so that a minion added in the first pass counts
			// toward the second. Example: 5 Automatologers and 4 Illuminologers with a roll of 0.8
			// gives an Automatologer, which the cap flips to an Illuminologer; the next pass sees
			// 5 and 5 and returns.
			int automatologers = this.countAutomatologers();
			int illuminologers = this.countIlluminologers();
			if (automatologers >= MAX_AUTOMATOLOGERS && illuminologers >= MAX_ILLUMINOLOGERS) return;
			boolean illuminologer = this.f_19796_.m_188501_() < ILLUMINOLOGER_CHANCE;
			if (illuminologer && illuminologers >= MAX_ILLUMINOLOGERS) illuminologer = false;
			else if (!illuminologer && automatologers >= MAX_AUTOMATOLOGERS) illuminologer = true;
			// spawnMinion can fail without any signal, and the loop still goes on to its next
			// pass.
			this.spawnMinion(level, illuminologer);
		}
	}

	/** Finds a standable free spot around the Engineer's feet and spawns the chosen minion type owned by it. */
	private void spawnMinion(ServerLevel level, boolean illuminologer) {
		// Tries up to 12 random spots and stops at the first success; if every spot is rejected,
		// nothing spawns.
		for (int attempt = 0; attempt < 12; attempt++) {
			double spawnX = this.m_20185_() + (this.f_19796_.m_188503_(7) - 3) + 0.5;
			double spawnZ = this.m_20189_() + (this.f_19796_.m_188503_(7) - 3) + 0.5;
			double spawnY = this.m_20186_();
			// Offsets from m_188503_(7) minus 3, plus 0.5, are rejected only when both axes fall
			// under 1.5. Example: (0, -1) gives (0.5, -0.5) and is skipped, while (1, 0) gives
			// (1.5, 0.5) and is kept, which leaves a small clear patch under the Engineer.
			if (Math.abs(spawnX - this.m_20185_()) < 1.5 && Math.abs(spawnZ - this.m_20189_()) < 1.5) continue;
			BlockPos ground = BlockPos.m_274561_(spawnX, spawnY - 1.0, spawnZ);
			// The block below the spot must pass m_60783_ for its UP face, otherwise the spot is
			// skipped.
			if (!level.m_8055_(ground).m_60783_(level, ground, Direction.UP)) continue;
			Mob minion = illuminologer
					? IlluminologerRegistry.ILLUMINOLOGER.get().m_20615_(level)
					: FactoryRegistry.AUTOMATOLOGER.get().m_20615_(level);
			// A failed entity creation ends every remaining attempt, not just this one.
			if (minion == null) return;
			minion.m_7678_(spawnX, spawnY, spawnZ, this.f_19796_.m_188501_() * 360.0F, 0.0F);
			// When m_45786_ rejects the spot, the created minion is dropped without being added,
			// and a new spot is tried.
			if (!level.m_45786_(minion)) continue;
			minion.m_6518_(level, level.m_6436_(minion.m_20183_()),
					MobSpawnType.MOB_SUMMONED, null, null);
			// The owner id is set before m_47205_ adds the minion, so the Engineer's UUID counts
			// come out right from the minion's first tick.
			if (minion instanceof IlluminologerEntity illum) illum.setOwnerId(this.m_20148_());
			else if (minion instanceof AutomatologerEntity auto) auto.setOwnerId(this.m_20148_());
			// The minion takes the Engineer's current target, which may be null.
			minion.m_6710_(this.m_5448_());
			level.m_47205_(minion);
			level.m_8767_(ParticleTypes.f_123759_, spawnX, spawnY + 0.5, spawnZ, 10, 0.3, 0.4, 0.3, 0.02);
			return;
		}
	}

	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
		this.m_21559_(false);
		// Every finalized Engineer holds the mallet in its main hand, whatever the spawn reason.
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(TheStrongVindicatorModItems.MALLET.get()));
		/* If it spawned as part of a structure, keep it persistent and treat that spot as its home point. */
		if (reason == MobSpawnType.STRUCTURE) {
			this.m_21530_();
			this.factoryHome = this.m_20183_();
			this.m_21446_(this.factoryHome, 10);
		}
		return data;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (this.factoryHome != null) {
			// The home point is saved only when one was recorded, so Engineers that did not come
			// from a structure write no Factory keys.
			tag.m_128405_("FactoryX", this.factoryHome.m_123341_());
			tag.m_128405_("FactoryY", this.factoryHome.m_123342_());
			tag.m_128405_("FactoryZ", this.factoryHome.m_123343_());
		}
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Only FactoryX is checked for presence. The restriction is applied again on load, with
		// the same radius of 10 as in m_6518_.
		if (tag.m_128441_("FactoryX")) {
			this.factoryHome = new BlockPos(tag.m_128451_("FactoryX"), tag.m_128451_("FactoryY"), tag.m_128451_("FactoryZ"));
			this.m_21446_(this.factoryHome, 10);
		}
	}

	public void m_7895_(int wave, boolean unused) {
	}

	@Override
	public SoundEvent m_7930_() {
		// These four sound overrides return fixed SoundEvents constants; the damage source passed
		// to m_7975_ is not used.
		return SoundEvents.f_11863_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11861_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_11866_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_11864_;
	}
}
