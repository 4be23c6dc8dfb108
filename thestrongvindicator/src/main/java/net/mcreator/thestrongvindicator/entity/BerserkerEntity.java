package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Behaviour:
//  - lives for a random time, starts shivering shortly before the end, then goes through a timed dying phase
//  - a killing blow does not kill it right away but starts the dying phase
//  - prefers players as targets whenever a living player is around
//  - flings targets upward on hit, less so for knockback-resistant targets
//  - ignores knockback
//  - now and then rushes its target after a short wind-up
public class BerserkerEntity extends AbstractIllager {

	// lifespan bounds before the dying phase starts (ticks); actual life is uniform in [MIN, MAX]
	public static final int MIN_LIFESPAN_TICKS = 20 * 60;
	/**
	 * MAX - MIN + 1 gives 2401 possible values, so both bounds can occur: 1200 to 3600 ticks,
	 * which is 60 to 180 seconds at 20 ticks per second.
	 */
	public static final int MAX_LIFESPAN_TICKS = 20 * 180;
	// duration of the dying phase (ticks)
	public static final int DYING_DURATION_TICKS = 50;

	// how early before the end of the lifespan the shivering starts (ticks); synced to clients
	public static final int SHIVER_START_TICKS = 20 * 10;

	// upward push applied to living targets on hit
	private static final double FLING_LIFT = 0.9D;

	// rush (charge at the target): wind-up, sprint, cooldown
	private static final int RUSH_WINDUP_TICKS = 25;
	private static final int RUSH_MAX_TICKS = 70;
	private static final int RUSH_COOLDOWN_TICKS = 240;
	/**
	 * This one instance is added when the wind-up ends and removed when the rush stops.
	 * MULTIPLY_TOTAL 0.6 scales speed by 1.6, so the base 0.37 becomes about 0.59.
	 */
	private static final AttributeModifier RUSH_BOOST = new AttributeModifier(UUID.fromString("5b0f1d3e-8f4a-4a62-9d3b-7c1e4a9f2b10"), "Berserker rush", 0.6D, AttributeModifier.Operation.MULTIPLY_TOTAL);

	// synced so clients can show the dying phase
	private static final EntityDataAccessor<Integer> DATA_DYING_TICKS = SynchedEntityData.m_135353_(BerserkerEntity.class, EntityDataSerializers.f_135028_);
	// synced so clients can show the shivering
	private static final EntityDataAccessor<Boolean> DATA_SHIVERING = SynchedEntityData.m_135353_(BerserkerEntity.class, EntityDataSerializers.f_135035_);

	private int lifespanTicks;
	private int lifeTicks;
	/**
	 * Starts at 100 so a new berserker cannot rush at once. It counts down in m_8024_, even while
	 * dying, and is reset to RUSH_COOLDOWN_TICKS whenever a rush stops.
	 */
	private int rushCooldown = 100;

