/*
 * Defines a spellcasting illager with two attacks that take turns through its goal selector. The
 * first is a gaze that locks onto the current attack target and then hits it once. The second is a
 * hypnosis cast that passes the nearest visible eligible mob to HypnoUtil.makeHostile. GazeGoal
 * writes the gazed entity's id and its tick counter into two synced values, which getGazeTarget,
 * getGazeTime and m_6921_ read back. The two goals exclude each other through shared MOVE and LOOK
 * flags, and through each refusing to start while the other is active.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * The Hypnotist — a spellcasting illager.
 *
 * Attacks:
 *  - THE GAZE: locks onto its target while keeping it in sight, then fires a beam that hurts and ignites it.
 *  - HYPNOSIS: spell that makes a nearby mob hostile for 30s.
 *  - Avoids players at close range; hunts players, villagers and Iron Golems.
 */
public class HypnotistEntity extends SpellcasterIllager {

	/**
	 * Entity id of the creature being gazed at, shared through SynchedEntityData; 0 stands for no
	 * target, which both getGazeTarget and m_6921_ test for.
	 */
	private static final EntityDataAccessor<Integer> DATA_GAZE_TARGET =
			SynchedEntityData.m_135353_(HypnotistEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Copy of GazeGoal's lockTicks, written every gaze tick; it climbs to at most LOCK_ON_TICKS +
	 * BEAM_TICKS = 80 and is zeroed when a gaze starts or stops.
	 */
	private static final EntityDataAccessor<Integer> DATA_GAZE_TIME =
			SynchedEntityData.m_135353_(HypnotistEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Together with BEAM_TICKS this bounds one gaze: lock-on counts visible ticks up to 50, the
	 * beam hits on the next tick (counter 51), and the goal ends when the counter reaches 80,
	 * giving 30 beam-phase ticks.
	 */
	public static final int LOCK_ON_TICKS = 50;        // fixate this long before firing
	public static final int BEAM_TICKS = 30;           // beam phase after the lock-on
	public static final float GAZE_DAMAGE = 5.0F;      // 2.5 hearts — hurts and ignites

	/**
	 * Wait after GazeGoal stops for any reason before it may start again; it becomes an absolute
	 * tick count in nextGazeTick.
	 */
	private static final int GAZE_COOLDOWN = 120;
	/**
	 * These two are returned from HypnotizeSpellGoal's int overrides, which the inherited
	 * SpellcasterUseSpellGoal uses to pace each cast.
	 */
	private static final int HYPNOSIS_COOLDOWN = 60;
	private static final int HYPNOSIS_CAST_TICKS = 20;
	public static final int HYPNOSIS_TICKS = 600;      // 30 seconds

	public HypnotistEntity(EntityType<? extends HypnotistEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 12;
	}

	/**
	 * Starts from Monster's base attribute builder with three overrides; HypnotistModEvents builds
	 * the result and registers it for the Hypnotist type.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.5D)
				.m_22268_(Attributes.f_22277_, 24.0D)
				.m_22268_(Attributes.f_22276_, 28.0D);
	}

	@Override
	protected void m_8097_() {
		// Both synced values start at 0 after the parent's are defined, so a fresh entity has no
		// gaze target and zero gaze time.
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_GAZE_TARGET, 0);
		this.f_19804_.m_135372_(DATA_GAZE_TIME, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers take precedence, so GazeGoal at 1 ranks above HypnotizeSpellGoal at 2;
		// both claim MOVE and LOOK, so they never run together.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new GazeGoal());
		this.f_21345_.m_25352_(2, new HypnotizeSpellGoal());
		this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Player.class, 8.0F, 0.6D, 1.0D));
		this.f_21345_.m_25352_(4, new Raider.HoldGroundAttackGoal(this, 10.0F));
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true).m_26146_(300));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false).m_26146_(300));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
	}

	public int getGazeTime() {
		return this.f_19804_.m_135370_(DATA_GAZE_TIME);
	}

	private void setGazeTime(int v) {
		this.f_19804_.m_135381_(DATA_GAZE_TIME, v);
	}

	private void setGazeTargetId(int v) {
		this.f_19804_.m_135381_(DATA_GAZE_TARGET, v);
	}

	@Nullable
	public LivingEntity getGazeTarget() {
		// Resolved through the level on every call: null when the id is 0, when no entity has that
		// id, or when it is not a LivingEntity.
		int id = this.f_19804_.m_135370_(DATA_GAZE_TARGET);
		if (id == 0) return null;
		Entity e = this.m_9236_().m_6815_(id);
		return e instanceof LivingEntity le ? le : null;
	}

	@Override
	public AABB m_6921_() {
		// While a gaze target is set, the box grows by 24 in every direction, which covers the
		// 22-block distance at which GazeGoal still keeps a target.
		if (this.f_19804_.m_135370_(DATA_GAZE_TARGET) != 0) return this.m_20191_().m_82400_(24.0D);
		return this.m_20191_().m_82377_(0.5D, 1.2D, 0.5D);
	}

	/** Drops the hat on death. */
	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		// The hat drops on every death, after the parent's drops, whatever the damage source,
		// looting level or recentlyHit flag.
		super.m_7472_(source, looting, recentlyHit);
		this.m_19983_(new ItemStack(HypnotistRegistry.HAT.get()));
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
		// no raid buffs
	}

	@Override
	protected SoundEvent m_7894_() { return SoundEvents.f_11862_; }
	@Override
	protected SoundEvent m_7515_() { return SoundEvents.f_11861_; }
	@Override
	protected SoundEvent m_5592_() { return SoundEvents.f_11864_; }
	@Override
	protected SoundEvent m_7975_(DamageSource damageSource) { return SoundEvents.f_11866_; }

	// ── Targeting helpers ────────────────────────────────────────────────────

	/** Nearest visible mob that can be made hostile, or null. */
	@Nullable
	private Mob findHypnosisVictim() {
		// Searches 14 blocks sideways and 6 vertically around the own box, keeps the mobs that
		// HypnoUtil.canBeMadeHostile accepts and that pass m_142582_, and takes the smallest
		// m_20280_ value (squared distance, as GazeGoal compares it with 18 * 18); no match gives
		// null.
		List<Mob> mobs = this.m_9236_().m_6443_(Mob.class, this.m_20191_().m_82377_(14.0D, 6.0D, 14.0D),
				HypnoUtil::canBeMadeHostile);
		return mobs.stream().filter(this::m_142582_)
				.min(Comparator.comparingDouble(e -> this.m_20280_(e)))
				.orElse(null);
	}

	// ── Goals ────────────────────────────────────────────────────────────────

	/** HYPNOSIS — makes a nearby mob hostile. */
	class HypnotizeSpellGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
		/**
		 * Picked once in m_8036_ and kept for the whole cast, so the spell stays on the same mob
		 * even if a nearer one appears.
		 */
		private Mob victim;

		HypnotizeSpellGoal() {
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (!super.m_8036_()) return false;
			if (HypnotistEntity.this.getGazeTarget() != null) return false; // finish the gaze first
			this.victim = HypnotistEntity.this.findHypnosisVictim();
			return this.victim != null;
		}

		@Override
		public boolean m_8045_() {
			// Ends early if the victim dies; otherwise it lasts while the inherited f_33774_
			// counter is positive.
			return this.victim != null && this.victim.m_6084_() && this.f_33774_ > 0;
		}

		@Override
		public void m_8037_() {
			if (this.victim != null) {
				// Turning toward the victim before super.m_8037_ keeps the head aimed at it for
				// the whole cast.
				HypnotistEntity.this.m_21563_().m_24960_(this.victim, 30.0F, 30.0F);
			}
			super.m_8037_();
		}

		@Override
		public void m_8041_() {
			super.m_8041_();
			// Dropping the reference means the next start always searches for a fresh victim.
			this.victim = null;
		}

		@Override
		protected void m_8130_() {
			// Checked again because the victim can die between the start of the cast and the
			// moment the spell lands.
			if (this.victim != null && this.victim.m_6084_()) {
				HypnoUtil.makeHostile(this.victim, HypnotistEntity.HYPNOSIS_TICKS);
			}
		}

		@Override protected int m_8089_() { return HypnotistEntity.HYPNOSIS_CAST_TICKS; }
		@Override protected int m_8067_() { return HypnotistEntity.HYPNOSIS_COOLDOWN; }
		@Nullable
		@Override protected SoundEvent m_7030_() { return SoundEvents.f_11869_; }
		@Override protected SpellcasterIllager.IllagerSpell m_7269_() { return SpellcasterIllager.IllagerSpell.WOLOLO; }
	}

