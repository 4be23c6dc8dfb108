/*
 * Defines a mob whose fighting style depends only on the item in its main hand. The AI goals,
 * sprinting and the ranged attack call isRangedWeapon, isHoldingBow or isHoldingCrossbow each time
 * they run, so swapping the held item changes tactics at once. A synced boolean carries the
 * crossbow-charging state. Players stock the off hand with food through interaction, and the AI
 * step starts eating it when health is low, healing when the item is finished. Melee hits can turn
 * zombie villagers into warriors, and lightning replaces the warrior with a witch.
 */
package net.mcreator.thestrongvindicator.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.event.ForgeEventFactory;

public class WarriorEntity extends PathfinderMob implements RangedAttackMob, CrossbowAttackMob {

    /**
     * Registered as false in m_8097_, written by m_6136_ and read through isChargingCrossbow, so
     * the value set by the AI also reaches clients.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_CHARGING_CROSSBOW =
        SynchedEntityData.m_135353_(WarriorEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Pool for m_213945_; a single bounded random draw over the array length picks one of the six
     * entries.
     */
    private static final Item[] SPAWN_WEAPONS = {
        Items.f_42425_, Items.f_42383_, Items.f_42428_,
        Items.f_42386_, Items.f_42411_, Items.f_42717_
    };

    // Cooldown between eating actions
    private int eatCooldown = 0;

