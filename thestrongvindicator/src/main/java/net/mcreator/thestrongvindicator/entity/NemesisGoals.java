/*
 * Four combat goals for NemesisEntity, each holding its own timers, that coordinate through shared
 * state on the mob: the public busy flag, the attack type and its animation tick, the laser flag,
 * the flight mode and any held entity. LaserGoal, RamGoal and DropGoal refuse to start while
 * another goal has set busy, an attack type or the laser. Every goal's stop method resets busy and
 * the flight or attack state it set, so an attack cut short leaves the mob ready for the next
 * goal. MeleeGoal runs close attacks, including an uppercut that turns into a rising slam;
 * LaserGoal sweeps a beam; RamGoal charges distant targets; DropGoal carries a target up and
 * throws it.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Attack-behaviour goals for {@link NemesisEntity}.
 */
public final class NemesisGoals {
	private NemesisGoals() {
	}

	/**
	 * Shared gate used by every goal's start and continue checks, so no attack begins or carries
	 * on while the mob is weakened or transforming.
	 */
	private static boolean free(NemesisEntity mob) {
		return !mob.isWeakened() && !mob.isTransforming();
	}

	/** Closes in on the target and picks one of five melee attacks. */
	public static class MeleeGoal extends Goal {
		private final NemesisEntity mob;
		/**
		 * Ticks left before the next swing may be chosen; the starting 20 delays the first attack.
		 */
		private int cooldown = 20;
		private int uppercutCooldown = 0;
		private int tossCooldown = 0;
		private int pathTimer;
		/**
		 * Set once the current swing's hit has been applied, so the hit lands on only one tick of
		 * the animation.
		 */
		private boolean hitDone;
		private boolean thrown;
		// Rising slam
		private LivingEntity slamTarget;
		/**
		 * A non-null slamTarget means a rising slam is running, and it takes over every tick until
		 * endSlam.
		 */
		private int slamTicks;
		private boolean slamStruck;

		public MeleeGoal(NemesisEntity mob) {
			this.mob = mob;
			// Claims MOVE and LOOK, so goals in the same selector that share these flags do not
			// run at the same time.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity t = mob.m_5448_();
			return t != null && t.m_6084_() && !mob.isLaserActive() && free(mob);
		}

