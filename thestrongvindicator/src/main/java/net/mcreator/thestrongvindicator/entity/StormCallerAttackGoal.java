/*
 * Runs the Storm Caller's combat, using the state kept on StormCallerEntity to record which attack
 * is running. While that state is idle, m_8037_ counts down three cooldowns and repositions the
 * mob on every tenth value of f_19797_, walking closer beyond 18 blocks and backing off under 7.
 * It calls startAttack once the general cooldown is spent, the target is within 26 blocks and
 * m_148306_ passes. startAttack picks an attack through begin, which zeroes phaseTick and writes
 * the state. Later calls route by state to a tick method that works off phaseTick and returns to
 * idle through end, which sets the next cooldown.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.thestrongvindicator.Config;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class StormCallerAttackGoal extends Goal {
	/**
	 * Phase lengths counted in phaseTick: the orb fires at 14, the bolt's target point locks at 18
	 * and strikes at 32, thunder runs to 70, charge applies at 24 and sky ends at 44.
	 */
	private static final int ORB_WINDUP = 14, BOLT_WINDUP = 32, BOLT_LOCK = 18, THUNDER_TIME = 70, CHARGE_TIME = 24, SKY_TIME = 44;
	/**
	 * Farthest the beam end may move toward the target per call, so the beam trails a moving
	 * target instead of snapping onto it.
	 */
	private static final double BEAM_SPEED = 0.22;

	private final StormCallerEntity mob;
	/**
	 * cooldown starts at 20, so the first attack waits at least 20 idle calls, and chargeCooldown
	 * at 60 holds back the first charge longer. skyCooldown starts at 0, so sky can be the first
	 * attack.
	 */
	private int phaseTick = 0, cooldown = 20;
	private int skyCooldown = 0, chargeCooldown = 60;
	/**
	 * boltPos is set on each early bolt call and stops updating at BOLT_LOCK; beamEnd is seeded by
	 * startAttack before thunder and cleared when thunder finishes.
	 */
	private Vec3 boltPos;
	private Vec3 beamEnd;

	public StormCallerAttackGoal(StormCallerEntity mob) {
		this.mob = mob;
		// Claims MOVE and LOOK, so the lower-priority stroll and look goals registered alongside
		// cannot use them while this goal runs.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity t = mob.m_5448_();
		return t != null && t.m_6084_();
	}

	@Override
	public boolean m_8045_() {
		// Mirrors the start condition, so the goal stops as soon as the target is lost or fails
		// m_6084_.
		return m_8036_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8041_() {
		// Stopping mid-attack forces idle; phaseTick is left as is because begin zeroes it before
		// the next attack.
		mob.setState(StormCallerEntity.STATE_IDLE);
		mob.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		LivingEntity t = mob.m_5448_();
		// Does nothing unless the level is a ServerLevel, which also binds it for the attack
		// methods.
		if (t == null || !(mob.m_9236_() instanceof ServerLevel level))
			return;
		mob.m_21563_().m_24960_(t, 30f, 30f);
		double dist = mob.m_20270_(t);

		int state = mob.getState();
		if (state == StormCallerEntity.STATE_IDLE) {
			if (cooldown > 0)
				cooldown--;
			if (skyCooldown > 0)
				skyCooldown--;
			if (chargeCooldown > 0)
				chargeCooldown--;
			// Repathing only on every tenth value of f_19797_ keeps the mob from recomputing a
			// path on every call. For example, dist 20 approaches at speed 1.0, and dist 5 asks
			// DefaultRandomPos for a spot away from the target; a null result keeps the current
			// path.
			if (mob.f_19797_ % 10 == 0) {
				if (dist > 18) {
					mob.m_21573_().m_5624_(t, 1.0D);
				} else if (dist < 7) {
					Vec3 away = DefaultRandomPos.m_148407_(mob, 8, 5, t.m_20182_());
					if (away != null)
						mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.15D);
				} else {
					mob.m_21573_().m_26573_();
				}
			}
			// Cooldowns only count down in this idle branch, so time spent attacking never
			// shortens them.
			if (cooldown <= 0 && dist <= 26 && mob.m_21574_().m_148306_(t)) {
				startAttack(level);
			}
			// Returning here means idle calls never advance phaseTick.
			return;
		}

		// The mob is held still for as long as an attack runs.
		mob.m_21573_().m_26573_();
		// Increments before dispatch, so the first attack call sees 1 and the orb fires on the
		// 14th.
		phaseTick++;
		switch (state) {
			case StormCallerEntity.STATE_ORB -> tickOrb(level, t);
			case StormCallerEntity.STATE_BOLT -> tickBolt(level, t);
			case StormCallerEntity.STATE_THUNDER -> tickThunder(level, t);
			case StormCallerEntity.STATE_CHARGE -> tickCharge(level);
			case StormCallerEntity.STATE_SKY -> tickSky(level);
			// Any unrecognised state drops back to idle with a cooldown of 20.
			default -> end(20);
		}
	}

	/** Pick a windup. Sky takes priority if possible, then the charge support check. */
	private void startAttack(ServerLevel level) {
		// Sky needs the config option on, a dimension equal to Level.f_46428_, m_46470_ false and
		// skyCooldown spent. It is checked before every other attack.
		boolean canSky = Config.stormCallerChangeWeather.get()
				&& level.m_46472_() == Level.f_46428_ && !level.m_46470_()
				&& skyCooldown <= 0;
		if (canSky) {
			begin(StormCallerEntity.STATE_SKY);
			return;
		}
		// Charge is only chosen if at least one chargeable entity is within 16 blocks.
		if (chargeCooldown <= 0 && !findChargeTargets().isEmpty()) {
			begin(StormCallerEntity.STATE_CHARGE);
			return;
		}
		// Splits r out of 100: values 0 to 59 give the orb (60%), 60 to 84 give thunder (25%) and
		// 85 to 99 give the bolt (15%).
		int r = mob.m_217043_().m_188503_(100);
		if (r < 60)
			begin(StormCallerEntity.STATE_ORB);
		else if (r < 85) {
			// The beam starts 6 blocks out along the look vector from the hand and then sweeps
			// toward the target.
			beamEnd = mob.getHandPos().m_82549_(mob.m_20252_(1f).m_82490_(6));
			begin(StormCallerEntity.STATE_THUNDER);
		} else
			begin(StormCallerEntity.STATE_BOLT);
	}

	private void begin(int state) {
		phaseTick = 0;
		mob.setState(state);
	}

	private void end(int nextCooldown) {
		mob.setState(StormCallerEntity.STATE_IDLE);
		phaseTick = 0;
		cooldown = nextCooldown;
	}

	private void tickOrb(ServerLevel level, LivingEntity t) {
		// The orb spawns once, at the hand, aimed along the offset to the target.
		if (phaseTick == ORB_WINDUP) {
			PlasmaOrbEntity orb = new PlasmaOrbEntity(level, mob);
			Vec3 h = mob.getHandPos();
			orb.m_6034_(h.f_82479_, h.f_82480_, h.f_82481_);
			double dx = t.m_20185_() - h.f_82479_;
			double dy = t.m_20227_(0.6) - h.f_82480_;
			double dz = t.m_20189_() - h.f_82481_;
			orb.m_6686_(dx, dy, dz, 1.5f, 2f);
			level.m_7967_(orb);
			level.m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
					SoundEvents.f_12089_, SoundSource.HOSTILE, 0.6f, 1.8f);
		}
		// The attack ends at phaseTick 22, with a cooldown of 30 plus m_188503_(20).
		if (phaseTick >= ORB_WINDUP + 8)
			end(30 + mob.m_217043_().m_188503_(20));
	}

	private void tickBolt(ServerLevel level, LivingEntity t) {
		// Before BOLT_LOCK the strike point follows the target. From 18 to 31 it stays fixed while
		// a warning ring shows on every other call.
		if (phaseTick < BOLT_LOCK) {
			boltPos = t.m_20182_();
		} else if (phaseTick % 2 == 0 && boltPos != null) {
			for (int i = 0; i < 16; i++) {
				// The 16 ring points sit at radius 2 around boltPos; for example i = 4 gives an
				// angle of π/2, which is +2 on z.
				double a = i * (Math.PI * 2 / 16);
				level.m_8767_(ParticleTypes.f_175830_,
						boltPos.f_82479_ + Math.cos(a) * 2.0, boltPos.f_82480_ + 0.1, boltPos.f_82481_ + Math.sin(a) * 2.0,
						1, 0, 0.1, 0, 0);
			}
			level.m_8767_(ParticleTypes.f_175830_,
					boltPos.f_82479_, boltPos.f_82480_ + 1.0, boltPos.f_82481_, 4, 0.2, 0.8, 0.2, 0.05);
		}
		// At 32 lightning strikes boltPos. Every non-ally in a 5-by-5 box, from 1 below to 4
		// above, takes 8 plus m_188503_(5) damage, shock for 140 at amplifier 1, and m_20254_(5).
		if (phaseTick == BOLT_WINDUP && boltPos != null) {
			LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
			if (bolt != null) {
				bolt.m_20219_(boltPos);
				bolt.m_20874_(true);
				level.m_7967_(bolt);
			}
			AABB area = new AABB(boltPos.f_82479_ - 2.5, boltPos.f_82480_ - 1.0, boltPos.f_82481_ - 2.5,
					boltPos.f_82479_ + 2.5, boltPos.f_82480_ + 4.0, boltPos.f_82481_ + 2.5);
			for (LivingEntity e : level.m_6443_(LivingEntity.class, area,
					x -> x.m_6084_() && !isAlly(x))) {
				float dmg = 8f + mob.m_217043_().m_188503_(5);
				e.m_6469_(mob.m_269291_().m_269548_(), dmg);
				mob.shock(e, 140, 1);
				e.m_20254_(5);
			}
		}
		// Ends at phaseTick 42, with a cooldown of 70 plus m_188503_(40).
		if (phaseTick >= BOLT_WINDUP + 10)
			end(70 + mob.m_217043_().m_188503_(40));
	}

	/** Sustained beam that slowly sweeps toward the target and shocks whatever it touches for a while. */
	private void tickThunder(ServerLevel level, LivingEntity t) {
		Vec3 hand = mob.getHandPos();
		Vec3 aim = t.m_20191_().m_82399_();
		if (beamEnd == null)
			beamEnd = aim;
		// Steps beamEnd toward the centre of the target's box. For example, at 3 blocks away diff
		// is scaled down to 0.22; within 0.22 it lands exactly on aim.
		Vec3 diff = aim.m_82546_(beamEnd);
		double len = diff.m_82553_();
		if (len > BEAM_SPEED)
			diff = diff.m_82490_(BEAM_SPEED / len);
		beamEnd = beamEnd.m_82549_(diff);

		if (phaseTick % 2 == 0) {
			double dist = hand.m_82554_(beamEnd);
			// One particle every 0.6 blocks, and at least 2 steps. For example, a distance of 6
			// gives 10 steps and 11 particles, both ends included.
			int steps = Math.max(2, (int) (dist / 0.6));
			for (int i = 0; i <= steps; i++) {
				Vec3 p = hand.m_165921_(beamEnd, (double) i / steps);
				level.m_8767_(ParticleTypes.f_175830_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.08, 0.08, 0.08, 0);
			}
		}
		if (phaseTick % 8 == 0) {
			level.m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
					SoundEvents.f_12089_, SoundSource.HOSTILE, 0.35f, 2.0f);
		}

		// only damage after the beam has actually been laid out, and check the segment and not
		// just a box that covers the whole possible range
		if (phaseTick > 10 && phaseTick % 4 == 0) {
			// The box inflated by 1.5 is only a coarse pre-filter. Each candidate's own box,
			// inflated by 0.4, must then intersect the hand-to-end segment.
			AABB box = new AABB(hand, beamEnd).m_82400_(1.5);
			for (LivingEntity e : level.m_6443_(LivingEntity.class, box,
					x -> x.m_6084_() && !isAlly(x))) {
				if (e.m_20191_().m_82400_(0.4).m_82371_(hand, beamEnd).isPresent()) {
					mob.shock(e, 60, 2);
					// Shock is reapplied every 4 calls from 12 on, but the 1 point of direct
					// damage comes only on multiples of 8.
					if (phaseTick % 8 == 0)
						e.m_6469_(mob.m_269291_().m_269104_(mob, mob), 1.0f);
					level.m_8767_(ParticleTypes.f_175830_,
							e.m_20185_(), e.m_20227_(0.5), e.m_20189_(), 8, 0.3, 0.5, 0.3, 0.2);
				}
			}
		}

		if (phaseTick >= THUNDER_TIME) {
			// A beam stopped mid-way keeps its old endpoint, but startAttack overwrites it before
			// the next thunder.
			beamEnd = null;
			end(80 + mob.m_217043_().m_188503_(40));
		}
	}

	private List<LivingEntity> findChargeTargets() {
		// Searches 16 blocks around the caller's box; canCharge rejects entities that are already
		// charged.
		AABB box = mob.m_20191_().m_82400_(16.0);
		List<LivingEntity> list = new ArrayList<>();
		for (LivingEntity e : mob.m_9236_().m_6443_(LivingEntity.class, box,
				x -> x.m_6084_() && StormCallerEntity.canCharge(x)))
			list.add(e);
		return list;
	}

	private void tickCharge(ServerLevel level) {
		// Re-queries the targets every third call and draws a 9-point line to each, so entities
		// that die or get charged elsewhere drop out of the display.
		if (phaseTick % 3 == 0) {
			for (LivingEntity e : findChargeTargets()) {
				Vec3 h = mob.getHandPos();
				Vec3 end = e.m_20191_().m_82399_();
				for (int i = 0; i <= 8; i++) {
					Vec3 p = h.m_165921_(end, i / 8.0);
					level.m_8767_(ParticleTypes.f_175830_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.1, 0.1, 0.1, 0);
				}
			}
		}
		// The list is queried again at the moment of charging, so only entities still valid at 24
		// are charged.
		if (phaseTick == CHARGE_TIME) {
			for (LivingEntity e : findChargeTargets())
				mob.chargeAlly(e);
			level.m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
					SoundEvents.f_12090_, SoundSource.HOSTILE, 0.8f, 1.4f);
		}
		if (phaseTick >= CHARGE_TIME + 8) {
			// Charge is locked out for 400 idle calls, and the general cooldown is 30.
			chargeCooldown = 400;
			end(30);
		}
	}

	/** Call rain and thunder after a short windup. */
	private void tickSky(ServerLevel level) {
		if (phaseTick % 4 == 0) {
			level.m_8767_(ParticleTypes.f_175830_,
					mob.m_20185_(), mob.m_20186_() + 2.2, mob.m_20189_(), 10, 0.5, 0.6, 0.5, 0.3);
		}
		// The config is rechecked here, so turning the option off during the windup skips the
		// weather change. The duration argument is 6000 plus m_188503_(6000).
		if (phaseTick == SKY_TIME - 4 && Config.stormCallerChangeWeather.get()) {
			level.m_8606_(0, 6000 + mob.m_217043_().m_188503_(6000), true, true);
			level.m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
					SoundEvents.f_12090_, SoundSource.HOSTILE, 4.0f, 0.8f);
		}
		if (phaseTick >= SKY_TIME) {
			// Because skyCooldown only counts down while idle, sky stays locked out for 6000 idle
			// calls.
			skyCooldown = 6000;
			end(30);
		}
	}

	private static boolean isAlly(LivingEntity e) {
		// Both area attacks filter through this one check, so they spare the same entities.
		return StormCallerEntity.isFriendly(e);
	}
}