	/**
	 * THE GAZE — fixate the current target. While it stays in sight (within range) the gaze timer
	 * climbs; after {@link #LOCK_ON_TICKS} the beam fires once, then keeps the target burning for
	 * {@link #BEAM_TICKS}. Losing sight for too long or losing the target cancels it.
	 */
	class GazeGoal extends Goal {
		/**
		 * Counts lock-on ticks that have the target in sight, then keeps counting through the beam
		 * phase.
		 */
		private int lockTicks;
		/**
		 * Consecutive lock-on ticks without sight: reset whenever sight returns and left unchanged
		 * in the beam phase, so only 15 blind ticks in a row during lock-on break the gaze.
		 */
		private int lostSightTicks;
		/**
		 * Absolute tick count before which m_8036_ refuses; it starts at 0, so the first gaze
		 * needs no wait.
		 */
		private int nextGazeTick;
		/**
		 * Limits the beam to one hit per gaze; reset in m_8056_.
		 */
		private boolean fired;

		GazeGoal() {
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = HypnotistEntity.this.m_5448_();
			if (target == null || !target.m_6084_()) return false;
			if (HypnotistEntity.this.m_33736_()) return false; // not while casting a spell
			if (HypnotistEntity.this.f_19797_ < this.nextGazeTick) return false;
			double dist = HypnotistEntity.this.m_20280_(target);
			// Starting needs the target within 18 blocks and in sight, while m_8045_ allows up to
			// 22, so a target stepping slightly back does not break a gaze in progress.
			return dist <= 18.0D * 18.0D && HypnotistEntity.this.m_142582_(target);
		}

