/*
 * Defines a spellcasting illager mob that shifts between a ground form and a flying bat form,
 * holding the form in the synced DATA_BAT flag so both sides agree on size and sounds. On each AI
 * step, updateForm takes off when the target is beyond BAT_TRIGGER_DISTANCE and lands within
 * batLandDistance, while m_6469_ forces a landing and a short lock when the flying form is hit.
 * The goals from m_8099_ feed on nearby creatures of seven listed types when m_21223_ is under
 * half of m_21233_, bite and curse players, and turn villagers into FlederEntity minions keyed to
 * this mob's UUID. Those minions are recounted every 20 ticks and reverted by releaseFleders on
 * death or destruction, and the infecting flag lets VampireInfectGoal hold the mob on the ground
 * and keep the curse spell idle.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.mcreator.thestrongvindicator.Config;
import net.mcreator.thestrongvindicator.VampireRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.SpellcasterIllager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;

public class VampireEntity extends SpellcasterIllager {
	/**
	 * Synced flag for bat form; it is registered with false in m_8097_, written by setBat and
	 * m_7378_, and read by the size, sound and goal checks on both sides.
	 */
	private static final EntityDataAccessor<Boolean> DATA_BAT = SynchedEntityData.m_135353_(net.mcreator.thestrongvindicator.entity.VampireEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Hitbox used in bat form in place of the size super.m_6972_ returns.
	 */
	private static final EntityDimensions BAT_DIMENSIONS = EntityDimensions.m_20395_(0.6f, 0.8f);
	/**
	 * Takeoff distance; landing happens at 8 to 12, so the gap keeps the form from flipping each
	 * tick near one boundary.
	 */
	public static final double BAT_TRIGGER_DISTANCE = 28.0;
	public static final int BAT_LAND_MIN = 8;
	public static final int BAT_LAND_MAX = 12;
	/**
	 * Ticks during which updateForm will not take off again after a hit forced a landing; 60 ticks
	 * is three seconds at twenty ticks a second.
	 */
	public static final int BAT_HURT_LOCK_TICKS = 60;
	/**
	 * Feeding starts below half of m_21233_ and, once started, continues until 75 percent, so a
	 * session spans the gap instead of ending at the first bite that crosses half.
	 */
	public static final float FEED_START_RATIO = 0.5f;
	public static final float FEED_STOP_RATIO = 0.75f;
	public static final int FEED_INTERVAL_TICKS = 40;
	public static final double FEED_SEARCH_RANGE = 16.0;
	/**
	 * Curse durations: 900 ticks (45 seconds) from the spell, 300 ticks (15 seconds) from a melee
	 * bite.
	 */
	public static final int CURSE_CAST_TICKS = 900;
	public static final int CURSE_BITE_TICKS = 300;
	/**
	 * A bite is tried when a roll bounded by 8 comes out 0, about one attack in eight, and is then
	 * blocked for 200 ticks.
	 */
	public static final int BITE_CHANCE = 8;
	public static final int BITE_COOLDOWN_TICKS = 200;
	/**
	 * Infection is refused while fledersCount is 5 or more.
	 */
	public static final int FLEDER_ATTACK_THRESHOLD = 5;
	public static final double INFECT_SEARCH_RANGE = 48.0;
	public static final int INFECT_HURT_PAUSE_TICKS = 60;
	public static final SoundEvent SOUND_BITE = SoundEvents.f_11945_;
	public static final SoundEvent SOUND_DRINK = SoundEvents.f_11911_;
	/**
	 * The ground pair is captured from the defaults already in place when the constructor runs;
	 * applyForm swaps the active control and navigation between the two pairs.
	 */
	private final MoveControl groundMoveControl, flyingMoveControl;
	private final PathNavigation groundNavigation, flyingNavigation;
	/**
	 * Distance at which bat form lands; rerolled to 8..12 on each takeoff and saved, with 10 used
	 * before the first roll or when a saved tag lacks it.
	 */
	private int batLandDistance = 10;
	/**
	 * Counts down in updateForm; while above zero, updateForm will not take off.
	 */
	private int batLockTicks;
	/**
	 * Set when a hit forced a landing; updateForm consumes it once, after the lock, to take off
	 * again if the target is still beyond batLandDistance.
	 */
	private boolean resumeBat;
	/**
	 * Ticks left before the next player bite; counted down in m_8024_.
	 */
	private int biteCooldown;
	/**
	 * Makes releaseFleders run once even though both m_6667_ and m_142687_ call it.
	 */
	private boolean fledersReleased;
	/**
	 * Cached count of this mob's fleders; recounted every 20 ticks and bumped by infect so the
	 * limit in shouldInfectVillagers holds between recounts.
	 */
	private int fledersCount;
	/**
	 * True while VampireInfectGoal runs; during that time updateForm keeps ground form and
	 * VampireCurseGoal cannot start.
	 */
	private boolean infecting;

	public VampireEntity(EntityType<? extends VampireEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 12;
		// These reads must happen before any applyForm call replaces the fields, or the ground
		// pair would be lost.
		this.groundMoveControl = this.f_21342_;
		this.groundNavigation = this.f_21344_;
		// The flying pair is built once here and reused on every takeoff.
		this.flyingMoveControl = new FlyingMoveControl(this, 20, true);
		FlyingPathNavigation flyNav = new FlyingPathNavigation(this, level);
		flyNav.m_26440_(false); // can't open doors
		flyNav.m_7008_(true);
		flyNav.m_26443_(true);
		this.flyingNavigation = flyNav;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 40.0).m_22268_(Attributes.f_22279_, 0.35).m_22268_(Attributes.f_22280_, 0.9).m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22277_, 64.0);
	}


