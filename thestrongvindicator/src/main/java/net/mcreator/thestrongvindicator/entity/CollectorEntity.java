/*
 * A mob that gathers loose item entities into a 100-slot inventory. Its seek goal either stations
 * it at once when collectable items are already in the collect box, or walks it to the nearest one
 * within SEEK_RANGE and stations there. The station goal then holds movement. While stationed, it
 * pulls items toward itself every second tick and absorbs them every COLLECT_INTERVAL ticks, and
 * it unstations after enough empty passes or once it is full. The stationed flag is synced so the
 * sparkle can follow it, and the inventory and full flag are saved to NBT and spilled on death.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CollectorEntity extends PathfinderMob {

	public static final int INVENTORY_SIZE = 100;
	/**
	 * Edge length of the collect box on every axis.
	 */
	public static final double COLLECT_SIZE = 15;
	public static final int COLLECT_INTERVAL = 50;
	/**
	 * 200 ticks of empty passes: with COLLECT_INTERVAL at 50, four absorb passes in a row that
	 * take nothing end stationing. The seek goal reuses it as its give-up limit.
	 */
	private static final int IDLE_LIMIT_TICKS = 200;
	// How far it will look for a loose item to walk to when nothing is within
	// collecting range.
	private static final double SEEK_RANGE = 24.0;
	// Items carrying this tag are never auto-collected.
	public static final String IGNORE_TAG = "collector_ignore";

	/**
	 * Synced flag, read by the sparkle branch and also used to gate collecting and both goals.
	 */
	private static final EntityDataAccessor<Boolean> DATA_STATIONED = SynchedEntityData.m_135353_(CollectorEntity.class,
			EntityDataSerializers.f_135035_);

	private final SimpleContainer inventory = new SimpleContainer(INVENTORY_SIZE);
	/**
	 * Set when a stack does not fit entirely, and restored on load. A full Collector neither seeks
	 * nor stays stationed.
	 */
	private boolean full;
	/**
	 * Counts stationed ticks up to COLLECT_INTERVAL; reset by station() and after each absorb
	 * pass.
	 */
	private int collectTimer;
	/**
	 * Grows by COLLECT_INTERVAL per empty absorb pass; reset to 0 by any pass that takes an item
	 * and by station().
	 */
	private int idleTicks;

	public CollectorEntity(EntityType<? extends CollectorEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 0;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0)
				.m_22268_(Attributes.f_22279_, 0.7)
				.m_22268_(Attributes.f_22277_, 32.0);
	}

	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Priority 1 with the MOVE flag outranks seeking and strolling, so it stays put while
		// stationed.
		this.f_21345_.m_25352_(1, new StationGoal());
		this.f_21345_.m_25352_(2, new SeekItemsGoal());
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6f));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// A new Collector starts unstationed.
		this.f_19804_.m_135372_(DATA_STATIONED, false);
	}

	public boolean isStationed() {
		return this.f_19804_.m_135370_(DATA_STATIONED);
	}

	private void setStationed(boolean stationed) {
		this.f_19804_.m_135381_(DATA_STATIONED, stationed);
	}

	public boolean isFull() {
		return this.full;
	}

	/**
	 * Whether this item may be auto-collected: it must be alive, not empty, and
	 * not marked with {@link #IGNORE_TAG} either as an entity tag or as a
	 * persistent-data flag.
	 */
	private boolean canCollect(ItemEntity entity) {
		if (!entity.m_6084_() || entity.m_32055_().m_41619_())
			return false;
		if (entity.m_19880_().contains(IGNORE_TAG))
			return false;
		if (entity.getPersistentData().m_128471_(IGNORE_TAG))
			return false;
		return true;
	}

	/**
	 * Box used for both pulling and absorbing; built fresh on each call so it follows the mob.
	 */
	private AABB collectBox() {
		// Centred 0.8 above its position, COLLECT_SIZE wide on each axis.
		return AABB.m_165882_(this.m_20182_().m_82520_(0.0, 0.8, 0.0), COLLECT_SIZE, COLLECT_SIZE, COLLECT_SIZE);
	}

	private List<ItemEntity> itemsInRange() {
		// Filters with canCollect, so ignored, dead or empty items are never pulled or absorbed.
		return this.m_9236_().m_6443_(ItemEntity.class, collectBox(), this::canCollect);
	}

	/**
	 * Zeroes both counters so a full interval passes before the first absorb and the idle
	 * allowance starts fresh, and stops any current navigation.
	 */
	private void station() {
		this.setStationed(true);
		this.idleTicks = 0;
		this.collectTimer = 0;
		this.m_21573_().m_26573_();
		this.m_5496_(SoundEvents.f_12312_, 0.6f, 1.6f);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// This branch only shows the sparkle and returns; tickCollecting runs only in the other
		// branch, where the ServerLevel effects apply.
		if (this.m_9236_().f_46443_) {
			// A faint sparkle while it is working.
			if (this.isStationed() && this.f_19797_ % 4 == 0) {
				this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 0.6,
						this.m_20186_() + 1.7, this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 0.6,
						0.0, 0.0, 0.0);
			}
			return;
		}

		tickCollecting();
	}

	private void tickCollecting() {
		if (!this.isStationed())
			return;
		if (this.full) {
			// A full Collector has nothing left to do while stationed.
			this.setStationed(false);
			return;
		}

		// Gently draw nearby items toward it so that they visibly move to the
		// Collector before being absorbed.
		if (this.f_19797_ % 2 == 0) {
			// Target point is half the mob's height above its position.
			Vec3 pull = this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.5, 0.0);
			for (ItemEntity item : itemsInRange()) {
				Vec3 toCollector = pull.m_82546_(item.m_20182_());
				// Items already within 0.8 of that point are left alone so they are not pushed
				// back and forth around it.
				if (toCollector.m_82553_() < 0.8)
					continue;
				// Halves the current velocity, then adds 0.18 toward the point and 0.04 upward.
				// For example, a resting item gets a speed of 0.18 along the line plus a small
				// lift, and this repeats every second tick.
				item.m_20256_(item.m_20184_().m_82490_(0.5).m_82549_(toCollector.m_82541_().m_82490_(0.18))
						.m_82520_(0.0, 0.04, 0.0));
			}
		}

		this.collectTimer++;
		// Items are pulled for up to 50 ticks before each absorb pass.
		if (this.collectTimer >= COLLECT_INTERVAL) {
			this.collectTimer = 0;
			int absorbed = absorbNearbyItems();
			if (absorbed > 0) {
				this.idleTicks = 0;
			} else {
				// Example: four passes with nothing absorbed raise idleTicks to 50, 100, 150 and
				// 200, and the fourth ends stationing.
				this.idleTicks += COLLECT_INTERVAL;
				if (this.idleTicks >= IDLE_LIMIT_TICKS)
					this.setStationed(false);
			}
			// Checked after the idle branch because a pass may absorb part of a stack and still
			// fill the inventory.
			if (this.full)
				this.setStationed(false);
		}
	}

	/**
	 * Returns how many item entities were wholly or partly taken, and stops at the first stack
	 * that does not fit entirely.
	 */
	private int absorbNearbyItems() {
		int absorbed = 0;
		for (ItemEntity item : itemsInRange()) {
			// Do not absorb items that were only just dropped.
			if (item.m_32063_())
				continue;
			ItemStack stack = item.m_32055_();
			int before = stack.m_41613_();
			// Adds a copy so the item entity's own stack is untouched until the outcome is known;
			// the remainder is what did not fit.
			ItemStack remainder = this.inventory.m_19173_(stack.m_41777_());
			if (remainder.m_41619_()) {
				if (this.m_9236_() instanceof ServerLevel serverLevel) {
					serverLevel.m_8767_(ParticleTypes.f_123760_, item.m_20185_(), item.m_20186_() + 0.2, item.m_20189_(), 6, 0.1, 0.1, 0.1, 0.3);
				}
				// The whole stack was stored, so the item entity is removed.
				item.m_146870_();
				absorbed++;
				continue;
			}
			// The same count means nothing fitted: the item stays as it was, but the inventory is
			// still marked full.
			if (remainder.m_41613_() != before) {
				// Partially absorbed - keep what did not fit in the inventory.
				item.m_32045_(remainder);
				absorbed++;
			}
			// Anything left over means the inventory has no more room.
			this.full = true;
			// Later items are not tried against an inventory that has already refused one.
			break;
		}
		// Sounds play once per pass, not once per item.
		if (absorbed > 0) {
			this.m_5496_(SoundEvents.f_12019_, 0.5f, 0.8f + this.f_19796_.m_188501_() * 0.4f);
			this.m_5496_(SoundEvents.f_12311_, 0.25f, 1.8f);
		}
		return absorbed;
	}

	// ----------------------------------------------------------------- Goals

	/** Keeps it standing in place while it is stationed. */
	class StationGoal extends Goal {
		/**
		 * Claims MOVE so other movement goals cannot run alongside it.
		 */
		StationGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			return CollectorEntity.this.isStationed();
		}

		@Override
		public boolean m_8045_() {
			return CollectorEntity.this.isStationed();
		}

		@Override
		public void m_8056_() {
			// Stops any path in progress when stationing begins.
			CollectorEntity.this.m_21573_().m_26573_();
		}
	}

	/**
	 * Now and then walks toward the nearest collectable item within
	 * {@link #SEEK_RANGE} and stations once it is close to it.
	 */
	class SeekItemsGoal extends Goal {
		private ItemEntity target;
		private int giveUpTicks;

		SeekItemsGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			CollectorEntity collector = CollectorEntity.this;
			// Returns false on 9 of 10 checks at random, so seeking is occasional.
			if (collector.isFull() || collector.isStationed() || collector.m_217043_().m_188503_(10) != 0)
				return false;
			// Items already within reach: station here instead of walking.
			if (!collector.itemsInRange().isEmpty()) {
				// Stations directly and reports false, so this goal does not start.
				collector.station();
				return false;
			}
			List<ItemEntity> items = collector.m_9236_().m_6443_(ItemEntity.class,
					collector.m_20191_().m_82400_(SEEK_RANGE), collector::canCollect);
			if (items.isEmpty())
				return false;
			// Nearest by the same distance measure used when approaching; the list is non-empty
			// here.
			this.target = items.stream().min(Comparator.comparingDouble(collector::m_20280_)).orElse(null);
			return this.target != null;
		}

		@Override
		public boolean m_8045_() {
			CollectorEntity collector = CollectorEntity.this;
			// Stops once it is stationed or full, once the target is gone, or after
			// IDLE_LIMIT_TICKS ticks of trying.
			return !collector.isFull() && !collector.isStationed() && this.target != null && this.target.m_6084_()
					&& this.giveUpTicks < IDLE_LIMIT_TICKS;
		}

		@Override
		public void m_8056_() {
			this.giveUpTicks = 0;
			CollectorEntity.this.m_21573_().m_5624_(this.target, 1.0);
		}

		@Override
		public void m_8037_() {
			CollectorEntity collector = CollectorEntity.this;
			this.giveUpTicks++;
			// Stations within 25.0 on this distance measure, which makes this goal stop at its
			// next check.
			if (collector.m_20280_(this.target) < 25.0) {
				collector.station();
			} else if (collector.m_21573_().m_26571_()) {
				// Navigation ended before reaching the item - path to it again;
				// giveUpTicks bounds how long this goes on.
				collector.m_21573_().m_5624_(this.target, 1.0);
			}
		}

		@Override
		public void m_8041_() {
			// Drops the reference so a removed item is not kept.
			this.target = null;
		}
	}

	// ----------------------------------------------------------------- Death

	@Override
	public void m_6667_(DamageSource source) {
		// Captured before super so the effects and the spill run only on the call that changes the
		// flag.
		boolean wasDead = this.f_20890_;
		super.m_6667_(source);
		if (!wasDead && this.f_20890_ && this.m_9236_() instanceof ServerLevel serverLevel) {
			serverLevel.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.8, this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
			serverLevel.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 0.8, this.m_20189_(), 10, 0.3, 0.4, 0.3, 0.02);
			serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, this.m_5720_(), 0.7f, 1.3f);
			spillInventory();
		}
	}

	private void spillInventory() {
		// Drops a copy of every non-empty slot, then clears the inventory so nothing can be
		// dropped twice.
		for (int i = 0; i < this.inventory.m_6643_(); i++) {
			ItemStack stack = this.inventory.m_8020_(i);
			if (!stack.m_41619_()) {
				ItemEntity drop = this.m_19983_(stack.m_41777_());
				if (drop != null) {
					// Horizontal speed within ±0.25, upward speed from 0.25 to 0.5.
					drop.m_20334_((this.f_19796_.m_188500_() - 0.5) * 0.5,
							0.25 + this.f_19796_.m_188500_() * 0.25,
							(this.f_19796_.m_188500_() - 0.5) * 0.5);
				}
			}
		}
		this.inventory.m_6211_();
	}

	// Never despawns.
	@Override
	public boolean m_6785_(double distance) {
		return false;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21643_;
	}

	// ------------------------------------------------------------------- NBT

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Stored as a list under CollectorItems and read back by the load method below.
		tag.m_128365_("CollectorItems", this.inventory.m_7927_());
		tag.m_128379_("CollectorFull", this.full);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// 9 = list tag, 10 = compound tag
		if (tag.m_128425_("CollectorItems", 9))
			this.inventory.m_7797_(tag.m_128437_("CollectorItems", 10));
		// A missing key reads as false.
		this.full = tag.m_128471_("CollectorFull");
	}

	// ----------------------------------------------------------------- Sound

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockState) {
		// Plays two sounds, each with a randomised pitch.
		this.m_5496_(SoundEvents.f_12010_, 0.35f, 1.7f + this.f_19796_.m_188501_() * 0.2f);
		this.m_5496_(SoundEvents.f_11762_, 0.5f, 0.6f + this.f_19796_.m_188501_() * 0.3f);
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12008_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12059_;
	}
}