	public BerserkerEntity(EntityType<? extends BerserkerEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 100;
		// randomized so berserkers spawned together don't end at the same time
		this.lifespanTicks = MIN_LIFESPAN_TICKS + this.f_19796_.m_188503_(MAX_LIFESPAN_TICKS - MIN_LIFESPAN_TICKS + 1);
		// let the berserker path through closed doors
		if (this.m_21573_() instanceof GroundPathNavigation groundPathNavigation)
			groundPathNavigation.m_26477_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// The f_22278_ value of 1.0 is the same attribute m_7327_ reads as resistance, so a
		// berserker hit by another gets no lift.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 1000).m_22268_(Attributes.f_22279_, 0.37).m_22268_(Attributes.f_22281_, 16).m_22268_(Attributes.f_22282_, 1.2D)
				.m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22277_, 64);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_DYING_TICKS, 0);
		this.f_19804_.m_135372_(DATA_SHIVERING, false);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new OpenDoorGoal(this, false));
		this.f_21345_.m_25352_(3, new RushGoal());
		this.f_21345_.m_25352_(4, new BerserkerMeleeGoal());
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		// does not retaliate against raiders; alerts others when hurt
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
	}

	// nearest living player that is neither in creative nor in spectator mode, at any distance
	@Nullable
	private Player findPlayer() {
		return this.m_9236_().m_5788_(this.m_20185_(), this.m_20186_(), this.m_20189_(), -1, entity -> EntitySelector.f_20406_.test(entity) && entity.m_6084_());
	}

	// never settle for a non-player target while a living player is around
	@Override
	public void m_6710_(@Nullable LivingEntity target) {
		// A null target, a player, or any target while dying passes through unchanged, which lets
		// startDying clear the target.
		if (target != null && !(target instanceof Player) && !this.m_9236_().f_46443_ && !this.isDying()) {
			Player player = findPlayer();
			if (player != null)
				target = player;
		}
		super.m_6710_(target);
	}

	public int getDyingTicks() {
		return this.f_19804_.m_135370_(DATA_DYING_TICKS);
	}

	private void setDyingTicks(int ticks) {
		this.f_19804_.m_135381_(DATA_DYING_TICKS, ticks);
	}

	public boolean isDying() {
		return getDyingTicks() > 0;
	}

	public boolean isShivering() {
		return this.f_19804_.m_135370_(DATA_SHIVERING);
	}

	// ticks until the berserker dies, including the dying phase, for the command readout
	public int getRemainingLifeTicks() {
		if (isDying())
			return Math.max(0, DYING_DURATION_TICKS - getDyingTicks());
		// Example: lifespan 1200 and 1000 ticks lived gives 200 + 50 = 250 ticks left.
		return Math.max(0, lifespanTicks - lifeTicks) + DYING_DURATION_TICKS;
	}

	// progress of the dying phase from 0 to 1, interpolated by the partial tick
	public float getDyingProgress(float partialTicks) {
		float dying = getDyingTicks();
		// Example: 25 dying ticks and partial tick 0.5 give 25.5 / 50 = 0.51. The clamp keeps the
		// last tick at 1.
		if (dying > 0 && !this.m_21224_())
			dying += partialTicks;
		return Mth.m_14036_(dying / (float) DYING_DURATION_TICKS, 0.0F, 1.0F);
	}

	// enter the timed dying phase
	private void startDying() {
		// 0 means not dying, so the phase starts at 1. The tick counts up to 50 and then ends it,
		// 49 ticks later.
		setDyingTicks(1);
		// The dying ticks are set first, so the override of m_6710_ passes this null through
		// untouched.
		m_6710_(null);
		this.m_21573_().m_26573_();
		this.m_5496_(SoundEvents.f_12363_, 2.0F, 0.6F);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().f_46443_) {
			// dying: rising particles from the upper body
			if (isDying() && !this.m_21224_() && this.f_19797_ % 2 == 0)
				this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.6), this.m_20227_(1.4 + this.f_19796_.m_188500_() * 0.4), this.m_20262_(0.6), 0.0D, 0.03D, 0.0D);
			// shivering: body and head jitter plus occasional particles
			if (isShivering() && !this.m_21224_()) {
				// Each tick the rotations move by up to ±3, or ±7 while dying.
				float amplitude = isDying() ? 14.0F : 6.0F;
				this.f_20883_ += (this.f_19796_.m_188501_() - 0.5F) * amplitude;
				this.f_20885_ += (this.f_19796_.m_188501_() - 0.5F) * amplitude;
				if (this.f_19797_ % 4 == 0)
					this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20208_(0.5), this.m_20227_(0.3 + this.f_19796_.m_188500_() * 1.4), this.m_20262_(0.5), 0.0D, 0.01D, 0.0D);
			}
			return;
		}
		if (!this.m_6084_())
			return;
		int dying = getDyingTicks();
		if (dying > 0) {
			// Shivering is forced on for the whole dying phase, even if the lifespan check never
			// turned it on.
			this.f_19804_.m_135381_(DATA_SHIVERING, true);
			if (dying >= DYING_DURATION_TICKS) {
				this.m_6074_();
			} else {
				setDyingTicks(dying + 1);
			}
			return;
		}
		// lifespan: shiver near the end, then start dying when the timer runs out
		this.lifeTicks++;
		// Recomputed every tick. Example: with lifespan 1200, shivering starts at 1000 ticks
		// lived.
		this.f_19804_.m_135381_(DATA_SHIVERING, this.lifespanTicks - this.lifeTicks <= SHIVER_START_TICKS);
		// ">=" also catches a saved life count already past the lifespan, so dying starts on the
		// first tick after load.
		if (this.lifeTicks >= this.lifespanTicks)
			startDying();
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		if (this.rushCooldown > 0)
			this.rushCooldown--;
		if (isDying())
			return;
		// re-acquire the nearest player every half second
		if (this.f_19797_ % 10 == 0) {
			Player player = findPlayer();
			if (player != null && this.m_5448_() != player)
				this.m_6710_(player);
		}
		// once a second, path towards a far-away target when navigation is idle
		LivingEntity target = this.m_5448_();
		// Squared distances are compared: 24 * 24 = 576, so only targets more than 24 blocks away.
		if (target != null && this.f_19797_ % 20 == 0 && this.m_20280_(target) > 24.0D * 24.0D && this.m_21573_().m_26571_())
			this.m_21573_().m_5624_(target, 1.0D);
	}

	@Override
	protected boolean m_6107_() {
		return super.m_6107_() || isDying();
	}

	// fling the target upward, scaled down by its knockback resistance
	@Override
	public boolean m_7327_(Entity entity) {
		if (isDying())
			return false;
		boolean success = super.m_7327_(entity);
		if (success && entity instanceof LivingEntity living) {
			double resistance = living.m_21133_(Attributes.f_22278_);
			// Example: resistance 0.5 gives a lift of 0.45. Resistance 1 or more gives 0, never a
			// downward push.
			double lift = FLING_LIFT * Math.max(0.0D, 1.0D - resistance);
			living.m_20256_(living.m_20184_().m_82520_(0.0D, lift, 0.0D));
			living.f_19864_ = true;
			this.m_5496_(SoundEvents.f_12057_, 1.0F, 0.7F);
		}
		return success;
	}

	// while dying, only damage that bypasses invulnerability gets through
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// With m_6667_ this means only tagged damage can end the dying phase early.
		if (isDying() && !source.m_269533_(DamageTypeTags.f_268738_))
			return false;
		return super.m_6469_(source, amount);
	}

	// a killing blow starts the dying phase at 1 health instead of killing outright
	@Override
	public void m_6667_(DamageSource source) {
		// Tagged damage, or a death while already dying, goes on to the normal death. Health is
		// set to 1 so the entity lives through the dying phase.
		if (!this.m_9236_().f_46443_ && !isDying() && !source.m_269533_(DamageTypeTags.f_268738_)) {
			this.m_21153_(1.0F);
			startDying();
			return;
		}
		super.m_6667_(source);
	}

	// melee attack that stops moving once the target is well within reach
	class BerserkerMeleeGoal extends MeleeAttackGoal {
		BerserkerMeleeGoal() {
			super(BerserkerEntity.this, 1.0D, true);
		}

		@Override
		public void m_8037_() {
			super.m_8037_();
			LivingEntity target = BerserkerEntity.this.m_5448_();
			// Squared distance is checked against 60% of the value m_6639_ returns, so the
			// berserker stops just inside reach instead of walking into the target.
			if (target != null && BerserkerEntity.this.m_20280_(target) <= this.m_6639_(target) * 0.6D)
				BerserkerEntity.this.m_21573_().m_26573_();
		}
	}

	// wind up, then sprint at the target with a speed boost
	class RushGoal extends Goal {
		private int windup;
		private int rushTicks;
		private boolean boosted;

		RushGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			BerserkerEntity berserker = BerserkerEntity.this;
			LivingEntity target = berserker.m_5448_();
			if (berserker.isDying() || berserker.rushCooldown > 0 || target == null || !target.m_6084_())
				return false;
			double distSqr = berserker.m_20280_(target);
			// Squared distances: 64 is 8 blocks and 1600 is 40, so a rush only starts between 8
			// and 40 blocks with line of sight.
			if (distSqr <= 64.0D || distSqr >= 40.0D * 40.0D || !berserker.m_142582_(target))
				return false;
			// Even when every check passes, only 1 call in 30 on average starts a rush.
			return berserker.m_217043_().m_188503_(30) == 0;
		}

		@Override
		public boolean m_8045_() {
			BerserkerEntity berserker = BerserkerEntity.this;
			LivingEntity target = berserker.m_5448_();
			if (berserker.isDying() || target == null || !target.m_6084_())
				return false;
			// During the wind-up the goal keeps running whatever the distance. Afterwards it stops
			// at 70 sprint ticks or within 2.5 blocks (6.25 squared).
			if (this.windup > 0)
				return true;
			return this.rushTicks < RUSH_MAX_TICKS && berserker.m_20280_(target) > 2.5D * 2.5D;
		}

		@Override
		public void m_8056_() {
			BerserkerEntity berserker = BerserkerEntity.this;
			this.windup = RUSH_WINDUP_TICKS;
			this.rushTicks = 0;
			this.boosted = false;
			// Navigation is stopped so the berserker stands still for the 25-tick wind-up.
			berserker.m_21573_().m_26573_();
			berserker.m_5496_(SoundEvents.f_12363_, 2.5F, 0.7F);
		}

		@Override
		public void m_8037_() {
			BerserkerEntity berserker = BerserkerEntity.this;
			LivingEntity target = berserker.m_5448_();
			if (target == null)
				return;
			berserker.m_21563_().m_24960_(target, 40.0F, 40.0F);
			if (this.windup > 0) {
				this.windup--;
				if (this.windup == 0) {
					// windup over: unleash the sprint
					AttributeInstance speed = berserker.m_21051_(Attributes.f_22279_);
					// Checked first so the modifier is never added twice.
					if (speed != null && !speed.m_22109_(RUSH_BOOST))
						speed.m_22118_(RUSH_BOOST);
					this.boosted = true;
					berserker.m_6858_(true);
				}
				return;
			}
			this.rushTicks++;
			// Re-paths on sprint ticks 1, 5, 9, … to follow a moving target without recomputing a
			// path every tick.
			if (this.rushTicks % 4 == 1)
				berserker.m_21573_().m_5624_(target, 1.0D);
			if (berserker.m_9236_() instanceof ServerLevel serverLevel && this.rushTicks % 2 == 0)
				serverLevel.m_8767_(ParticleTypes.f_123796_, berserker.m_20185_(), berserker.m_20186_() + 0.1D, berserker.m_20189_(), 2, 0.3D, 0.05D, 0.3D, 0.02D);
		}

		@Override
		public void m_8041_() {
			BerserkerEntity berserker = BerserkerEntity.this;
			AttributeInstance speed = berserker.m_21051_(Attributes.f_22279_);
			if (speed != null)
				speed.m_22130_(RUSH_BOOST);
			this.boosted = false;
			berserker.m_6858_(false);
			berserker.rushCooldown = RUSH_COOLDOWN_TICKS;
		}
	}

	// `/berserkertimer` (op level 2): lists each loaded berserker in this dimension with
	// its coordinates and the time until it dies
	@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
	public static class BerserkerCommands {
		@SubscribeEvent
		public static void onRegisterCommands(RegisterCommandsEvent event) {
			event.getDispatcher().register(Commands.m_82127_("berserkertimer").requires(source -> source.m_6761_(2)).executes(context -> {
				CommandSourceStack source = context.getSource();
				ServerLevel level = source.m_81372_();
				int count = 0;
				// Only entities loaded in the level of the command source are listed.
				for (Entity entity : level.m_8583_()) {
					if (entity instanceof BerserkerEntity berserker && berserker.m_6084_()) {
						count++;
						int ticks = berserker.getRemainingLifeTicks();
						// Example: 2450 ticks is 122 seconds, shown as "2:02".
						int totalSeconds = ticks / 20;
						String text = String.format("Berserker #%d (%d, %d, %d): %d:%02d left", berserker.m_19879_(), (int) berserker.m_20185_(), (int) berserker.m_20186_(), (int) berserker.m_20189_(),
								totalSeconds / 60, totalSeconds % 60);
						source.m_288197_(() -> Component.m_237113_(text), false);
					}
				}
				if (count == 0)
					source.m_288197_(() -> Component.m_237113_("No berserker found in this dimension."), false);
				// The count is the command result, so 0 when no berserker was found.
				return count;
			}));
		}
	}

	// immune to knockback
	@Override
	public void m_147240_(double strength, double x, double z) {
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("LifespanTicks", this.lifespanTicks);
		compound.m_128405_("LifeTicks", this.lifeTicks);
		compound.m_128405_("DyingTicks", getDyingTicks());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Only LifespanTicks is checked for presence. A tag without it keeps the lifespan rolled
		// in the constructor.
		if (compound.m_128441_("LifespanTicks"))
			this.lifespanTicks = compound.m_128451_("LifespanTicks");
		this.lifeTicks = compound.m_128451_("LifeTicks");
		// Restoring the dying ticks resumes an interrupted dying phase after reload instead of
		// restarting the lifespan.
		setDyingTicks(compound.m_128451_("DyingTicks"));
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		if (this.m_37888_())
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		else if (this.m_5912_())
			return AbstractIllager.IllagerArmPose.ATTACKING;
		else
			return AbstractIllager.IllagerArmPose.NEUTRAL;
	}

	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return 2.4F;
	}

	public void m_7895_(int wave, boolean unused) {
	}

	public SoundEvent m_7930_() {
		return SoundEvents.f_12577_;
	}

	protected SoundEvent m_7515_() {
		return SoundEvents.f_12576_;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_12578_;
	}

	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return SoundEvents.f_12579_;
	}

	@Override
	public float m_6100_() {
		// Shifts the pitch the parent would use 0.45 lower.
		return super.m_6100_() - 0.45F;
	}

}
