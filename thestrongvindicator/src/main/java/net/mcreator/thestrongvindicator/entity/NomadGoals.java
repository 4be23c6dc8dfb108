/*
 * Drives a NomadEntity through a set of goal classes. A ranged goal either strafes with a bow or
 * runs a charge, wait and fire cycle with a crossbow. A melee goal runs only while no ranged
 * weapon is held. Other goals follow the owner with a teleport fallback, walk to and eat food
 * items, and wander within reach of a hired nomad's owner. Two target goals react to the owner's
 * recorded attacker or victim. Every goal reads hire, stay, owner and hunger state from
 * NomadEntity, so its own fields hold only timers and the current target between ticks.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Custom AI goals for the Nomad.
 */
public final class NomadGoals {
    private NomadGoals() {
    }

    // =========================================================================
    // Combat: melee / ranged
    // =========================================================================

    /** Ranged attack: strafes with a bow, or charges and fires a crossbow. */
    public static class RangedAttackGoal extends Goal {
	private final NomadEntity mob;
	private final double speed;
	private final int attackInterval;
	/**
	 * Stored squared so it can be compared directly with squared distances, e.g. an attackRadius
	 * of 15 gives 225.
	 */
	private final float attackRadiusSqr;

	// Bow fields
	private int attackTime = -1;
	/**
	 * Positive values count consecutive ticks with the target in sight and negative values count
	 * ticks without it; the tick method resets it to 0 whenever sight flips.
	 */
	private int seeTime;
	private boolean strafingClockwise;
	private boolean strafingBackwards;
	/**
	 * -1 means not strafing; while in range it counts up and is reset every 20 ticks, when strafe
	 * directions may flip.
	 */
	private int strafingTime = -1;

	// Crossbow fields
	private enum CrossbowState {
		UNCHARGED, CHARGING, CHARGED, READY_TO_ATTACK
	}

	/**
	 * Advances UNCHARGED, CHARGING, CHARGED, READY_TO_ATTACK and back to UNCHARGED after a shot;
	 * an interrupted charge falls back to UNCHARGED.
	 */
	private CrossbowState state = CrossbowState.UNCHARGED;
	/**
	 * Random 20 to 39 tick pause after charging; while it is nonzero, needMove is false, so the
	 * nomad stands still holding a loaded crossbow.
	 */
	private int crossbowDelay;
	private int updatePathDelay;

	public RangedAttackGoal(NomadEntity mob, double speed, int attackInterval, float attackRadius) {
		this.mob = mob;
		this.speed = speed;
		this.attackInterval = attackInterval;
		this.attackRadiusSqr = attackRadius * attackRadius;
		// Claiming MOVE and LOOK keeps other goals that need these flags from running alongside
		// this one.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		return this.mob.m_5448_() != null && this.mob.isHoldingRanged();
	}

	@Override
	public boolean m_8045_() {
		// It may also continue while a target exists and m_21573_().m_26571_() is false, but a
		// ranged weapon must be held in every case.
		return (this.m_8036_() || (this.mob.m_5448_() != null && !this.mob.m_21573_().m_26571_())) && this.mob.isHoldingRanged();
	}

	@Override
	public void m_8056_() {
		super.m_8056_();
		this.mob.m_21561_(true);
	}

	@Override
	public void m_8041_() {
		super.m_8041_();
		this.mob.m_21561_(false);
		// Clearing every counter and the crossbow state makes the next start begin uncharged, with
		// no stale strafing or delay timers.
		this.seeTime = 0;
		this.attackTime = -1;
		this.strafingTime = -1;
		this.crossbowDelay = 0;
		this.state = CrossbowState.UNCHARGED;
		this.mob.m_6136_(false);
		if (this.mob.m_6117_()) {
			this.mob.m_5810_();
		}
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = this.mob.m_5448_();
		if (target == null) {
			return;
		}
		double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
		boolean see = this.mob.m_21574_().m_148306_(target);
		// Sight flipping resets the streak, e.g. seeTime 15 followed by losing sight gives 0 and
		// then -1 on this same tick.
		if (see != this.seeTime > 0) {
			this.seeTime = 0;
		}
		if (see) {
			this.seeTime++;
		} else {
			this.seeTime--;
		}

		// A crossbow in either hand selects the crossbow cycle, and any other ranged weapon gets
		// the bow logic.
		if (this.mob.m_21093_(s -> s.m_41720_() instanceof CrossbowItem)) {
			tickCrossbow(target, distSqr, see);
		} else {
			tickBow(target, distSqr, see);
		}
	}

