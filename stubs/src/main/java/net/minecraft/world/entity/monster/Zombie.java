// Stand-in for Minecraft's Zombie (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Hunts players, villagers and iron golems; burns in daylight under the open sky. */
public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_34328_() {
		return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22279_, 0.23D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.m_6878_();
	}

	protected void m_6878_() {
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	/**
	 * This stub ignores the flag, whereas a Minecraft zombie becomes a baby.
	 */
	public void m_6863_(boolean baby) {
	}

	/** Whether water would turn it into another mob; there is no water here. */
	protected boolean m_7593_() {
		return true;
	}

	protected boolean m_5884_() {
		return true;
	}

	@Override
	public void m_8107_() {
		// The zombie burns even with a helmet on, unlike Minecraft, where a worn helmet takes the
		// damage instead.
		if (m_6084_() && m_5884_() && m_21527_())
			m_20254_(8);
		super.m_8107_();
	}

	protected SoundEvent m_7660_() {
		// The sound is null, so no footsteps play, unlike Minecraft's zombie step sound.
		return null;
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState state) {
		SoundEvent step = m_7660_();
		if (step != null)
			m_5496_(step, 0.15F, 1.0F);
	}
}