/** SynchedEntityData / client <-> server **/

@Override
protected void m_8097_() {
	// Registers DATA_BAT as false, so each new mob starts in ground form.
	super.m_8097_();
	this.f_19804_.m_135372_(DATA_BAT, false);
}

public boolean isBat() {
	return this.f_19804_.m_135370_(DATA_BAT);
}

/**
 * Returns early when the form is unchanged, so repeated calls from updateForm and the goals cause
 * no particles, sounds or landing-distance reroll.
 */
public void setBat(boolean bat) {
	if (bat == this.isBat())
		return;
	this.f_19804_.m_135381_(DATA_BAT, bat);
	// On takeoff the landing distance is 8 plus a roll bounded by 12 - 8 + 1 = 5, giving 8..12; a
	// roll of 2 lands at 10 blocks.
	if (bat)
		this.batLandDistance = BAT_LAND_MIN + this.f_19796_.m_188503_(BAT_LAND_MAX - BAT_LAND_MIN + 1);
	applyForm(bat);
	this.m_6210_(); // recompute the bounding box for the new form
	// Particles and sound come only from the server level; the client learns of the change through
	// DATA_BAT.
	if (this.m_9236_() instanceof ServerLevel sl) {
		sl.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5, this.m_20189_(), 15, 0.3, 0.5, 0.3, 0.02);
		this.m_5496_(bat ? SoundEvents.f_11735_ : SoundEvents.f_11862_, 1.0F, 1.0F);
	}
}

/**
 * Swaps control and navigation without touching DATA_BAT, which lets m_7378_ restore bat form
 * silently; both branches end by stopping the newly active navigation so no path from the previous
 * mode keeps driving it.
 */
private void applyForm(boolean bat) {
	if (bat) {
		this.f_21342_ = this.flyingMoveControl;
		this.f_21344_ = this.flyingNavigation;
		this.m_20242_(true);
	} else {
		this.f_21342_ = this.groundMoveControl;
		this.f_21344_ = this.groundNavigation;
		this.m_20242_(false);
		this.f_19789_ = 0.0f; // reset fall distance
	}
	this.f_21344_.m_26573_();
}

@Override
public EntityDimensions m_6972_(Pose pose) {
	return this.isBat() ? BAT_DIMENSIONS : super.m_6972_(pose);
}

@Override
public void m_7350_(EntityDataAccessor<?> key) { // runs on both client and server -> syncs dimensions/bounding box
	if (DATA_BAT.equals(key)) {
		this.m_6210_();
	}
	super.m_7350_(key);
}

@Override
public boolean m_142535_(float distance, float multiplier, DamageSource source) {
	if (this.isBat())
		return false; // immune to fall damage
	return super.m_142535_(distance, multiplier, source);
}


/** form switching **/