	private void tickBow(LivingEntity target, double distSqr, boolean see) {
		if (!this.mob.isStaying()) {
			// Approaches while out of range or until the target has been seen for 20 straight
			// ticks; otherwise it stops and counts strafing time.
			if (distSqr > this.attackRadiusSqr || this.seeTime < 20) {
				this.mob.m_21573_().m_5624_(target, this.speed);
				this.strafingTime = -1;
			} else {
				this.mob.m_21573_().m_26573_();
				this.strafingTime++;
			}
			// Every 20 strafing ticks, each direction flips independently with 30% chance.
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
				// Keeps the nomad between about 50% and 87% of the radius, e.g. with radiusSqr 225
				// it backs off below 56.25 (7.5 blocks) and closes in above 168.75 (about 13
				// blocks).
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
		} else {
			// In stay mode it never moves and only turns toward the target.
			this.mob.m_21573_().m_26573_();
			this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
		}

		// A draw held at least 20 ticks with the target in sight is released as a shot whose power
		// comes from BowItem.m_40661_ of the draw ticks. A draw is abandoned after more than 60
		// ticks without sight.
		if (this.mob.m_6117_()) {
			if (!see && this.seeTime < -60) {
				this.mob.m_5810_();
			} else if (see) {
				int ticks = this.mob.m_21252_();
				if (ticks >= 20) {
					this.mob.m_5810_();
					this.mob.m_6504_(target, BowItem.m_40661_(ticks));
					this.attackTime = this.attackInterval;
				}
			}
		} else if (--this.attackTime <= 0 && this.seeTime >= -60) {
			this.mob.m_6672_(ProjectileUtil.getWeaponHoldingHand(this.mob, i -> i instanceof BowItem));
		}
	}

	private void tickCrossbow(LivingEntity target, double distSqr, boolean see) {
		// Moves only when out of range or the sight streak is under 5, no post-charge pause is
		// pending, and the nomad is not staying.
		boolean needMove = (distSqr > this.attackRadiusSqr || this.seeTime < 5) && this.crossbowDelay == 0 && !this.mob.isStaying();
		if (needMove) {
			if (--this.updatePathDelay <= 0) {
				this.mob.m_21573_().m_5624_(target, this.speed);
				// Path requests are spread to every 20 to 39 ticks rather than every tick.
				this.updatePathDelay = 20 + this.mob.m_217043_().m_188503_(20);
			}
		} else {
			// Zeroing it makes the next tick that needs movement request a path immediately.
			this.updatePathDelay = 0;
			this.mob.m_21573_().m_26573_();
		}
		this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

		// Charging starts only once the nomad has stopped moving.
		if (this.state == CrossbowState.UNCHARGED) {
			if (!needMove) {
				this.mob.m_6672_(ProjectileUtil.getWeaponHoldingHand(this.mob, i -> i instanceof CrossbowItem));
				this.state = CrossbowState.CHARGING;
				this.mob.m_6136_(true);
			}
		} else if (this.state == CrossbowState.CHARGING) {
			// Dropping back to UNCHARGED here does not skip the charge-complete check below on
			// this same tick.
			if (!this.mob.m_6117_()) {
				this.state = CrossbowState.UNCHARGED;
			}
			int ticks = this.mob.m_21252_();
			ItemStack using = this.mob.m_21211_();
			// The charge completes when the use ticks reach CrossbowItem.m_40939_ of the stack in
			// use; this then starts the random pause before firing.
			if (ticks >= CrossbowItem.m_40939_(using)) {
				this.mob.m_21253_();
				this.state = CrossbowState.CHARGED;
				this.crossbowDelay = 20 + this.mob.m_217043_().m_188503_(20);
				this.mob.m_6136_(false);
			}
		} else if (this.state == CrossbowState.CHARGED) {
			this.crossbowDelay--;
			if (this.crossbowDelay <= 0) {
				this.state = CrossbowState.READY_TO_ATTACK;
			}
		} else if (this.state == CrossbowState.READY_TO_ATTACK && see) {
			this.mob.m_6504_(target, 1.0F);
			ItemStack crossbow = this.mob.m_21120_(ProjectileUtil.getWeaponHoldingHand(this.mob, i -> i instanceof CrossbowItem));
			CrossbowItem.m_40884_(crossbow, false);
			this.state = CrossbowState.UNCHARGED;
		}
	}
    }

