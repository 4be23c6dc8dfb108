/*
 * Defines an illager that fights in melee with a Fire Saber and passes IGNITE_SECONDS to m_20254_
 * on each living entity it hits successfully. Outside a raid it gets a plain saber at spawn, while
 * m_7895_ equips a saber that has a 15 percent chance of enchantment scaled by wave. Each m_8024_
 * call feeds the result of m_8802_ for its block position into m_26477_ on its ground navigation.
 * Item drops come from spawnEmeralds, reached from m_7472_ and from m_6667_ when m_33067_ is true.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.FireSaberRegistry;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.PlayMessages;

public class ViaxeologerEntity extends AbstractIllager {
	private static final int IGNITE_SECONDS = 5;

	/**
	 * Ignores the packet and takes the type from TheStrongVindicatorModEntities.VIAXEOLOGER, so
	 * that entry must already be registered when this constructor runs.
	 */
	public ViaxeologerEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(TheStrongVindicatorModEntities.VIAXEOLOGER.get(), world);
	}

	public ViaxeologerEntity(EntityType<? extends ViaxeologerEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}

	/**
	 * The cast to GroundPathNavigation happens only after GoalUtils.m_26894_ accepts this mob.
	 * Both m_213945_ and m_213946_ then draw from the level's random source, after the parent has
	 * finished.
	 */
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor serverLevelAccessor, DifficultyInstance difficulty,
			MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		SpawnGroupData data = super.m_6518_(serverLevelAccessor, difficulty, reason, spawnData, tag);

		if (GoalUtils.m_26894_(this))
			((GroundPathNavigation) this.m_21573_()).m_26477_(true);

		RandomSource random = serverLevelAccessor.m_213780_();
		this.m_213945_(random, difficulty);
		this.m_213946_(random, difficulty);

		return data;
	}

	@Override
	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
		// Outside a raid, spawn holding a Fire Saber.
		if (this.m_37885_() == null)
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FireSaberRegistry.FIRE_SABER.get()));
	}

	/**
	 * Runs before the parent's update and only when m_21525_ is false. This re-evaluates m_26477_
	 * from the current position on every call instead of keeping the value set at spawn.
	 */
	@Override
	protected void m_8024_() {
		if (!this.m_21525_() && GoalUtils.m_26894_(this)) {
			boolean inVillage = ((ServerLevel) this.m_9236_()).m_8802_(this.m_20183_());
			((GroundPathNavigation) this.m_21573_()).m_26477_(inVillage);
		}
		super.m_8024_();
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		if (this.m_5912_())
			return AbstractIllager.IllagerArmPose.ATTACKING;

		return this.m_37888_()
				? AbstractIllager.IllagerArmPose.CELEBRATING
				: AbstractIllager.IllagerArmPose.CROSSED;
	}

	/**
	 * Only a hit the parent reports as successful on a LivingEntity triggers m_20254_, and the
	 * parent's result is returned unchanged.
	 */
	@Override
	public boolean m_7327_(Entity entity) {
		boolean hit = super.m_7327_(entity);
		if (hit && entity instanceof LivingEntity)
			entity.m_20254_(IGNITE_SECONDS);
		return hit;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		return super.m_6469_(source, amount);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();

		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, false));
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 15.0F, 1.0F));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Mob.class, 15.0F));

		this.f_21346_.m_25352_(6, new HurtByTargetGoal(this, new Class[] { Raider.class }));
		this.f_21346_.m_25352_(7, new NearestAttackableTargetGoal(this, Player.class, true));
		this.f_21346_.m_25352_(8, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(9, new NearestAttackableTargetGoal(this, IronGolem.class, true));
	}

	/**
	 * Starts from Monster's defaults with five overrides, including Attributes.f_22278_ at 0.3,
	 * which the trooper's builder does not set.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.4)
				.m_22268_(Attributes.f_22276_, 30.0)
				.m_22268_(Attributes.f_22281_, 3.0)
				.m_22268_(Attributes.f_22277_, 32.0)
				.m_22268_(Attributes.f_22278_, 0.3);
	}

	@Override
	public boolean m_7490_() {
		return true;
	}

	/**
	 * With the 15 percent roll passed, i starts at 1, gains one m_188503_(2) draw past wave 2 and
	 * another past wave 5. For example, wave 2 always enchants at 1, while wave 6 adds both draws
	 * to it.
	 */
	@Override
	public void m_7895_(int wave, boolean unused) {
		// Raid wave equipment: a Fire Saber, sometimes enchanted more strongly in later waves.
		ItemStack saber = new ItemStack(FireSaberRegistry.FIRE_SABER.get());
		if (this.f_19796_.m_188501_() < 0.15F) {
			int i = 1;
			if (wave > 2)
				i += this.f_19796_.m_188503_(2);
			if (wave > 5)
				i += this.f_19796_.m_188503_(2);
			EnchantmentHelper.m_220292_(this.f_19796_, saber, i, false);
		}
		this.m_8061_(EquipmentSlot.MAINHAND, saber);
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
	protected SoundEvent m_7975_(DamageSource dmgsource) {
		return SoundEvents.f_12579_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12578_;
	}

	/**
	 * Runs the parent's drops first, then adds the stack from spawnEmeralds using the looting
	 * value this method receives.
	 */
	@Override
	protected void m_7472_(DamageSource source, int looting, boolean playerHit) {
		super.m_7472_(source, looting, playerHit);
		spawnEmeralds(looting);
	}

	/**
	 * After the parent's death handling, and only when m_33067_ is true, looting comes from
	 * EnchantmentHelper.m_44930_ on the source's m_7639_ entity if it is a LivingEntity; otherwise
	 * it stays 0.
	 */
	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		if (this.m_33067_()) {
			int looting = 0;
			Entity attacker = source.m_7639_();
			if (attacker instanceof LivingEntity living)
				looting = EnchantmentHelper.m_44930_(living);
			spawnEmeralds(looting);
		}
	}

	/**
	 * The amount is an m_188503_(2) draw plus, for positive looting, a draw of m_188503_(looting +
	 * 1). For example, looting 2 adds an m_188503_(3) draw, and a total of 0 drops nothing.
	 */
	private void spawnEmeralds(int looting) {
		int amount = this.f_19796_.m_188503_(2);
		if (looting > 0)
			amount += this.f_19796_.m_188503_(looting + 1);
		if (amount > 0)
			this.m_19983_(new ItemStack(Items.f_42616_, amount));
	}
}