private void updateForm() {
	// The lock counts down on every call, even while infecting or without a target. Check order
	// matters: infecting and a missing target each force ground form and clear resumeBat, bat form
	// only checks for landing, and the lock, casting and riding checks come before any takeoff.
	// Example with batLandDistance 10: flying at 30 blocks keeps flying, at 10 it lands; on the
	// ground it takes off only past 28, so at 20 it stays grounded unless resumeBat is set.
	if (this.batLockTicks > 0)
		this.batLockTicks--;
	if (this.infecting) { // hunting a villager to infect has priority: stay on the ground
		this.resumeBat = false;
		if (this.isBat())
			this.setBat(false);
		return;
	}
	LivingEntity target = this.m_5448_();
	if (target == null || !target.m_6084_()) {
		this.resumeBat = false;
		if (this.isBat())
			this.setBat(false); // lost target: back to ground form
		return;
	}
	double dist = this.m_20270_(target);
	if (this.isBat()) {
		if (dist <= this.batLandDistance)
			this.setBat(false);
		return;
	}
	if (this.batLockTicks > 0 || this.m_33736_() || this.m_20159_())
		return; // no shapeshifting while locked, casting or riding
	// resumeBat is cleared whether or not it fires, so a target that came within batLandDistance
	// during the lock cancels the resumption, leaving only the 28-block rule.
	if (this.resumeBat) {
		this.resumeBat = false;
		if (dist > this.batLandDistance) {
			this.setBat(true); // was knocked out of bat form: resume it if still far away
			return;
		}
	}
	if (dist > BAT_TRIGGER_DISTANCE)
		this.setBat(true);
}

/**
 * Super runs first so the landing happens only when the hit was applied, only when f_46443_ is
 * false and only for a source whose m_7639_ is not null; updateForm then holds ground form for 60
 * ticks and flies again if the target is still beyond batLandDistance.
 */
@Override
public boolean m_6469_(DamageSource source, float amount) {
	boolean wasBat = this.isBat();
	boolean result = super.m_6469_(source, amount);
	if (result && wasBat && !this.m_9236_().f_46443_ && source.m_7639_() != null) {
		this.setBat(false); // hit while flying: land first, then decide (melee / spell)
		this.batLockTicks = BAT_HURT_LOCK_TICKS;
		this.resumeBat = true;
	}
	return result;
}

@Override
public void m_8107_() {
	if (this.m_6084_() && this.m_21527_()) {
		// burns in sunlight
		this.m_20254_(8);
	}
	super.m_8107_();
}

/**
 * updateForm runs on every call, while the sword check and the fleder recount run only when
 * f_19797_ is a multiple of 20, since countFleders scans the whole level.
 */
@Override
protected void m_8024_() {
	super.m_8024_();
	this.updateForm();
	if (this.biteCooldown > 0)
		this.biteCooldown--;
	if (this.f_19797_ % 20 == 0) {
		this.updateSword();
		this.fledersCount = this.countFleders();
	}
}

/**
 * Puts an item into the main hand once m_21223_ is at or below half of m_21233_, and only if that
 * hand is empty, so an item already held is kept.
 */
private void updateSword() {
	if (this.m_21223_() <= this.m_21233_() * FEED_START_RATIO && this.m_21205_().m_41619_()) {
		this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
	}
}

/**
 * Against a Player with biteCooldown at 0, one call in eight replaces the normal attack with a 2.5
 * bite; the cooldown is spent even if the bite does not land, and the curse and sound follow only
 * a landed bite.
 */
@Override
public boolean m_7327_(Entity target) {
	if (target instanceof Player && this.biteCooldown <= 0 && this.f_19796_.m_188503_(BITE_CHANCE) == 0) {
		this.biteCooldown = BITE_COOLDOWN_TICKS;
		this.m_6674_(InteractionHand.MAIN_HAND);
		boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), 2.5f);
		if (hit && target instanceof LivingEntity living) {
			living.m_147207_(new MobEffectInstance(VampireRegistry.CURSE.get(), CURSE_BITE_TICKS, 0), this);
			this.m_5496_(net.mcreator.thestrongvindicator.entity.VampireEntity.SOUND_BITE, 1.0f, 0.8f);
		}
		return hit;
	}
	return super.m_7327_(target);
}

/**
 * After super's drops, the first two stacks are added on each call: 1 plus a roll below 3 +
 * looting, so 1..3 at looting 0 and 1..5 at looting 2, then 2..4 of a second item.
 */
