/*
 * Defines an illager mob with a synced variant index, random starting gear and a fixed set of
 * movement and targeting goals. The variant lives in the entity data under DATA_VARIANT and starts
 * at 0 in m_8097_. It is saved and loaded under the NBT key "Variant" and rolled at random in
 * m_6518_. Every read and write passes through one clamp, so out-of-range numbers from saves or
 * callers collapse to the nearest end. m_6518_ also calls m_213945_, which may hand out one weapon
 * and one armor piece from the two item tables.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class TrooperEntity extends AbstractIllager {
	/**
	 * Both the clamp bound VARIANT_COUNT - 1 and the bound of the random roll in m_6518_ come from
	 * this value, so changing it moves the valid range for both.
	 */
	public static final int VARIANT_COUNT = 3;
	/**
	 * Integer entry in the synced entity data; m_8097_ gives it the starting value 0, and
	 * getVariant and setVariant are the only places here that read or write it.
	 */
	private static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(TrooperEntity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * m_213945_ indexes this table with a random draw bounded by its length, so entries can be
	 * added or removed without touching that method.
	 */
	private static final Item[] WEAPONS = new Item[] {
			Items.f_42421_, Items.f_42426_, Items.f_42384_, Items.f_42431_,
			Items.f_42424_, Items.f_42429_, Items.f_42387_, Items.f_42434_,
			Items.f_42422_, Items.f_42427_, Items.f_42385_, Items.f_42432_,
			Items.f_42420_, Items.f_42425_, Items.f_42430_, Items.f_42423_,
			Items.f_42428_
	};
	/**
	 * Only entries that are ArmorItem instances are equipped, each into the slot its m_40402_
	 * returns; any other entry is drawn but equips nothing.
	 */
	private static final Item[] ARMORS = new Item[] {
			Items.f_42407_, Items.f_42468_, Items.f_42408_, Items.f_42469_,
			Items.f_42462_, Items.f_42470_, Items.f_42463_, Items.f_42471_
	};

	/**
	 * Sets the inherited f_21364_ to 5. It calls m_26477_(true) only when m_21573_ returns a
	 * GroundPathNavigation, and leaves other navigation types untouched.
	 */
	public TrooperEntity(EntityType<? extends TrooperEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 5;

		if (this.m_21573_() instanceof GroundPathNavigation groundNavigation)
			groundNavigation.m_26477_(true);
	}

	/**
	 * Starts from Monster's defaults and overrides four attributes; TrooperRegistry builds this
	 * and hands the result to the attribute creation event for the TROOPER type.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 20.0)
				.m_22268_(Attributes.f_22279_, 0.33)
				.m_22268_(Attributes.f_22281_, 2.0)
				.m_22268_(Attributes.f_22277_, 18.0);
	}

	/**
	 * Keeps the inherited goals through super, then adds movement goals to f_21345_ and targeting
	 * goals to f_21346_; the first argument of each m_25352_ call is the priority, and the two
	 * last target goals share priority 3.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new OpenDoorGoal(this, false));
		this.f_21345_.m_25352_(3, new Raider.HoldGroundAttackGoal(this, 10.0F));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0, false));
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[] { Raider.class }).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_VARIANT, 0);
	}

	/**
	 * Clamps whatever is stored, so a stored 7 reads as 2 and a stored -1 reads as 0.
	 */
	public int getVariant() {
		return Mth.m_14045_(this.f_19804_.m_135370_(DATA_VARIANT), 0, VARIANT_COUNT - 1);
	}

	/**
	 * Clamping before the write keeps the synced value, and so the saved "Variant" tag, within 0
	 * to VARIANT_COUNT - 1.
	 */
	public void setVariant(int variant) {
		this.f_19804_.m_135381_(DATA_VARIANT, Mth.m_14045_(variant, 0, VARIANT_COUNT - 1));
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("Variant", this.getVariant());
	}

	/**
	 * The loaded number goes through setVariant's clamp, so an out-of-range value in a save cannot
	 * produce an invalid variant.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.setVariant(compound.m_128451_("Variant"));
	}

	/**
	 * Lets the parent finish its setup first and returns the parent's group data unchanged. The
	 * variant and the equipment are then both drawn from the level's random source.
	 */
	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
		RandomSource random = level.m_213780_();
		this.setVariant(random.m_188503_(VARIANT_COUNT));
		this.m_213945_(random, difficulty);
		return data;
	}

	/**
	 * Each of the two picks is gated by its own m_188499_ draw, so a trooper can end up with a
	 * weapon, an armor piece, both, or neither.
	 */
	@Override
	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
		if (random.m_188499_())
			this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(WEAPONS[random.m_188503_(WEAPONS.length)]));
		if (random.m_188499_()) {
			Item armor = ARMORS[random.m_188503_(ARMORS.length)];
			if (armor instanceof ArmorItem armorItem)
				this.m_8061_(armorItem.m_40402_(), new ItemStack(armor));
		}
	}

	@Override
	public void m_7895_(int pWave, boolean unused) {
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		if (this.m_5912_())
			return AbstractIllager.IllagerArmPose.ATTACKING;
		return this.m_37888_() ? AbstractIllager.IllagerArmPose.CELEBRATING : AbstractIllager.IllagerArmPose.NEUTRAL;
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11861_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_11864_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSource) {
		return SoundEvents.f_11866_;
	}
}
