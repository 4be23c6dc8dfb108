/*
 * A mob that a player hires by handing over a stack of one item, after which it belongs to that
 * player's UUID and either follows or stays, as toggled by its owner. Ownership, the staying flag,
 * the hire cost and crossbow charging live in four synced accessors, and all but charging are
 * written to and read back from the entity tag. m_6071_ routes each main-hand interaction in a
 * fixed order: hiring, feeding, equipping or returning gear, then toggling stay. Combat and eating
 * are run by NomadGoals classes that call back into isHostileTarget, isFoodItem, wantsToEat,
 * eatFoodItem and m_6504_.
 */
package net.mcreator.thestrongvindicator.entity;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolActions;

public class NomadEntity extends PathfinderMob implements RangedAttackMob, CrossbowAttackMob {

    public static final int FOLLOW_START_DISTANCE = 14;
    public static final int FOLLOW_STOP_DISTANCE = 5;
    public static final int TELEPORT_DISTANCE = 40;
    /**
     * Both cost bounds are inclusive: the constructor adds a draw bounded by MAX - MIN + 1 = 3 to
     * MIN, so a cost of 6 can occur.
     */
    public static final int HIRE_COST_MIN = 4;
    public static final int HIRE_COST_MAX = 6;

    /**
     * An empty Optional means unhired; isHired, isOwner and getOwner all derive from this one
     * value.
     */
    private static final EntityDataAccessor<Optional<UUID>> OWNER =
            SynchedEntityData.m_135353_(NomadEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Boolean> STAYING =
            SynchedEntityData.m_135353_(NomadEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> HIRE_COST =
            SynchedEntityData.m_135353_(NomadEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> CHARGING_CROSSBOW =
            SynchedEntityData.m_135353_(NomadEntity.class, EntityDataSerializers.f_135035_);

    private static final String MSG = "message.the_strong_vindicator.nomad.";

    /**
     * Server-side only and not saved, so a reload clears it; eatFoodItem sets it to 40 and m_8107_
     * lowers it by one per call until it reaches 0.
     */
    private int eatCooldown = 0;

    public NomadEntity(EntityType<? extends NomadEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        this.m_21553_(false);
        if (this.m_21573_() instanceof GroundPathNavigation ground) {
            ground.m_26477_(true);
            ground.m_7008_(true);
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            this.m_21409_(slot, 2.0F);
        }
        // The cost is rolled only when f_46443_ is false, the same flag m_6071_ treats as client;
        // other sides read it through the HIRE_COST accessor.
        if (!level.f_46443_) {
            this.f_19804_.m_135381_(HIRE_COST, HIRE_COST_MIN + this.f_19796_.m_188503_(HIRE_COST_MAX - HIRE_COST_MIN + 1));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    @Override
    protected void m_8097_() {
        // Defaults: no owner, following rather than staying, the minimum cost and not charging;
        // the constructor and the tag loader may overwrite the cost afterwards.
        super.m_8097_();
        this.f_19804_.m_135372_(OWNER, Optional.empty());
        this.f_19804_.m_135372_(STAYING, false);
        this.f_19804_.m_135372_(HIRE_COST, HIRE_COST_MIN);
        this.f_19804_.m_135372_(CHARGING_CROSSBOW, false);
    }

    @Override
    protected void m_8099_() {
        // Priorities run from 0 to 8, so the ranged attack is ranked ahead of melee and following
        // the owner ahead of eating and wandering.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(2, new NomadGoals.RangedAttackGoal(this, 1.0D, 20, 15.0F));
        this.f_21345_.m_25352_(3, new NomadGoals.MeleeGoal(this, 1.15D));
        this.f_21345_.m_25352_(4, new NomadGoals.FollowOwnerGoal(this, 1.2D));
        this.f_21345_.m_25352_(5, new NomadGoals.EatFoodGoal(this, 1.1D));
        this.f_21345_.m_25352_(6, new NomadGoals.WanderGoal(this, 0.8D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new NomadGoals.OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NomadGoals.OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        // Auto-targeting applies only while hired, only to targets passing isHostileTarget, and
        // only with the owner within 20 blocks, which isNearOwner checks as a squared distance of
        // 400.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Mob.class, 5, true, false,
                e -> this.isHired() && this.isHostileTarget(e) && this.isNearOwner(20.0D)));
    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.f_19804_.m_135370_(OWNER).orElse(null);
    }

    public boolean isHired() {
        return this.getOwnerUUID() != null;
    }

    public boolean isOwner(LivingEntity entity) {
        UUID owner = this.getOwnerUUID();
        // An unhired nomad has a null owner, so this is false for every entity.
        return owner != null && entity.m_20148_().equals(owner);
    }

    @Nullable
    public Player getOwner() {
        UUID owner = this.getOwnerUUID();
        // Resolves the UUID through the current level; the result is null when unhired and
        // whatever the lookup yields otherwise.
        return owner == null ? null : this.m_9236_().m_46003_(owner);
    }

    public boolean isNearOwner(double distance) {
        Player owner = this.getOwner();
        // Squares the limit instead of taking a root, so 20 is compared against 400; false when
        // getOwner gives null.
        return owner != null && this.m_20280_(owner) <= distance * distance;
    }

    public boolean isStaying() {
        return this.f_19804_.m_135370_(STAYING);
    }

    public void setStaying(boolean staying) {
        this.f_19804_.m_135381_(STAYING, staying);
    }

    public int getHireCost() {
        return this.f_19804_.m_135370_(HIRE_COST);
    }

    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(CHARGING_CROSSBOW);
    }

    public boolean isHoldingRanged() {
        // True when either hand's stack holds a bow or crossbow.
        return this.m_21093_(s -> s.m_41720_() instanceof BowItem || s.m_41720_() instanceof CrossbowItem);
    }

    public boolean isHostileTarget(LivingEntity target) {
        // Creepers and other nomads are excluded even though they may implement Enemy.
        return target instanceof Enemy && !(target instanceof Creeper) && !(target instanceof NomadEntity);
    }

    public boolean isThreatToOwner(LivingEntity target) {
        // Players and nomads are checked first, so they count as no threat even when hostile or
        // targeting the owner.
        if (target instanceof NomadEntity || target instanceof Player) {
            return false;
        }
        if (isHostileTarget(target)) {
            return true;
        }
        // Any other mob counts only when its current target is the owner.
        return target instanceof Mob mob && mob.m_5448_() != null && isOwner(mob.m_5448_());
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // Other nomads are always refused, and so is the owner while hired; everything else falls
        // to the superclass rule.
        if (target instanceof NomadEntity) {
            return false;
        }
        if (this.isHired() && this.isOwner(target)) {
            return false;
        }
        return super.m_6779_(target);
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    public static boolean isAllowedWeapon(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        // Shields and tridents are rejected before the tool-action checks, so they fail even if
        // they report a sword or axe dig action.
        if (stack.m_41720_() instanceof ShieldItem || stack.m_41720_() instanceof TridentItem) {
            return false;
        }
        return stack.m_41720_() instanceof BowItem
                || stack.m_41720_() instanceof CrossbowItem
                || stack.canPerformAction(ToolActions.SWORD_DIG)
                || stack.canPerformAction(ToolActions.AXE_DIG);
    }

    public static boolean canBeEquipped(ItemStack stack) {
        // Armor is accepted whatever its kind; other items must pass isAllowedWeapon.
        return stack.m_41720_() instanceof ArmorItem || isAllowedWeapon(stack);
    }

    private boolean hasAnyGear() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Any non-empty slot counts, which lets an empty-handed sneak decide whether
            // returnGear has anything to hand back.
            if (!this.m_6844_(slot).m_41619_()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the main hand is handled, so one click never runs the logic twice.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        ItemStack held = player.m_21120_(hand);
        boolean client = this.m_9236_().f_46443_;

        if (!this.isHired()) {
            int cost = this.getHireCost();
            // Payment needs the f_42616_ item with at least cost items in the stack; holding 3
            // against a cost of 5 falls to the else branch and only shows the cost message.
            if (held.m_150930_(Items.f_42616_) && held.m_41613_() >= cost) {
                if (!client) {
                    // The cost is taken from the stack unless the player's f_35937_ ability flag
                    // is set; hiring itself runs either way.
                    if (!player.m_150110_().f_35937_) {
                        held.m_41774_(cost);
                    }
                    this.hire(player);
                }
            } else if (!client) {
                player.m_5661_(Component.m_237110_(MSG + "hire_cost", new Object[]{cost}), true);
            }
            return InteractionResult.m_19078_(client);
        }
        // Once hired, players other than the owner get PASS and cannot feed, equip or command it.
        if (!this.isOwner(player)) {
            return InteractionResult.PASS;
        }

        // Feeding applies only below full health; at full health a non-sneaking owner holding food
        // toggles stay instead.
        if (held.m_41614_() && this.m_21223_() < this.m_21233_()) {
            if (!client) {
                FoodProperties fp = held.getFoodProperties(this);
                // Heals by the food's value with a floor of 1, or by 1 when the item has no food
                // properties for this entity.
                this.m_5634_(fp != null ? Math.max(1, fp.m_38744_()) : 1.0F);
                this.m_5496_(held.m_41616_(), 1.0F, 1.0F);
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(client);
        }

        // Sneaking with an item that canBeEquipped rejects, or empty-handed with no gear, falls
        // through to the stay toggle below.
        if (player.m_6144_()) {
            if (!held.m_41619_() && canBeEquipped(held)) {
                if (!client) {
                    this.equipFrom(player, held);
                }
                return InteractionResult.m_19078_(client);
            }
            if (held.m_41619_() && this.hasAnyGear()) {
                if (!client) {
                    this.returnGear(player);
                }
                return InteractionResult.m_19078_(client);
            }
        }

        if (!client) {
            // Flips the flag, then calls m_26573_ on the navigation before reporting the new state
            // as the stay or follow message.
            boolean stay = !this.isStaying();
            this.setStaying(stay);
            this.m_21573_().m_26573_();
            player.m_5661_(Component.m_237115_(MSG + (stay ? "stay" : "follow")), true);
            this.m_5496_(SoundEvents.f_12509_, 1.0F, 1.0F);
        }
        return InteractionResult.m_19078_(client);
    }

    private void hire(Player player) {
        this.f_19804_.m_135381_(OWNER, Optional.of(player.m_20148_()));
        // A fresh hire always starts out following, even if a staying flag was left over.
        this.setStaying(false);
        this.m_21530_();
        this.m_5496_(SoundEvents.f_12504_, 1.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel sl) {
            // Particles are spawned only when the level is a ServerLevel, 1.5 above the entity's
            // base position.
            sl.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.5D, this.m_20189_(), 7, 0.4D, 0.3D, 0.4D, 0.02D);
        }
        player.m_5661_(Component.m_237115_(MSG + "hired"), true);
    }

    private void equipFrom(Player player, ItemStack held) {
        // Armor goes to the slot its item names; every other accepted item goes to the main hand.
        EquipmentSlot slot = held.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
        ItemStack old = this.m_6844_(slot);
        // Only a one-item copy is equipped, so equipping from a stack of 5 leaves 4 with the
        // player, or all 5 when f_35937_ is set.
        ItemStack toEquip = held.m_41777_();
        toEquip.m_41764_(1);
        this.m_8061_(slot, toEquip);
        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
        }
        // The replaced item goes into the inventory; if m_36054_ reports no room it is passed to
        // m_36176_ instead.
        if (!old.m_41619_() && !player.m_150109_().m_36054_(old)) {
            player.m_36176_(old, false);
        }
        // The held stack may be empty by now, so read the item from the equipped copy
        SoundEvent sound = toEquip.m_41720_() instanceof ArmorItem armor ? armor.m_150681_() : SoundEvents.f_11675_;
        this.m_5496_(sound, 1.0F, 1.0F);
    }

    private void returnGear(Player player) {
        // Each slot is cleared before its stack is handed back, so a stack is never both worn and
        // returned.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.m_6844_(slot);
            if (!stack.m_41619_()) {
                this.m_8061_(slot, ItemStack.f_41583_);
                if (!player.m_150109_().m_36054_(stack)) {
                    player.m_36176_(stack, false);
                }
            }
        }
        this.m_5496_(SoundEvents.f_11675_, 1.0F, 0.8F);
    }

    public boolean isFoodItem(ItemStack stack) {
        FoodProperties fp = stack.getFoodProperties(this);
        if (fp == null) {
            return false;
        }
        // Any single effect in the HARMFUL category disqualifies the food, whatever its chance.
        for (Pair<MobEffectInstance, Float> p : fp.m_38749_()) {
            if (p.getFirst().m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                return false;
            }
        }
        return true;
    }

    public boolean wantsToEat() {
        // Unhired nomads want food whenever the cooldown is 0; hired ones only when also below
        // full health.
        return this.eatCooldown <= 0 && (!this.isHired() || this.m_21223_() < this.m_21233_());
    }

    public void eatFoodItem(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.m_32055_();
        FoodProperties fp = stack.getFoodProperties(this);
        if (fp == null) {
            return;
        }
        // Heals by the food value with a floor of 1, the same rule the owner-feeding branch uses.
        this.m_5634_(Math.max(1, fp.m_38744_()));
        for (Pair<MobEffectInstance, Float> p : fp.m_38749_()) {
            // Each effect is applied with its listed chance: a 0.3 chance passes when the random
            // draw is below 0.3.
            if (this.f_19796_.m_188501_() < p.getSecond()) {
                this.m_7292_(new MobEffectInstance(p.getFirst()));
            }
        }
        this.m_5496_(stack.m_41616_(), 1.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, stack.m_41777_()), this.m_20185_(), this.m_20188_(), this.m_20189_(), 8, 0.2D, 0.1D, 0.2D, 0.05D);
        }
        // The remainder is read before the stack shrinks, because an emptied stack no longer
        // reports the eaten item.
        ItemStack remainder = stack.getCraftingRemainingItem();
        stack.m_41774_(1);
        // An emptied stack discards the item entity; otherwise the shrunken stack is written back
        // so the entity keeps one item fewer.
        if (stack.m_41619_()) {
            itemEntity.m_146870_();
        } else {
            itemEntity.m_32045_(stack);
        }
        if (!remainder.m_41619_()) {
            this.m_19983_(remainder);
        }
        this.eatCooldown = 40;
    }

    @Override
    public ItemStack m_6298_(ItemStack weapon) {
        if (weapon.m_41720_() instanceof ProjectileWeaponItem pwi) {
            Predicate<ItemStack> predicate = pwi.m_6442_();
            ItemStack held = ProjectileWeaponItem.m_43010_(this, predicate);
            return held.m_41619_() ? new ItemStack(Items.f_42412_) : held;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6504_(LivingEntity target, float power) {
        // A crossbow in either hand takes the crossbow path and returns, so the bow code below
        // never runs for it.
        if (this.m_21093_(s -> s.m_41720_() instanceof CrossbowItem)) {
            this.m_32336_(this, 1.6F);
            return;
        }
        // Ammo is resolved for whichever hand holds the bow, although customArrow is applied only
        // when the main hand holds one.
        ItemStack ammo = this.m_6298_(this.m_21120_(
                ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem)));
        AbstractArrow arrow = ProjectileUtil.m_37300_(this, ammo, power);
        if (this.m_21205_().m_41720_() instanceof BowItem bowItem) {
            arrow = bowItem.customArrow(arrow);
        }
        double dx = target.m_20185_() - this.m_20185_();
        // Vertical aim runs from the arrow's height to the target's height at fraction 1/3 via
        // m_20227_.
        double dy = target.m_20227_(0.3333333333333333D) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // The arc adds one fifth of the horizontal distance, so a target 10 blocks away is aimed 2
        // higher; spread is 14 minus 4 times the m_19028_ id, giving 14 for id 0 and 2 for id 3.
        arrow.m_6686_(dx, dy + horizontal * 0.2F, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);
        // With a draw from 0 to 1 the pitch runs from 1/0.8 = 1.25 down to about 0.83.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(arrow);
    }

    @Override
    public void m_6136_(boolean charging) {
        // Stored in the accessor so every side can read it through isChargingCrossbow; it is not
        // saved to the tag.
        this.f_19804_.m_135381_(CHARGING_CROSSBOW, charging);
    }

    @Override
    public void m_5847_() {
        this.f_20891_ = 0;
    }

    @Override
    public void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float inaccuracy) {
        // Uses the same 1.6 velocity that the bow path and m_32336_ use.
        this.m_32322_(this, target, projectile, inaccuracy, 1.6F);
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Returns 1.62 for every pose and set of dimensions.
        return 1.62F;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        UUID owner = this.getOwnerUUID();
        // Owner is written only when hired, so an unhired nomad's tag has no Owner key at all.
        if (owner != null) {
            tag.m_128362_("Owner", owner);
        }
        tag.m_128379_("Staying", this.isStaying());
        tag.m_128405_("HireCost", this.getHireCost());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing Owner key keeps the current value, the empty default for a newly created
        // entity.
        if (tag.m_128403_("Owner")) {
            this.f_19804_.m_135381_(OWNER, Optional.of(tag.m_128342_("Owner")));
        }
        this.setStaying(tag.m_128471_("Staying"));
        // Without a saved HireCost, the cost rolled in the constructor is kept.
        if (tag.m_128441_("HireCost")) {
            this.f_19804_.m_135381_(HIRE_COST, tag.m_128451_("HireCost"));
        }
    }

    @Override
    public void m_8107_() {
        // The countdown stops at 0 and never goes negative, which keeps wantsToEat's check of zero
        // or below exact.
        super.m_8107_();
        if (this.eatCooldown > 0) {
            this.eatCooldown--;
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12503_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12506_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }
}