@Override
protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	super.m_7472_(source, looting, recentlyHit);
	// always drop... a lot
	this.m_19983_(new ItemStack(Items.f_42616_, 1 + this.f_19796_.m_188503_(3 + looting)));
	this.m_19983_(new ItemStack(Items.f_42451_, 2 + this.f_19796_.m_188503_(3)));
	// The third roll gives 0..2; a 0 is skipped rather than dropping a stack of zero.
	int bones = this.f_19796_.m_188503_(3);
	if (bones > 0)
		this.m_19983_(new ItemStack(Items.f_42500_, bones));
	// Two rare drops need recentlyHit: 10 percent for one, and 5 percent plus 1 percent per
	// looting level for the other, so 8 percent at looting 3.
	if (recentlyHit) {
		if (this.f_19796_.m_188501_() < 0.1f)
			this.m_19983_(new ItemStack(Items.f_42436_));
		if (this.f_19796_.m_188501_() < 0.05f + 0.01f * looting)
			this.m_19983_(new ItemStack(Items.f_42747_));
	}
}


/** infection **/

public void infect(Villager villager) {
	// Acts only on a server level. Data, offers, gossips and xp are read before m_21406_, since
	// that call replaces the villager and the originals are gone afterwards; if it returns null
	// nothing is copied or counted.
	if (!(this.m_9236_() instanceof ServerLevel sl))
		return;
	VillagerData data = villager.m_7141_();
	CompoundTag offers = villager.m_6616_().m_45388_();
	Tag gossips = villager.m_35517_().m_262795_(NbtOps.f_128958_);
	int xp = villager.m_7809_();
	FlederEntity fleder = villager.m_21406_(VampireRegistry.FLEDER.get(), false);
	if (fleder == null)
		return;
	fleder.setMaster(this);
	fleder.setVillagerData(data);
	fleder.setStoredOffers(offers);
	fleder.setStoredGossips(gossips);
	fleder.setStoredXp(xp);
	fleder.m_21530_();
	// Counted at once so shouldInfectVillagers sees the new total before the next 20-tick recount.
	this.fledersCount++;
	sl.m_5898_(null, 1026, fleder.m_20183_(), 0); // level event 1026: zombie villager infection
}

/**
 * Counts only fleders in this mob's current ServerLevel whose getMasterUUID equals this mob's
 * UUID, and returns 0 on any other level.
 */
private int countFleders() {
	if (!(this.m_9236_() instanceof ServerLevel sl))
		return 0;
	UUID id = this.m_20148_();
	return sl.m_143280_(EntityTypeTest.m_156916_(FlederEntity.class), (FlederEntity fleder) -> id.equals(fleder.getMasterUUID())).size();
}

/**
 * All four must hold: m_37886_, the config switch, fewer than 5 fleders, and more than 60 ticks
 * between f_19797_ and m_21213_. Example: with 4 fleders infection is allowed; after the fifth it
 * stops until a recount finds fewer.
 */
private boolean shouldInfectVillagers() {
	return this.m_37886_() && Config.vampireInfectVillagers.get() && this.fledersCount < FLEDER_ATTACK_THRESHOLD && this.f_19797_ - this.m_21213_() > INFECT_HURT_PAUSE_TICKS;
}

/**
 * The flag is set before the loop, so the second call from m_142687_ after m_6667_ finds nothing
 * to do; each fleder in this ServerLevel whose master is this mob gets revertToVillager.
 */
private void releaseFleders() {
	if (this.fledersReleased || !(this.m_9236_() instanceof ServerLevel sl))
		return;
	this.fledersReleased = true;
	UUID id = this.m_20148_();
	for (FlederEntity fleder : sl.m_143280_(EntityTypeTest.m_156916_(FlederEntity.class), (FlederEntity f) -> id.equals(f.getMasterUUID()))) {
		fleder.revertToVillager();
	}
}

/**
 * Releases fleders after super has handled the death, and only when f_46443_ is false.
 */
@Override
public void m_6667_(DamageSource source) {
	super.m_6667_(source);
	if (!this.m_9236_().f_46443_)
		this.releaseFleders();
}

@Override
public void m_142687_(Entity.RemovalReason reason) {
	if (reason.m_146965_() && !this.m_9236_().f_46443_) // only when destroyed, not when unloaded or changing dimension
		this.releaseFleders();
	super.m_142687_(reason);
}


/** AI **/

public static boolean isFeedable(LivingEntity e) {
	// Serves as the search filter for VampireFeedGoal; it needs m_6084_ plus one of seven types,
	// so villagers count as food too.
	return e.m_6084_() && (e instanceof Sheep || e instanceof Pig || e instanceof Cow || e instanceof Chicken || e instanceof Horse || e instanceof Donkey || e instanceof Villager);
}

