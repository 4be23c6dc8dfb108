/*
 * A golem that fights hostile mobs and players it is angry at, and it refuses both to target and
 * to take damage from village-side entities other than players. Ordinary melee hits deal the full
 * attack-damage attribute and add upward velocity. SlamGoal has the highest movement priority and
 * plays a 32-tick slam. It writes its tick into DATA_SLAM, calls doSlam once at tick 20, and on
 * stopping sets slamCooldown, which m_8107_ counts down. Feeding a listed food heals it. Anger
 * time and target live in two fields, are handed to the NeutralMob methods and are saved and
 * loaded with the entity's NBT.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

// A large golem whose melee hits lift the target and which has an area slam against groups.
public class BruteEntity extends AbstractGolem implements NeutralMob {
	/**
	 * SlamGoal counts ticks up from 0 by one and compares with ==, so the impact fires exactly
	 * once per slam, 12 ticks before the end.
	 */
	public static final int SLAM_IMPACT_TICK = 20; // ~1s into slam: shockwave fires
	/**
	 * The goal continues while its tick count is below this, so progress runs 1 to 32 and m_8041_
	 * then resets it to 0.
	 */
	public static final int SLAM_TOTAL_TICKS = 32; // ~1.6s total slam length
	/**
	 * Used twice: to widen the search box horizontally, and in doSlam as a circular cutoff on
	 * horizontal distance.
	 */
	private static final double SLAM_RADIUS = 5.0D;
	/**
	 * Scaled by how close the victim is, with a floor of 2. At 2.5 blocks the ratio is 0.5, giving
	 * 15. At 4.9 blocks the ratio is 0.02, giving 0.6, which is raised to 2.
	 */
	private static final float SLAM_MAX_DAMAGE = 30.0F; // ~15 hearts at point-blank, falls off
	/**
	 * Set when the slam goal stops and decremented once per m_8107_ call, so SlamGoal cannot start
	 * again for 160 ticks.
	 */
	private static final int SLAM_COOLDOWN = 160; // 8s between slams
	// upward velocity given on a melee hit, reduced by the target's knockback resistance
	private static final double TOSS_LIFT = 1.0D;
	/**
	 * Doubled when applied, so one feeding restores 9 health points.
	 */
	private static final float FOOD_HEAL_HEARTS = 4.5F;
	/**
	 * Checked against the item of the stack in the interacting hand.
	 */
	private static final Set<Item> FOODS = Set.of(Items.f_42580_, Items.f_42530_, Items.f_42582_, Items.f_42659_, Items.f_42486_, Items.f_42698_, Items.f_42531_, Items.f_42674_);
	/**
	 * Synced slam tick, 0 when no slam runs; registered with that default in m_8097_.
	 */
	private static final EntityDataAccessor<Integer> DATA_SLAM = SynchedEntityData.m_135353_(BruteEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * m_6825_ draws a fresh anger duration from this range.
	 */
	private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(60, 120);
	/**
	 * Set to 10 on each swing, both by the server hit and by the client event, and counted down in
	 * m_8107_.
	 */
	private int attackAnimationTick;
	private int slamCooldown;
	private int remainingPersistentAngerTime;
	@Nullable
	private UUID persistentAngerTarget;

	public BruteEntity(EntityType<? extends BruteEntity> type, Level level) {
		super(type, level);
		this.m_274367_(1f);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// maxHealth / movementSpeed / knockbackResistance / attackDamage / followRange
		return Mob.m_21552_()
			.m_22268_(Attributes.f_22276_, 125.0D)
			.m_22268_(Attributes.f_22279_, 0.28D)
			.m_22268_(Attributes.f_22278_, 0.8D)
			.m_22268_(Attributes.f_22281_, 44D)
			.m_22268_(Attributes.f_22277_, 32D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The accessor must be registered here, with 0 meaning idle, before getSlamProgress or
		// setSlamProgress touch it.
		this.f_19804_.m_135372_(DATA_SLAM, 0);
	}

	public int getSlamProgress() {
		return this.f_19804_.m_135370_(DATA_SLAM);
	}

	private void setSlamProgress(int progress) {
		this.f_19804_.m_135381_(DATA_SLAM, progress);
	}

	public int getAttackAnimationTick() {
		return this.attackAnimationTick;
	}

	@Override
	protected void m_8099_() {
		// Lower numbers win. While SlamGoal holds MOVE and LOOK, the melee and movement goals
		// below it that need those flags cannot run.
		this.f_21345_.m_25352_(1, new BruteEntity.SlamGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, true)); // swing at contact, slam at whole packs
		this.f_21345_.m_25352_(4, new MoveTowardsTargetGoal(this, 0.9D, 32.0F));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Players are picked only if m_21674_ passes, the same check isSlamVictim applies to
		// players.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
		// Which mobs count as hostile is decided by GigantologerEntity.isHostileMob.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, true, false, e -> GigantologerEntity.isHostileMob(e)));
		this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
	}

	// never targets the village side, players excepted
	@Override
	public boolean m_6779_(LivingEntity target) {
		// Players skip the village-side test and go straight to the inherited check.
		if (!(target instanceof Player) && GigantologerEntity.isVillageSide(target))
			return false;
		return super.m_6779_(target);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		Entity attacker = source.m_7639_();
		// Damage with no causing entity, or with a player as its cause, continues to the normal
		// handling. A village-side cause is refused with false, so no damage is taken.
		if (attacker != null && !(attacker instanceof Player) && GigantologerEntity.isVillageSide(attacker))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.attackAnimationTick > 0)
			this.attackAnimationTick--;
		if (this.slamCooldown > 0)
			this.slamCooldown--;

		// The level is cast to ServerLevel for the anger update, so this runs only when the level
		// is not client-side.
		if (!(this.m_9236_().f_46443_))
			this.m_21666_((ServerLevel) this.m_9236_(), true);
	}

	@Override
	public boolean m_7327_(Entity target) {
		// Matches the 10 that m_7822_ sets on clients from the byte-4 event sent next.
		this.attackAnimationTick = 10;
		this.m_9236_().m_7605_(this, (byte) 4); // lets clients play the swing
		float damage = (float) this.m_21133_(Attributes.f_22281_);
		boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), damage);
		if (hit) {
			// Non-living targets are treated as having no resistance and get the full lift.
			double resistance = target instanceof LivingEntity living ? living.m_21133_(Attributes.f_22278_) : 0.0D;
			// With resistance 0.8 the lift is 0.2. A resistance of 1 or more is clamped to 0 lift
			// instead of pushing the target down.
			double lift = TOSS_LIFT * Math.max(0.0D, 1.0D - resistance);
			target.m_20256_(target.m_20184_().m_82520_(0.0D, lift, 0.0D));
			// Flags the changed velocity so the new motion reaches the client.
			target.f_19864_ = true;
		}
		// Played whether or not the hit landed.
		this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
		return hit;
	}

	@Override
	public void m_7822_(byte id) {
		// Other event ids go to the superclass so its default handling stays intact.
		if (id == 4) { // swing broadcast from m_7327_
			this.attackAnimationTick = 10;
			this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
		} else {
			super.m_7822_(id);
		}
	}

	// hostiles, its current target and players it's angry at; never the village side
	private boolean isSlamVictim(LivingEntity e) {
		// The Brute itself lies inside its own search box, so it is excluded here.
		if (e == this || !e.m_6084_() || GigantologerEntity.isVillageSide(e))
			return false;
		if (e instanceof Player p)
			return this.m_21674_(p) && !p.m_7500_() && !p.m_5833_();
		return e instanceof Enemy || e == this.m_5448_();
	}

	private List<LivingEntity> findSlamVictims() {
		// The box reaches 5 blocks horizontally and 2 vertically. Entities in its corners can be
		// counted by SlamGoal and then skipped by doSlam's distance check.
		return this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82377_(SLAM_RADIUS, 2.0D, SLAM_RADIUS), this::isSlamVictim);
	}

	private void doSlam() {
		// Damage, knockback and particles are applied only on a server level.
		if (!(this.m_9236_() instanceof ServerLevel server))
			return;
		for (LivingEntity victim : this.findSlamVictims()) {
			double dx = victim.m_20185_() - this.m_20185_();
			double dz = victim.m_20189_() - this.m_20189_();
			// Horizontal distance only, since the vertical reach is already limited by the search
			// box.
			double dist = Math.sqrt(dx * dx + dz * dz);
			if (dist > SLAM_RADIUS)
				continue;
			// damage and knockback fall off linearly towards the edge of the radius
			float ratio = (float) (1.0D - dist / SLAM_RADIUS);
			victim.m_6469_(this.m_269291_().m_269333_(this), Math.max(2.0F, SLAM_MAX_DAMAGE * ratio));
			// Keeps the division finite when a victim stands exactly at the Brute's x/z. The
			// direction then becomes 0, and only upward motion is added.
			double len = Math.max(dist, 0.001D);
			// Point-blank gives 1.2 outward and 0.75 up. At the edge it gives 0.3 outward and 0.35
			// up.
			double push = 0.3D + 0.9D * ratio;
			victim.m_20256_(victim.m_20184_().m_82520_((dx / len) * push, 0.35D + 0.4D * ratio, (dz / len) * push));
			victim.f_19864_ = true;
		}
		// shockwave: expanding rings out to full radius, kicking up the ground block
		BlockState ground = this.m_9236_().m_8055_(this.m_20183_().m_7495_());
		// If the block below is air, a fixed block's default state is used so the particles still
		// have a block to show.
		if (ground.m_60795_())
			ground = Blocks.f_50493_.m_49966_();
		// Ring r has 8r points, so radii 1 to 5 give 120 points with 2 particles each.
		for (int r = 1; r <= (int) SLAM_RADIUS; r++) {
			int n = 8 * r;
			for (int i = 0; i < n; i++) {
				// 6.2831855 is 2π, which spreads the points evenly around the ring.
				double angle = 6.2831855F * i / n;
				server.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground), this.m_20185_() + Math.cos(angle) * r, this.m_20186_() + 0.1D, this.m_20189_() + Math.sin(angle) * r, 2, 0.1D, 0.1D, 0.1D, 0.05D);
			}
		}
		server.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.2D, this.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
		this.m_5496_(SoundEvents.f_11913_, 1.0F, 0.6F);
	}

	private static class SlamGoal extends Goal {
		private final BruteEntity brute;
		private int ticks;

		SlamGoal(BruteEntity brute) {
			this.brute = brute;
			// Claiming these flags keeps other goals that need movement, looking or jumping from
			// running during the slam.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
		}

		@Override
		public boolean m_8036_() {
			// The cheap checks run before the entity search.
			if (this.brute.slamCooldown > 0)
				return false;
			LivingEntity target = this.brute.m_5448_();
			if (target == null || !target.m_6084_())
				return false;
			int near = this.brute.findSlamVictims().size();
			if (near == 0)
				return false;
			// Any one of three triggers starts a slam. The first is two or more victims. The
			// second is health below 40%, for example under 50 of 125. The third is a 1 in 8 roll
			// on each check.
			boolean surrounded = near >= 2;
			boolean overwhelmed = this.brute.m_21223_() < this.brute.m_21233_() * 0.40F;
			boolean sometimes = this.brute.m_217043_().m_188503_(8) == 0;
			return surrounded || overwhelmed || sometimes;
		}

		@Override
		public boolean m_8045_() {
			// Ends after 32 ticks or when the Brute dies. Either way m_8041_ clears progress and
			// starts the cooldown.
			return this.ticks < SLAM_TOTAL_TICKS && this.brute.m_6084_();
		}

		@Override
		public void m_8056_() {
			this.ticks = 0;
			// Halts the current path so the slam happens in place.
			this.brute.m_21573_().m_26573_();
			// Progress is set to 1 at once, so clients see the slam begin before the first tick.
			this.brute.setSlamProgress(1);
		}

		@Override
		public void m_8037_() {
			this.ticks++;
			this.brute.setSlamProgress(this.ticks);
			LivingEntity target = this.brute.m_5448_();
			if (target != null)
				this.brute.m_21563_().m_24960_(target, 30.0F, 30.0F);
			if (this.ticks == SLAM_IMPACT_TICK)
				this.brute.doSlam();
		}

		@Override
		public void m_8041_() {
			// Also runs when the goal is cut short, so an interrupted slam still costs a full
			// cooldown.
			this.brute.setSlamProgress(0);
			this.brute.slamCooldown = SLAM_COOLDOWN;
		}
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// At full health the method passes and the food is not used up.
		if (FOODS.contains(stack.m_41720_()) && (this.m_21223_() < this.m_21233_())) {
			if (!(this.m_9236_().f_46443_)) {
				this.m_5634_(FOOD_HEAL_HEARTS * 2f);
				// small food puff from the Brute's mouth (~head height)
				if (this.m_9236_() instanceof ServerLevel server) {
					// Converts head yaw from degrees to radians. The puff is placed 0.7 blocks out
					// along the facing direction (−sin, cos) at 2.5 blocks up.
					double yawRad = this.f_20885_ * 0.017453292F;
					double mx = this.m_20185_() - Mth.m_14031_((float) yawRad) * 0.7D;
					double mz = this.m_20189_() + Mth.m_14089_((float) yawRad) * 0.7D;
					server.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, stack.m_255036_(1)), mx, this.m_20186_() + 2.5D, mz, 10, 0.15D, 0.1D, 0.15D, 0.05D);
				}
				this.m_5496_(SoundEvents.f_12321_, 1f, 0.7f);
				// The item is used up unless that abilities flag of the player is set.
				if (!player.m_150110_().f_35937_)
					stack.m_41774_(1);
			}
			// The healing and the item use run only on the server branch above. This return picks
			// the result from the client-side flag.
			return InteractionResult.m_19078_(this.m_9236_().f_46443_);
		}
		return InteractionResult.PASS;
	}

	@Override
	public void m_6825_() {
		// Picks a random duration from PERSISTENT_ANGER_TIME and stores it with m_7870_.
		this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
	}

	@Override
	public void m_7870_(int time) {
		this.remainingPersistentAngerTime = time;
	}

	@Override
	public int m_6784_() {
		return this.remainingPersistentAngerTime;
	}

	@Override
	public void m_6925_(@Nullable UUID target) {
		this.persistentAngerTarget = target;
	}

	@Override
	@Nullable
	public UUID m_6120_() {
		return this.persistentAngerTarget;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Anger time and target are written along with the inherited data, and read back by
		// m_147285_ on load.
		this.m_21678_(compound);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.m_147285_(this.m_9236_(), compound);
	}

	@Nullable
	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12503_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12506_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12059_;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		this.m_5496_(SoundEvents.f_12010_, 1.0F, 1.0F);
	}
}