    public WarriorEntity(EntityType<? extends WarriorEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
        this.m_21553_(false);
        // A cost of 16 makes paths through fire-danger nodes expensive but still allowed, while -1
        // on damaging fire and lava makes the pathfinder refuse those nodes.
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 16.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, -1.0F);
    }

    /**
     * WarriorRegistry.onAttributes builds this and attaches it to the WARRIOR type, so any change
     * here applies to that type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 20.0)
            .m_22268_(Attributes.f_22279_, 0.30)
            .m_22268_(Attributes.f_22281_, 3.0)
            .m_22268_(Attributes.f_22277_, 24.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Added after the parent's entries; starting at false means a new warrior is not charging.
        this.f_19804_.m_135372_(DATA_IS_CHARGING_CROSSBOW, false);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // Converted warriors keep their equipment; only arm fresh spawns with an empty main hand
        if (reason != MobSpawnType.CONVERSION && this.m_21205_().m_41619_()) {
            // Arms the warrior with the level's random source; the spawn data from super is
            // returned unchanged.
            this.m_213945_(level.m_213780_(), difficulty);
        }
        return data;
    }

    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // The bound is the array length, so the index runs from 0 to 5, and resizing the array
        // needs no other edit.
        Item weapon = SPAWN_WEAPONS[random.m_188503_(SPAWN_WEAPONS.length)];
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(weapon));
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Bow and crossbow goals share priority 1, ahead of melee at 2. WarriorMeleeGoal itself
        // refuses to run while either ranged weapon is held.
        this.f_21345_.m_25352_(1, new WarriorBowAttackGoal(this, 1.0, 20, 15.0F));
        this.f_21345_.m_25352_(1, new WarriorCrossbowAttackGoal(this, 1.0, 8.0F));
        this.f_21345_.m_25352_(2, new WarriorMeleeGoal());
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Targets any Mob implementing Enemy except other warriors; 5, true and false are the
        // goal's interval, must-see and must-reach settings.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                this, Mob.class, 5, true, false,
                e -> e instanceof Enemy && !(e instanceof WarriorEntity)));
    }

    // ── Weapon state helpers ──────────────────────────────────────────────────────

    public boolean isHoldingBow() {
        // Checks only the main hand, so a bow in the off hand still leaves melee goals and
        // sprinting active.
        return this.m_21205_().m_41720_() instanceof BowItem;
    }

    public boolean isHoldingCrossbow() {
        return this.m_21205_().m_41720_() instanceof CrossbowItem;
    }

    public boolean isRangedWeapon() {
        return this.isHoldingBow() || this.isHoldingCrossbow();
    }

    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(DATA_IS_CHARGING_CROSSBOW);
    }

    /**
     * True when the warrior is actively eating.
     */
    public boolean isEating() {
        // All three must hold: an item is in use, the using hand is the off hand, and that item is
        // edible. Main-hand use such as drawing a bow gives false.
        return this.m_6117_()
                && this.m_7655_() == InteractionHand.OFF_HAND
                && this.m_21211_().m_41614_();
    }

    // ── Ranged attack ─────────────────────────────────────────────────────────────

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // A held crossbow takes the separate fixed-arrow path and skips the bow's ammunition
        // lookup.
        if (this.isHoldingCrossbow()) {
            this.shootCrossbowArrow(target);
            return;
        }

        // Finds whichever hand holds a bow and asks m_6298_ for ammunition matching it; the arrow
        // is then built from that stack with distanceFactor as its power.
        ItemStack bowStack = this.m_21120_(
                ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem));
        ItemStack arrowStack = this.m_6298_(bowStack);

        AbstractArrow arrow = ProjectileUtil.m_37300_(this, arrowStack, distanceFactor);
        // customArrow is applied only for a bow in the main hand. A bow found in the off hand by
        // getWeaponHoldingHand shoots the plain arrow.
        if (this.m_21205_().m_41720_() instanceof BowItem bow) {
            arrow = bow.customArrow(arrow);
        }

        // Arrows cannot be picked up
        arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;

        // Arc compensation: scale vertical offset by horizontal distance
        double dx = target.m_20185_() - this.m_20185_();
        // Horizontal offsets run between the two entities, but the vertical offset starts at the
        // arrow's own spawn height and ends at the target point for factor one third.
        double dy = target.m_20227_(0.3333333333333333) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);

        // For a target 10 blocks away horizontally, 2 blocks (10 × 0.2) are added to the vertical
        // aim. Speed is 1.6, and the spread is 14 minus four times the difficulty value: 14 for a
        // value of 0, 2 for a value of 3.
        arrow.m_6686_(dx, dy + dist * 0.2, dz, 1.6F,
                14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // Pitch is 1 / (0.4r + 0.8) for the random float r, so r = 0 gives 1.25 and r = 0.5 gives
        // 1.0.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        // The arrow joins the level only after it has been aimed and configured.
        this.m_9236_().m_7967_(arrow);
    }

    private void shootCrossbowArrow(LivingEntity target) {
        // The ammunition is a new stack on every shot, so the warrior needs no arrows of its own
        // and none are used up.
        ItemStack arrowStack = new ItemStack(Items.f_42412_);
        AbstractArrow arrow = ProjectileUtil.m_37300_(this, arrowStack, 1.0F);

        // Arrows cannot be picked up
        arrow.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
        // Crossbow arrows also get m_36793_(true) and a different sound set on them before launch.
        arrow.m_36793_(true);
        arrow.m_36740_(SoundEvents.f_11840_);

        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20227_(0.3333333333333333) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);

        // Same aim arithmetic and spread formula as the bow path, but with speed 3.15, about twice
        // the bow's 1.6.
        arrow.m_6686_(dx, dy + dist * 0.2, dz, 3.15F,
                14 - this.m_9236_().m_46791_().m_19028_() * 4);
        this.m_5496_(SoundEvents.f_11847_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(arrow);
        // Resets f_20891_ to 0, as m_5847_ does.
        this.f_20891_ = 0;
    }

    // ── Crossbow HOLD pose ────────────────────────────────────────────────────────

    @Override
    public void m_6136_(boolean charging) {
        // Writing the synced flag lets isChargingCrossbow return the same state on clients.
        this.f_19804_.m_135381_(DATA_IS_CHARGING_CROSSBOW, charging);
    }

    @Override
    public void m_5811_(LivingEntity target, ItemStack crossbowStack, Projectile projectile, float spread) {
        // Hands the projectile to the interface helper m_32322_ with speed 1.6; m_6504_ uses
        // shootCrossbowArrow instead.
        this.m_32322_(this, target, projectile, spread, 1.6F);
    }

    @Override
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    @Override
    public boolean m_6785_(double distSq) {
        // Returns false for every distance.
        return false;
    }

    // ── Tick ──────────────────────────────────────────────────────────────────────

    @Override
    protected void m_8024_() {
        super.m_8024_();

        // Sprint toward the target if melee and out of ideal range
        LivingEntity target = this.m_5448_();
        // The value is squared, so it means 3 blocks. A target 4 blocks away gives 16 > 9, so the
        // warrior sprints.
        double squaredDistance = 9f;
        boolean shouldSprint = target != null
                && !this.isRangedWeapon()
                && this.m_20280_(target) > squaredDistance;
        // The flag is set on every call, so sprinting turns off once the target is gone, within 3
        // blocks, or a ranged weapon is held.
        this.m_6858_(shouldSprint);

        // Eat off-hand food below 60% HP.
        if (this.eatCooldown > 0) {
            this.eatCooldown--;
        } else if (!this.m_6117_() && this.m_21223_() < this.m_21233_() * 0.6f) {
            ItemStack offHand = this.m_21206_();
            // Only an edible off-hand item starts eating. An empty or inedible off hand leaves the
            // cooldown at zero, so the check repeats on the next call.
            if (!offHand.m_41619_() && offHand.m_41614_()) {
                this.m_6672_(InteractionHand.OFF_HAND);
                this.eatCooldown = 60; // ~3s until we can start checking HP again
            }
        }
    }

    // ── Eating ────────────────────────────────────────────────────────────────────

    @Override
    protected void m_8095_() {
        // Read food properties before super() clears the item
        ItemStack eaten = this.m_21211_();
        // Stays 0 for an inedible item or missing properties, so nothing is healed. Otherwise it
        // is the properties' value with a floor of 2, so 1 becomes 2 and 6 stays 6.
        float healAmount = 0f;
        if (eaten.m_41614_()) {
            FoodProperties props = eaten.getFoodProperties(this);
            if (props != null) healAmount = Math.max(2f, props.m_38744_());
        }

        // The heal comes after super, so it is applied once the item has been used.
        super.m_8095_();

        if (healAmount > 0f) this.m_5634_(healAmount);
    }

    // ── Melee attack ──────────────────────────────────────────────────────────────

    @Override
    public boolean m_7327_(Entity target) {
        // Conversion happens only while the level's f_46443_ flag is false and only for zombie
        // villagers; every other target gets the normal attack from super.
        if (target instanceof ZombieVillager zv && !this.m_9236_().f_46443_) {
            // A null result falls through to an ordinary hit on the zombie villager.
            WarriorEntity converted = zv.m_21406_(WarriorRegistry.WARRIOR.get(), true);
            if (converted != null) {
                // On success the warrior swings, a sound plays at the new warrior's position, and
                // true is returned without running the normal attack.
                converted.m_21530_();
                this.m_6674_(InteractionHand.MAIN_HAND);
                this.m_9236_().m_5594_(null, converted.m_20183_(),
                        SoundEvents.f_12644_, SoundSource.NEUTRAL, 1f, 1f);
                return true;
            }
        }
        return super.m_7327_(target);
    }

    // ── Lightning: convert to Witch ───────────────────────────────────────────────

    @Override
    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        // On Peaceful, or when the witch cannot be created, the warrior gets the lightning
        // handling from super instead.
        if (level.m_46791_() != Difficulty.PEACEFUL) {
            Witch witch = EntityType.f_20495_.m_20615_(level);
            if (witch != null) {
                witch.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        this.m_146908_(), this.m_146909_());
                // Spawn setup runs as a CONVERSION with the difficulty at the witch's position,
                // before any state is copied over.
                witch.m_6518_(level, level.m_6436_(witch.m_20183_()),
                        MobSpawnType.CONVERSION, null, null);
                // Copies the m_21525_ state and, for a named warrior, the name and the m_20151_
                // flag, then calls m_21530_ on the witch.
                witch.m_21557_(this.m_21525_());
                if (this.m_8077_()) {
                    witch.m_6593_(this.m_7770_());
                    witch.m_20340_(this.m_20151_());
                }
                witch.m_21530_();
                // The Forge event fires while both entities still exist, before the witch is added
                // and the warrior removed.
                ForgeEventFactory.onLivingConvert(this, witch);
                level.m_47205_(witch);
                this.m_146870_();
                // Returning here skips the lightning handling from super for the warrior that was
                // just removed.
                return;
            }
        }
        super.m_8038_(level, bolt);
    }

    // ── Player interaction ────────────────────────────────────────────────────────

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (held.m_41614_()) {
            // The client only reports success; the server moves the items.
            if (this.m_9236_().f_46443_) return InteractionResult.SUCCESS;
            ItemStack offHand = this.m_21206_();
            final int MAX = 16;
            // An empty off hand takes up to 16 of the held food at once: holding 40 moves 16 and
            // leaves 24, holding 5 moves all 5.
            if (offHand.m_41619_()) {
                int amount = Math.min(MAX, held.m_41613_());
                ItemStack fed = held.m_41777_();
                fed.m_41764_(amount);
                this.m_8061_(EquipmentSlot.OFFHAND, fed);
                // The player's stack shrinks only while the f_35937_ ability flag is false.
                if (!player.m_150110_().f_35937_) held.m_41774_(amount);
                return InteractionResult.CONSUME;
            } else if (ItemStack.m_150942_(offHand, held) && offHand.m_41613_() < MAX) {
                offHand.m_41769_(1);
                if (!player.m_150110_().f_35937_) held.m_41774_(1);
                return InteractionResult.CONSUME;
            }
        }
        return super.m_6071_(player, hand);
    }

    // ── Loot drop ─────────────────────────────────────────────────────────────────

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean wasPlayerHit) {
        // The bound 3 + looting gives 0 to 2 + looting, so with no looting 0, 1 or 2, and a roll
        // of 0 drops nothing.
        int emeralds = this.f_19796_.m_188503_(3 + looting);
        if (emeralds > 0) this.m_19983_(new ItemStack(Items.f_42616_, emeralds));

        // Always drops 1 to 4 of this item; looting has no effect on it.
        int gold = 1 + this.f_19796_.m_188503_(4);
        this.m_19983_(new ItemStack(Items.f_42749_, gold));

        ItemStack mainHand = this.m_21205_();
        if (!mainHand.m_41619_()) {
            // The drop is a copy, so the warrior's own stack is not changed.
            ItemStack drop = mainHand.m_41777_();
            if (drop.m_41763_()) {
                int max = drop.m_41776_();
                // For max 250, max / 4 is 62, so damage is 1 to 62 and the value set is 188 to
                // 249. The clamp keeps it between 0 and max - 1, and Math.max(1, …) keeps the
                // bound above zero when max is below 4.
                int damage = 1 + this.f_19796_.m_188503_(Math.max(1, max / 4));
                drop.m_41721_(Mth.m_14045_(max - damage, 0, max - 1));
            }
            this.m_19983_(drop);
        }

        ItemStack offHand = this.m_21206_();
        // Any off-hand stack, such as leftover food, drops as a full copy.
        if (!offHand.m_41619_()) this.m_19983_(offHand.m_41777_());
    }

    // ── Sounds ────────────────────────────────────────────────────────────────────

    @Override
    protected net.minecraft.sounds.SoundEvent m_7515_() {
        return SoundEvents.f_12503_;
    }

    /**
     * Returns the same event whatever the damage source.
     */
    @Override
    protected net.minecraft.sounds.SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12506_;
    }

    @Override
    protected net.minecraft.sounds.SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    // ── Inner goal ────────────────────────────────────────────────────────────────

    class WarriorMeleeGoal extends MeleeAttackGoal {

        /**
         * Inner class tied to its warrior; 1.2 is the speed modifier, and true keeps following a
         * target that is out of sight.
         */
        WarriorMeleeGoal() {
            super(WarriorEntity.this, 1.2, true);
        }

        @Override
        public boolean m_8036_() {
            // Both the start and continue checks test the weapon, so a bow or crossbow picked up
            // mid-fight ends melee at the next goal check.
            return !WarriorEntity.this.isRangedWeapon() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return !WarriorEntity.this.isRangedWeapon() && super.m_8045_();
        }
    }
}
