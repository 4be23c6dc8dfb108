/*
 * Defines a raider that fights at range: its goal looks at the target and fires an arrow through
 * performRangedAttack after keeping sight for a set number of ticks. Outside a raid it spawns
 * holding a crossbow, while raid buffs hand it one instead. It ignores arrow damage and is not
 * despawned by distance during an active raid. On death on the server it may give its killer Bad
 * Omen and drops emeralds scaled by the killer's Looting level.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public class MarksmanEntity extends AbstractIllager implements RangedAttackMob {
	public MarksmanEntity(EntityType<MarksmanEntity> type, Level world) {
		super(type, world);
		this.xpReward = 5;
		this.setNoAi(false);
	}

	/**
	 * Makes this entity a raid participant; each array entry is how many join that wave, none in
	 * the first two and up to three in the last.
	 */
	public static final EnumProxy<Raid.RaiderType> RAIDER_TYPE = new EnumProxy<>(Raid.RaiderType.class, TheStrongVindicatorModEntities.MARKSMAN, new int[]{0, 0, 1, 1, 1, 2, 2, 3});

	public static void init(RegisterSpawnPlacementsEvent event) {
	}

	@Override
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType type, @Nullable SpawnGroupData data) {
		SpawnGroupData spawnData = super.finalizeSpawn(world, difficulty, type, data);
		// A Marksman spawned outside a raid gets its crossbow here; the parent's spawn data is
		// returned unchanged.
		populateDefaultEquipmentSlots(world.getRandom(), difficulty);
		return spawnData;
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		// It can despawn by distance only when it has no active raid, so raid members stay until
		// the raid ends.
		return !this.hasActiveRaid();
	}

	@Override
	public AbstractIllager.IllagerArmPose getArmPose() {
		// Only CELEBRATING or NEUTRAL is ever reported, so a model reading this never gets an
		// aiming or crossbow pose, even while shooting.
		if (this.isCelebrating()) {
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		} else {
			return AbstractIllager.IllagerArmPose.NEUTRAL;
		}
	}

	@Override
	public SoundEvent getAmbientSound() {
		return SoundEvents.PILLAGER_AMBIENT;
	}

	@Override
	public SoundEvent getHurtSound(DamageSource ds) {
		return SoundEvents.PILLAGER_HURT;
	}

	@Override
	public SoundEvent getDeathSound() {
		return SoundEvents.PILLAGER_DEATH;
	}

	@Override
	public SoundEvent getCelebrateSound() {
		return SoundEvents.PILLAGER_CELEBRATE;
	}

	@Override
	public boolean hurt(DamageSource damagesource, float amount) {
		// Every arrow hit is ignored, a player's or another Marksman's alike; other damage takes
		// the normal path.
		if (damagesource.getDirectEntity() instanceof AbstractArrow)
			return false;
		return super.hurt(damagesource, amount);
	}

	@Override
	public void performRangedAttack(LivingEntity target, float flval) {
		Arrow entityarrow = new Arrow(this.level(), this, new ItemStack(Items.ARROW), null);
		// d0 and d2 are horizontal offsets and d1 is an absolute height 1.1 below the target's
		// eye; the arrow's own height is subtracted at the shot, and d3 * 0.05 lifts the aim with
		// distance, e.g. 1 block at 20 blocks away.
		double d0 = target.getX() - this.getX();
		double d1 = target.getY() + target.getEyeHeight() - 1.1;
		double d2 = target.getZ() - this.getZ();
		double d3 = Math.sqrt(d0 * d0 + d2 * d2);
		// Shot at speed 3.5 with inaccuracy 1, for 1.0 base damage.
		entityarrow.shoot(d0, d1 - entityarrow.getY() + d3 * 0.05f, d2, 3.5f, 1);
		entityarrow.setBaseDamage(1.0);
		// The pitch is 1 divided by a value in 0.8..1.2, so roughly 0.83 to 1.25.
		this.playSound(SoundEvents.SKELETON_SHOOT, 1, 1 / (this.getRandom().nextFloat() * 0.4f + 0.8f));
		this.level().addFreshEntity(entityarrow);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		this.goalSelector.addGoal(1, new FloatGoal(this));
		// This tick replaces the parent's: it never moves the mob, only looks at the target,
		// counts ticks of sight and fires, while the start and stop conditions still come from the
		// parent.
		this.goalSelector.addGoal(3, new RangedAttackGoal(this, 1.25, 24, 20) {
			private int attackTime = -1;
			private final int cooldownTicks = 24;

			@Override
			public void tick() {
				LivingEntity target = MarksmanEntity.this.getTarget();
				if (target != null) {
					MarksmanEntity.this.getLookControl().setLookAt(target, 30F, 30F);
					final boolean canSee = MarksmanEntity.this.getSensing().hasLineOfSight(target);
					if (canSee) {
						// attackTime starts at -1, so the first shot needs 25 ticks of unbroken
						// sight; after a shot it restarts at 0, giving 24 ticks between shots, and
						// losing sight resets the count to 0.
						++this.attackTime;
					} else {
						this.attackTime = 0;
					}
					// Aggressive is set on every tick with a target, even without sight, and is
					// cleared only in stop().
					MarksmanEntity.this.setAggressive(true);
					if (this.attackTime >= cooldownTicks) {
						MarksmanEntity.this.performRangedAttack(target, 1.0F);
						this.attackTime = 0;
					}
				}
			}

			@Override
			public void stop() {
				super.stop();
				MarksmanEntity.this.setAggressive(false);
				// Back to -1 so the next engagement again waits the full first delay.
				this.attackTime = -1;
			}
		});
		this.goalSelector.addGoal(5, new RandomStrollGoal(this, 1));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
		// Raider.class is passed as the class to ignore, so hits from other raiders do not start
		// retaliation.
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this, Raider.class));
		// Players and iron golems must be seen to be chosen; villagers need not be.
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Player.class, true));
		this.targetSelector.addGoal(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal(this, IronGolem.class, true));
	}

	@Override
	protected void populateDefaultEquipmentSlots(RandomSource source, DifficultyInstance difficulty) {
		// Raid members get their crossbow from applyRaidBuffs instead.
		if (getCurrentRaid() == null)
			this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.CROSSBOW));
	}

	@Override
	public boolean canBeLeader() {
		// Always eligible as patrol or raid leader, which the Bad Omen check in die relies on.
		return true;
	}

	@Override
	public void applyRaidBuffs(ServerLevel slevel, int wave, boolean unused) {
		this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.CROSSBOW));
	}

	@Override
	public void die(DamageSource ds) {
		super.die(ds);
		// Effects and drops run only on the server, after super.die has handled the death.
		if (!level().isClientSide()) {
			if (this.isPatrolLeader() && ds.getEntity() instanceof Player player) {
				// 72000 ticks is one hour of Bad Omen at amplifier 0.
				player.addEffect(new MobEffectInstance(MobEffects.BAD_OMEN, 72000, 0));
			}

			if (level().getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
				// Emeralds are dropped only when the mob-loot game rule allows it.
				int looting = getLooting(ds.getEntity());
				spawnEmeralds(looting);
			}
		}
	}

	private int getLooting(@Nullable Entity entity) {
		if (entity instanceof LivingEntity living) {
			// Looting is looked up in the level's enchantment registry and read from the killer; a
			// null or non-living killer gives 0.
			Holder<Enchantment> looting = this.level().registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(Enchantments.LOOTING);

			return EnchantmentHelper.getEnchantmentLevel(looting, living);
		}
		return 0;
	}

	private void spawnEmeralds(int looting) {
		// A base of 1 or 2 plus 0..looting more, so Looting III yields 1 to 5 emeralds.
		int baseCount = 1 + random.nextInt(2);
		if (looting > 0)
			baseCount += random.nextInt(looting + 1);
		spawnAtLocation(new ItemStack(Items.EMERALD, baseCount));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 30 health, 3 attack damage, 0.3 speed and a 32-block follow range; a step height of 0.6
		// clears half-block rises.
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.MAX_HEALTH, 30D)
				.add(Attributes.ARMOR, 0D)
				.add(Attributes.ATTACK_DAMAGE, 3D)
				.add(Attributes.FOLLOW_RANGE, 32D)
				.add(Attributes.STEP_HEIGHT, 0.6);
	}
}
