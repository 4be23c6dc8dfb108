/*
 * Defines an illager mob that, after landing a melee hit on a player, takes one to three non-empty
 * stacks from inventory slots 0 to 35 and then flees instead of targeting players. The stolen
 * stacks live in a server-side list that the steal, per-hit drop, death drop and NBT save and load
 * methods all share. A synched flee flag links that list to the AI goals: stealing sets the flag,
 * and it is cleared once the list is empty. The damage override splits attacker-caused hits so the
 * mob survives five of them, each dropping one item. The sixth such hit kills it, and the death
 * drop then releases everything left plus bonus items.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.Config;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class LooterEntity extends AbstractIllager {

	/** A Looter dies (for real) on the 6th hit. */
	public static final int MAX_HITS = 6;

	/** Extra chance it drops its looter bag (it always drops stolen loot). */
	private static final float BAG_DROP_CHANCE = 0.5f;

	/** When hit early, chance to drop something it stole rather than random loot. */
	private static final float RETURN_STOLEN_CHANCE = 0.6f;

	/**
	 * Flee flag is kept in synched entity data so both sides read one value. It is registered as
	 * false in the data-definition override below, and is set by stealFrom, dropHitLoot and NBT
	 * load.
	 */
	private static final EntityDataAccessor<Boolean> DATA_FLEEING
			= SynchedEntityData.m_135353_(LooterEntity.class, EntityDataSerializers.f_135035_);

	/** Items (or whole stacks) currently carried off from players (server-authoritative). */
	private final List<ItemStack> stolenLoot = new ArrayList<>();

	/** How many times this Looter has been struck. */
	private int hitCount;

	/**
	 * The navigation is cast to GroundPathNavigation only after the GoalUtils check passes, so
	 * other navigation types are never cast.
	 */
	public LooterEntity(EntityType<? extends LooterEntity> type, Level level) {
		super(type, level);
		if (GoalUtils.m_26894_(this))
			((GroundPathNavigation) this.m_21573_()).m_26477_(true);
	}

	/**
	 * Builds on the Monster defaults with four attribute values. LooterRegistry.Events turns this
	 * builder into the supplier registered for the LOOTER type.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.35).m_22268_(Attributes.f_22276_, 30.0)
				.m_22268_(Attributes.f_22277_, 32.0).m_22268_(Attributes.f_22281_, 1.0);
	}

	// ------------------------------------------------------------------
	// State
	// ------------------------------------------------------------------

	@Override
	protected void m_8097_() {
		// Calls super first so the inherited synched fields stay registered, then adds the flee
		// flag with false, so a new Looter starts out not fleeing.
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_FLEEING, false);
	}

	public boolean isFleeing() {
		return this.f_19804_.m_135370_(DATA_FLEEING);
	}

	/**
	 * Called on the server by stealFrom, dropHitLoot and NBT load. SynchedEntityData then carries
	 * the value to clients.
	 */
	public void setFleeing(boolean fleeing) {
		this.f_19804_.m_135381_(DATA_FLEEING, fleeing);
	}

	@Nullable
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
			@Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		// Runs the inherited spawn setup first, then re-applies equipment with the level's random
		// source, and returns the inherited group data unchanged.
		SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
		m_213945_(level.m_213780_(), difficulty);
		return data;
	}

	@Override
	protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
		// Ignores both the random source and the difficulty, so every spawned Looter gets the same
		// single main-hand item.
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
	}

	// ------------------------------------------------------------------
	// AI
	// ------------------------------------------------------------------

	@Override
	protected void m_8099_() {
		// Lower numbers win, so fleeing at 1 outranks the steal attack at 2. Both read the flee
		// flag, so a Looter holding loot runs instead of fighting.
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new LooterFleeGoal(this, 1.4));
		this.f_21345_.m_25352_(2, new OpenDoorGoal(this, true));
		// Shares priority 2 with door opening. This goal starts only when the current target is a
		// player.
		this.f_21345_.m_25352_(2, new LooterStealGoal(this, 1.2));
		this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0f, 1.0f));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0f));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		// Player targeting is refused while fleeing, so no new player target replaces the one
		// stealFrom clears.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
			@Override
			public boolean m_8036_() {
				return !LooterEntity.this.isFleeing() && super.m_8036_();
			}
		});
	}

	/**
	 * A Looter that has bumped a player picks a few items out of their inventory
	 * (if {@code looterStealItems} is enabled) and runs for it.
	 */
	public void stealFrom(Player player) {
		// A fleeing Looter never steals again until dropHitLoot empties the list and clears the
		// flag.
		if (this.m_9236_().f_46443_ || this.isFleeing() || !Config.looterStealItems.get())
			return;
		Inventory inv = player.m_150109_();
		List<Integer> filled = new ArrayList<>();
		// Only indices 0 to 35 are scanned, so inventory indices 36 and above are never taken.
		for (int i = 0; i < 36; i++) {
			if (!inv.m_8020_(i).m_41619_())
				filled.add(i);
		}
		if (filled.isEmpty())
			return;
		// Seeding java.util.Random from the entity's own random source ties the shuffle to it.
		// After shuffling, the first count entries are distinct, randomly chosen filled slots.
		Collections.shuffle(filled, new Random(this.f_19796_.m_188505_()));
		// For example, with only two filled slots and a roll wanting three, min(2, 3) takes just
		// 2.
		int count = Math.min(filled.size(), 1 + this.f_19796_.m_188503_(3)); // 1-3 items
		for (int n = 0; n < count; n++) {
			int slot = filled.get(n);
			ItemStack taken = inv.m_8016_(slot);
			// Empty results are skipped, so stolenLoot holds only non-empty stacks.
			if (!taken.m_41619_())
				stolenLoot.add(taken);
		}
		// Tests the whole list, so stacks left from an earlier theft count too. Clearing the
		// target lets the flee goal take over from the melee goal.
		if (!stolenLoot.isEmpty()) {
			setFleeing(true);
			// Carrying a player's things, it no longer despawns, so they are not lost with it.
			this.m_21530_();
			this.m_6710_(null);
			this.m_5496_(SoundEvents.f_12019_, 1.0f, 0.8f + this.f_19796_.m_188501_() * 0.4f);
		}
	}

	/**
	 * Custom damage handling. The Looter is never really killed until its 6th hit:
	 * every earlier hit deals a sixth of its max health and makes it drop
	 * one item — usually something it stole back, sometimes a random valuable.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage passes through unchanged on the client, when the mob resists the source, for
		// sources in the checked tag, or when no entity is behind the source. Such damage never
		// advances hitCount.
		if (this.m_9236_().f_46443_ || this.m_6673_(source) || source.m_269533_(DamageTypeTags.f_268738_)
				|| source.m_7639_() == null) {
			// Non-melee / environmental damage hits it for real.
			return super.m_6469_(source, amount);
		}

		// With MAX_HITS 6, hits one to five see hitCount 0 to 4 and are not last. The sixth sees
		// 5, and 5 + 1 >= 6, so it is last.
		boolean lastHit = hitCount + 1 >= MAX_HITS;
		// On the final hit the Looter really dies (its items drop via loot + death).
		// Otherwise damage is divided so it survives MAX_HITS strikes and we drop loot instead.
		float strippedAmount = lastHit ? this.m_21233_() + 1000f : this.m_21233_() / MAX_HITS;
		// A hit the base method rejects neither counts nor drops loot.
		if (!super.m_6469_(source, strippedAmount))
			return false;
		hitCount++;
		// The killing blow drops nothing here; the death-drop override releases the rest.
		if (!lastHit)
			dropHitLoot();
		return true;
	}

	private void dropHitLoot() {
		ItemStack drop;
		// Returns the most recently stolen stack from the end of the list. With an empty list, or
		// a failed 60% roll, a random valuable drops instead, so early hits on an empty-handed
		// Looter still pay out.
		if (!stolenLoot.isEmpty() && this.f_19796_.m_188501_() < RETURN_STOLEN_CHANCE) {
			drop = stolenLoot.remove(stolenLoot.size() - 1);
		} else {
			drop = randomValuable();
		}
		this.m_19983_(drop);
		this.m_5496_(SoundEvents.f_12019_, 0.8f, 1.2f);
		// Once nothing stolen is left, the flag clears, so the Looter can target and rob players
		// again.
		if (stolenLoot.isEmpty())
			setFleeing(false);
	}

	/**
	 * Rolls one of ten equally likely cases: 0 to 8 pick fixed items, some with small random
	 * counts, and 9 falls to the default. Each outcome therefore has a 1 in 10 chance.
	 */
	private ItemStack randomValuable() {
		RandomSourceHelper r = new RandomSourceHelper(this);
		ItemStack s;
		switch (this.f_19796_.m_188503_(10)) {
		case 0:
			s = new ItemStack(Items.f_42587_, r.range(1, 4));
			break;
		case 1:
			s = new ItemStack(Items.f_42749_, r.range(1, 4));
			break;
		case 2:
			s = new ItemStack(Items.f_42398_, r.range(1, 3));
			break;
		case 3:
			s = new ItemStack(Items.f_42516_, r.range(1, 3));
			break;
		case 4:
			s = new ItemStack(Items.f_42517_);
			break;
		case 5:
			s = new ItemStack(Items.f_151050_);
			break;
		case 6:
			s = new ItemStack(Items.f_151051_, r.range(1, 2));
			break;
		case 7:
			s = new ItemStack(Items.f_151053_);
			break;
		case 8:
			s = new ItemStack(Items.f_42413_, r.range(1, 2));
			break;
		default:
			s = new ItemStack(Items.f_42616_);
			break;
		}
		return s;
	}

	/** Tiny local helper to keep randomValuable() readable. */
	private record RandomSourceHelper(LooterEntity e) {
		/**
		 * Both ends are inclusive. range(1, 4) rolls over 4 values (0 to 3) and adds 1, giving 1
		 * to 4. max must not be below min.
		 */
		int range(int min, int max) {
			return min + e.f_19796_.m_188503_(max - min + 1);
		}
	}

	/** On death (final hit): dump all stolen loot plus bonus random valuables and a chance of a bag. */
	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		// Base drops come first, then every stolen stack, then 2 + (0 to 2) = 2 to 4 random
		// valuables, then the bag roll. Clearing the list keeps those stacks from being saved or
		// dropped twice.
		super.m_7472_(source, looting, recentlyHit);
		for (ItemStack s : stolenLoot)
			this.m_19983_(s);
		stolenLoot.clear();
		int extra = 2 + this.f_19796_.m_188503_(3);
		for (int i = 0; i < extra; i++)
			this.m_19983_(randomValuable());
		if (this.f_19796_.m_188501_() < BAG_DROP_CHANCE)
			this.m_19983_(new ItemStack(LooterRegistry.LOOTER_BAG.get()));
	}

	// ------------------------------------------------------------------
	// NBT
	// ------------------------------------------------------------------

	@Override
	public void m_7380_(CompoundTag tag) {
		// Saves the hit count, the flee flag and each stolen stack as a compound in a list. The
		// load override reads these same three keys.
		super.m_7380_(tag);
		tag.m_128405_("LooterHits", hitCount);
		tag.m_128379_("LooterFleeing", isFleeing());
		ListTag loot = new ListTag();
		for (ItemStack s : stolenLoot)
			loot.add(s.m_41739_(new CompoundTag()));
		tag.m_128365_("StolenLoot", loot);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		// Missing keys read as 0, false and an empty list, so an old save loads as a fresh,
		// non-fleeing Looter.
		super.m_7378_(tag);
		hitCount = tag.m_128451_("LooterHits");
		setFleeing(tag.m_128471_("LooterFleeing"));
		// Clearing first keeps a reload from duplicating stacks. Type 10 selects compound entries,
		// and stacks that load empty are dropped.
		stolenLoot.clear();
		ListTag loot = tag.m_128437_("StolenLoot", 10);
		for (int i = 0; i < loot.size(); i++) {
			ItemStack s = ItemStack.m_41712_(loot.m_128728_(i));
			if (!s.m_41619_())
				stolenLoot.add(s);
		}
	}

	// ------------------------------------------------------------------
	// AbstractIllager boilerplate
	// ------------------------------------------------------------------

	@Override
	public void m_7895_(int wave, boolean unused) {
	}

	@Override
	public SoundEvent m_7930_() {
		// Each sound hook returns one fixed SoundEvents entry, whatever the state or damage
		// source.
		return SoundEvents.f_12577_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12576_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12579_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12578_;
	}

	// ------------------------------------------------------------------
	// Goals
	// ------------------------------------------------------------------

	/** Like MeleeAttackGoal but steals when it lands a hit, and yields while fleeing. */
	static class LooterStealGoal extends MeleeAttackGoal {
		private final LooterEntity looter;

		LooterStealGoal(LooterEntity looter, double speed) {
			super(looter, speed, false);
			this.looter = looter;
		}

		@Override
		public boolean m_8036_() {
			// Unlike plain melee, starts only for a non-fleeing Looter whose target is a player.
			return !looter.isFleeing() && looter.m_5448_() instanceof Player && super.m_8036_();
		}

		@Override
		public boolean m_8045_() {
			// Stops as soon as stealFrom sets the flee flag after a successful theft.
			return !looter.isFleeing() && super.m_8045_();
		}

		@Override
		protected void m_6739_(LivingEntity target, double distSqr) {
			// Acts only on players within attack reach and when the inherited timing check passes.
			// The inherited reset runs before the swing and the blow.
			if (target instanceof Player player && distSqr <= this.m_6639_(target) && this.m_25564_()) {
				this.m_25563_();
				this.looter.m_6674_(InteractionHand.MAIN_HAND);
				this.looter.m_7327_(player);
				// A player killed by the blow is not robbed.
				if (player.m_6084_())
					this.looter.stealFrom(player);
			}
		}
	}

	/** Runs from the nearest player, loot in tow. */
	static class LooterFleeGoal extends Goal {
		private final LooterEntity looter;
		private final double speed;
		/**
		 * Set only by the start check and read by the start method, so it holds a value whenever
		 * the goal starts.
		 */
		private Vec3 fleeTo;

		LooterFleeGoal(LooterEntity looter, double speed) {
			this.looter = looter;
			this.speed = speed;
			// Claims only the MOVE flag, so goals on other flags, such as looking at players, can
			// run alongside.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			if (!looter.isFleeing())
				return false;
			// Needs a player within 20 blocks. With none near, the Looter stays in flee mode but
			// stands still.
			Player threat = looter.m_9236_().m_45930_(looter, 20.0);
			if (threat == null)
				return false;
			// Asks DefaultRandomPos for a spot away from the player's position, using ranges 16
			// and 7. If no spot is found, the goal does not start this time.
			Vec3 pos = DefaultRandomPos.m_148407_(looter, 16, 7, threat.m_20182_());
			if (pos == null)
				return false;
			fleeTo = pos;
			return true;
		}

		@Override
		public boolean m_8045_() {
			// Keeps running while fleeing and the navigation check stays false. Afterwards the
			// start check must pick a new spot, so the Looter retreats in steps.
			return looter.isFleeing() && !looter.m_21573_().m_26571_();
		}

		@Override
		public void m_8056_() {
			// Moves toward the chosen point at this goal's speed, which is 1.4 as registered.
			looter.m_21573_().m_26519_(fleeTo.f_82479_, fleeTo.f_82480_, fleeTo.f_82481_, speed);
		}
	}
}
