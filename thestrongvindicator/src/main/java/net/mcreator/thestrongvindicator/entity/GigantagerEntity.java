package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The Gigantager — a towering illager brute. His steps shake the ground, and
 * in melee he alternates punches with an occasional ground stomp. Both the
 * punch and the stomp knock entities away; the stomp throws closer victims
 * harder. He carries up to two mobs on his shoulders.
 */
public class GigantagerEntity extends AbstractIllager {

	/* ----------------------------------------------------------- tuning */
	public static final int STOMP_ANIM_LENGTH = 40; // ticks the stomp takes to play
	public static final int PUNCH_ANIM_LENGTH = 16; // ticks either punch variant takes

	/** Nearby entities hit by his stomp are knocked up and away from his feet. */
	private static final double STOMP_RADIUS = 5.0D;

	/** Small per-step shake while walking. */
	private static final double STEP_SHAKE_RANGE = 20.0D;
	private static final float STEP_SHAKE_POWER = 0.6f;
	private static final int STEP_SHAKE_TICKS = 8;

	/** Heavy shake when he actually stomps. */
	private static final double STOMP_SHAKE_RANGE = 32.0D;
	private static final float STOMP_SHAKE_POWER = 2.5f;
	private static final int STOMP_SHAKE_TICKS = 20;

	/* ----------------------------------- events (synced server -> client) */
	private static final byte EVENT_STOMP_START = 4;
	private static final byte EVENT_PUNCH_RIGHT = 5;
	private static final byte EVENT_PUNCH_LEFT = 6;
	private static final byte EVENT_STEP_SHAKE = 7;
	private static final byte EVENT_STOMP_IMPACT = 8;

	/** He can carry this many mobs on his shoulders. */
	public static final int PASSENGER_COUNT = 2;

	private int attackCooldown = 0;
	private int stompCooldown = 0;
	private boolean nextPunchLeft = false;

	/* --- client-local attack animation clocks ---------------------------
	 * Started by entity events; they count ticks since the animation began
	 * and are 0 while idle. */
	/** >0 while a stomp animation is playing: ticks elapsed since it started. */
	private int stompAnimTick = 0;
	/** >0 while a punch animation is playing: ticks elapsed since it started. */
	private int punchAnimTick = 0;
	/** Which arm the current punch animation is on (client-local mirror of nextPunchLeft). */
	private boolean punchLeft = false;