    /** Standard melee, but only when not holding a ranged weapon. */
    public static class MeleeGoal extends MeleeAttackGoal {
	private final NomadEntity nomad;

	public MeleeGoal(NomadEntity nomad, double speed) {
		super(nomad, speed, true);
		this.nomad = nomad;
	}

	@Override
	public boolean m_8036_() {
		// Because the ranged goal requires isHoldingRanged, the held weapon decides which of the
		// two attack goals can run.
		return !this.nomad.isHoldingRanged() && withinStayRange() && super.m_8036_();
	}

	@Override
	public boolean m_8045_() {
		return !this.nomad.isHoldingRanged() && withinStayRange() && super.m_8045_();
	}

	/**
	 * In stay mode it engages only a target within squared distance 9 (3 blocks), so a staying
	 * nomad does not walk to fight. With no target it returns false.
	 */
	private boolean withinStayRange() {
		if (!this.nomad.isStaying()) {
			return true;
		}
		LivingEntity t = this.nomad.m_5448_();
		return t != null && this.nomad.m_20280_(t) <= 9.0D;
	}
    }

    // =========================================================================
    // Utility: follow + eat
    // =========================================================================

    /** Follow the owner at a distance; teleport if far behind. Inactive in Stay mode. */
    public static class FollowOwnerGoal extends Goal {
	private final NomadEntity nomad;
	private final double speed;
	@Nullable
	private Player owner;
	private int timeToRecalcPath;

	public FollowOwnerGoal(NomadEntity nomad, double speed) {
		this.nomad = nomad;
		this.speed = speed;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		// Only a hired nomad that is not staying follows.
		if (!this.nomad.isHired() || this.nomad.isStaying()) {
			return false;
		}
		Player p = this.nomad.getOwner();
		if (p == null || p.m_5833_()) {
			return false;
		}
		int start = NomadEntity.FOLLOW_START_DISTANCE; // start to follow when 14 blocks or more away
		// Starting far out but stopping close in leaves a gap, so the goal does not toggle at a
		// single distance.
		if (this.nomad.m_20280_(p) < start * start) {
			return false;
		}
		// Kept for the continue check and the ticks, which do not look the owner up again.
		this.owner = p;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (this.owner == null || !this.owner.m_6084_() || this.nomad.isStaying()) {
			return false;
		}
		// The goal ends once m_21573_().m_26571_() reports true, even if the owner is still beyond
		// the stop distance.
		if (this.nomad.m_21573_().m_26571_()) {
			return false;
		}
		int stop = NomadEntity.FOLLOW_STOP_DISTANCE; // stop within 5 blocks
		return this.nomad.m_20280_(this.owner) > stop * stop;
	}

	@Override
	public void m_8056_() {
		this.timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		this.owner = null;
		this.nomad.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		if (this.owner == null) {
			return;
		}
		this.nomad.m_21563_().m_24960_(this.owner, 10.0F, this.nomad.m_8132_());
		// Teleport and path checks are throttled to the delay from m_183277_(10) instead of
		// running every tick.
		if (--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = m_183277_(10);
			int tp = NomadEntity.TELEPORT_DISTANCE; // teleport when 40 blocks or more away
			if (this.nomad.m_20280_(this.owner) >= tp * tp) {
				teleportToOwner();
			} else {
				this.nomad.m_21573_().m_5624_(this.owner, this.speed);
			}
		}
	}