/**
 * Lower numbers win between goals that share flags: VampireInfectGoal (2) beats bat chasing (3)
 * and feeding (4), and these beat melee (6), which also stands aside in bat form; target selection
 * tries HurtByTargetGoal first, then players, then iron golems.
 */
@Override
protected void m_8099_() {
	super.m_8099_();
	this.f_21345_.m_25352_(0, new FloatGoal(this));
	this.f_21345_.m_25352_(1, new net.mcreator.thestrongvindicator.entity.VampireEntity.VampireCastingGoal());
	this.f_21345_.m_25352_(2, new net.mcreator.thestrongvindicator.entity.VampireEntity.VampireInfectGoal(this));
	this.f_21345_.m_25352_(3, new net.mcreator.thestrongvindicator.entity.VampireEntity.VampireBatChaseGoal(this));
	this.f_21345_.m_25352_(4, new net.mcreator.thestrongvindicator.entity.VampireEntity.VampireFeedGoal(this));
	this.f_21345_.m_25352_(5, new net.mcreator.thestrongvindicator.entity.VampireEntity.VampireCurseGoal());
	this.f_21345_.m_25352_(6, new net.mcreator.thestrongvindicator.entity.VampireEntity.VampireMeleeGoal(this, 1.0, false));
	this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6));
	this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0f, 1.0f));
	this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0f));
	this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
	this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true).m_26146_(300));
	this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, false));
}

/**
 * While a spell is cast, its tick only turns the look toward the current target within the limits
 * from m_8085_ and m_8132_, and does nothing without a target.
 */
class VampireCastingGoal extends SpellcasterCastingSpellGoal {

	VampireCastingGoal() {
		super();
	}

	@Override
	public void m_8037_() {
		if (net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_5448_() != null)
			net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_21563_().m_24960_(net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_5448_(), (float) net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_8085_(), (float) net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_8132_());
	}

}


class VampireCurseGoal extends SpellcasterUseSpellGoal {

	VampireCurseGoal() {
		super();
	}

	/**
	 * Beyond super's checks, this needs ground form, no infection run, and a Player target whose
	 * squared distance lies strictly between 9 and 576, that is 3 to 24 blocks, who passes
	 * m_142582_ and lacks CURSE already; a player 10 blocks away gives 100, which passes.
	 */
	@Override
	public boolean m_8036_() {
		if (!super.m_8036_())
			return false;
		LivingEntity t = net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_5448_();
		if (net.mcreator.thestrongvindicator.entity.VampireEntity.this.isBat() || net.mcreator.thestrongvindicator.entity.VampireEntity.this.infecting || !(t instanceof Player))
			return false;
		double d = net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_20280_(t);
		return d > 9.0 && d < 576.0 && net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_142582_(t) && !t.m_21023_(VampireRegistry.CURSE.get());
	}

	/**
	 * The curse goes to whatever target is set when the spell fires, which may differ from the one
	 * checked at start.
	 */
	@Override
	protected void m_8130_() {
		LivingEntity t = net.mcreator.thestrongvindicator.entity.VampireEntity.this.m_5448_();
		if (t != null)
			t.m_147207_(new MobEffectInstance(VampireRegistry.CURSE.get(), CURSE_CAST_TICKS, 0), net.mcreator.thestrongvindicator.entity.VampireEntity.this);
	}

	@Override
	protected int m_8089_() {
		return 40;
	}

	@Override
	protected int m_8067_() {
		return 160;
	}

	@Override
	protected SoundEvent m_7030_() {
		return SoundEvents.f_11869_;
	}

	@Override
	protected IllagerSpell m_7269_() {
		return IllagerSpell.BLINDNESS;
	}

}


/**
 * Blocks both start and continuation in bat form, so a takeoff mid-fight ends melee and frees MOVE
 * for VampireBatChaseGoal.
 */
static class VampireMeleeGoal extends MeleeAttackGoal {
	private final net.mcreator.thestrongvindicator.entity.VampireEntity vampire;

	VampireMeleeGoal(net.mcreator.thestrongvindicator.entity.VampireEntity vampire, double speed, boolean followUnseen) {
		super(vampire, speed, followUnseen);
		this.vampire = vampire;
	}

