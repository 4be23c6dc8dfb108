/*
 * An illager that passes for a villager until it is revealed. At spawn it picks a villager type
 * and a profession from the two string tables. These and a revealed flag live in synced entity
 * data and are saved to and loaded from NBT. The goals wrapped in Revealed classes work only once
 * the flag is true, and FranticRunGoal works only while it is false. The flag is set once by
 * reveal, called from checkReveal (a player in sight within range, or a raid nearly over) or from
 * taking damage. The sounds switch with the flag.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;

public class MarauderEntity extends AbstractIllager {

    /**
     * Three synced values, all given defaults when the entity's data is defined and read back
     * through the getters below; client and server see them through the shared entity data.
     */
    private static final EntityDataAccessor<Boolean> DATA_REVEALED =
            SynchedEntityData.m_135353_(MarauderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<String> DATA_VILLAGER_TYPE =
            SynchedEntityData.m_135353_(MarauderEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> DATA_PROFESSION =
            SynchedEntityData.m_135353_(MarauderEntity.class, EntityDataSerializers.f_135030_);

    /**
     * With 7 types and 15 professions there are 105 possible disguises; "none" doubles as the
     * default profession held before spawn picks one.
     */
    private static final String[] VILLAGER_TYPES =
            { "desert", "jungle", "plains", "savanna", "snow", "swamp", "taiga" };
    private static final String[] PROFESSIONS =
            { "armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman", "fletcher", "leatherworker", "librarian", "mason", "nitwit", "shepherd", "toolsmith", "weaponsmith", "none" };

    /**
     * Radius of the nearest-player search in checkReveal.
     */
    public static final double REVEAL_RANGE = 5.0;
    /**
     * checkReveal compares the raid's m_37778_ result against this: at 3 or fewer the marauder
     * reveals, at 4 it stays disguised.
     */
    private static final int REVEAL_WHEN_RAIDERS_LEFT = 3;

    public MarauderEntity(EntityType<? extends MarauderEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Four base values layered on the Monster defaults; MarauderRegistry.onAttributes builds
        // and registers them for the entity type.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 24.0)
                .m_22268_(Attributes.f_22281_, 2.0)
                .m_22268_(Attributes.f_22277_, 24.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults mean unrevealed, "plains" and "none" until spawn or loading overwrites them.
        this.f_19804_.m_135372_(DATA_REVEALED, false);
        this.f_19804_.m_135372_(DATA_VILLAGER_TYPE, "plains");
        this.f_19804_.m_135372_(DATA_PROFESSION, "none");
    }

    public String getDisguiseType() {
        return this.f_19804_.m_135370_(DATA_VILLAGER_TYPE);
    }

    public String getDisguiseProfession() {
        return this.f_19804_.m_135370_(DATA_PROFESSION);
    }

    public boolean isRevealed() {
        return this.f_19804_.m_135370_(DATA_REVEALED);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // These three keys must match the ones read in the load method below.
        tag.m_128379_("Revealed", isRevealed());
        tag.m_128359_("DisguiseType", getDisguiseType());
        tag.m_128359_("DisguiseProfession", getDisguiseProfession());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The disguise strings are overwritten only when their key exists, so a tag without them
        // keeps the current values; no check ties the loaded strings to the two tables.
        this.f_19804_.m_135381_(DATA_REVEALED, tag.m_128471_("Revealed"));
        if (tag.m_128441_("DisguiseType")) {
            this.f_19804_.m_135381_(DATA_VILLAGER_TYPE, tag.m_128461_("DisguiseType"));
        }
        if (tag.m_128441_("DisguiseProfession")) {
            this.f_19804_.m_135381_(DATA_PROFESSION, tag.m_128461_("DisguiseProfession"));
        }
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Ignores random and difficulty, so every marauder gets the same main-hand item.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // Runs after the parent setup, then rolls the type before the profession from the level's
        // random source.
        this.m_213945_(level.m_213780_(), difficulty);
        RandomSource random = level.m_213780_();
        this.f_19804_.m_135381_(DATA_VILLAGER_TYPE, VILLAGER_TYPES[random.m_188503_(VILLAGER_TYPES.length)]);
        this.f_19804_.m_135381_(DATA_PROFESSION, PROFESSIONS[random.m_188503_(PROFESSIONS.length)]);
        return data;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win. The disguised run at 1 sits above attack and wandering, which cannot
        // start until the reveal anyway.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new FranticRunGoal(this));
        this.f_21345_.m_25352_(2, new RevealedMeleeGoal(this, 1.1));
        this.f_21345_.m_25352_(8, new RevealedWanderGoal(this, 0.6));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Targeting order: whoever hurt it first, then players at 2, then villagers (no sight
        // needed) and iron golems, both at 3.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new RevealedTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new RevealedTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new RevealedTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only on the server, while alive and still disguised, and only when f_19797_ is a
        // multiple of 4, so the player search runs a quarter as often.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && !isRevealed() && this.f_19797_ % 4 == 0) {
            checkReveal();
        }
    }

    // Drops the disguise when a visible player comes close or the raid is almost lost
    private void checkReveal() {
        // Nearest player within REVEAL_RANGE that passes the selector; it must also pass the sight
        // check before the reveal fires.
        Player player = this.m_9236_().m_5788_(this.m_20185_(), this.m_20186_(), this.m_20189_(), REVEAL_RANGE, EntitySelector.f_20406_);
        if (player != null && this.m_142582_(player)) {
            reveal(player);
            return;
        }

        // The raid is null outside a raid, and then only the player check can reveal from here.
        Raid raid = this.m_37885_();
        if (raid != null && raid.m_37778_() <= REVEAL_WHEN_RAIDERS_LEFT) {
            reveal(null);
        }
    }

    public void reveal(@Nullable LivingEntity target) {
        // The guard makes repeat calls do nothing, so the effects and target setting happen at
        // most once.
        if (isRevealed()) return;
        this.f_19804_.m_135381_(DATA_REVEALED, true);
        // Stops the current path, the same call FranticRunGoal makes when it ends, so a disguised
        // run does not carry on after the reveal.
        this.m_21573_().m_26573_();

        if (this.m_9236_() instanceof ServerLevel server) {
            // Twenty particles spread 0.4 by 0.8 by 0.4 around a point one block above the feet;
            // sound and particles are played only on a server level.
            server.m_8767_(ParticleTypes.f_123759_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 20, 0.4, 0.8, 0.4, 0.05);
            server.m_5594_(null, this.m_20183_(), SoundEvents.f_12052_, SoundSource.HOSTILE, 1.0F, 0.9F);
        }

        // The target is set only when m_6779_ accepts it; the raid-based reveal passes null and so
        // sets no target.
        if (target != null && this.m_6779_(target)) {
            this.m_6710_(target);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The reveal happens before the damage is passed on. A non-living damage source still
        // reveals, just without a target, and super always runs so the hit still applies.
        if (!this.m_9236_().f_46443_ && !isRevealed()) {
            reveal(source.m_7639_() instanceof LivingEntity living ? living : null);
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_7895_(int wave, boolean unused) {}

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    @Override
    public IllagerArmPose m_6768_() {
        // Celebrating takes precedence over the attacking and neutral poses.
        if (this.m_37888_()) {
            return IllagerArmPose.CELEBRATING;
        }
        return this.m_5912_() ? IllagerArmPose.ATTACKING : IllagerArmPose.NEUTRAL;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each of the three sounds swaps set when the flag flips, so a disguised marauder sounds
        // different from a revealed one.
        return isRevealed() ? SoundEvents.f_12576_ : SoundEvents.f_12503_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return isRevealed() ? SoundEvents.f_12579_ : SoundEvents.f_12506_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return isRevealed() ? SoundEvents.f_12578_ : SoundEvents.f_12505_;
    }

    // While disguised, keeps running to random nearby spots like a panicking villager
    static class FranticRunGoal extends Goal {
        private final MarauderEntity marauder;
        /**
         * The destination is picked in canUse and consumed in start, and a new one is drawn on
         * every activation.
         */
        private double wx, wy, wz;

        FranticRunGoal(MarauderEntity marauder) {
            this.marauder = marauder;
            // The MOVE flag keeps it from running alongside other movement goals.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Never starts after the reveal or while m_20159_ is true; a null position (none found
            // in the 10 by 5 search) also keeps it idle.
            if (marauder.isRevealed() || marauder.m_20159_()) return false;
            Vec3 pos = DefaultRandomPos.m_148403_(marauder, 10, 5);
            if (pos == null) return false;
            wx = pos.f_82479_;
            wy = pos.f_82480_;
            wz = pos.f_82481_;
            return true;
        }

        @Override
        public boolean m_8045_() {
            // Keeps going while disguised and the path is unfinished, but each check has a 1 in 30
            // chance of ending the run early to pick a fresh spot.
            return !marauder.isRevealed() && !marauder.m_21573_().m_26571_() && marauder.m_217043_().m_188503_(30) != 0;
        }

        @Override
        public void m_8056_() {
            // Runs at 1.35 times speed, faster than the 1.1 attack and 0.6 wander speeds.
            marauder.m_21573_().m_26519_(wx, wy, wz, 1.35);
        }

        @Override
        public void m_8041_() {
            // Clearing the path here stops the mob on the spot when the goal ends.
            marauder.m_21573_().m_26573_();
        }
    }

    /**
     * MeleeAttackGoal that can neither start nor keep running until the marauder is revealed.
     */
    static class RevealedMeleeGoal extends MeleeAttackGoal {
        private final MarauderEntity marauder;

        RevealedMeleeGoal(MarauderEntity marauder, double speed) {
            super(marauder, speed, false);
            this.marauder = marauder;
        }

        @Override
        public boolean m_8036_() {
            // isRevealed is checked first, so the parent's checks never run while disguised.
            return marauder.isRevealed() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return marauder.isRevealed() && super.m_8045_();
        }
    }

    /**
     * Random strolling that can only start once revealed, so it never competes with the disguised
     * run.
     */
    static class RevealedWanderGoal extends WaterAvoidingRandomStrollGoal {
        private final MarauderEntity marauder;

        RevealedWanderGoal(MarauderEntity marauder, double speed) {
            super(marauder, speed);
            this.marauder = marauder;
        }

        @Override
        public boolean m_8036_() {
            return marauder.isRevealed() && super.m_8036_();
        }
    }

    /**
     * Nearest-target search gated on the reveal for both starting and continuing; mustSee is
     * passed straight to the parent.
     */
    static class RevealedTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
        private final MarauderEntity marauder;

        RevealedTargetGoal(MarauderEntity marauder, Class<T> target, boolean mustSee) {
            super(marauder, target, mustSee);
            this.marauder = marauder;
        }

        @Override
        public boolean m_8036_() {
            return marauder.isRevealed() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return marauder.isRevealed() && super.m_8045_();
        }
    }

}
