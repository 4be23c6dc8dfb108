/*
 * Defines an illager mob with two synced values: a spying flag and a parrot variant, where -1
 * means no parrot. On the server side, m_8107_ runs a watchdog every 10 calls. It drops dead,
 * removed or excluded player targets, takes a visible nearby player when idle, and ends spying
 * once a target exists. Raid equipping and spawn setup give it a cutlass and an offhand item; a
 * non-raid natural or structure spawn also places up to five pillagers nearby. A static check
 * gates natural spawns by difficulty and the block below.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.PlundererRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySelector;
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
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class PlundererEntity extends AbstractIllager {
	/**
	 * Synced flag, false by default; tickTargetWatchdog clears it whenever a target is held, and
	 * the ambient parrot sound is suppressed while it is set.
	 */
	private static final EntityDataAccessor<Boolean> DATA_SPYING = SynchedEntityData.m_135353_(PlundererEntity.class,
			EntityDataSerializers.f_135035_);
	/**
	 * Synced variant index; -1 means no parrot and any value 0 or above counts as one. It is saved
	 * under the ParrotVariant key.
	 */
	private static final EntityDataAccessor<Integer> DATA_PARROT = SynchedEntityData.m_135353_(PlundererEntity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Radius in blocks for the watchdog's nearest-player search, also returned by
	 * ShortRangeTargetGoal in place of the inherited range.
	 */
	public static final double AGGRO_RANGE = 14.0;
	/**
	 * Inclusive crew bounds: spawnCrew draws 3 plus a random integer bounded by 3, giving 3 to 5
	 * members.
	 */
	public static final int CREW_MIN = 3;
	public static final int CREW_MAX = 5;
	/**
	 * Compared with a random float in m_6518_; it must be above zero for a non-raid spawn to roll
	 * a parrot there.
	 */
	public static final float BEACH_PARROT_CHANCE = 0.0F;
	/**
	 * Starts at 0, so the first server-side call runs the watchdog at once.
	 */
	private int targetCheckTicks;

	public PlundererEntity(EntityType<? extends PlundererEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 12;
		// The cast is made only after the GoalUtils check passes, so other navigation types are
		// never cast.
		if (GoalUtils.m_26894_(this)) {
			((GroundPathNavigation) this.m_21573_()).m_26477_(true);
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.35)
				.m_22268_(Attributes.f_22277_, 64.0)
				.m_22268_(Attributes.f_22276_, 32.0)
				.m_22268_(Attributes.f_22281_, 4.0);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Registers both synced values with their defaults; the parrot getters read -1 as no
		// parrot.
		this.f_19804_.m_135372_(DATA_SPYING, false);
		this.f_19804_.m_135372_(DATA_PARROT, -1);
	}

	/**
	 * Players are targeted at priority 2, and villagers and iron golems share priority 3.
	 * Villagers need not be seen, while the other two must be.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new OpenDoorGoal(this, false));
		this.f_21345_.m_25352_(2, new PlundererSpyglassGoal(this));
		this.f_21345_.m_25352_(4, new PlundererMeleeGoal(this, 1.0, false));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[] { Raider.class }).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(2, new ShortRangeTargetGoal<>(this, Player.class, true));
		this.f_21346_.m_25352_(3, new ShortRangeTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new ShortRangeTargetGoal<>(this, IronGolem.class, true));
	}

	public boolean isSpying() {
		return this.f_19804_.m_135370_(DATA_SPYING);
	}

	public void setSpying(boolean spying) {
		this.f_19804_.m_135381_(DATA_SPYING, spying);
	}

	public boolean hasParrot() {
		// -1 and any other negative value count as no parrot.
		return this.f_19804_.m_135370_(DATA_PARROT) >= 0;
	}

	public int getParrotVariant() {
		return this.f_19804_.m_135370_(DATA_PARROT);
	}

	public void setParrotVariant(int variant) {
		this.f_19804_.m_135381_(DATA_PARROT, variant);
	}

	@Override
	public boolean m_21526_() {
		return false;
	}

	@Override
	public AbstractIllager.IllagerArmPose m_6768_() {
		// The m_37888_ check wins over the m_5912_ check, so the celebrating pose overrides the
		// attacking pose.
		if (this.m_37888_()) {
			return AbstractIllager.IllagerArmPose.CELEBRATING;
		}
		return this.m_5912_() ? AbstractIllager.IllagerArmPose.ATTACKING : AbstractIllager.IllagerArmPose.NEUTRAL;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Always writes the variant, -1 included, so a reloaded mob keeps having no parrot.
		tag.m_128405_("ParrotVariant", this.getParrotVariant());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A tag without the key leaves the current value, -1 unless set before.
		if (tag.m_128441_("ParrotVariant")) {
			this.setParrotVariant(tag.m_128451_("ParrotVariant"));
		}
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Returns early when the level flag f_46443_ is set, so the watchdog and parrot sound run
		// only when it is false.
		if (this.m_9236_().f_46443_) {
			return;
		}
		this.tickTargetWatchdog();
		// Has about one chance in 800 per call, and only with a parrot, alive and not spying.
		// Pitch is 1.0 plus 0.2 times the difference of two random floats, so it lies roughly
		// between 0.8 and 1.2.
		if (this.hasParrot() && this.m_6084_() && !this.isSpying() && this.f_19796_.m_188503_(800) == 0) {
			this.m_5496_(SoundEvents.f_12188_, 0.8F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
		}
	}

	// Every 10 ticks: drops invalid targets, picks up a nearby visible player, and stops spying once a target exists.
	private void tickTargetWatchdog() {
		// The pre-decrement means that, after a reset to 10, the body runs on every tenth call.
		// From 0 it goes to -1 and runs at once.
		if (--this.targetCheckTicks > 0) {
			return;
		}
		this.targetCheckTicks = 10;
		LivingEntity target = this.m_5448_();
		if (target != null) {
			// Any failing liveness or removal check, or either player check being true, marks the
			// target invalid. It is cleared on the mob and locally so the search below can replace
			// it.
			boolean invalid = !target.m_6084_() || target.m_213877_()
					|| target instanceof Player p && (p.m_5833_() || p.m_150110_().f_35934_);
			if (invalid) {
				this.m_6710_(null);
				target = null;
			}
		}
		// Searches only when no target remains and m_37888_ is false, the same check that selects
		// the celebrating pose.
		if (target == null && !this.m_37888_()) {
			Player nearest = this.m_9236_().m_5788_(this.m_20185_(), this.m_20188_(), this.m_20189_(),
					AGGRO_RANGE, EntitySelector.f_20406_);
			// The nearest player within AGGRO_RANGE is taken only if both of this mob's checks on
			// it pass.
			if (nearest != null && this.m_6779_(nearest) && this.m_142582_(nearest)) {
				this.m_6710_(nearest);
				target = nearest;
			}
		}
		// Spying ends as soon as any target exists, whether kept or newly found.
		if (target != null && this.isSpying()) {
			this.setSpying(false);
		}
	}

	@Override
	public void m_7895_(int wave, boolean unused) {
		ItemStack cutlass = new ItemStack(PlundererRegistry.CUTLASS.get());
		Raid raid = this.m_37885_();
		int level = 1;
		// For example, if the raid returns 5 for NORMAL, wave 6 gives level 2. Without a raid
		// there is no enchantment at all, because both raid checks fail.
		if (raid != null && wave > raid.m_37724_(Difficulty.NORMAL)) {
			level = 2;
		}
		// Enchants when a random float is at or below the raid's value from m_37783_.
		if (raid != null && this.f_19796_.m_188501_() <= raid.m_37783_()) {
			cutlass.m_41663_(Enchantments.f_44977_, level);
		}
		this.m_8061_(EquipmentSlot.MAINHAND, cutlass);
		this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_151059_));
		// Both hand slots get the value 0.1 through m_21409_, the same as in m_213945_.
		this.m_21409_(EquipmentSlot.MAINHAND, 0.1F);
		this.m_21409_(EquipmentSlot.OFFHAND, 0.1F);
		// Keeps an existing parrot; otherwise it picks from every Parrot.Variant index, so raid
		// spawns always end up with one.
		if (!this.hasParrot()) {
			this.setParrotVariant(this.f_19796_.m_188503_(Parrot.Variant.values().length));
		}
	}

	/**
	 * The same loadout as the raid path, without enchanting; m_6518_ calls it for every finalized
	 * spawn after super.
	 */
	@Override
	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(PlundererRegistry.CUTLASS.get()));
		this.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_151059_));
		this.m_21409_(EquipmentSlot.MAINHAND, 0.1F);
		this.m_21409_(EquipmentSlot.OFFHAND, 0.1F);
	}

	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		// Runs the inherited setup first, then overwrites the hand items. Outside a raid, a crew
		// spawns only for NATURAL or STRUCTURE reasons, so other reasons such as SPAWN_EGG give a
		// lone mob.
		SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
		RandomSource random = level.m_213780_();
		this.m_213945_(random, difficulty);
		if (this.m_37885_() == null) {
			this.m_213946_(random, difficulty);
			if (random.m_188501_() < BEACH_PARROT_CHANCE) {
				this.setParrotVariant(random.m_188503_(Parrot.Variant.values().length));
			}
			if (reason == MobSpawnType.NATURAL || reason == MobSpawnType.STRUCTURE) {
				this.spawnCrew(level);
			}
		}
		return data;
	}

	private void spawnCrew(ServerLevelAccessor level) {
		int count = CREW_MIN + this.f_19796_.m_188503_(CREW_MAX - CREW_MIN + 1);
		for (int i = 0; i < count; i++) {
			int attempt = 0;
			// Up to 10 tries per crew member; a member whose tries all fail is skipped, so fewer
			// than the drawn count may appear.
			while (attempt < 10) {
				double angle = this.f_19796_.m_188500_() * Math.PI * 2.0;
				// The spot lies on a ring 2 to 5 blocks out at a random angle, floored to block
				// coordinates, with y taken from the heightmap that ignores leaves.
				double dist = 2.0 + this.f_19796_.m_188500_() * 3.0;
				int x = Mth.m_14107_(this.m_20185_() + Math.cos(angle) * dist);
				int z = Mth.m_14107_(this.m_20189_() + Math.sin(angle) * dist);
				int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
				BlockPos pos = new BlockPos(x, y, z);
				// Rejects the spot unless the checks on the block below facing UP, on the fluid
				// state at the spot and on the block shape there all pass; each failure costs one
				// try.
				if (!level.m_8055_(pos.m_7495_()).m_60783_(level, pos.m_7495_(), Direction.UP)
						|| !level.m_6425_(pos).m_76178_() || !level.m_8055_(pos).m_60812_(level, pos).m_83281_()) {
					attempt++;
					continue;
				}
				// A null from the factory still reaches the break, so that member is dropped
				// without retrying.
				Pillager pillager = EntityType.f_20513_.m_20615_(level.m_6018_());
				if (pillager != null) {
					// Placed in the centre of the block with a random angle from 0 to 360.
					pillager.m_7678_(x + 0.5, y, z + 0.5, this.f_19796_.m_188501_() * 360.0F, 0.0F);
					// Finalized with PATROL and no group data before it is added, so its own spawn
					// setup runs first.
					pillager.m_6518_(level, level.m_6436_(pos), MobSpawnType.PATROL, null, null);
					level.m_47205_(pillager);
				}
				break;
			}
		}
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_12308_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12307_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12310_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12309_;
	}

	/**
	 * Returns false on PEACEFUL or when Mob's base check fails. NATURAL spawns also need the block
	 * below to be in the BlockTags tag tested here; other reasons skip that tag.
	 */
	public static boolean checkPlundererSpawnRules(EntityType<PlundererEntity> type, ServerLevelAccessor level,
			MobSpawnType reason, BlockPos pos, RandomSource random) {
		if (level.m_46791_() == Difficulty.PEACEFUL) {
			return false;
		}
		if (!Mob.m_217057_(type, level, reason, pos, random)) {
			return false;
		}
		return reason != MobSpawnType.NATURAL || level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13029_);
	}

	/**
	 * Overrides only the range method, returning AGGRO_RANGE (14) instead of the parent's value.
	 */
	private static class ShortRangeTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
		ShortRangeTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
			super(mob, targetType, mustSee);
		}

		@Override
		public double m_7623_() {
			return PlundererEntity.AGGRO_RANGE;
		}
	}
}