		@Override
		public boolean m_8045_() {
			// Reusing the start test makes the goal drop out as soon as the laser turns on, the
			// target is lost or the mob stops being free.
			return m_8036_();
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8056_() {
			// Zero makes the first tick's decrement reach -1, so a path to the target is built at
			// once.
			this.pathTimer = 0;
			mob.m_21561_(true);
		}

		@Override
		public void m_8041_() {
			// Stops movement, ends any slam and clears a half-played attack along with any held
			// entity, so an interrupted swing leaves no stale animation or hold behind.
			mob.m_21573_().m_26573_();
			if (slamTarget != null)
				endSlam();
			if (mob.getAttackType() != NemesisEntity.ATTACK_NONE) {
				mob.releaseHeld(null);
				mob.setAttackType(NemesisEntity.ATTACK_NONE);
			}
			mob.busy = false;
			mob.m_21561_(false);
		}

		@Override
		public void m_8037_() {
			LivingEntity target = mob.m_5448_();
			if (target == null)
				return;

			// While a slam runs, looking, cooldowns and attack choice are all paused.
			if (slamTarget != null) {
				tickSlam();
				return;
			}

			mob.m_21563_().m_24960_(target, 30, 30);
			if (uppercutCooldown > 0)
				uppercutCooldown--;
			if (tossCooldown > 0)
				tossCooldown--;
			int type = mob.getAttackType();

			if (type == NemesisEntity.ATTACK_NONE) {
				if (mob.isHolding())
					mob.releaseHeld(null);
				mob.busy = false;
				if (cooldown > 0)
					cooldown--;
				if (--pathTimer <= 0) {
					// The path is rebuilt at a random interval; a roll of 3 gives a rebuild every
					// 7 ticks.
					pathTimer = 4 + mob.m_217043_().m_188503_(7);
					mob.m_21573_().m_5624_(target, 1.2D);
				}
				if (cooldown <= 0 && mob.inMeleeReach(target, 0.0D)) {
					// In phase two, a roll under 20 tosses when the toss is off cooldown,
					// otherwise under 68 punts and the rest kick, so roll 15 with the toss cooling
					// down gives a punt. Phase one works the same way with uppercut under 12,
					// punch under 62 and kick otherwise; roll 70 gives a kick.
					int roll = mob.m_217043_().m_188503_(100);
					int next;
					if (mob.isPhaseTwo()) {
						if (tossCooldown <= 0 && roll < 20) {
							next = NemesisEntity.ATTACK_TOSS;
							tossCooldown = 200;
						} else
							next = roll < 68 ? NemesisEntity.ATTACK_PUNT : NemesisEntity.ATTACK_KICK;
					} else {
						if (uppercutCooldown <= 0 && roll < 12) {
							next = NemesisEntity.ATTACK_UPPERCUT;
							uppercutCooldown = 240;
						} else
							next = roll < 62 ? NemesisEntity.ATTACK_PUNCH : NemesisEntity.ATTACK_KICK;
					}
					hitDone = false;
					thrown = false;
					mob.busy = true;
					mob.m_21573_().m_26573_();
					mob.setAttackType(next);
					// Uppercut and punt use the lower pitch 0.5; the other attacks use 0.8.
					mob.m_5496_(SoundEvents.f_12057_, 1.2F, next == NemesisEntity.ATTACK_UPPERCUT || next == NemesisEntity.ATTACK_PUNT ? 0.5F : 0.8F);
				}
			} else {
				mob.busy = true;
				mob.m_21573_().m_26573_();
				int tick = mob.getAttackAnimTick();
				// HIT_TICK and LENGTH are indexed by the attack type, so each type has its own hit
				// moment and duration.
				if (!hitDone && tick >= NemesisEntity.HIT_TICK[type]) {
					hitDone = true;
					strike(target, type);
					// A landed uppercut has already cleared the attack type and started the slam,
					// so returning here skips the end-of-attack block that would reset busy and
					// the cooldown.
					if (slamTarget != null)
						return;
				}
				// The toss grabs at the hit tick and throws once at TOSS_RELEASE_TICK, and only if
				// the grab still holds.
				if (type == NemesisEntity.ATTACK_TOSS && hitDone && !thrown && mob.isHolding() && tick >= NemesisEntity.TOSS_RELEASE_TICK) {
					thrown = true;
					throwHeld(target);
				}
				if (tick >= NemesisEntity.LENGTH[type]) {
					if (mob.isHolding())
						mob.releaseHeld(null);
					mob.setAttackType(NemesisEntity.ATTACK_NONE);
					mob.busy = false;
					// The pause between swings is 12 plus a random roll; a roll of 5 gives 17
					// ticks.
					cooldown = 12 + mob.m_217043_().m_188503_(10);
				}
			}
		}

		private void strike(LivingEntity target, int type) {
			// The reach margin of 1.0 is looser than the 0.0 used when choosing the attack, so a
			// target that stepped slightly back is still hit; otherwise the swing plays with no
			// effect.
			if (!mob.inMeleeReach(target, 1.0D))
				return;
			if (type == NemesisEntity.ATTACK_TOSS) {
				mob.grab(target);
				mob.m_5496_(SoundEvents.f_11668_, 1.0F, 0.6F);
				return;
			}
			double dx = target.m_20185_() - mob.m_20185_(), dz = target.m_20189_() - mob.m_20189_();
			double len = Math.sqrt(dx * dx + dz * dz);
			// When the target stands almost exactly on the mob, the horizontal push falls back to
			// the mob's look vector.
			if (len < 1.0E-4D) {
				Vec3 look = mob.m_20154_();
				dx = look.f_82479_;
				dz = look.f_82481_;
				len = Math.max(1.0E-4D, Math.sqrt(dx * dx + dz * dz));
			}
			dx /= len;
			dz /= len;
			double damage = mob.m_21133_(Attributes.f_22281_);
			// Horizontal and vertical push per type: kick 1.3 and 1.0, uppercut 0.25 and 2.5 with
			// double damage, punt 3.2 and 0.6 with 1.6 times damage, punch 1.6 and 0.45. A punt
			// along +x with factor 1 sets velocity (3.2, 0.6, 0).
			double h, v;
			if (type == NemesisEntity.ATTACK_KICK) {
				h = 1.3D;
				v = 1.0D;
			} else if (type == NemesisEntity.ATTACK_UPPERCUT) {
				h = 0.25D;
				v = 2.5D;
				damage *= 2.0D;
			} else if (type == NemesisEntity.ATTACK_PUNT) {
				h = 3.2D;
				v = 0.6D;
				damage *= 1.6D;
			} else {
				h = 1.6D;
				v = 0.45D;
			}
			// Knockback, sound and particles follow only when the damage call returns true.
			if (target.m_6469_(mob.m_269291_().m_269333_(mob), (float) damage)) {
				double kbFactor = mob.knockbackFactor(target);
				target.m_20334_(dx * h * kbFactor, v * kbFactor, dz * h * kbFactor);
				target.f_19864_ = true;
				mob.m_5496_(SoundEvents.f_12314_, 1.5F, 0.6F);
				if (mob.m_9236_() instanceof ServerLevel sl) {
					sl.m_8767_(ParticleTypes.f_123813_, target.m_20185_(), target.m_20227_(0.5D), target.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
				}
				// An uppercut on a target that is still alive becomes a slam: the attack type is
				// cleared, the flight mode switches to dive and busy stays set.
				if (type == NemesisEntity.ATTACK_UPPERCUT && target.m_6084_()) {
					slamTarget = target;
					slamTicks = 0;
					slamStruck = false;
					mob.busy = true;
					mob.setAttackType(NemesisEntity.ATTACK_NONE);
					mob.setFlightMode(NemesisEntity.FLIGHT_DIVE);
				}
			}
		}

		private void throwHeld(LivingEntity target) {
			// Converts f_20883_ from degrees to radians and builds a horizontal direction from it,
			// giving a throw of speed 2 forward and 0.8 downward.
			float yaw = mob.f_20883_ * ((float) Math.PI / 180F);
			double fx = -Mth.m_14031_(yaw), fz = Mth.m_14089_(yaw);
			Vec3 vel = new Vec3(fx * 2.0D, -0.8D, fz * 2.0D);
			mob.releaseHeld(vel);
			// The same velocity goes to the release and to a launch scheduled with 2.
			mob.scheduleLaunch(target, vel, 2);
			if (target.m_6084_()) {
				target.m_6469_(mob.m_269291_().m_269333_(mob), (float) (mob.m_21133_(Attributes.f_22281_) * 1.2D));
				mob.trackTossedVictim(target);
			}
			mob.m_5496_(SoundEvents.f_12057_, 1.5F, 0.5F);
		}

		private void tickSlam() {
			LivingEntity t = slamTarget;
			slamTicks++;
			mob.m_21573_().m_26573_();
			// The slam is abandoned when the target dies, after 100 ticks, or if the mob becomes
			// weakened.
			if (!t.m_6084_() || slamTicks > 100 || mob.isWeakened()) {
				endSlam();
				return;
			}
			if (!slamStruck) {
				// Chases a point 2.4 above the target and strikes only once, when the distance to
				// a point 1 above the target's feet falls under 25.0.
				mob.flyToward(t.m_20182_().m_82520_(0.0D, 2.4D, 0.0D), 2.2D);
				boolean close = mob.m_20275_(t.m_20185_(), t.m_20186_() + 1.0D, t.m_20189_()) < 25.0D;
				if (close) {
					t.m_6469_(mob.m_269291_().m_269333_(mob), (float) (mob.m_21133_(Attributes.f_22281_) * 0.8D));
					double kbFactor = mob.knockbackFactor(t);
					// the factor is floored at 0.3, so even a heavily resistant target is driven
					// down at 0.96 or more.
					t.m_20334_(0.0D, -3.2D * Math.max(kbFactor, 0.3D), 0.0D);
					t.f_19864_ = true;
					mob.m_5496_(SoundEvents.f_11668_, 2.0F, 0.5F);
					slamStruck = true;
				}
			} else {
				// After the strike the mob drives itself down at 2.4 per tick; a shockwave fires
				// when it lands or after 70 ticks, so the slam ends before the 100-tick abort.
				mob.m_20334_(0.0D, -2.4D, 0.0D);
				if (mob.m_20096_() || slamTicks > 70) {
					shockwave();
					endSlam();
				}
			}
		}

		private void shockwave() {
			mob.m_5496_(SoundEvents.f_11913_, 3.0F, 0.7F);
			if (mob.m_9236_() instanceof ServerLevel sl) {
				sl.m_8767_(ParticleTypes.f_123812_, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
			// Every harmable living entity within 5 of the mob's box takes 6 damage, and its
			// upward push is added to its current velocity instead of replacing it.
			for (LivingEntity e : mob.m_9236_().m_6443_(LivingEntity.class, mob.m_20191_().m_82400_(5.0D), mob::canHarm)) {
				e.m_6469_(mob.m_269291_().m_269333_(mob), 6.0F);
				e.m_20256_(e.m_20184_().m_82520_(0.0D, 0.6D * mob.knockbackFactor(e), 0.0D));
				e.f_19864_ = true;
			}
		}

		private void endSlam() {
			slamTarget = null;
			mob.setFlightMode(NemesisEntity.FLIGHT_NONE);
			mob.busy = false;
			// 30 ticks is longer than the 12 to 21 tick pause after an ordinary swing.
			cooldown = 30;
		}
	}

	/**
	 * Beam attack: fired from the ground, or from the air in phase two. The beam
	 * stops at the first block it hits.
	 */
	public static class LaserGoal extends Goal {
		/**
		 * Firing ticks; an airborne laser first spends CLIMB ticks rising, for 144 in all.
		 */
		private static final int DURATION = 120;
		private static final int CLIMB = 24;
		private static final int DAMAGE_INTERVAL = 4;
		private static final double RANGE = 40.0D;
		/**
		 * Farthest the aim point may move in one tick.
		 */
		private static final double AIM_SPEED = 0.18D;
		private final NemesisEntity mob;
		/**
		 * A time from m_46467_ before which the laser cannot start.
		 */
		private long nextUse = 100L;
		private int lastPhase = 1;
		private int ticks;
		private boolean airborne;
		private Vec3 aim = Vec3.f_82478_;
		private Vec3 hoverPos = Vec3.f_82478_;

		public LaserGoal(NemesisEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			long now = mob.m_9236_().m_46467_();
			// A phase change resets the cooldown even when the goal is idle: 600 ticks on entering
			// phase two, 100 otherwise.
			if (mob.getPhase() != lastPhase) {
				lastPhase = mob.getPhase();
				nextUse = now + (mob.isPhaseTwo() ? 600L : 100L);
			}
			if (now < nextUse || !free(mob) || mob.busy || mob.isHolding() || mob.getAttackType() != NemesisEntity.ATTACK_NONE)
				return false;
			LivingEntity target = mob.m_5448_();
			if (target == null || !target.m_6084_())
				return false;
			if (mob.isPhaseTwo())
				return true;
			// Phase one fires only at distances between 64 and 1024, the squares of 8 and 32
			// (RamGoal compares the same call to MIN_DIST * MIN_DIST), with the target sensed and
			// a 1-in-10 roll.
			double d = mob.m_20280_(target);
			return d >= 64.0D && d <= 1024.0D && mob.m_21574_().m_148306_(target) && mob.m_217043_().m_188503_(10) == 0;
		}

		@Override
		public boolean m_8045_() {
			LivingEntity target = mob.m_5448_();
			int total = airborne ? DURATION + CLIMB : DURATION;
			return ticks < total && target != null && target.m_6084_() && free(mob) && !mob.isHolding();
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8056_() {
			LivingEntity target = mob.m_5448_();
			ticks = 0;
			airborne = mob.isPhaseTwo();
			// The aim starts at the target's mid-height and then trails it.
			aim = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.5D, 0.0D);
			mob.busy = true;
			mob.m_21573_().m_26573_();
			if (airborne) {
				mob.setFlightMode(NemesisEntity.FLIGHT_HOVER);
				// In phase two the mob first climbs to 10 above where it started, and firing waits
				// until the climb ends.
				hoverPos = mob.m_20182_().m_82520_(0.0D, 10.0D, 0.0D);
			} else {
				fire();
			}
		}

		private void fire() {
			mob.setLaserActive(true);
			mob.m_5496_(SoundEvents.f_11736_, 2.0F, 0.7F);
		}

		@Override
		public void m_8041_() {
			mob.setLaserActive(false);
			if (airborne)
				mob.setFlightMode(NemesisEntity.FLIGHT_NONE);
			mob.busy = false;
			// Airborne use waits 800 to 999 ticks, ground use 100 to 179.
			nextUse = mob.m_9236_().m_46467_() + (airborne ? 800L + mob.m_217043_().m_188503_(200) : 100L + mob.m_217043_().m_188503_(80));
			mob.m_5496_(SoundEvents.f_11738_, 2.0F, 0.7F);
		}

		@Override
		public void m_8037_() {
			LivingEntity target = mob.m_5448_();
			if (target == null)
				return;
			ticks++;
			mob.m_21573_().m_26573_();
			int fireTicks = ticks;
			if (airborne) {
				// Climb ticks 1 to 24 only fly and look; the laser turns on at tick 25.
				if (ticks <= CLIMB) {
					mob.flyToward(hoverPos, 0.9D);
					mob.m_21563_().m_24960_(target, 30, 30);
					return;
				}
				if (!mob.isLaserActive())
					fire();
				// Damping velocity by 0.6 each tick keeps the hover in place while firing.
				mob.m_20256_(mob.m_20184_().m_82490_(0.6D));
				// Counting from the first firing tick keeps the damage cadence the same in the
				// air; tick 28 gives fireTicks 4.
				fireTicks = ticks - CLIMB;
			}

			// Turn the aim point toward the target by a fixed step each tick.
			Vec3 want = target.m_20182_().m_82520_(0.0D, target.m_20206_() * 0.5D, 0.0D);
			Vec3 delta = want.m_82546_(aim);
			double dist = delta.m_82553_();
			// A target 1.8 away from the current aim takes 10 ticks to catch up to.
			aim = dist <= AIM_SPEED ? want : aim.m_82549_(delta.m_82490_(AIM_SPEED / dist));
			mob.m_21563_().m_24950_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 30, 30);

			Vec3 eye = mob.m_146892_();
			Vec3 dir = aim.m_82546_(eye);
			// Falls back to the look vector when the aim point sits on the eye.
			dir = dir.m_82556_() < 1.0E-4D ? mob.m_20154_() : dir.m_82541_();
			Vec3 far = eye.m_82549_(dir.m_82490_(RANGE));
			// Cast against block colliders and ignoring fluids, so the beam ends at the first
			// solid block or at RANGE.
			HitResult hit = mob.m_9236_().m_45547_(new ClipContext(eye, far, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mob));
			Vec3 end = hit.m_82450_();
			mob.setBeamEnd(end);

			if (fireTicks % DAMAGE_INTERVAL == 0) {
				// A coarse box around the beam finds candidates; each is then clipped precisely
				// against the segment with a 0.3 margin before taking 2.0 damage.
				List<LivingEntity> victims = mob.m_9236_().m_6443_(LivingEntity.class, new AABB(eye, end).m_82400_(1.0D), mob::canHarm);
				for (LivingEntity e : victims) {
					if (e.m_20191_().m_82400_(0.3D).m_82371_(eye, end).isPresent()) {
						e.f_19802_ = 0;
						e.m_6469_(mob.m_269291_().m_269104_(mob, mob), 2.0F);
					}
				}
				if (mob.m_9236_() instanceof ServerLevel sl) {
					sl.m_8767_(ParticleTypes.f_123762_, end.f_82479_, end.f_82480_, end.f_82481_, 3, 0.1D, 0.1D, 0.1D, 0.01D);
				}
			}
			if (fireTicks % 10 == 0) {
				mob.m_5496_(SoundEvents.f_11737_, 2.0F, 1.5F);
			}
		}
	}

	/**
	 * Flies at a distant target and knocks it away on contact.
	 */
	public static class RamGoal extends Goal {
		/**
		 * Compared as MIN_DIST * MIN_DIST, so the ram starts only beyond 45.
		 */
		private static final double MIN_DIST = 45.0D;
		private static final double SPEED = 3.4D;
		/**
		 * Limits a chase that never makes contact to 400 ticks.
		 */
		private static final int MAX_TICKS = 400;
		private final NemesisEntity mob;
		private long nextUse = 60L;
		private int ticks;
		private boolean finished;

		public RamGoal(NemesisEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (mob.m_9236_().m_46467_() < nextUse || !free(mob) || mob.busy || mob.getAttackType() != NemesisEntity.ATTACK_NONE || mob.isLaserActive())
				return false;
			LivingEntity t = mob.m_5448_();
			return t != null && t.m_6084_() && mob.m_20280_(t) > MIN_DIST * MIN_DIST;
		}

		@Override
		public boolean m_8045_() {
			LivingEntity t = mob.m_5448_();
			return !finished && ticks < MAX_TICKS && t != null && t.m_6084_() && free(mob);
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8056_() {
			ticks = 0;
			finished = false;
			mob.busy = true;
			mob.m_21573_().m_26573_();
			mob.setFlightMode(NemesisEntity.FLIGHT_DIVE);
			mob.m_5496_(SoundEvents.f_11932_, 3.0F, 0.6F);
		}

		@Override
		public void m_8041_() {
			mob.setFlightMode(NemesisEntity.FLIGHT_NONE);
			// Cuts velocity to 20% so the mob does not keep sailing after the charge.
			mob.m_20256_(mob.m_20184_().m_82490_(0.2D));
			mob.busy = false;
			nextUse = mob.m_9236_().m_46467_() + 200L + mob.m_217043_().m_188503_(100);
		}

		@Override
		public void m_8037_() {
			LivingEntity t = mob.m_5448_();
			if (t == null)
				return;
			ticks++;
			Vec3 aimPos = t.m_20182_().m_82520_(0.0D, t.m_20206_() * 0.5D, 0.0D);
			mob.flyToward(aimPos, SPEED);
			if (mob.f_19862_)
				mob.m_20256_(mob.m_20184_().m_82520_(0.0D, 0.6D, 0.0D));
			if (mob.m_9236_() instanceof ServerLevel sl) {
				sl.m_8767_(ParticleTypes.f_123796_, mob.m_20185_(), mob.m_20227_(1.0D), mob.m_20189_(), 4, 0.3D, 0.3D, 0.3D, 0.02D);
			}
			if (ticks % 6 == 0)
				mob.m_5496_(SoundEvents.f_11886_, 2.0F, 0.6F);
			// Within 3.5 of the aim point the target is hit at 1.7 times base damage and knocked
			// 2.6 sideways and 0.7 up, scaled by its factor.
			if (mob.m_20182_().m_82554_(aimPos) < 3.5D) {
				Vec3 dir = aimPos.m_82546_(mob.m_20182_());
				dir = dir.m_82556_() < 1.0E-4D ? mob.m_20154_() : dir.m_82541_();
				if (t.m_6469_(mob.m_269291_().m_269333_(mob), (float) (mob.m_21133_(Attributes.f_22281_) * 1.7D))) {
					double kbFactor = mob.knockbackFactor(t);
					t.m_20334_(dir.f_82479_ * 2.6D * kbFactor, 0.7D * kbFactor, dir.f_82481_ * 2.6D * kbFactor);
					t.f_19864_ = true;
				}
				mob.m_5496_(SoundEvents.f_11913_, 3.0F, 0.8F);
				if (mob.m_9236_() instanceof ServerLevel sl) {
					sl.m_8767_(ParticleTypes.f_123812_, t.m_20185_(), t.m_20227_(0.5D), t.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
				}
				// One contact ends the ram even when the damage call returns false.
				finished = true;
			}
		}
	}

	/**
	 * Phase-two grab: flies to the target, carries it 50 to 89 blocks up (capped
	 * below the build limit), throws it upward, then descends back to the height
	 * it started from.
	 *
	 * The attack is a state machine walked one tick per {@link #m_8037_()}:
	 * APPROACH (reach and grab the target), ASCEND (climb with the held target),
	 * DESCEND (release it and drop back down). State is reset in
	 * {@link #m_8056_()}.
	 */
	public static class DropGoal extends Goal {
		private static final int APPROACH = 0;
		private static final int ASCEND = 1;
		private static final int DESCEND = 2;
		private static final int CARRY_HEIGHT_MIN = 50;
		private static final int CARRY_HEIGHT_RANGE = 40;

		private final NemesisEntity mob;
		private long nextUse = 0L;
		/**
		 * APPROACH, ASCEND or DESCEND.
		 */
		private int state;
		private int ticks;
		private boolean finished;
		private double targetAlt;
		/**
		 * Height at the start, which the descent returns to.
		 */
		private double groundY;

		public DropGoal(NemesisEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			if (!mob.isPhaseTwo() || mob.m_9236_().m_46467_() < nextUse || !free(mob) || mob.busy
					|| mob.getAttackType() != NemesisEntity.ATTACK_NONE || mob.isLaserActive() || mob.isHolding())
				return false;
			LivingEntity t = mob.m_5448_();
			if (t == null || !t.m_6084_() || t.m_20159_())
				return false;
			// Compared against 24 * 24, and only after a 1-in-80 roll does the grab begin.
			if (mob.m_20280_(t) > 24.0D * 24.0D)
				return false;
			return mob.m_217043_().m_188503_(80) == 0;
		}

		@Override
		public boolean m_8045_() {
			LivingEntity t = mob.m_5448_();
			// The 700-tick cap covers all states; the target must stay alive only during APPROACH,
			// so its death after the grab does not stop the descent.
			return !finished && ticks < 700 && free(mob)
					&& (state != APPROACH || (t != null && t.m_6084_()));
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8056_() {
			ticks = 0;
			state = APPROACH;
			finished = false;
			groundY = mob.m_20186_();
			mob.busy = true;
			mob.m_21573_().m_26573_();
			mob.setFlightMode(NemesisEntity.FLIGHT_DIVE);
			mob.m_5496_(SoundEvents.f_11932_, 3.0F, 0.7F);
		}

		@Override
		public void m_8041_() {
			// Releases any held entity and clears ATTACK_DROP only if this goal set it, leaving
			// other attack types alone.
			mob.releaseHeld(null);
			if (mob.getAttackType() == NemesisEntity.ATTACK_DROP)
				mob.setAttackType(NemesisEntity.ATTACK_NONE);
			mob.setFlightMode(NemesisEntity.FLIGHT_NONE);
			mob.busy = false;
			nextUse = mob.m_9236_().m_46467_() + 600L + mob.m_217043_().m_188503_(300);
		}

		@Override
		public void m_8037_() {
			ticks++;
			mob.m_21573_().m_26573_();
			if (state == APPROACH) {
				LivingEntity t = mob.m_5448_();
				if (t == null)
					return;
				mob.flyToward(t.m_20182_().m_82520_(0.0D, 0.3D, 0.0D), 1.6D);
				// Grabs within 3.4; a failed grab, or no contact within 120 ticks, ends the goal.
				if (mob.m_20280_(t) < 3.4D * 3.4D) {
					if (mob.grab(t)) {
						// Carry height is 50 plus a random roll, capped 8 below m_151558_; from y
						// 70 with roll 20 the goal is 140.
						double want = mob.m_20186_() + CARRY_HEIGHT_MIN + mob.m_217043_().m_188503_(CARRY_HEIGHT_RANGE);
						targetAlt = Math.min(want, mob.m_9236_().m_151558_() - 8);
						state = ASCEND;
						mob.setFlightMode(NemesisEntity.FLIGHT_CARRY);
						mob.m_5496_(SoundEvents.f_11668_, 2.0F, 0.5F);
					} else
						finished = true;
				} else if (ticks > 120)
					finished = true;
			} else if (state == ASCEND) {
				mob.flyToward(new Vec3(mob.m_20185_(), targetAlt, mob.m_20189_()), 1.4D);
				// Also moves on if the hold is lost while climbing; the drop animation then plays
				// with no throw.
				if (mob.m_20186_() >= targetAlt - 1.0D || !mob.isHolding()) {
					if (mob.isHolding())
						mob.throwHeldUp();
					mob.m_5496_(SoundEvents.f_11894_, 3.0F, 1.2F);
					mob.setAttackType(NemesisEntity.ATTACK_DROP);
					mob.setFlightMode(NemesisEntity.FLIGHT_HOVER);
					state = DESCEND;
				}
			} else {
				// The drop animation is cleared once it has run its full LENGTH, even while still
				// descending.
				if (mob.getAttackType() == NemesisEntity.ATTACK_DROP
						&& mob.getAttackAnimTick() >= NemesisEntity.LENGTH[NemesisEntity.ATTACK_DROP])
					mob.setAttackType(NemesisEntity.ATTACK_NONE);
				mob.flyToward(new Vec3(mob.m_20185_(), groundY, mob.m_20189_()), 1.6D);
				// Ends within 0.6 of the starting height or on touching ground, whichever comes
				// first.
				if (mob.m_20186_() <= groundY + 0.6D || mob.m_20096_())
					finished = true;
			}
		}
	}
}
