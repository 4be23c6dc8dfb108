/*
 * Runs a melee attack for a PathfinderMob, but only while HypnoUtil.isMadeHostile holds for it.
 * The start check picks the nearest qualifying player within 24 blocks and stores it in target,
 * which the continue check, tick and stop then share. Each tick the mob looks at the target,
 * repaths every few ticks and strikes when in reach and off its 20-tick cooldown.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

// Standard melee attack that ONLY activates on hypnotized mobs, gated on
// HypnoUtil.isMadeHostile. Targets the nearest non-creative, non-spectator player.
public class HypnotizedAttackGoal extends Goal {

	private static final double TARGET_RANGE = 24.0D;

	private final PathfinderMob mob;
	private final double speed;
	private Player target;
	private int attackCooldown;
	private int repathDelay;

	public HypnotizedAttackGoal(PathfinderMob mob, double speed) {
		this.mob = mob;
		this.speed = speed;
		// Claiming MOVE and LOOK keeps other goals that use those controls from running at the
		// same time.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (!HypnoUtil.isMadeHostile(this.mob))
			return false;
		Player p = this.mob.m_9236_().m_5788_(this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(),
				TARGET_RANGE, EntitySelector.f_20406_);
		if (p == null || !p.m_6084_())
			return false;
		this.target = p;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (!HypnoUtil.isMadeHostile(this.mob))
			return false;
		// Creative and spectator mode are checked again here because the player may switch mode
		// after being picked at start.
		if (this.target == null || !this.target.m_6084_() || this.target.m_7500_() || this.target.m_5833_())
			return false;
		// Disengage once the player is more than 35 blocks away.
		return this.mob.m_20280_(this.target) < 1225.0D;
	}

	@Override
	public void m_8056_() {
		this.attackCooldown = 0;
		this.repathDelay = 0;
	}

	@Override
	public void m_8041_() {
		this.target = null;
		this.mob.m_21573_().m_26573_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		if (this.target == null)
			return;
		this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
		if (--this.repathDelay <= 0) {
			// m_188503_(7) yields 0 to 6, so the path is refreshed every 4 to 10 ticks;
			// repathDelay starts at 0, so the first tick repaths at once.
			this.repathDelay = 4 + this.mob.m_217043_().m_188503_(7);
			this.mob.m_21573_().m_5624_(this.target, this.speed);
		}
		if (this.attackCooldown > 0)
			this.attackCooldown--;
		// A squared reach: a mob and target both 0.6 wide give 1.2 * 1.2 + 0.6 = 2.04, compared
		// against the squared distance.
		double reach = (this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F) + this.target.m_20205_();
		if (this.attackCooldown <= 0 && this.mob.m_20275_(this.target.m_20185_(), this.target.m_20186_(),
				this.target.m_20189_()) <= reach) {
			this.attackCooldown = 20;
			this.mob.m_6674_(InteractionHand.MAIN_HAND);
			// Falls back to 3 when the mob has no attack-damage attribute.
			float dmg = this.mob.m_21204_().m_22171_(Attributes.f_22281_)
					? (float) this.mob.m_21133_(Attributes.f_22281_)
					: 3.0F;
			// Mob-attack damage (at least 2), with a small knockback in the mob's facing direction.
			if (this.target.m_6469_(this.mob.m_269291_().m_269333_(this.mob), Math.max(dmg, 2.0F))) {
				float yaw = this.mob.m_146908_() * (float) (Math.PI / 180.0);
				this.target.m_147240_(0.4D, Mth.m_14031_(yaw), -Mth.m_14089_(yaw));
			}
		}
	}
}