	public GigantagerEntity(EntityType<? extends GigantagerEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 40;
		this.m_274367_(1.5f);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.26D)
				.m_22268_(Attributes.f_22276_, 100.0D)
				.m_22268_(Attributes.f_22281_, 14.0D)
				.m_22268_(Attributes.f_22277_, 40.0D)
				.m_22268_(Attributes.f_22284_, 6.0D)
				.m_22268_(Attributes.f_22278_, 0.9D);
	}

	/** How long (in ticks, fractional) the stomp animation has been playing. */
	public float getStompAnimTime(float ageInTicks) {
		// A value of 0 means idle. Otherwise the partial tick is added to the whole-tick clock and
		// capped. A clock of 5 a quarter into the tick gives 5.25.
		if (stompAnimTick <= 0) return 0f;
		float partial = ageInTicks - this.f_19797_;
		return Math.min(stompAnimTick + partial, STOMP_ANIM_LENGTH);
	}

	/** How long (in ticks, fractional) the punch animation has been playing. */
	public float getPunchAnimTime(float ageInTicks) {
		if (punchAnimTick <= 0) return 0f;
		float partial = ageInTicks - this.f_19797_;
		return Math.min(punchAnimTick + partial, PUNCH_ANIM_LENGTH);
	}

	/** Which arm the current/most-recent swing is on (client). */
	public boolean isPunchLeft() {
		return punchLeft;
	}

	@Override
	public void m_7822_(byte id) {
		if (id == EVENT_STOMP_START) {
			// he visibly lifts a foot before the slam
			stompAnimTick = 1;
		} else if (id == EVENT_PUNCH_RIGHT || id == EVENT_PUNCH_LEFT) {
			punchAnimTick = 1;
			punchLeft = (id == EVENT_PUNCH_LEFT);
		} else if (id == EVENT_STEP_SHAKE) {
			// Client-local. Does NOT touch stompAnimTick — steps and the stomp
			// are independent: the stomp pose only ever starts from
			// EVENT_STOMP_START (the windup), never from a step.
			ClientShake.shakeFrom(this, STEP_SHAKE_RANGE, STEP_SHAKE_POWER, STEP_SHAKE_TICKS);
		} else if (id == EVENT_STOMP_IMPACT) {
			// the actual hitbox slam — far bigger shake than a step, client-local
			ClientShake.shakeFrom(this, STOMP_SHAKE_RANGE, STOMP_SHAKE_POWER, STOMP_SHAKE_TICKS);
		} else {
			// Ids not handled above fall through to the parent, so any new id must stay distinct
			// from these.
			super.m_7822_(id);
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().f_46443_) {
			// client only: keep the animation clocks ticking up until they run out
			if (stompAnimTick > 0) {
				stompAnimTick++;
				// The clock runs from 1 to 40 and resets to 0 on the next tick, so the pose lasts
				// STOMP_ANIM_LENGTH ticks.
				if (stompAnimTick > STOMP_ANIM_LENGTH) stompAnimTick = 0;
			}
			if (punchAnimTick > 0) {
				punchAnimTick++;
				if (punchAnimTick > PUNCH_ANIM_LENGTH) punchAnimTick = 0;
			}
		}
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new MeleeGoal(this));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 15.0f, 1.0f));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 15.0f));
		this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		if (attackCooldown > 0)
			attackCooldown--;
		if (stompCooldown > 0)
			stompCooldown--;
		// Anything riding on his shoulders fights on his behalf.
		LivingEntity target = this.m_5448_();
		if (target != null) {
			for (Entity passenger : this.m_20197_()) {
				// Riders that already have a target keep it; only idle ones are given his.
				if (passenger instanceof Mob mob && mob.m_5448_() == null) {
					mob.m_6710_(target);
				}
			}
		}
	}

	/**
	 * No passenger ever steers the Gigantager — returning null keeps his own
	 * AI (including MeleeGoal) in control.
	 */
	@Nullable
	@Override
	public LivingEntity m_6688_() {
		return null;
	}

	private boolean hasMobPassenger() {
		for (Entity passenger : this.m_20197_()) {
			if (passenger instanceof Mob) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Spawns with two pillagers already sitting on his shoulders.
	 */
	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
		for (int i = 0; i < PASSENGER_COUNT; i++) {
			// If a pillager cannot be created it is skipped, leaving fewer riders.
			Pillager pillager = EntityType.f_20513_.m_20615_(this.m_9236_());
			if (pillager != null) {
				pillager.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0);
				pillager.m_6518_(level, difficulty, MobSpawnType.JOCKEY, null, null);
				pillager.m_37897_(false);
				pillager.m_7998_(this, true);
			}
		}
		return data;
	}

	@Override
	protected boolean m_7310_(Entity passenger) {
		// Only the rider count matters: any entity is accepted until two are aboard.
		return this.m_20197_().size() < PASSENGER_COUNT;
	}

	/* ----------------------------------------------------------- sizing */

	@Override
	public double m_6048_() {
		return this.m_20206_() * 0.82D;
	}

	@Override
	protected void m_19956_(Entity passenger, MoveFunction moveFunction) {
		if (!this.m_20363_(passenger))
			return;
		// The m_20363_ check above keeps indexOf from returning -1. Even indexes sit on one side
		// and odd ones on the other.
		int index = this.m_20197_().indexOf(passenger);
		float yaw = this.f_20883_ * ((float) Math.PI / 180f);
		double back = -0.4D;
		double side = index % 2 == 0 ? -0.7D : 0.7D;
		// The (side, back) offset is rotated by body yaw. At yaw 0 the first rider sits at x -
		// 0.7, z - 0.4 and the second at x + 0.7, z - 0.4.
		double x = this.m_20185_() + (-Math.sin(yaw) * back + Math.cos(yaw) * side);
		double z = this.m_20189_() + (Math.cos(yaw) * back + Math.sin(yaw) * side);
		double y = this.m_20186_() + this.m_6048_() + passenger.m_6049_();
		moveFunction.m_20372_(passenger, x, y, z);
		if (passenger instanceof LivingEntity living) {
			living.m_5618_(this.f_20883_);
		}
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		this.m_5496_(net.minecraft.sounds.SoundEvents.f_12010_, 1.6f, 0.45f);
		this.m_5496_(net.minecraft.sounds.SoundEvents.f_12361_, 1.2f, 0.5f);
		// The sounds play wherever this runs. The shake event and the dust come only from the
		// branch where f_46443_ is false.
		if (!this.m_9236_().f_46443_) {
			// client-local shake — see EVENT_STEP_SHAKE's comment above
			this.m_9236_().m_7605_(this, EVENT_STEP_SHAKE);
			stepDust();
		}
	}

	/** A small puff of the block under his foot — every single step. */
	private void stepDust() {
		if (!(this.m_9236_() instanceof ServerLevel sl))
			return;
		BlockState ground = sl.m_8055_(this.m_20183_().m_7495_());
		if (!ground.m_60795_()) {
			sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
					this.m_20185_(), this.m_20186_() + 0.1D, this.m_20189_(),
					18, 0.8D, 0.05D, 0.8D, 0.15D);
		}
	}

	/* ------------------------------------------------- melee + stomp */

	/** Horizontal distance test between his hitbox edge and a target's, plus a height limit. */
	private boolean isInPunchReach(LivingEntity target, double extra) {
		// Reach is measured edge to edge. With widths 1.0 and 0.6 and no extra, it is 0.5 + 3.2 +
		// 0.3 = 4.0 blocks. Comparing squared distances avoids a square root.
		double reach = this.m_20205_() * 0.5D + 3.2D + target.m_20205_() * 0.5D + extra;
		double dx = target.m_20185_() - this.m_20185_();
		double dz = target.m_20189_() - this.m_20189_();
		return dx * dx + dz * dz <= reach * reach
				&& Math.abs(target.m_20186_() - this.m_20186_()) < 3.5D;
	}

	private void punch(LivingEntity target) {
		this.m_5496_(net.minecraft.sounds.SoundEvents.f_12057_, 1.4f, 0.5f);
		// The swing starts at extra reach 0 but lands with 1.0, so a target that backs off up to
		// one block during the windup still gets hit. A missing or dead target only gets the whiff
		// sound.
		if (target != null && target.m_6084_() && this.isInPunchReach(target, 1.0D)) {
			float damage = (float) this.m_21133_(Attributes.f_22281_);
			// Knockback follows only when the hit is accepted.
			if (target.m_6469_(this.m_269291_().m_269333_(this), damage)) {
				double dx = target.m_20185_() - this.m_20185_();
				double dz = target.m_20189_() - this.m_20189_();
				double dist = Math.sqrt(dx * dx + dz * dz);
				// An entity almost on his centre gets no horizontal push, which avoids dividing by
				// a near-zero distance. It still gets the 0.4 lift.
				Vec3 dir = dist < 1.0e-3D ? Vec3.f_82478_ : new Vec3(dx / dist, 0.0D, dz / dist);
				target.m_20256_(target.m_20184_().m_82520_(dir.f_82479_ * 1.1D, 0.4D, dir.f_82481_ * 1.1D));
				target.f_19864_ = true;
			}
		}
	}

	/**
	 * Stomps the ground: damage and knockback for every nearby entity, thrown
	 * harder the closer they stand, plus a shake and a particle ring.
	 */
	private void stomp() {
		if (!(this.m_9236_() instanceof ServerLevel sl))
			return;
		float damage = (float) this.m_21133_(Attributes.f_22281_);
		// The box is square and reaches 1.5 above and below his hitbox. The distance check in the
		// loop trims its corners beyond STOMP_RADIUS.
		List<LivingEntity> victims = sl.m_6443_(LivingEntity.class,
				this.m_20191_().m_82377_(STOMP_RADIUS, 1.5D, STOMP_RADIUS),
				e -> e != this && e.m_6084_() && !this.m_7307_(e) && !this.m_20363_(e));
		for (LivingEntity victim : victims) {
			double dx = victim.m_20185_() - this.m_20185_();
			double dz = victim.m_20189_() - this.m_20189_();
			double dist = Math.sqrt(dx * dx + dz * dz);
			if (dist > STOMP_RADIUS)
				continue;
			victim.m_6469_(this.m_269291_().m_269333_(this), damage);
			Vec3 dir = dist < 1.0e-3D ? Vec3.f_82478_ : new Vec3(dx / dist, 0.0D, dz / dist);
			// The closer they stand, the harder the blast throws them.
			double power = 1.6D * (1.0D - 0.5D * (dist / STOMP_RADIUS));
			// Unlike the punch, the knockback and the 0.9 lift apply whether or not the damage
			// went through.
			victim.m_20256_(victim.m_20184_().m_82520_(dir.f_82479_ * power, 0.9D, dir.f_82481_ * power));
			victim.f_19864_ = true;
		}
		sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
				net.minecraft.sounds.SoundEvents.f_11913_, SoundSource.HOSTILE, 0.8f, 0.6f);
		// the actual hitbox boom — heavy client-local screen shake in range
		sl.m_7605_(this, EVENT_STOMP_IMPACT);
		BlockState ground = sl.m_8055_(this.m_20183_().m_7495_());
		for (int i = 0; i < 24; i++) {
			// Particles go at 24 points, one every 15 degrees, on a ring 2.5 blocks out. The block
			// is read once, under his own feet.
			double angle = Math.PI * 2 * i / 24.0D;
			double px = this.m_20185_() + Math.cos(angle) * (STOMP_RADIUS * 0.5D);
			double pz = this.m_20189_() + Math.sin(angle) * (STOMP_RADIUS * 0.5D);
			if (!ground.m_60795_()) {
				sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
						px, this.m_20186_() + 0.1D, pz, 4, 0.3D, 0.1D, 0.3D, 0.2D);
			}
			sl.m_8767_(ParticleTypes.f_123796_, px, this.m_20186_() + 0.1D, pz,
					1, 0.1D, 0.05D, 0.1D, 0.05D);
		}
	}

	/**
	 * Walks up to the target, then attacks: alternating left and right
	 * punches most of the time, a foot stomp every once in a while.
	 */
	static class MeleeGoal extends Goal {
		private static final int NONE = 0;
		private static final int PUNCH = 1;
		private static final int STOMP = 2;
		private static final int PUNCH_WINDUP = 8; // ticks before the fist lands
		private static final int STOMP_WINDUP = 20; // the stomp is telegraphed longer
		private final GigantagerEntity mob;
		private int attackType = NONE;
		private int windup;
		private int repathDelay;

		MeleeGoal(GigantagerEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = mob.m_5448_();
			return target != null && target.m_6084_();
		}

		@Override
		public boolean m_8045_() {
			LivingEntity target = mob.m_5448_();
			return target != null && target.m_6084_();
		}

		@Override
		public void m_8056_() {
			attackType = NONE;
			// Zero makes the goal path toward the target on its very first tick.
			repathDelay = 0;
		}

		@Override
		public void m_8041_() {
			// Clearing the attack here means a windup cut short by losing the target never lands
			// later.
			attackType = NONE;
			mob.m_21561_(false);
			mob.m_21573_().m_26573_();
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8037_() {
			LivingEntity target = mob.m_5448_();
			if (target == null)
				return;
			mob.m_21563_().m_24960_(target, 40.0f, 40.0f);

			// While a windup runs he stands still, never re-paths and starts no other attack. The
			// hit lands when the counter reaches zero.
			if (attackType != NONE) {
				mob.m_21573_().m_26573_();
				windup--;
				if (windup <= 0) {
					if (attackType == PUNCH) {
						mob.punch(target);
						mob.attackCooldown = 18;
					} else {
						mob.stomp();
						mob.attackCooldown = 24;
						mob.stompCooldown = 60;
					}
					attackType = NONE;
					mob.m_21561_(false);
				}
				return;
			}

			if (mob.isInPunchReach(target, 0.0D)) {
				mob.m_21573_().m_26573_();
				if (mob.attackCooldown <= 0) {
					// A stomp has one chance in three per ready attack, and only once the 60-tick
					// stomp cooldown has run out. Both cooldowns count down in m_8024_, not here.
					boolean stomp = mob.stompCooldown <= 0 && mob.m_217043_().m_188503_(3) == 0;
					if (stomp) {
						attackType = STOMP;
						windup = STOMP_WINDUP;
						// client-local visual pose kicks in immediately, see EVENT_STOMP_START
						mob.m_9236_().m_7605_(mob, EVENT_STOMP_START);
					} else {
						attackType = PUNCH;
						windup = PUNCH_WINDUP;
						// Punches start on the right arm, since nextPunchLeft begins false, then
						// alternate.
						boolean left = mob.nextPunchLeft;
						mob.nextPunchLeft = !left;
						mob.m_9236_().m_7605_(mob, left ? EVENT_PUNCH_LEFT : EVENT_PUNCH_RIGHT);
					}
					mob.m_21561_(true); // shows the attacking arm pose
				}
				return;
			}

			// Re-path every 4–10 ticks, or every tick while carrying a mob passenger.
			if (--repathDelay <= 0) {
				// nextInt(7) gives a delay of 4 to 10 ticks.
				repathDelay = mob.hasMobPassenger() ? 1 : 4 + mob.m_217043_().m_188503_(7);
				if (!mob.m_21573_().m_5624_(target, 1.0D)) {
					// If no path can be made, he steers straight at the target's position instead.
					mob.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
				}
			}
		}
	}

	/**
	 * Client-only camera shake. Strength scales with distance from the source
	 * and decays over its duration; it is applied to camera roll/pitch/yaw
	 * through Forge's camera-angle event.
	 */
	static class ClientShake {
		/**
		 * This state is static, so all Gigantagers share one shake. The strongest recent source
		 * wins; shakes never add up.
		 */
		private static boolean registered = false;
		private static float power = 0f;
		private static int ticks = 0;
		private static int maxTicks = 1;

		static void shakeFrom(Entity source, double range, float basePower, int duration) {
			Minecraft mc = Minecraft.m_91087_();
			if (mc.f_91074_ == null)
				return;
			double dist = mc.f_91074_.m_20270_(source);
			if (dist > range)
				return;
			// Strength falls off linearly to zero at the edge of range. A step 10 blocks away with
			// range 20 gives 0.6 * 0.5 = 0.3. A source exactly at range gives 0 and is dropped by
			// the check below.
			float strength = basePower * (float) (1.0D - dist / range);
			// renew only if this shake is stronger than what's already playing
			float current = ticks > 0 ? power * ((float) ticks / (float) maxTicks) : 0f;
			if (strength <= current)
				return;
			// The handlers go onto the event bus only once, on the first shake that gets this far.
			if (!registered) {
				MinecraftForge.EVENT_BUS.register(ClientShake.class);
				registered = true;
			}
			power = strength;
			// Kept at least 1 because the fade here and the camera amplitude both divide by it.
			maxTicks = Math.max(1, duration);
			ticks = maxTicks;
		}

		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Counting only in the END phase makes the shake lose exactly one step per client
			// tick.
			if (event.phase == TickEvent.Phase.END && ticks > 0)
				ticks--;
		}

		@SubscribeEvent
		public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
			if (ticks <= 0)
				return;
			// Interpolating within the tick keeps the fade smooth between frames, and it never
			// goes below zero.
			float remaining = Math.max(0f, (float) ticks - (float) event.getPartialTick());
			float amp = power * (remaining / (float) maxTicks);
			// time-phased multi-axis wave (not raw per-frame noise — that reads
			// as static, this reads as shaking)
			float t = (float) (Minecraft.m_91087_().f_91074_ != null ? Minecraft.m_91087_().f_91074_.f_19797_ : 0) + (float) event.getPartialTick();
			// Different frequencies and phase offsets keep the three axes from moving in lockstep.
			// Pitch and yaw get 0.6 of the roll amplitude.
			event.setRoll(event.getRoll() + (float) Math.sin(t * 2.7f) * amp);
			event.setPitch(event.getPitch() + (float) Math.sin(t * 3.9f + 1f) * amp * 0.6f);
			event.setYaw(event.getYaw() + (float) Math.sin(t * 3.3f + 2f) * amp * 0.6f);
		}
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		if (this.m_37888_())
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		return this.m_5912_() ? AbstractIllager.IllagerArmPose.ATTACKING : AbstractIllager.IllagerArmPose.CROSSED;
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
		// no raid-wave buffs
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
	protected SoundEvent m_7975_(DamageSource damageSource) {
		return SoundEvents.f_12579_;
	}

	@Override
	public float m_6100_() {
		return 0.55f;
	}
}