	@Override
	public boolean m_8036_() {
		return !this.vampire.isBat() && super.m_8036_();
	}

	@Override
	public boolean m_8045_() {
		return !this.vampire.isBat() && super.m_8045_();
	}
}


static class VampireBatChaseGoal extends Goal {
	private final net.mcreator.thestrongvindicator.entity.VampireEntity vampire;
	/**
	 * Ticks until the next path request; starting at 0 makes the first tick request one.
	 */
	private int repath;

	VampireBatChaseGoal(net.mcreator.thestrongvindicator.entity.VampireEntity vampire) {
		this.vampire = vampire;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	/**
	 * Runs only in bat form with a target passing m_6084_; m_8045_ reuses this test, so landing
	 * ends the goal.
	 */
	public boolean m_8036_() {
		LivingEntity t = this.vampire.m_5448_();
		return this.vampire.isBat() && t != null && t.m_6084_();
	}

	public boolean m_8045_() {
		return this.m_8036_();
	}

	@Override
	public void m_8056_() {
		this.repath = 0;
	}

	public void m_8037_() {
		LivingEntity t = this.vampire.m_5448_();
		if (t == null)
			return;
		this.vampire.m_21563_().m_24960_(t, 30.0F, 30.0F);
		// A new path is requested every 5..9 ticks, the spread coming from a roll bounded by 5
		// added to 5.
		if (--this.repath <= 0) {
			this.repath = 5 + this.vampire.m_217043_().m_188503_(5);
			if (!this.vampire.m_21573_().m_5624_(t, 1.0)) {
				// no path found: fly straight at the target
				this.vampire.m_21566_().m_6849_(t.m_20185_(), t.m_20227_(0.6), t.m_20189_(), 1.0);
			}
		}
	}

	@Override
	public void m_8041_() {
		this.vampire.m_21573_().m_26573_(); // stop moving
	}
}


static class VampireInfectGoal extends Goal {
	private final net.mcreator.thestrongvindicator.entity.VampireEntity vampire;
	private Villager prey;
	/**
	 * repath counts down to the next path request; biteDelay holds the bite for 10 ticks once in
	 * reach.
	 */
	private int repath;
	private int biteDelay;

	VampireInfectGoal(net.mcreator.thestrongvindicator.entity.VampireEntity vampire) {
		this.vampire = vampire;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public boolean m_8036_() {
		if (this.vampire.m_33736_() || this.vampire.m_20159_() || this.vampire.f_19797_ % 10 != 0)
			return false; // not while casting or riding; only search every 10 ticks
		if (!this.vampire.shouldInfectVillagers())
			return false;
		// The box grows 48 blocks horizontally and 12 vertically around the hitbox; the living
		// villager with the smallest squared distance becomes prey.
		AABB box = this.vampire.m_20191_().m_82377_(INFECT_SEARCH_RANGE, 12.0, INFECT_SEARCH_RANGE);
		List<Villager> list = this.vampire.m_9236_().m_6443_(Villager.class, box, LivingEntity::m_6084_);
		this.prey = list.stream().min(Comparator.comparingDouble(this.vampire::m_20280_)).orElse(null);
		return this.prey != null;
	}

	/**
	 * Unlike m_8036_, this checks shouldInfectVillagers on every call, so a recent hit or a fifth
	 * fleder ends the goal mid-approach.
	 */
	public boolean m_8045_() {
		return this.prey != null && this.prey.m_6084_() && this.vampire.shouldInfectVillagers();
	}

	@Override
	public void m_8056_() {
		// Setting infecting here holds ground form in updateForm and keeps VampireCurseGoal from
		// starting until m_8041_ clears it.
		this.vampire.infecting = true;
		this.repath = 0;
		this.biteDelay = 10;
		if (this.vampire.isBat())
			this.vampire.setBat(false); // can't bite while flying
	}

	public void m_8037_() {
		if (this.prey == null)
			return;
		this.vampire.m_21563_().m_24960_(this.prey, 30.0F, 30.0F);
		// Reach is half of each width plus 1.2, compared squared: two widths of 0.6 give 0.3 + 0.3
		// + 1.2 = 1.8, so 3.24 in squared distance.
		double reach = this.vampire.m_20205_() * 0.5 + this.prey.m_20205_() * 0.5 + 1.2;
		if (this.vampire.m_20280_(this.prey) > reach * reach) {
			// Outside reach, the path is renewed every 5 ticks at speed 1.2; the first tick
			// requests one at once since repath starts at 0.
			if (--this.repath <= 0) {
				this.repath = 5;
				this.vampire.m_21573_().m_5624_(this.prey, 1.2);
			}
			return;
		}
		this.vampire.m_21573_().m_26573_();
		// biteDelay only counts down while in reach, so stepping out of reach pauses it rather
		// than resetting it.
		if (this.biteDelay > 0) {
			this.biteDelay--;
			return;
		}
		this.vampire.m_6674_(InteractionHand.MAIN_HAND); // swing arm
		this.vampire.m_5496_(net.mcreator.thestrongvindicator.entity.VampireEntity.SOUND_BITE, 1.0f, 0.9f);
		if (this.vampire.m_9236_() instanceof ServerLevel sl) {
			sl.m_8767_(ParticleTypes.f_123798_, this.prey.m_20185_(), this.prey.m_20227_(0.5), this.prey.m_20189_(), 4, 0.2, 0.2, 0.2, 0.0);
		}
		this.vampire.infect(this.prey); // removes the villager
		// Clearing prey fails m_8045_ at the next check, so m_8041_ ends the run and clears
		// infecting whether or not infect produced a fleder.
		this.prey = null;
	}

	@Override
	public void m_8041_() {
		this.vampire.infecting = false;
		this.prey = null;
		this.vampire.m_21573_().m_26573_();
	}
}


static class VampireFeedGoal extends Goal {
	private final net.mcreator.thestrongvindicator.entity.VampireEntity vampire;
	private LivingEntity prey;
	private int biteTimer;
	private int repath;