		@Override
		public boolean m_8045_() {
			LivingEntity target = HypnotistEntity.this.m_5448_();
			if (target == null || !target.m_6084_()) return false;
			if (this.lostSightTicks >= 15) return false;          // losing sight too long breaks the gaze
			// 50 + 30 = 80: the goal ends right after the last beam-phase tick.
			if (this.lockTicks >= HypnotistEntity.LOCK_ON_TICKS + BEAM_TICKS) return false;
			return HypnotistEntity.this.m_20280_(target) <= 22.0D * 22.0D;
		}

		@Override
		public void m_8056_() {
			LivingEntity target = HypnotistEntity.this.m_5448_();
			this.lockTicks = 0;
			this.lostSightTicks = 0;
			this.fired = false;
			HypnotistEntity.this.setGazeTime(0);
			// Publishing the id makes HypnotizeSpellGoal hold off and makes m_6921_ widen the box.
			if (target != null) HypnotistEntity.this.setGazeTargetId(target.m_19879_());
			HypnotistEntity.this.m_33727_(SpellcasterIllager.IllagerSpell.BLINDNESS);
			HypnotistEntity.this.f_33719_ = 5;
			HypnotistEntity.this.m_5496_(SoundEvents.f_11867_, 1.0F, 1.0F);
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8037_() {
			LivingEntity target = HypnotistEntity.this.m_5448_();
			if (target == null) return;
			HypnotistEntity.this.m_21563_().m_24960_(target, 30.0F, 30.0F);
			HypnotistEntity.this.m_21573_().m_26573_();
			HypnotistEntity.this.f_33719_ = 5;

			// Example: losing sight for 10 ticks at lockTicks 30 leaves lockTicks at 30 and
			// lostSightTicks at 10; regaining sight resets the latter and counting resumes.
			if (this.lockTicks < LOCK_ON_TICKS) {
				if (HypnotistEntity.this.m_142582_(target)) {
					this.lostSightTicks = 0;
					this.lockTicks++;
				} else {
					this.lostSightTicks++;
				}
			} else {
				this.lockTicks++;
				// The first beam-phase tick (lockTicks now 51) applies GAZE_DAMAGE; later ticks
				// skip this block.
				if (!this.fired) {
					this.fired = true;
					// THE BEAM — one hit that also sets the target on fire.
					target.m_6469_(HypnotistEntity.this.m_269291_().m_269104_(HypnotistEntity.this, HypnotistEntity.this),
							GAZE_DAMAGE);
					target.m_20254_(6);
					HypnotistEntity.this.m_5496_(SoundEvents.f_12001_, 1.5F, 1.2F);
				}
				if (target.m_20094_() < 40) target.m_20254_(3);
			}
			// Written every tick, including blind ones, so the synced time holds steady while
			// sight is lost.
			HypnotistEntity.this.setGazeTime(this.lockTicks);
		}

		@Override
		public void m_8041_() {
			HypnotistEntity.this.m_33727_(SpellcasterIllager.IllagerSpell.NONE);
			HypnotistEntity.this.f_33719_ = 0;
			// Clearing the id lets HypnotizeSpellGoal start again and shrinks the box from
			// m_6921_.
			HypnotistEntity.this.setGazeTargetId(0);
			HypnotistEntity.this.setGazeTime(0);
			// Counted from the stop, so a gaze broken early waits the same 120 ticks as one that
			// finished.
			this.nextGazeTick = HypnotistEntity.this.f_19797_ + GAZE_COOLDOWN;
		}
	}
}
