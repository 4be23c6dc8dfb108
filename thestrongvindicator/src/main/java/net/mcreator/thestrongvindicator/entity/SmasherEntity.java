/*
 * Defines a raider mob whose attacks run on one synced integer state. Three goals take it out of
 * idle, advance through phases by comparing stateTicks with the thresholds below, and hand it back
 * to idle: digging under and bursting out beneath the target, throwing a block, and chasing and
 * slamming. stateTicks goes up every tick and returns to 0 on each state change on both sides, so
 * client and server count the same phase. Cooldowns count down on the server and decide which goal
 * may start, and stopping goals write each other's cooldowns. While burrowed, several overrides
 * ignore what super returns.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SmasherEntity extends AbstractIllager {

	// ---- behavior state machine (data-synced) ----
	public static final int STATE_IDLE = 0;
	public static final int STATE_SMASH = 1;
	public static final int STATE_CROSS = 2;
	public static final int STATE_DIG = 3;
	public static final int STATE_BURROWED = 4;
	public static final int STATE_EMERGE = 5;

	// tick thresholds for each state
	public static final int SMASH_HIT_TICK = 13;
	/**
	 * Thresholds are read against stateTicks, which restarts at 0 on each state change: a smash
	 * calls doSmash once stateTicks reaches 13 and returns to idle at 26.
	 */
	public static final int SMASH_TOTAL = 26;
	public static final int CROSS_THROW_TICK = 20;
	public static final int CROSS_TOTAL = 30;
	public static final int DIG_TICKS = 20;
	/**
	 * A burrow ends once the mob is within 1.2 blocks horizontally and at least 30 ticks have
	 * passed, or at 80 ticks whatever the distance.
	 */
	public static final int MIN_BURROW_TICKS = 30;
	public static final int MAX_BURROW_TICKS = 80;
	public static final int EMERGE_TICKS = 26;

	/**
	 * Synced integer holding one of the STATE_ values, registered with an idle default in m_8097_.
	 */
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.m_135353_(SmasherEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Not synced: each side counts it locally and resets it through setState or m_7350_.
	 */
	private int stateTicks;
	/**
	 * The starting values hold off the first breach for 100 server ticks and the first throw for
	 * 40, while a smash can open at once.
	 */
	private int breachCooldown = 100;
	private int crossCooldown = 40;
	private int smashCooldown;

	public SmasherEntity(EntityType<? extends SmasherEntity> type, Level world) {
		super(type, world);
		f_21364_ = 30;
	}

	/**
	 * Each value is a base times 2.0: the first resolves to 60.0, and the f_22281_ entry, which
	 * burst later reads as damage, to 14.0.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 30.0 * 2.0).m_22268_(Attributes.f_22279_, 0.13 * 2.0)
				.m_22268_(Attributes.f_22281_, 7.0 * 2.0).m_22268_(Attributes.f_22282_, 0.6 * 2.0).m_22268_(Attributes.f_22278_, 0.3 * 2.0)
				.m_22268_(Attributes.f_22277_, 16.0 * 2.0).m_22268_(Attributes.f_22284_, 2.0 * 2.0);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// STATE must be defined here before getState or setState can read or write it.
		this.f_19804_.m_135372_(STATE, STATE_IDLE);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers win. Breach, throw and smash all claim MOVE and LOOK, so a breach or throw
		// starting preempts the chase in SmashGoal.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new DeepBreachGoal(this));
		this.f_21345_.m_25352_(2, new CrossGoal(this));
		this.f_21345_.m_25352_(3, new SmashGoal(this));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	public int getState() {
		return this.f_19804_.m_135370_(STATE);
	}

	/**
	 * Only the side that calls this resets its counter directly; the other side resets when the
	 * synced change reaches m_7350_.
	 */
	public void setState(int state) {
		this.f_19804_.m_135381_(STATE, state);
		this.stateTicks = 0;
	}

	public int getStateTicks() {
		return this.stateTicks;
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		if (STATE.equals(key)) {
			this.stateTicks = 0;
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		this.stateTicks++;
	}

	@Override
	public void m_8107_() {
		// Cooldowns are counted down only when the level is not client-side, clamped at 0; the
		// goals read them on the server.
		super.m_8107_();
		if (!this.m_9236_().f_46443_) {
			if (breachCooldown > 0)
				breachCooldown--;
			if (crossCooldown > 0)
				crossCooldown--;
			if (smashCooldown > 0)
				smashCooldown--;
		}
	}

	// untouchable while burrowed
	@Override
	public boolean m_6673_(DamageSource source) {
		// While burrowed, every source outside the f_268738_ tag is refused; tagged sources fall
		// through to the normal check.
		if (getState() == STATE_BURROWED && !source.m_269533_(DamageTypeTags.f_268738_))
			return true;
		return super.m_6673_(source);
	}

	@Override
	public boolean m_6087_() {
		return getState() != STATE_BURROWED && super.m_6087_();
	}

	@Override
	public boolean m_6094_() {
		return getState() != STATE_BURROWED && super.m_6094_();
	}

	@Override
	public boolean m_20068_() {
		return getState() == STATE_BURROWED || super.m_20068_();
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// never come back from a save still passing through blocks
		this.f_19794_ = false;
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_12577_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		this.m_19983_(new ItemStack(Items.f_42616_, 1 + this.f_19796_.m_188503_(3 + looting)));
		this.m_19983_(new ItemStack(Items.f_42594_, 2 + this.f_19796_.m_188503_(4)));
		if (this.f_19796_.m_188501_() < 0.5F) {
			this.m_19983_(new ItemStack(Items.f_42460_, 1 + this.f_19796_.m_188503_(3)));
		}
		if (this.f_19796_.m_188501_() < 0.25F + 0.05F * looting) {
			this.m_19983_(new ItemStack(Items.f_42416_, 1 + this.f_19796_.m_188503_(2)));
		}
		if (this.f_19796_.m_188501_() < 0.05F + 0.02F * looting) {
			this.m_19983_(new ItemStack(Items.f_42415_));
		}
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
	protected SoundEvent m_7975_(DamageSource damagesource) {
		return SoundEvents.f_12579_;
	}

	@Override
	public float m_6100_() {
		return super.m_6100_() * 0.7F;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		this.m_5496_(SoundEvents.f_12010_, 1.0F, 0.7F);
	}

	// ---- helpers ----
	private BlockState groundState() {
		BlockState s = this.m_9236_().m_8055_(BlockPos.m_274561_(this.m_20185_(), this.m_20186_() - 0.2, this.m_20189_()));
		return s.m_60795_() ? Blocks.f_50493_.m_49966_() : s;
	}

	private void dust(double x, double y, double z, int count, double spread) {
		// On a client level nothing spawns. count is the particle number, spread is applied on x
		// and z, 0.1 vertically, and 0.15 is the speed.
		if (this.m_9236_() instanceof ServerLevel sl)
			sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, groundState()), x, y, z, count, spread, 0.1, spread, 0.15);
	}

	// =========================================================================
	// DEEP BREACH: dig down, tunnel toward the target, burst out beneath it
	// =========================================================================
	static class DeepBreachGoal extends Goal {
		private final SmasherEntity mob;
		/**
		 * Set by the tick when the emerge phase completes or the state is none of the breach
		 * phases; m_8045_ keeps the goal running until then.
		 */
		private boolean finished;

		DeepBreachGoal(SmasherEntity mob) {
			this.mob = mob;
			// Claims movement, looking and jumping so lower goals sharing those flags pause during
			// the whole dig and burrow.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public boolean m_8036_() {
			LivingEntity t = mob.m_5448_();
			if (t == null || !t.m_6084_())
				return false;
			if (mob.breachCooldown > 0 || mob.getState() != STATE_IDLE)
				return false;
			if (!mob.m_20096_() || mob.m_20072_())
				return false;
			double d = mob.m_20280_(t);
			return d >= 36.0 && d <= 576.0 && mob.f_19796_.m_188503_(10) == 0;
		}

		@Override
		public boolean m_8045_() {
			// Continues even if the target dies; the burrowed branch handles that by bursting in
			// place.
			return !finished;
		}

		@Override
		public void m_8056_() {
			// The goal instance is reused, so the flag from the last run must be cleared.
			finished = false;
			mob.m_21573_().m_26573_();
			mob.setState(STATE_DIG);
			mob.m_5496_(SoundEvents.f_215780_, 1.5F, 0.8F);
		}

		@Override
		public void m_8037_() {
			LivingEntity target = mob.m_5448_();
			int st = mob.getState();
			int ticks = mob.stateTicks;

			// Dig phase: stand still facing the target, puff dust every 3 ticks, and after 20
			// ticks switch to burrowed, turning on pass-through and zeroing velocity.
			if (st == STATE_DIG) {
				mob.m_21573_().m_26573_();
				if (target != null)
					mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
				if (ticks % 3 == 0)
					mob.dust(mob.m_20185_(), mob.m_20186_() + 0.1, mob.m_20189_(), 8, 0.6);
				if (ticks >= DIG_TICKS) {
					mob.setState(STATE_BURROWED);
					mob.f_19794_ = true; // pass through blocks while burrowed
					mob.m_20256_(Vec3.f_82478_);
				}
			} else if (st == STATE_BURROWED) {
				if (target == null || !target.m_6084_()) {
					burst(null);
					return;
				}
				// tunnel toward the target, easing to its height
				double dx = target.m_20185_() - mob.m_20185_();
				double dz = target.m_20189_() - mob.m_20189_();
				double dist = Math.sqrt(dx * dx + dz * dz);
				double step = Math.min(0.42, dist);
				double mx = dist > 0.001 ? dx / dist * step : 0;
				double mz = dist > 0.001 ? dz / dist * step : 0;
				double ny = Mth.m_14139_(0.3, mob.m_20186_(), target.m_20186_());
				mob.m_6034_(mob.m_20185_() + mx, ny, mob.m_20189_() + mz);
				// Velocity is cleared every tick so the explicit position step is the only motion
				// while passing through blocks.
				mob.m_20256_(Vec3.f_82478_);
				if (mob.f_19797_ % 2 == 0)
					mob.dust(mob.m_20185_(), mob.m_20186_() + 0.15, mob.m_20189_(), 6, 0.4);
				if (mob.f_19797_ % 8 == 0)
					mob.m_5496_(SoundEvents.f_11993_, 1.2F, 0.6F);
				if ((dist < 1.2 && ticks >= MIN_BURROW_TICKS) || ticks >= MAX_BURROW_TICKS)
					burst(target);
			} else if (st == STATE_EMERGE) {
				if (ticks >= EMERGE_TICKS)
					finished = true;
			} else {
				finished = true;
			}
		}

		/**
		 * With a target the mob jumps onto its position; with null it emerges where it is.
		 * Pass-through is turned off before emerging.
		 */
		private void burst(LivingEntity target) {
			if (target != null)
				mob.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
			mob.f_19794_ = false;
			mob.setState(STATE_EMERGE);
			mob.m_5496_(SoundEvents.f_215781_, 1.8F, 0.9F);
			mob.m_5496_(SoundEvents.f_11913_, 0.8F, 1.2F);
			mob.dust(mob.m_20185_(), mob.m_20186_() + 0.2, mob.m_20189_(), 60, 1.2);
			// Hits every living entity within 2.5 blocks horizontally and 1.0 vertically of the
			// mob's box, except the mob itself, raiders and any m_7307_ accepts. Each takes the
			// attack attribute (14.0 by default) and gets 1.1 added to its upward velocity.
			AABB box = mob.m_20191_().m_82377_(2.5, 1.0, 2.5);
			float damage = (float) mob.m_21133_(Attributes.f_22281_);
			for (LivingEntity e : mob.m_9236_().m_6443_(LivingEntity.class, box,
					x -> x != mob && x.m_6084_() && !(x instanceof Raider) && !mob.m_7307_(x))) {
				e.m_6469_(mob.m_269291_().m_269333_(mob), damage);
				e.m_20256_(e.m_20184_().m_82520_(0, 1.1, 0));
				e.f_19864_ = true;
			}
		}

		@Override
		public void m_8041_() {
			// Clears pass-through unconditionally, so an interrupted burrow never leaves the mob
			// inside blocks. The breach then waits 240 to 339 ticks, and a smash at least 10.
			mob.f_19794_ = false;
			int st = mob.getState();
			if (st == STATE_DIG || st == STATE_BURROWED || st == STATE_EMERGE)
				mob.setState(STATE_IDLE);
			mob.breachCooldown = 240 + mob.f_19796_.m_188503_(100);
			mob.smashCooldown = Math.max(mob.smashCooldown, 10);
		}
	}

	// =========================================================================
	// CROSS: wind up, lift a block and throw it at the target
	// =========================================================================
	static class CrossGoal extends Goal {
		private final SmasherEntity mob;
		/**
		 * Replaced on every start; this initial state equals the middle branch of the roll.
		 */
		private BlockState picked = Blocks.f_50069_.m_49966_();
		private boolean thrown;

		CrossGoal(SmasherEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public boolean m_8036_() {
			LivingEntity t = mob.m_5448_();
			if (t == null || !t.m_6084_())
				return false;
			// Needs idle and ground contact, a target 7 to 26 blocks away (squared 49 to 676), a
			// passing m_142582_ check and a 1 in 8 roll.
			if (mob.crossCooldown > 0 || mob.getState() != STATE_IDLE || !mob.m_20096_())
				return false;
			double d = mob.m_20280_(t);
			return d >= 49.0 && d <= 676.0 && mob.m_142582_(t) && mob.f_19796_.m_188503_(8) == 0;
		}

		@Override
		public boolean m_8045_() {
			// The tick sets idle at CROSS_TOTAL, which ends the goal here.
			return mob.getState() == STATE_CROSS && mob.m_5448_() != null && mob.m_5448_().m_6084_();
		}

		@Override
		public void m_8056_() {
			thrown = false;
			mob.m_21573_().m_26573_();
			mob.setState(STATE_CROSS);
			// pick the block to throw
			float r = mob.f_19796_.m_188501_();
			if (r < 0.12F)
				picked = Blocks.f_50076_.m_49966_();
			else if (r < 0.56F)
				picked = Blocks.f_50069_.m_49966_();
			else
				picked = Blocks.f_50493_.m_49966_();
		}

		@Override
		public void m_8037_() {
			LivingEntity target = mob.m_5448_();
			if (target == null)
				return;
			mob.m_21573_().m_26573_();
			mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
			int ticks = mob.stateTicks;

			if (ticks < CROSS_THROW_TICK && ticks % 2 == 0)
				mob.dust(mob.m_20185_(), mob.m_20186_() + 0.1, mob.m_20189_(), 6, 0.7);
			// The sound fires only on exactly tick 2, which depends on the goal being updated
			// every tick.
			if (ticks == 2)
				mob.m_5496_(picked.m_60827_().m_56775_(), 1.2F, 0.6F);

			// The thrown flag guarantees one block per wind-up even though ticks stay at or above
			// 20 until 30.
			if (!thrown && ticks >= CROSS_THROW_TICK) {
				thrown = true;
				throwBlock(target);
			}
			if (ticks >= CROSS_TOTAL)
				mob.setState(STATE_IDLE);
		}

		private void throwBlock(LivingEntity target) {
			Level level = mob.m_9236_();
			Vec3 look = mob.m_20252_(1.0F);
			ThrownBlockEntity block = new ThrownBlockEntity(level, mob, picked);
			// Spawned 2 above the mob and one block forward along the horizontal look direction.
			block.m_6034_(mob.m_20185_() + look.f_82479_, mob.m_20186_() + 2.0, mob.m_20189_() + look.f_82481_);
			double dx = target.m_20185_() - block.m_20185_();
			double dy = target.m_20227_(0.5) - block.m_20186_();
			double dz = target.m_20189_() - block.m_20189_();
			double h = Math.sqrt(dx * dx + dz * dz);
			// The aim adds 0.2 of the horizontal distance to the vertical component to lift the
			// arc; at 10 blocks away that adds 2.0.
			block.m_6686_(dx, dy + h * 0.2, dz, 1.4F, 1.0F);
			level.m_7967_(block);
			mob.m_5496_(SoundEvents.f_12057_, 1.2F, 0.6F);
		}

		@Override
		public void m_8041_() {
			if (mob.getState() == STATE_CROSS)
				mob.setState(STATE_IDLE);
			// Next throw waits 60 to 119 ticks.
			mob.crossCooldown = 60 + mob.f_19796_.m_188503_(60);
		}
	}

	// =========================================================================
	// SMASH: chase the target and slam once it is in reach
	// =========================================================================
	static class SmashGoal extends Goal {
		private final SmasherEntity mob;
		/**
		 * Ticks left before the next path request.
		 */
		private int repath;
		/**
		 * Ensures doSmash runs once per slam while ticks stays at or above the hit threshold.
		 */
		private boolean hitDone;

		SmashGoal(SmasherEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public boolean m_8036_() {
			LivingEntity t = mob.m_5448_();
			return t != null && t.m_6084_();
		}

		@Override
		public boolean m_8045_() {
			return m_8036_();
		}

		@Override
		public void m_8056_() {
			repath = 0;
			mob.m_21561_(true);
		}

		@Override
		public void m_8037_() {
			LivingEntity target = mob.m_5448_();
			if (target == null)
				return;
			mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
			double distSqr = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());

			// Smash phase: hold still, strike once at tick 13, return to idle at 26 and wait 20
			// ticks before the next slam.
			if (mob.getState() == STATE_SMASH) {
				mob.m_21573_().m_26573_();
				int ticks = mob.stateTicks;
				if (!hitDone && ticks >= SMASH_HIT_TICK) {
					hitDone = true;
					doSmash(target);
				}
				if (ticks >= SMASH_TOTAL) {
					mob.setState(STATE_IDLE);
					mob.smashCooldown = 20;
				}
				return;
			}

			// Dig, burrow, emerge and throw states belong to other goals, so no pathing happens
			// then.
			if (mob.getState() != STATE_IDLE)
				return;
			// Re-paths to the target every 4 to 10 ticks instead of every tick.
			if (--repath <= 0) {
				repath = 4 + mob.f_19796_.m_188503_(7);
				mob.m_21573_().m_5624_(target, 1.0);
			}
			// A slam starts within 3.2 blocks, with no smash cooldown and a passing m_142582_
			// check.
			if (mob.smashCooldown <= 0 && distSqr <= 3.2 * 3.2 && mob.m_142582_(target)) {
				mob.m_21573_().m_26573_();
				hitDone = false;
				mob.setState(STATE_SMASH);
			}
		}

		private void doSmash(LivingEntity target) {
			Vec3 look = mob.m_20252_(1.0F);
			mob.dust(mob.m_20185_() + look.f_82479_ * 2, mob.m_20186_() + 0.1, mob.m_20189_() + look.f_82481_ * 2, 30, 0.7);
			mob.m_5496_(SoundEvents.f_12057_, 1.4F, 0.6F);
			mob.m_5496_(SoundEvents.f_11993_, 1.2F, 0.5F);
			// The hit lands only if the target is still within 4.5 blocks at tick 13, so it can
			// step out during the wind-up, though the reach exceeds the 3.2-block start range.
			if (mob.m_20280_(target) <= 4.5 * 4.5)
				mob.m_7327_(target);
		}

		@Override
		public void m_8041_() {
			// m_21561_ was set true in m_8056_ and is cleared here; a slam in progress is dropped
			// back to idle.
			mob.m_21573_().m_26573_();
			mob.m_21561_(false);
			if (mob.getState() == STATE_SMASH)
				mob.setState(STATE_IDLE);
		}
	}
}
