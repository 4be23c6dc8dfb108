/*
 * Defines an illager-type mob that carries a bomb item and attacks by throwing BombEntity
 * projectiles aimed to arc onto the target. Spawning and each m_7895_ call run m_213945_ to put
 * the bomb in the main hand. m_8099_ registers the goals, with the nested BomberAttackGoal at
 * priority 1. That goal tracks sight and distance each tick, chases or strafes, and counts down a
 * timer. When the timer expires it calls m_6504_ on the same mob, which builds, aims and spawns
 * the projectile. On death the mob drops bombs and sometimes emeralds, scaled by looting.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.PlayMessages;

public class BomberEntity extends AbstractIllager implements RangedAttackMob {
	public BomberEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheStrongVindicatorModEntities.BOMBER.get(), world);
	}

	public BomberEntity(EntityType<BomberEntity> type, Level world) {
		super(type, world);
		f_21364_ = 5;
	}

	/**
	 * Lets the superclass build the group data first, then equips the bomb using the world's
	 * random source and the given difficulty, and returns the superclass result unchanged.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
		SpawnGroupData data = super.m_6518_(world, difficulty, spawnReason, pSpawnData, pDataTag);
		m_213945_(world.m_213780_(), difficulty);
		return data;
	}

	/**
	 * Ignores both arguments: it always puts one bomb stack in MAINHAND and passes 0 to m_21409_
	 * for that slot.
	 */
	@Override
	protected void m_213945_(RandomSource source, DifficultyInstance difficulty) {
		m_8061_(EquipmentSlot.MAINHAND, new ItemStack(TheStrongVindicatorModItems.BOMB_ITEM.get()));
		m_21409_(EquipmentSlot.MAINHAND, 0f);
	}

	/**
	 * Re-equips the bomb using the entity's own random source and the difficulty at its current
	 * block position, whatever pWaveSpawned and pPreInvasion are.
	 */
	@Override
	public void m_7895_(int pWaveSpawned, boolean pPreInvasion) {
		m_213945_(f_19796_, m_9236_().m_6436_(m_20183_()));
	}

	public static void init() {
	}

	/**
	 * Starts from the Monster defaults in m_33035_ and overrides five attributes, so any attribute
	 * not listed keeps the base value.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Monster.m_33035_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22278_, 0.3);
		return builder;
	}

	/**
	 * Bomb count is 1 plus a roll bounded by 2; looting adds a further roll bounded by looting +
	 * 1. With looting 2, for example, the extra roll is bounded by 3.
	 */
	@Override
	protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
		super.m_7472_(source, looting, hitByPlayer);
		int bombCount = 1 + f_19796_.m_188503_(2);
		if (looting > 0) {
			bombCount += f_19796_.m_188503_(looting + 1);
		}
		m_19983_(new ItemStack(TheStrongVindicatorModItems.BOMB_ITEM.get(), bombCount));
		// Emeralds use the same looting bonus but no base of 1, so the count can be zero; the
		// check below skips spawning an empty stack.
		int emeraldCount = f_19796_.m_188503_(2);
		if (looting > 0) {
			emeraldCount += f_19796_.m_188503_(looting + 1);
		}
		if (emeraldCount > 0) {
			m_19983_(new ItemStack(Items.f_42616_, emeraldCount));
		}
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Two goals share priority 3, and the attack goal at 1 outranks strolling and looking.
		f_21345_.m_25352_(0, new FloatGoal(this));
		f_21345_.m_25352_(1, new BomberAttackGoal(this, 1.0D, 20, 12.0F));
		f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
		f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		// Target priorities: retaliation first, then players, then wandering traders and villagers
		// (both 3), then iron golems at 4. Registration order does not change these priorities.
		f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
		f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, WanderingTrader.class, true));
		f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, true));
	}

	@Override
	public IllagerArmPose m_6768_() {
		if (this.m_37888_()) {
			return IllagerArmPose.CELEBRATING;
		} else {
			return IllagerArmPose.NEUTRAL;
		}
	}

	public boolean m_7296_(int pWaveSpawned) {
		return false;
	}

	public static class BomberAttackGoal extends Goal {
		private final Mob mob;
		private final RangedAttackMob rangedAttackMob;
		private final double speedModifier;
		private final int attackIntervalMin;
		private final float attackRadius;
		private final float attackRadiusSqr;
		/**
		 * Ticks left until the next throw; -1 means nothing is scheduled, so the next tick
		 * computes a fresh delay.
		 */
		private int attackTime = -1;
		/**
		 * Positive values count consecutive ticks with the target visible, negative values
		 * consecutive ticks without it.
		 */
		private int seeTime;
		private boolean strafingClockwise;
		private boolean strafingBackwards;
		/**
		 * -1 while chasing; otherwise counts strafing ticks up to the 20-tick direction re-roll.
		 */
		private int strafingTime = -1;

		public BomberAttackGoal(Mob mob, double speedModifier, int attackIntervalMin, float attackRadius) {
			// The goal fires through the mob's own m_6504_, so a mob without RangedAttackMob is
			// rejected at construction.
			if (!(mob instanceof RangedAttackMob)) {
				throw new IllegalArgumentException("RangedAttackMobを実装してください");
			} else {
				this.mob = mob;
				this.rangedAttackMob = (RangedAttackMob) mob;
				this.speedModifier = speedModifier;
				this.attackIntervalMin = attackIntervalMin;
				this.attackRadius = attackRadius;
				// Squared once here so tick can compare against squared distances without a square
				// root. A radius of 12 gives 144.
				this.attackRadiusSqr = attackRadius * attackRadius;
				m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
			}
		}

		@Override
		public boolean m_8036_() {
			return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
		}

		@Override
		public boolean m_8045_() {
			// Both branches still require a living target, so the goal stops once the target is
			// null or m_6084_ is false.
			return (this.m_8036_() || !this.mob.m_21573_().m_26571_()) && this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
		}

		@Override
		public void m_8041_() {
			// Clears the target and resets the timers, so a restart re-enters the attackTime < 0
			// branch and schedules a fresh delay.
			this.mob.m_6710_(null);
			this.seeTime = 0;
			this.attackTime = -1;
		}

		@Override
		public void m_8037_() {
			LivingEntity target = this.mob.m_5448_();
			if (target == null) return;
			double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
			boolean canSee = this.mob.m_21574_().m_148306_(target);
			// A change in visibility restarts the streak count from zero before it is incremented
			// or decremented.
			if (canSee != this.seeTime > 0) {
				this.seeTime = 0;
			}
			if (canSee) {
				this.seeTime++;
			} else {
				this.seeTime--;
			}
			// Holds position and strafes only within the radius after 5 visible ticks; otherwise
			// it paths to the target and marks strafing as inactive.
			if (!(distSqr > this.attackRadiusSqr) && this.seeTime >= 5) {
				this.mob.m_21573_().m_26573_();
				++this.strafingTime;
			} else {
				this.mob.m_21573_().m_5624_(target, this.speedModifier);
				this.strafingTime = -1;
			}
			if (this.strafingTime >= 20) {
				if (this.mob.m_217043_().m_188501_() < 0.3F) {
					this.strafingClockwise = !this.strafingClockwise;
				}
				if (this.mob.m_217043_().m_188501_() < 0.3F) {
					this.strafingBackwards = !this.strafingBackwards;
				}
				this.strafingTime = 0;
			}
			if (this.strafingTime > -1) {
				// With radius 12 it moves forward beyond 108 squared (about 10.4 blocks) and backs
				// off under 36 squared (6 blocks); in between it keeps the current direction.
				if (distSqr > this.attackRadiusSqr * 0.75F) {
					this.strafingBackwards = false;
				} else if (distSqr < this.attackRadiusSqr * 0.25F) {
					this.strafingBackwards = true;
				}
				this.mob.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
				this.mob.m_21391_(target, 30.0F, 30.0F);
			} else {
				this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
			}
			if (--this.attackTime == 0) {
				// If the timer reaches 0 while the target is out of range or not seen long enough,
				// nothing is thrown; the next tick drops the timer to -1 and reschedules it.
				if (distSqr > (double) this.attackRadiusSqr || this.seeTime < 5) {
					return;
				}
				// distFactor is 1 at the edge of the radius. At 6 of 12 blocks it is 0.5, giving
				// 0.5 × 15 + 20 = 27.5 before rounding by m_14143_.
				float distFactor = Mth.m_14116_((float) distSqr) / this.attackRadius;
				this.rangedAttackMob.m_6504_(target, Mth.m_14036_(distFactor, 0.1F, 1.0F));
				this.attackTime = Mth.m_14143_(distFactor * (float) (this.attackIntervalMin - 5) + this.attackIntervalMin);
				this.strafingBackwards = true;
			} else if (this.attackTime < 0) {
				float distFactor = Mth.m_14116_((float) distSqr) / this.attackRadius;
				this.attackTime = Mth.m_14143_(distFactor * (float) (this.attackIntervalMin - 5) + this.attackIntervalMin);
			}
		}
	}

	@Override
	public void m_6504_(LivingEntity target, float distanceFactor) {
		// Returns without spawning anything while the level's f_46443_ flag is set.
		if (this.m_9236_().f_46443_) return;
		BombEntity bomb = new BombEntity(this.m_9236_(), this);
		bomb.m_6034_(this.m_20185_(), this.m_20188_() - 0.1D, this.m_20189_());
		double dx = target.m_20185_() - bomb.m_20185_();
		double dy = target.m_20227_(0.5D) - bomb.m_20186_();
		double dz = target.m_20189_() - bomb.m_20189_();
		double v0 = 1.2D;
		double g = 0.03D;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// v0 and g are the speed and gravity the aim model assumes; t is the flight time estimated
		// from a straight-line path.
		double t = distance / v0;
		// Iteratively raise the aim to compensate for the drop due to gravity over the flight time
		for (int i = 0; i < 6; ++i) {
			// Example: a target 12 blocks away at launch height gives t = 10, so the aim is raised
			// by 0.5 × 0.03 × 100 = 1.5. That lengthens the path to about 12.09, giving t ≈ 10.08,
			// and the rise converges after a few passes.
			dy = (target.m_20227_(0.5D) - bomb.m_20186_()) + 0.5D * g * t * t;
			distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			t = distance / v0;
		}
		dy = (target.m_20227_(0.5D) - bomb.m_20186_()) + 0.5D * g * t * t;
		// The converged aim vector is passed with v0 and 0 as the two float arguments.
		bomb.m_6686_(dx, dy, dz, (float) v0, 0.0F);
		this.m_9236_().m_7967_(bomb);
		// Pitch is 0.8 plus up to 0.4 times a random float.
		this.m_5496_(SoundEvents.f_12553_, 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	@Override
	public SoundEvent m_7515_() {
		return SoundEvents.f_11861_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource dmgsource) {
		return SoundEvents.f_11866_;
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundEvents.f_11864_;
	}
}
