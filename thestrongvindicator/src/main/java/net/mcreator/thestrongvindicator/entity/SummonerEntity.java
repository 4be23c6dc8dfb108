/*
 * A spellcasting illager that summons undead minions, raises fangs at its current target and turns
 * nearby WarriorEntity or villagers into illager raiders. Three inner goal classes plug these
 * spells into the parent's spell goals, and each cast calls a private method of the outer entity.
 * Minions and converted mobs are linked back only by the summoner's m_20148_ value, stored under
 * OWNER_TAG or CONVERTED_TAG in their persistent data. Counts found by scanning boxes around the
 * summoner gate further casts. When m_6667_ runs, its converted IllagerEntity are turned back into
 * villagers before the parent call.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Comparator;
import java.util.List;

import net.mcreator.thestrongvindicator.Config;
import net.mcreator.thestrongvindicator.init.SummonerEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SummonerEntity extends SpellcasterIllager {
	/**
	 * Key under which prepareMinion stores the owner's m_20148_ value; countMinions compares
	 * against it, so a minion without this key never counts toward the limit.
	 */
	public static final String OWNER_TAG = "tsv_summoner_owner";
	public static final String FIREPROOF_TAG = "tsv_fireproof";
	public static final String CONVERTED_TAG = "tsv_summoner_converted";
	/**
	 * Checked only before a summon starts, and each summon adds three, so the count can pass it:
	 * with 3 minions alive the goal still starts and brings the total to 6.
	 */
	private static final int MAX_MINIONS = 4;
	private static final int SUMMON_INTERVAL_TICKS = 500;
	private static final int MAX_CONVERTED = 3;
	private static final int CONVERT_INTERVAL_TICKS = 300;
	/**
	 * Used twice: as the horizontal inflation of the search box and, squared to 225, as the
	 * distance cutoff inside the filter.
	 */
	private static final double CONVERT_RANGE = 15.0D;
	private static final double REVERT_SEARCH_RANGE = 128.0D;

	public SummonerEntity(EntityType<? extends SummonerEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 12;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.5D)
				.m_22268_(Attributes.f_22277_, 24.0D)
				.m_22268_(Attributes.f_22276_, 32.0D);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new SummonerCastingSpellGoal());
		this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, Player.class, 8.0F, 0.6D, 1.0D));
		this.f_21345_.m_25352_(4, new SummonUndeadGoal());
		this.f_21345_.m_25352_(5, new FangAttackGoal());
		this.f_21345_.m_25352_(6, new ConvertVillagerGoal());
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true).m_26146_(300));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false).m_26146_(300));
	}

	/**
	 * Static so it can also tag mobs not spawned by summonUndead; with a null owner the mob gets
	 * the effect and FIREPROOF_TAG but no OWNER_TAG, so no summoner counts it.
	 */
	public static void prepareMinion(Mob minion, SummonerEntity owner) {
		minion.m_7292_(new MobEffectInstance(MobEffects.f_19607_, -1, 0, false, false));
		minion.getPersistentData().m_128379_(FIREPROOF_TAG, true);
		if (owner != null)
			minion.getPersistentData().m_128362_(OWNER_TAG, owner.m_20148_());
	}

	/**
	 * Only living mobs inside a box inflated by 32 are counted, so a minion that wanders farther
	 * no longer blocks new summons.
	 */
	private int countMinions() {
		return this.m_9236_().m_6443_(Mob.class, this.m_20191_().m_82400_(32.0D),
				m -> m.m_6084_() && m.getPersistentData().m_128403_(OWNER_TAG) && m.getPersistentData().m_128342_(OWNER_TAG).equals(this.m_20148_())).size();
	}

	/**
	 * Searches a wider box (48) than countMinions, and matches CONVERTED_TAG instead of OWNER_TAG.
	 */
	private int countConverted() {
		return this.m_9236_().m_6443_(Mob.class, this.m_20191_().m_82400_(48.0D),
				m -> m.m_6084_() && m.getPersistentData().m_128403_(CONVERTED_TAG) && m.getPersistentData().m_128342_(CONVERTED_TAG).equals(this.m_20148_())).size();
	}

	private EntityType<? extends Mob> pickMinionType() {
		if (this.f_19796_.m_188499_())
			return EntityType.f_20524_;
		return SummonerEntities.ZOMBIE_BRUTE;
	}

	/**
	 * Each call tries three spawns; a type whose creation returns null is skipped, so fewer than
	 * three minions may appear.
	 */
	private void summonUndead() {
		if (!(this.m_9236_() instanceof ServerLevel serverLevel))
			return;
		LivingEntity target = this.m_5448_();
		for (int i = 0; i < 3; i++) {
			Mob mob = pickMinionType().m_20615_(serverLevel);
			if (mob == null)
				continue;
			// x and z are each offset by -2 plus m_188503_(5), and 0.5 is added later to centre
			// the mob on the block.
			BlockPos pos = this.m_20183_().m_7918_(-2 + this.f_19796_.m_188503_(5), 0, -2 + this.f_19796_.m_188503_(5));
			mob.m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, this.f_19796_.m_188501_() * 360.0F, 0.0F);
			mob.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.MOB_SUMMONED, null, null);
			// Tags are written before the mob is added to the level, so it can be counted as soon
			// as it exists.
			prepareMinion(mob, this);
			if (target != null)
				mob.m_6710_(target);
			serverLevel.m_7967_(mob);
			serverLevel.m_8767_(ParticleTypes.f_123746_, mob.m_20185_(), mob.m_20186_() + 1.0D, mob.m_20189_(), 8, 0.3D, 0.5D, 0.3D, 0.02D);
		}
	}

	// Spawns a line of fangs toward the target, or two rings around the caster
	// when the target is close.
	private void castFangs() {
		LivingEntity target = this.m_5448_();
		if (target == null)
			return;
		// The fang search column runs from one block above the higher of the two entities down to
		// one below the lower, so fangs can land on steps between them.
		double minY = Math.min(target.m_20186_(), this.m_20186_());
		double maxY = Math.max(target.m_20186_(), this.m_20186_()) + 1.0D;
		float angle = (float) Mth.m_14136_(target.m_20189_() - this.m_20189_(), target.m_20185_() - this.m_20185_());

		// Below the 9.0 threshold the caster is hemmed in and defends itself with rings instead of
		// a line.
		boolean cornered = this.m_20280_(target) < 9.0D;

		if (cornered) {
			for (int i = 0; i < 5; i++) { // inner ring
				// Five spokes, each 0.4π apart, starting at the target direction; for example i =
				// 2 gives angle + 0.8π, at radius 1.5 with warmup 0.
				float f1 = angle + (float) i * (float) Math.PI * 0.4F;
				createFang(this.m_20185_() + Mth.m_14089_(f1) * 1.5D, this.m_20189_() + Mth.m_14031_(f1) * 1.5D, minY, maxY, f1, 0);
			}
			for (int j = 0; j < 8; j++) { // outer ring
				// Eight spokes 2π/8 apart, shifted by 1.2566371 (0.4π) from the inner spokes, at
				// radius 2.5; warmup 3 makes them follow the inner ring.
				float f2 = angle + (float) j * (float) Math.PI * 2.0F / 8 + 1.2566371F;
				createFang(this.m_20185_() + Mth.m_14089_(f2) * 2.5D, this.m_20189_() + Mth.m_14031_(f2) * 2.5D, minY, maxY, f2, 3);
			}
		} else {
			for (int k = 0; k < 16; ++k) {
				// Fangs sit 1.25 apart along the angle, from 1.25 (k = 0) to 20.0 (k = 15), and
				// warmup k staggers them outward.
				double d = 1.25D * (double) (k + 1);
				createFang(this.m_20185_() + Mth.m_14089_(angle) * d, this.m_20189_() + Mth.m_14031_(angle) * d, minY, maxY, angle, k);
			}
		}
	}

	/**
	 * Walks down the column from maxY until the block below passes m_60783_ for its UP face; if it
	 * reaches floor(minY) - 1 without a match, no fang spawns.
	 */
	private void createFang(double x, double z, double minY, double maxY, float yaw, int warmup) {
		BlockPos pos = BlockPos.m_274561_(x, maxY, z);
		boolean found = false;
		double offset = 0.0D;
		do {
			BlockPos below = pos.m_7495_();
			BlockState belowState = this.m_9236_().m_8055_(below);
			if (belowState.m_60783_(this.m_9236_(), below, Direction.UP)) {
				// When the current block is not empty per m_46859_, the fang is raised by the Y
				// extent of that block's shape, so it stands on top of partial blocks.
				if (!this.m_9236_().m_46859_(pos)) {
					BlockState state = this.m_9236_().m_8055_(pos);
					VoxelShape shape = state.m_60812_(this.m_9236_(), pos);
					if (!shape.m_83281_())
						offset = shape.m_83297_(Direction.Axis.Y);
				}
				found = true;
				break;
			}
			pos = pos.m_7495_();
		} while (pos.m_123342_() >= Mth.m_14107_(minY) - 1);
		if (found)
			this.m_9236_().m_7967_(new SkeletonFangEntity(this.m_9236_(), x, pos.m_123342_() + offset, z, yaw, warmup, this));
	}

	/**
	 * Returns the nearest living entity passing the filter, or null when none does.
	 */
	private LivingEntity findConvertTarget() {
		// Villager conversion is only allowed while the summoner has no target.
		boolean inCombat = this.m_5448_() != null;
		boolean convertVillagers = Config.summonerConvertVillagers.get();
		double rangeSqr = CONVERT_RANGE * CONVERT_RANGE;
		// The box reaches only 6 up and down, and the squared-distance check trims its corners to
		// a sphere of radius 15.
		AABB box = this.m_20191_().m_82377_(CONVERT_RANGE, 6.0D, CONVERT_RANGE);
		List<LivingEntity> list = this.m_9236_().m_6443_(LivingEntity.class, box, e -> {
			if (!e.m_6084_() || this.m_20280_(e) > rangeSqr)
				return false;
			// WarriorEntity qualify regardless of the config flag and of whether the summoner has
			// a target.
			if (e instanceof WarriorEntity)
				return true;
			// Villagers qualify only with the config flag on, no current target, type f_20492_,
			// and m_6162_ false.
			return convertVillagers && !inCombat && e.m_6095_() == EntityType.f_20492_ && !e.m_6162_();
		});
		return list.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
	}

	/**
	 * Maps a warrior's main-hand item to the raider type it becomes; anything other than a
	 * crossbow or bow yields f_20493_.
	 */
	private void convertTarget(LivingEntity victim) {
		if (!(this.m_9236_() instanceof ServerLevel serverLevel))
			return;
		if (victim instanceof WarriorEntity warrior) {
			ItemStack weapon = warrior.m_21205_();
			boolean giveCrossbow = false;
			EntityType<? extends Raider> type;
			if (weapon.m_41720_() instanceof CrossbowItem) {
				type = EntityType.f_20513_; // Pillager
			} else if (weapon.m_41720_() instanceof BowItem) {
				type = EntityType.f_20513_; // Pillager, given a crossbow below
				giveCrossbow = true;
			} else {
				type = EntityType.f_20493_; // Vindicator
			}
			// When m_21406_ returns null nothing is tagged and no particles appear.
			Raider evil = warrior.m_21406_(type, true);
			if (evil != null) {
				if (giveCrossbow)
					evil.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42717_));
				// The tag is what lets countConverted include this raider toward MAX_CONVERTED.
				evil.getPersistentData().m_128362_(CONVERTED_TAG, this.m_20148_());
				evil.m_21530_();
				serverLevel.m_8767_(ParticleTypes.f_123746_, evil.m_20185_(), evil.m_20186_() + 1.0D, evil.m_20189_(), 12, 0.3D, 0.6D, 0.3D, 0.02D);
			}
		} else if (Config.summonerConvertVillagers.get() && victim instanceof Villager villager) {
			BlockPos pos = villager.m_20183_();
			IllagerEntity.convertFrom(villager, serverLevel);
			// Tag the freshly spawned illagers around the villager's old position.
			List<IllagerEntity> converted = serverLevel.m_6443_(IllagerEntity.class, new AABB(pos).m_82400_(2.0D),
					i -> i.m_6084_() && !i.getPersistentData().m_128403_(CONVERTED_TAG));
			for (IllagerEntity illager : converted)
				illager.getPersistentData().m_128362_(CONVERTED_TAG, this.m_20148_());
		}
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Runs before the parent call, while this summoner's m_20148_ value is still what the tags
		// were written with.
		this.revertConvertedVillagers();
		super.m_6667_(source);
	}

	private void revertConvertedVillagers() {
		if (!(this.m_9236_() instanceof ServerLevel serverLevel))
			return;
		// Converted illagers farther than 128 blocks keep their tag and stay illagers.
		AABB box = this.m_20191_().m_82400_(REVERT_SEARCH_RANGE);
		List<IllagerEntity> converted = serverLevel.m_6443_(IllagerEntity.class, box,
				i -> i.m_6084_() && i.getPersistentData().m_128403_(CONVERTED_TAG) && i.getPersistentData().m_128342_(CONVERTED_TAG).equals(this.m_20148_()));
		for (IllagerEntity illager : converted) {
			// A null result from m_21406_ leaves that illager unchanged.
			Villager villager = illager.m_21406_(EntityType.f_20492_, false);
			if (villager != null) {
				villager.m_21530_();
				serverLevel.m_8767_(ParticleTypes.f_123748_, villager.m_20185_(), villager.m_20186_() + 1.0D, villager.m_20189_(), 10, 0.4D, 0.6D, 0.4D, 0.02D);
			}
		}
	}

	// Keeps looking at the target while casting.
	class SummonerCastingSpellGoal extends SpellcasterIllager.SpellcasterCastingSpellGoal {
		SummonerCastingSpellGoal() {
			super();
		}

		@Override
		public void m_8037_() {
			if (SummonerEntity.this.m_5448_() != null)
				SummonerEntity.this.m_21563_().m_24960_(SummonerEntity.this.m_5448_(), (float) SummonerEntity.this.m_8085_(), (float) SummonerEntity.this.m_8132_());
		}
	}

	// Summons three undead minions while fewer than MAX_MINIONS are alive.
	class SummonUndeadGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
		SummonUndeadGoal() {
			super();
		}

		@Override
		public boolean m_8036_() {
			// Adds the minion limit to the parent's start conditions.
			return super.m_8036_() && SummonerEntity.this.countMinions() < MAX_MINIONS;
		}

		@Override
		protected int m_8089_() {
			// Both timing values go to the parent goal: 100 here and SUMMON_INTERVAL_TICKS below.
			return 100;
		}

		@Override
		protected int m_8067_() {
			return SUMMON_INTERVAL_TICKS;
		}

		@Override
		protected void m_8130_() {
			SummonerEntity.this.summonUndead();
		}

		@Override
		protected SoundEvent m_7030_() {
			return SoundEvents.f_11868_;
		}

		@Override
		protected SpellcasterIllager.IllagerSpell m_7269_() {
			return SpellcasterIllager.IllagerSpell.SUMMON_VEX;
		}
	}

	/**
	 * Adds no start condition of its own; castFangs returns at once when there is no target, so a
	 * cast without one produces no fangs.
	 */
	class FangAttackGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
		FangAttackGoal() {
			super();
		}

		@Override
		protected int m_8089_() {
			return 40;
		}

		@Override
		protected int m_8067_() {
			return 100;
		}

		@Override
		protected void m_8130_() {
			SummonerEntity.this.castFangs();
		}

		@Override
		protected SoundEvent m_7030_() {
			return SoundEvents.f_11867_;
		}

		@Override
		protected SpellcasterIllager.IllagerSpell m_7269_() {
			return SpellcasterIllager.IllagerSpell.FANGS;
		}
	}

	class ConvertVillagerGoal extends SpellcasterIllager.SpellcasterUseSpellGoal {
		ConvertVillagerGoal() {
			super();
		}

		@Override
		public boolean m_8036_() {
			// Cheap parent-state checks run first, so the entity scans in countConverted and
			// findConvertTarget are skipped when they fail.
			if (SummonerEntity.this.m_33736_())
				return false;
			if (SummonerEntity.this.f_19797_ < f_33775_)
				return false;
			if (SummonerEntity.this.countConverted() >= MAX_CONVERTED)
				return false;
			return SummonerEntity.this.findConvertTarget() != null;
		}

		@Override
		public boolean m_8045_() {
			// Keeps going only while a target still exists and f_33774_ is positive, so the cast
			// stops if the target dies or moves out of range.
			return SummonerEntity.this.findConvertTarget() != null && f_33774_ > 0;
		}

		@Override
		protected int m_8089_() {
			return 60;
		}

		@Override
		protected int m_8067_() {
			return CONVERT_INTERVAL_TICKS;
		}

		@Override
		protected void m_8130_() {
			// Rechecked at cast time because conversions can finish between the goal starting and
			// this call.
			if (SummonerEntity.this.countConverted() >= MAX_CONVERTED)
				return;
			LivingEntity victim = SummonerEntity.this.findConvertTarget();
			if (victim != null && victim.m_6084_())
				SummonerEntity.this.convertTarget(victim);
		}

		@Override
		protected SoundEvent m_7030_() {
			return SoundEvents.f_11869_;
		}

		@Override
		protected SpellcasterIllager.IllagerSpell m_7269_() {
			return SpellcasterIllager.IllagerSpell.WOLOLO;
		}
	}

	/**
	 * Does nothing with the given wave and flag.
	 */
	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	@Override
	protected SoundEvent m_7894_() {
		return SoundEvents.f_11862_;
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
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_11866_;
	}
}
