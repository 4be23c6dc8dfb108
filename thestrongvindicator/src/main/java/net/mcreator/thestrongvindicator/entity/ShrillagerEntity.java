/*
 * Defines an illager mob by its base attributes, its behaviour and target goals, an attack hook,
 * its arm pose and its sounds. The constructor turns on door pathing, which the door-opening goal
 * at priority 1 relies on. Each attack first goes through the inherited logic. Only a successful
 * hit on a qualifying villager, with the config flag on, hands the villager to
 * InfectedVillagerEntity.infect.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.Config;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class ShrillagerEntity extends AbstractIllager {
	public ShrillagerEntity(EntityType<? extends ShrillagerEntity> type, Level level) {
		super(type, level);
		// Only ground navigation gets the door flag; with any other navigation type the paths
		// would not cross doors, and OpenDoorGoal would have nothing to act on.
		if (this.m_21573_() instanceof GroundPathNavigation nav)
			nav.m_26477_(true); // let pathing go through doors
	}

	public static AttributeSupplier.Builder createShrillagerAttributes() {
		// Starts from the Monster defaults, and each m_22268_ call sets one of four attributes to
		// the given number.
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.36D).m_22268_(Attributes.f_22277_, 18D)
				.m_22268_(Attributes.f_22276_, 28D).m_22268_(Attributes.f_22281_, 6.5D);
	}

	@Override
	protected void m_8099_() {
		// The super call runs first, so inherited goals are registered before these; where goals'
		// flags conflict, the lower priority number takes precedence.
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new OpenDoorGoal(this, false)); // opens doors and leaves them open
		this.f_21345_.m_25352_(3,
				new Raider.HoldGroundAttackGoal(this, 10.0F));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		// players, then villagers and wandering traders (but not infected villagers)
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// Shares priority 3 with the iron golem goal, so neither one preempts the other; the
		// predicate keeps InfectedVillagerEntity out of the villager targets.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this,
				AbstractVillager.class, 10, true, false,
				(LivingEntity e) -> !(e instanceof InfectedVillagerEntity)));
		// and iron golems
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this,
				IronGolem.class, true));
	}

	@Override
	public boolean m_7327_(Entity target) {
		// Infection is tried only after the base attack reports a hit, so missed swings never
		// infect. The villager must also be alive and of the exact entity type checked, and the
		// config flag must be on.
		boolean hit = super.m_7327_(target);
		if (hit && Config.shrillagerInfectVillagers.get()
				&& target instanceof Villager villager
				&& villager.m_6095_() == EntityType.f_20492_ && villager.m_6084_())
			InfectedVillagerEntity.infect(villager);
		return hit;
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		// Order matters: the m_37888_ state is checked first, so the pose stays CELEBRATING even
		// while m_5912_ is true.
		if (this.m_37888_())
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		return this.m_5912_() ? AbstractIllager.IllagerArmPose.ATTACKING
				: AbstractIllager.IllagerArmPose.CROSSED;
	}

	/**
	 * Does nothing with the wave number or flag passed in.
	 */
	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	public SoundEvent m_7930_() {
		return SoundEvents.f_12241_;
	}

	protected SoundEvent m_7515_() {
		return SoundEvents.f_12615_;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_12645_;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12646_;
	}
}
