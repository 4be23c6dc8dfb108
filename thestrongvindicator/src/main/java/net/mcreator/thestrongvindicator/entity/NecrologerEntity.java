/*
 * Defines an illager mob whose single custom attack goal decides each tick whether to swing its
 * bonesaw, throw a splash potion or walk toward its target. Equipment is set on natural spawn
 * through m_213945_ and on raid waves through m_7895_, where later waves add an enchantment level.
 * On death, m_7472_ drops items and m_6667_ may spawn an ExanimatorEntity aimed at a killing
 * player, which m_7307_ then treats as an ally. The goal, throwPotionAt and the death logic all
 * draw from the same entity random source f_19796_.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.Config;
import net.mcreator.thestrongvindicator.NecrocusRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.entity.ai.goal.PathfindToRaidGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * Necrologer — an illager armed with a bonesaw. In melee he strikes with the bonesaw;
 * at range he throws random splash potions. Hunts players, villagers and iron golems
 * and takes part in raids. On death there is a 30% chance to summon an
 * {@link ExanimatorEntity} (gated by {@link Config#necrologerSpawnExanimator}).
 */
public class NecrologerEntity extends AbstractIllager {

	/** Chance the Necrologer summons an Exanimator when killed (gated by the config). */
	private static final float OPUS_CHANCE = 0.3F;

	public NecrologerEntity(EntityType<? extends NecrologerEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 12;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Monster's attribute builder and overrides four attributes with fixed values.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.35)
				.m_22268_(Attributes.f_22276_, 24.0)
				.m_22268_(Attributes.f_22281_, 6.0)
				.m_22268_(Attributes.f_22277_, 32.0);
	}