	private void teleportToOwner() {
		if (this.owner == null) {
			return;
		}
		Level level = this.nomad.m_9236_();
		BlockPos base = this.owner.m_20183_();
		// Tries up to 10 random spots with offsets of -3..3, -1..1 and -3..3 around the owner. It
		// skips the central 3 by 3 column, spots whose block below reports m_60795_, and spots
		// whose fluid fails m_76178_. If all 10 fail, nothing moves until the next recompute.
		for (int i = 0; i < 10; i++) {
			int x = base.m_123341_() + this.nomad.m_217043_().m_188503_(7) - 3;
			int y = base.m_123342_() + this.nomad.m_217043_().m_188503_(3) - 1;
			int z = base.m_123343_() + this.nomad.m_217043_().m_188503_(7) - 3;
			if (Math.abs(x - base.m_123341_()) < 2 && Math.abs(z - base.m_123343_()) < 2) {
				continue;
			}
			BlockPos pos = new BlockPos(x, y, z);
			if (level.m_8055_(pos.m_7495_()).m_60795_() || !level.m_6425_(pos).m_76178_()) {
				continue;
			}
			// The bounding box is shifted by the exact move to the block centre and tested with
			// m_45756_ before the nomad is placed there.
			double dx = x + 0.5 - this.nomad.m_20185_();
			double dy = y - this.nomad.m_20186_();
			double dz = z + 0.5 - this.nomad.m_20189_();
			if (level.m_45756_(this.nomad, this.nomad.m_20191_().m_82386_(dx, dy, dz))) {
				this.nomad.m_7678_(x + 0.5, y, z + 0.5, this.nomad.m_146908_(), this.nomad.m_146909_());
				this.nomad.m_21573_().m_26573_();
				return;
			}
		}
	}
    }

    /** Walk to and eat nearby food items while the nomad wants to eat. */
    public static class EatFoodGoal extends Goal {
	private final NomadEntity nomad;
	private final double speed;
	@Nullable
	private ItemEntity target;
	private int pathDelay;

	public EatFoodGoal(NomadEntity nomad, double speed) {
		this.nomad = nomad;
		this.speed = speed;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (!this.nomad.wantsToEat() || this.nomad.isStaying()) {
			return false;
		}
		// Searches a box grown by 10 horizontally and 3 vertically for live food items. A hired
		// nomad only takes items within 20 blocks of its owner.
		List<ItemEntity> list = this.nomad.m_9236_().m_6443_(ItemEntity.class,
				this.nomad.m_20191_().m_82377_(10.0D, 3.0D, 10.0D),
				e -> e.m_6084_() && this.nomad.isFoodItem(e.m_32055_()) && (!this.nomad.isHired() || isNearOwner(e)));
		if (list.isEmpty()) {
			return false;
		}
		// Picks the closest candidate by squared distance.
		this.target = list.stream().min(Comparator.comparingDouble(e -> this.nomad.m_20280_(e))).orElse(null);
		return this.target != null;
	}

	private boolean isNearOwner(ItemEntity item) {
		Player owner = this.nomad.getOwner();
		// A hired nomad with no owner present treats no item as near, so it eats nothing.
		return owner != null && owner.m_20280_(item) <= 20.0D * 20.0D;
	}

	@Override
	public boolean m_8045_() {
		return this.target != null && this.target.m_6084_() && this.nomad.wantsToEat() && !this.nomad.isStaying();
	}

	@Override
	public void m_8056_() {
		this.pathDelay = 0;
	}

	@Override
	public void m_8041_() {
		this.target = null;
		this.nomad.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		if (this.target == null) {
			return;
		}
		this.nomad.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
		// Within squared distance 2.5 (about 1.58 blocks) it eats if still hungry. The target is
		// cleared either way, so the next continue check ends the goal.
		if (this.nomad.m_20280_(this.target) < 2.5D) {
			if (this.nomad.wantsToEat()) {
				this.nomad.eatFoodItem(this.target);
			}
			this.target = null;
		} else if (--this.pathDelay <= 0) {
			// Repaths toward the item at most every 10 ticks.
			this.pathDelay = 10;
			this.nomad.m_21573_().m_5624_(this.target, this.speed);
		}
	}
    }

