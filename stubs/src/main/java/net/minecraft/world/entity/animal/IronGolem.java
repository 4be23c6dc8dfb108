// Stand-in for Minecraft's IronGolem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Guards: fights hostile mobs (creepers aside) and whoever hurts it. */
public class IronGolem extends AbstractGolem implements NeutralMob {
	private int angerTime;
	private int attackAnimationTick;
	@Nullable
	private UUID angerTarget;

	public IronGolem(EntityType<? extends IronGolem> type, Level level) {
		super(type, level);
	}

	/** Ticks left of its arm swing (10 from each hit it lands). */
	public int m_28874_() {
		return attackAnimationTick;
	}

	@Override
	public boolean m_7327_(net.minecraft.world.entity.Entity target) {
		boolean hit = super.m_7327_(target);
		if (hit)
			attackAnimationTick = 10;
		return hit;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (attackAnimationTick > 0)
			attackAnimationTick--;
	}

	/** Ticks left of holding out a flower; it offers none here. */
	public int m_28875_() {
		return 0;
	}

	@Override
	public int m_6784_() {
		return angerTime;
	}

	@Override
	public void m_7870_(int time) {
		this.angerTime = time;
	}

	@Override
	@Nullable
	public UUID m_6120_() {
		return angerTarget;
	}

	@Override
	public void m_6925_(@Nullable UUID target) {
		this.angerTarget = target;
	}

	/** Stays angry for 20 to 39 seconds. */
	@Override
	public void m_6825_() {
		this.angerTime = 400 + f_19796_.m_188503_(380);
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		m_21666_((ServerLevel) m_9236_(), true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22279_, 0.25D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(Attributes.f_22281_, 15.0D);
	}

	/**
	 * Fewer goals than Minecraft's iron golem, which also moves back to its village, strolls
	 * within it, defends villagers, offers flowers and drops universal anger; here it only fights
	 * and strolls anywhere away from water.
	 */
	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, e -> e instanceof Enemy && !(e instanceof Creeper)));
	}
}