	@Override
	protected void m_8099_() {
		// The super call runs first so inherited goals are added before these; equal priorities,
		// such as the two at 3, share rank.
		super.m_8099_();

		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new Raider.HoldGroundAttackGoal(this, 10.0F));
		this.f_21345_.m_25352_(3, new Raider.ObtainRaidLeaderBannerGoal<>(this));
		this.f_21345_.m_25352_(3, new PathfindToRaidGoal<>(this));
		this.f_21345_.m_25352_(4, new NecrologerAttackGoal(this));
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		// The true flag requires sight of players, while villagers below use false and can be
		// picked without line of sight.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// Actively hunts villagers and iron golems, like a raider would.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficultyInstance,
			MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		// The group data from super is returned unchanged; only the main-hand equipment is set
		// afterwards.
		SpawnGroupData result = super.m_6518_(level, difficultyInstance, reason, spawnData, dataTag);
		this.m_213945_(level.m_213780_(), difficultyInstance);
		return result;
	}

	@Override
	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
		// Gives the plain bonesaw with no enchantment; m_7895_ does the same for raid waves, and
		// both pass 0.0F to m_21409_ for the main hand.
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(NecrocusRegistry.BONESAW));
		this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
		ItemStack saw = new ItemStack(NecrocusRegistry.BONESAW);
		// Wave 4 or 5 gives level 1, wave 6 and up gives level 2, and waves up to 3 get a plain
		// saw.
		if (wave > 3) {
			saw.m_41663_(Enchantments.f_44977_, wave > 5 ? 2 : 1);
		}
		this.m_8061_(EquipmentSlot.MAINHAND, saw);
		this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
	}

	/** Throws a randomly chosen splash potion at the target, leading its movement. */
	public void throwPotionAt(LivingEntity target) {
		Potion potion;
		// m_188503_(4) yields 0 to 3, so each of the four potions has an equal share, with 3
		// taking the final else.
		int variant = this.f_19796_.m_188503_(4);
		if (variant == 0)
			potion = Potions.f_43582_;
		else if (variant == 1)
			potion = Potions.f_43584_;
		else if (variant == 2)
			potion = Potions.f_43615_;
		else
			potion = Potions.f_43593_;

		Vec3 motion = target.m_20184_();
		// Horizontal aim leads the target by adding one tick of its motion to x and z; height is
		// not led.
		double dx = target.m_20185_() + motion.f_82479_ - this.m_20185_();
		double dy = target.m_20188_() - 1.1D - this.m_20186_();
		double dz = target.m_20189_() + motion.f_82481_ - this.m_20189_();
		double dist = Math.sqrt(dx * dx + dz * dz);

		ThrownPotion projectile = new ThrownPotion(this.m_9236_(), this);
		projectile.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
		projectile.m_146926_(projectile.m_146909_() + 20.0F);
		// The upward term adds a fifth of the horizontal distance to lift the arc, so a target 10
		// blocks away gets 2 added to dy.
		projectile.m_6686_(dx, dy + dist * 0.2D, dz, 0.75F, 8.0F);
		// Pitch is 0.8 plus up to 0.4 from m_188501_, varying each throw between 0.8 and 1.2.
		if (!this.m_20067_()) {
			this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12553_,
					this.m_5720_(), 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
		}
		this.m_6674_(InteractionHand.MAIN_HAND);
		// The projectile is added to the level last, after its item and heading are set.
		this.m_9236_().m_7967_(projectile);
	}

	/**
	 * Standalone attack goal: melees with the bonesaw when in reach, throws potions
	 * when the target is at an intermediate range, and otherwise closes in.
	 */
	static class NecrologerAttackGoal extends Goal {
		/**
		 * Cooldowns are per goal instance and are not reset by m_8056_ or m_8041_, so they carry
		 * over between targets; the first throw waits 40 ticks while the first swing is immediate.
		 */
		private final NecrologerEntity mob;
		private int throwCooldown = 40;
		private int meleeCooldown = 0;

		NecrologerAttackGoal(NecrologerEntity mob) {
			this.mob = mob;
			// Claiming MOVE and LOOK keeps other goals that need those flags from running
			// alongside this one.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = this.mob.m_5448_();
			// m_8045_ reuses this check, so the goal ends as soon as the target is gone or m_6084_
			// fails.
			return target != null && target.m_6084_();
		}

		@Override
		public boolean m_8045_() {
			return this.m_8036_();
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8056_() {
			this.mob.m_21561_(true);
		}

		@Override
		public void m_8041_() {
			this.mob.m_21561_(false);
			// Stops navigation so the mob does not keep walking toward a target it has dropped.
			this.mob.m_21573_().m_26573_();
		}

		private double getMeleeReachSqr(LivingEntity target) {
			float reach = this.mob.m_20205_() * 2.0F;
			// Width is doubled and squared, then the target's width is added unsquared; with both
			// widths 0.6 this gives 1.44 + 0.6 = 2.04, about 1.43 blocks.
			return reach * reach + target.m_20205_();
		}

		@Override
		public void m_8037_() {
			LivingEntity target = this.mob.m_5448_();
			if (target == null)
				return;
			this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

			// Both cooldowns tick down every tick, whichever branch runs.
			if (this.throwCooldown > 0)
				this.throwCooldown--;
			if (this.meleeCooldown > 0)
				this.meleeCooldown--;

			// dist is a squared distance, matching the squared reach and the 9 and 196 bounds.
			double dist = this.mob.m_20280_(target);
			boolean hasLos = this.mob.m_21574_().m_148306_(target);

			// Melee is tested first, so a target within reach is never pelted with potions;
			// between reach and 3 blocks, or beyond 14, the mob only re-paths.
			if (hasLos && dist <= getMeleeReachSqr(target)) {
				// Melee range: stand and strike with the bonesaw.
				this.mob.m_21573_().m_26573_();
				if (this.meleeCooldown <= 0) {
					this.meleeCooldown = 20; // ~1s between swings.
					this.mob.m_6674_(InteractionHand.MAIN_HAND);
					this.mob.m_7327_(target);
				}
			} else if (hasLos && this.throwCooldown <= 0 && dist >= 9.0D && dist <= 196.0D) {
				// Middle distance (3 to 14 blocks): throw a potion.
				this.mob.m_21573_().m_26573_();
				this.mob.throwPotionAt(target);
				// The next throw waits 50 plus 0 to 29 ticks, so 50 to 79 ticks in all.
				this.throwCooldown = 50 + this.mob.m_217043_().m_188503_(30);
			} else if (this.mob.f_19797_ % 5 == 0 || this.mob.m_21573_().m_26571_()) {
				this.mob.m_21573_().m_5624_(target, 1.0D);
			}
		}
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		// m_37888_ is checked before m_5912_, so CELEBRATING wins over ATTACKING.
		if (this.m_37888_())
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		if (this.m_5912_())
			return AbstractIllager.IllagerArmPose.ATTACKING;
		return AbstractIllager.IllagerArmPose.NEUTRAL;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// Guaranteed drop, scaled by looting.
		this.m_19983_(new ItemStack(Items.f_42616_, 1 + this.f_19796_.m_188503_(2 + looting)));
		// Occasionally the damaged bonesaw is recoverable.
		if (recentlyHit && this.f_19796_.m_188501_() < 0.35F + 0.1F * looting) {
			ItemStack saw = new ItemStack(NecrocusRegistry.BONESAW);
			int max = saw.m_41776_();
			// Damage is drawn between a quarter of max and max - 1; max 200 gives bounds 50 and
			// 199.
			saw.m_41721_(this.f_19796_.m_216339_(max / 4, max - 1));
			this.m_19983_(saw);
		}
	}

	/**
	 * On death, a chance the Necrologer summons an {@link ExanimatorEntity},
	 * gated by the {@link Config} flag.
	 */
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// The checks short-circuit, so the 0.3 roll only uses the random source when the config is
		// on and the level is a ServerLevel.
		if (Config.necrologerSpawnExanimator.get()
				&& this.m_9236_() instanceof ServerLevel serverLevel
				&& this.f_19796_.m_188501_() < OPUS_CHANCE) {
			ExanimatorEntity opus = NecrocusRegistry.EXANIMATOR.m_20615_(serverLevel);
			// If creating the Exanimator yields null, nothing is spawned and no sound plays.
			if (opus != null) {
				// The Exanimator takes the Necrologer's position and yaw with pitch 0, and its
				// m_6518_ setup runs as MOB_SUMMONED before m_47205_ adds it to the level.
				opus.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
				opus.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()),
						MobSpawnType.MOB_SUMMONED, null, null);
				// Point it at whoever killed the Necrologer, if that was a player.
				if (source.m_7639_() instanceof Player player)
					opus.m_6710_(player);
				serverLevel.m_47205_(opus);
				serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12090_,
						SoundSource.HOSTILE, 1.0F, 0.8F);
			}
		}
	}

	/** Exanimators count as allies. */
	@Override
	public boolean m_7307_(Entity entity) {
		// Alliances from super are kept; Exanimators are added on top.
		if (super.m_7307_(entity))
			return true;
		return entity instanceof ExanimatorEntity;
	}

	@Override
	public SoundEvent m_7930_() {
		// These four sound overrides each return a fixed SoundEvents constant; m_7975_ ignores its
		// damage source.
		return SoundEvents.f_12577_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12576_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource ds) {
		return SoundEvents.f_12579_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12578_;
	}
}