	VampireFeedGoal(net.mcreator.thestrongvindicator.entity.VampireEntity vampire) {
		this.vampire = vampire;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	/**
	 * A live combat target takes precedence over feeding, both at start and during the run.
	 */
	private boolean noCombatTarget() {
		LivingEntity t = this.vampire.m_5448_();
		return t == null || !t.m_6084_();
	}

	/**
	 * Start needs ground form, no casting, no live target, m_21223_ under half of m_21233_, and a
	 * tick that is a multiple of 20.
	 */
	public boolean m_8036_() {
		if (this.vampire.isBat() || this.vampire.m_33736_()) // not in bat form or while casting
			return false;
		if (!this.noCombatTarget())
			return false;
		if (this.vampire.m_21223_() >= this.vampire.m_21233_() * net.mcreator.thestrongvindicator.entity.VampireEntity.FEED_START_RATIO)
			return false;
		// only search once a second
		if (this.vampire.f_19797_ % 20 != 0)
			return false;
		// Searches 16 blocks horizontally and 6 vertically; the nearest feedable creature by
		// squared distance wins.
		AABB box = this.vampire.m_20191_().m_82377_(FEED_SEARCH_RANGE, 6.0, FEED_SEARCH_RANGE);
		List<LivingEntity> list = this.vampire.m_9236_().m_6443_(LivingEntity.class, box, net.mcreator.thestrongvindicator.entity.VampireEntity::isFeedable);
		this.prey = list.stream().min(Comparator.comparingDouble(this.vampire::m_20280_)).orElse(null);
		return this.prey != null;
	}

	/**
	 * Continues until m_21223_ reaches 75 percent of m_21233_ or the prey is 24 blocks away (576
	 * squared); with m_21233_ of 40, feeding starts below 20 and keeps going until 30.
	 */
	public boolean m_8045_() {
		return this.prey != null && this.prey.m_6084_() && !this.vampire.isBat() && this.noCombatTarget() && this.vampire.m_21223_() < this.vampire.m_21233_() * net.mcreator.thestrongvindicator.entity.VampireEntity.FEED_STOP_RATIO && this.vampire.m_20280_(this.prey) < 576.0;
	}

	/**
	 * The first bite comes 10 ticks after reaching the prey, later ones every 40 ticks, two
	 * seconds.
	 */
	@Override
	public void m_8056_() {
		this.biteTimer = 10;
		this.repath = 0;
	}

	public void m_8037_() {
		if (this.prey == null)
			return;
		this.vampire.m_21563_().m_24960_(this.prey, 30.0F, 30.0F);
		// Same reach rule as VampireInfectGoal; the path is renewed every 5 ticks at speed 1.15.
		double reach = this.vampire.m_20205_() * 0.5 + this.prey.m_20205_() * 0.5 + 1.2;
		if (this.vampire.m_20280_(this.prey) > reach * reach) {
			if (--this.repath <= 0) {
				this.repath = 5;
				this.vampire.m_21573_().m_5624_(this.prey, 1.15);
			}
			return;
		}
		this.vampire.m_21573_().m_26573_(); // in bite range - don't let the path steer us away
		if (this.biteTimer > 0) {
			this.biteTimer--;
			return;
		}
		this.bite();
		this.biteTimer = FEED_INTERVAL_TICKS;
	}

	/**
	 * Deals 2.0 to the prey; the m_5634_ call, sounds, particles and conversion follow only if
	 * m_6469_ reports a hit.
	 */
	private void bite() {
		this.vampire.m_6674_(InteractionHand.MAIN_HAND); // swing arm
		boolean hurt = this.prey.m_6469_(this.vampire.m_269291_().m_269333_(this.vampire), 2.0f);
		if (!hurt)
			return; // bite did not land
		this.vampire.m_5634_(1.0f);
		this.vampire.m_5496_(net.mcreator.thestrongvindicator.entity.VampireEntity.SOUND_BITE, 1.0f, 0.9f);
		this.vampire.m_5496_(net.mcreator.thestrongvindicator.entity.VampireEntity.SOUND_DRINK, 0.8f, 0.8f);
		if (this.vampire.m_9236_() instanceof ServerLevel sl) {
			sl.m_8767_(ParticleTypes.f_123798_, this.prey.m_20185_(), this.prey.m_20227_(0.5), this.prey.m_20189_(), 4, 0.2, 0.2, 0.2, 0.0);
		}
		// This path checks only m_6084_ and the config, not shouldInfectVillagers, so the fleder
		// limit does not stop a feeding conversion; clearing prey ends the goal.
		if (this.prey instanceof Villager villager && villager.m_6084_() && Config.vampireInfectVillagers.get()) { // bitten villagers are converted into fleders
			this.vampire.infect(villager);
			this.prey = null;
		}
	}

	@Override
	public void m_8041_() {
		this.prey = null;
		this.vampire.m_21573_().m_26573_();
	}
}


/**
 * Branch order is the precedence: m_33736_ first, then m_37888_, then m_5912_, so a mob casting
 * while aggressive shows SPELLCASTING.
 */
@Override
public IllagerArmPose m_6768_() {
	if (this.m_33736_()) { // SPELLCASTING while casting
		return IllagerArmPose.SPELLCASTING;
	} else if (this.m_37888_()) {
		return IllagerArmPose.CELEBRATING;
	} else if (this.m_5912_()) { // ATTACKING when aggressive
		return IllagerArmPose.ATTACKING;
	} else {
		return IllagerArmPose.NEUTRAL; // otherwise, NEUTRAL
	}
}

/**
 * Left empty, so the wave number and flag passed in have no effect.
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

/**
 * This and the next two getters choose by isBat at call time, so the sound follows the current
 * form.
 */
@Override
protected SoundEvent m_7515_() {
	return this.isBat() ? SoundEvents.f_11731_ : SoundEvents.f_11861_;
}

@Override
protected SoundEvent m_7975_(DamageSource source) {
	return this.isBat() ? SoundEvents.f_11733_ : SoundEvents.f_11866_;
}

@Override
protected SoundEvent m_5592_() {
	return this.isBat() ? SoundEvents.f_11732_ : SoundEvents.f_11864_;
}

@Override
public int m_8100_() {
	return this.isBat() ? 40 : 80;
}

/**
 * Stores the form and landing distance under the keys m_7378_ reads back.
 */
@Override
public void m_7380_(CompoundTag tag) {
	super.m_7380_(tag);
	tag.m_128379_("Bat", this.isBat());
	tag.m_128405_("BatLandDistance", this.batLandDistance);
}

/**
 * A missing BatLandDistance falls back to 10, the field's initial value; the form is restored only
 * when Bat is true, since a new mob already starts grounded.
 */
@Override
public void m_7378_(CompoundTag tag) {
	super.m_7378_(tag);
	this.batLandDistance = tag.m_128441_("BatLandDistance") ? tag.m_128451_("BatLandDistance") : 10;
	if (tag.m_128471_("Bat")) {
		this.f_19804_.m_135381_(DATA_BAT, true); // set directly, skipping setBat()'s particles and sound
		this.applyForm(true);
	}
}
}