    // =========================================================================
    // Wander + targeting
    // =========================================================================

    /** Stray around. Never wanders far from a hired nomad's owner. */
    public static class WanderGoal extends WaterAvoidingRandomStrollGoal {
	private final NomadEntity nomad;

	public WanderGoal(NomadEntity nomad, double speed) {
		super(nomad, speed);
		this.nomad = nomad;
	}

	@Override
	public boolean m_8036_() {
		return !this.nomad.isStaying() && super.m_8036_();
	}

	@Override
	public boolean m_8045_() {
		return !this.nomad.isStaying() && super.m_8045_();
	}

	@Nullable
	@Override
	protected Vec3 m_7037_() {
		// For a hired nomad, a candidate more than 14 blocks from the owner (squared 196) is
		// dropped, and returning null yields no stroll this time. An unhired nomad or a missing
		// owner leaves the candidate unchanged.
		Vec3 pos = super.m_7037_();
		if (pos == null || !this.nomad.isHired()) {
			return pos;
		}
		Player owner = this.nomad.getOwner();
		double r = 14.0D;
		return (owner == null || owner.m_20238_(pos) <= r * r) ? pos : null;
	}
    }

    /** Target anything that attacked our owner and counts as a threat. */
    public static class OwnerHurtByTargetGoal extends TargetGoal {
	private final NomadEntity nomad;
	@Nullable
	private LivingEntity attacker;
	/**
	 * Holds the owner's m_21213_ stamp from the last response, so the same hit is not answered
	 * twice.
	 */
	private int timestamp;

	public OwnerHurtByTargetGoal(NomadEntity nomad) {
		super(nomad, false);
		this.nomad = nomad;
		this.m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		if (!this.nomad.isHired()) {
			return false;
		}
		Player owner = this.nomad.getOwner();
		if (owner == null) {
			return false;
		}
		// The attacker is stored even when the checks below fail; the start method reads this
		// field.
		this.attacker = owner.m_21188_();
		int stamp = owner.m_21213_();
		return stamp != this.timestamp && this.attacker != null && this.nomad.isThreatToOwner(this.attacker)
				&& this.m_26150_(this.attacker, TargetingConditions.f_26872_);
	}

	@Override
	public void m_8056_() {
		// Passes the attacker to f_26135_.m_6710_ and records the stamp before the base start
		// runs.
		this.f_26135_.m_6710_(this.attacker);
		Player owner = this.nomad.getOwner();
		if (owner != null) {
			this.timestamp = owner.m_21213_();
		}
		super.m_8056_();
	}
    }

    /** Target whatever our owner attacked, if it counts as a threat. */
    public static class OwnerHurtTargetGoal extends TargetGoal {
	private final NomadEntity nomad;
	@Nullable
	private LivingEntity victim;
	/**
	 * Holds the owner's m_21215_ stamp from the last response, so the same owner attack is acted
	 * on once.
	 */
	private int timestamp;

	public OwnerHurtTargetGoal(NomadEntity nomad) {
		super(nomad, false);
		this.nomad = nomad;
		this.m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		if (!this.nomad.isHired()) {
			return false;
		}
		Player owner = this.nomad.getOwner();
		if (owner == null) {
			return false;
		}
		// The victim is stored before the checks and reused by the start method.
		this.victim = owner.m_21214_();
		int stamp = owner.m_21215_();
		return stamp != this.timestamp && this.victim != null && this.nomad.isThreatToOwner(this.victim)
				&& this.m_26150_(this.victim, TargetingConditions.f_26872_);
	}

	@Override
	public void m_8056_() {
		this.f_26135_.m_6710_(this.victim);
		Player owner = this.nomad.getOwner();
		if (owner != null) {
			this.timestamp = owner.m_21215_();
		}
		super.m_8056_();
	}
    }
}
