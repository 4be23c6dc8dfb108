/*
 * An illager that switches between two phases, held in a synced boolean. While planting, it
 * wanders and places Sinister Spud entities around itself, recording each one's UUID. Once the
 * count of tracked spuds reaches a randomly rolled goal, it switches to fighting, and every combat
 * and target goal is gated on that flag. If spuds are lost during a fight, m_8024_ sends it back
 * to planting with a fresh goal; dead or missing spuds are pruned when f_19797_ is a multiple of
 * 10. Each plant broadcasts an entity event that starts the plantTicks gesture countdown, and the
 * phase, cooldown, goal and spud list are saved to and read back from NBT.
 */
package net.mcreator.thestrongvindicator.agrologer;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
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
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AgrologerEntity extends AbstractIllager {

    /**
     * Phase flag: false while planting, true while fighting. It is registered with default false
     * in m_8097_, read and written through f_19804_, and saved under the Fighting key.
     */
    private static final EntityDataAccessor<Boolean> DATA_FIGHTING =
            SynchedEntityData.m_135353_(AgrologerEntity.class, EntityDataSerializers.f_135035_);

    /** Delay between planting a spud and being allowed to plant the next one. */
    public static final int MIN_PLANT_INTERVAL = 300;
    /**
     * Together with MIN_PLANT_INTERVAL, bounds the cooldown rolled after each successful plant.
     */
    public static final int MAX_PLANT_INTERVAL = 600;
    /** Settling delay after spawning or after a fight before planting resumes. */
    public static final int FIRST_PLANT_DELAY = 100;
    /**
     * FIRST_PLANT_DELAY only seeds plantCooldown for a newly built entity; RESUME_PLANT_DELAY is
     * set each time switchToPlanting runs.
     */
    public static final int RESUME_PLANT_DELAY = 60;
    /** Number of Sinister Spuds required before charging again. */
    public static final int MIN_SPUDS = 6;
    /**
     * Bounds for spudGoal, rolled again at construction and at each return to planting.
     */
    public static final int MAX_SPUDS = 8;

    /** Entity event id that plays the planting gesture on clients. */
    public static final byte EVENT_PLANT = 100;
    /**
     * Both plantTicks, set by the EVENT_PLANT handler, and plantPause, set after a plant, start
     * from this value.
     */
    public static final int PLANT_ANIM_TICKS = 20;

    /**
     * Gesture countdown. It is not written to NBT, so it starts at zero after loading.
     */
    public int plantTicks;

    /**
     * UUIDs of the spuds this agrologer planted. Keeping ids lets the list be saved; pruneSpuds
     * drops entries whose entity is gone or fails m_6084_.
     */
    private final List<UUID> spuds = new ArrayList<>();
    /**
     * Ticks until the next plant attempt; it counts down only while not fighting.
     */
    private int plantCooldown = FIRST_PLANT_DELAY;
    /**
     * Ticks left in the pause after a plant, during which RunAroundGoal can neither start nor
     * continue. It counts down in both phases.
     */
    private int plantPause;
    /**
     * Spud count that starts fighting. It is at least 1 after loading, and at least one above the
     * current count after switchToPlanting.
     */
    private int spudGoal;

    public AgrologerEntity(EntityType<? extends AgrologerEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
        // Rolled here, so a loaded entity keeps this roll unless the tag holds SpudGoal.
        this.spudGoal = rollSpudGoal();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    private int rollSpudGoal() {
        return Mth.m_216271_(this.f_19796_, MIN_SPUDS, MAX_SPUDS);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // A fresh agrologer therefore starts in the planting phase.
        this.f_19804_.m_135372_(DATA_FIGHTING, false);
    }

    public boolean isFighting() {
        return this.f_19804_.m_135370_(DATA_FIGHTING);
    }

    private void setFighting(boolean fighting) {
        this.f_19804_.m_135381_(DATA_FIGHTING, fighting);
    }

    /**
     * May count spuds that died since the last pruneSpuds call.
     */
    public int getSpudCount() {
        return this.spuds.size();
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new AbstractIllager.RaiderOpenDoorGoal(this));
        // RunAroundGoal outranks FightMeleeGoal, but one needs planting and the other fighting, so
        // they never compete.
        this.f_21345_.m_25352_(2, new RunAroundGoal(this));
        this.f_21345_.m_25352_(3, new FightMeleeGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));

        // Every target goal is wrapped to require isFighting, so no target is picked by these
        // goals while planting, not even after being hurt.
        this.f_21346_.m_25352_(1, new FightHurtByGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new FightTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new FightTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new FightTargetGoal<>(this, IronGolem.class, true));
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // Celebration wins over combat; ATTACKING needs both the fighting phase and m_5912_,
        // otherwise the arms stay NEUTRAL.
        if (this.m_37888_()) {
            return AbstractIllager.IllagerArmPose.CELEBRATING;
        }
        if (isFighting() && this.m_5912_()) {
            return AbstractIllager.IllagerArmPose.ATTACKING;
        }
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();

        // Counting down in both phases means a pause started just before a switch still runs out.
        if (this.plantPause > 0) {
            this.plantPause--;
        }

        // The phase checks below use the pruned size, so a lost spud may only be noticed up to 10
        // values of f_19797_ later.
        if (this.f_19797_ % 10 == 0) {
            pruneSpuds();
        }

        if (!isFighting()) {
            // Phase one: tend the field between fights.
            if (this.plantCooldown > 0) {
                // With no plant attempted while the cooldown is above zero, the first plant
                // happens FIRST_PLANT_DELAY calls after spawning.
                this.plantCooldown--;
            } else if (this.spuds.size() < this.spudGoal) {
                // A failed placement retries after 20 instead of a full interval; on success,
                // tryPlantSpud sets the interval itself.
                if (!tryPlantSpud()) {
                    this.plantCooldown = 20;
                }
            }

            // Checked after planting in the same call, so the plant that reaches the goal switches
            // phases at once. Example: with a goal of 6 and five spuds, a successful plant makes
            // six and fighting starts. While fighting, any drop below the goal, such as one of six
            // spuds dying, returns to planting.
            if (this.spuds.size() >= this.spudGoal) {
                switchToFighting();
            }
        } else if (this.spuds.size() < this.spudGoal) {
            // Spuds were lost while fighting; head back to growing.
            switchToPlanting();
        }
    }

    private void pruneSpuds() {
        // UUID lookup needs the ServerLevel; anywhere else the list is left as it is.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // An id is dropped when nothing is found for it, when it resolves to something other than
        // a SinisterSpudEntity, or when m_6084_ is false for it.
        this.spuds.removeIf(id -> {
            Entity entity = serverLevel.m_8791_(id);
            return !(entity instanceof SinisterSpudEntity spud) || !spud.m_6084_();
        });
    }

    private void switchToFighting() {
        setFighting(true);
        this.m_21573_().m_26573_();
    }

    private void switchToPlanting() {
        setFighting(false);
        this.m_6710_(null);
        this.m_21561_(false);
        this.m_21573_().m_26573_();
        // The goal is rerolled but kept above the current count, so at least one more plant is
        // needed before fighting. Example: a roll of 6 with 7 live spuds gives a goal of 8.
        this.spudGoal = Math.max(rollSpudGoal(), this.spuds.size() + 1);
        // Planting resumes after RESUME_PLANT_DELAY rather than a full plant interval.
        this.plantCooldown = RESUME_PLANT_DELAY;
    }

    private boolean tryPlantSpud() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return false;
        }

        // Up to 12 random horizontal offsets are tried. Each is (draw * 2 - 1) * 3.5, so a draw of
        // 0.25 gives -1.75.
        for (int attempt = 0; attempt < 12; attempt++) {
            double ox = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 3.5D;
            double oz = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 3.5D;
            // Offsets with a squared distance under 1.5, about 1.22 blocks, are skipped so that no
            // spud lands right beside the agrologer.
            if (ox * ox + oz * oz < 1.5D) {
                continue;
            }

            int bx = Mth.m_14107_(this.m_20185_() + ox);
            int bz = Mth.m_14107_(this.m_20189_() + oz);
            int by = Mth.m_14107_(this.m_20186_());

            // Heights are tried nearest first, alternating down and up, within two blocks of the
            // floored Y; the first height that passes every check is used.
            for (int dy : new int[] {0, -1, 1, -2, 2}) {
                BlockPos feet = new BlockPos(bx, by + dy, bz);
                BlockPos below = feet.m_7495_();
                BlockState ground = serverLevel.m_8055_(below);
                // The block under the spot must pass m_60783_ for its upward face.
                if (!ground.m_60783_(serverLevel, below, Direction.UP)) {
                    continue;
                }

                double cx = feet.m_123341_() + 0.5D;
                double cz = feet.m_123343_() + 0.5D;
                // The checked box is 0.6 wide and 0.9 tall, centred on the middle of the block.
                AABB box = new AABB(
                        cx - 0.3D, feet.m_123342_(), cz - 0.3D, cx + 0.3D, feet.m_123342_() + 0.9D, cz + 0.3D);
                // The spot is rejected if the box fails m_45772_, if m_46855_ holds for it, or if
                // any SinisterSpudEntity lies in box.m_82400_(0.8D), which keeps spuds apart.
                if (!serverLevel.m_45772_(box)
                        || serverLevel.m_46855_(box)
                        || !serverLevel.m_45976_(SinisterSpudEntity.class, box.m_82400_(0.8D)).isEmpty()) {
                    continue;
                }

                SinisterSpudEntity spud = AgrologerRegistry.SINISTER_SPUD.get().m_20615_(serverLevel);
                // A failed creation ends the whole attempt instead of trying other spots; m_8024_
                // then retries after 20.
                if (spud == null) {
                    return false;
                }

                spud.m_7678_(cx, feet.m_123342_(), cz, this.f_19796_.m_188501_() * 360.0F, 0.0F);
                // The owner is recorded as this agrologer's UUID, the same form the spuds list
                // stores.
                spud.setOwner(this.m_20148_());
                serverLevel.m_7967_(spud);
                // Tracked in the same call, so the phase check in m_8024_ counts it right away.
                this.spuds.add(spud.m_20148_());
                this.plantCooldown = Mth.m_216271_(this.f_19796_, MIN_PLANT_INTERVAL, MAX_PLANT_INTERVAL);
                this.plantPause = PLANT_ANIM_TICKS;
                this.m_21573_().m_26573_();
                this.m_21563_().m_24946_(cx, feet.m_123342_(), cz);

                // Sends EVENT_PLANT, which m_7822_ turns into plantTicks = PLANT_ANIM_TICKS.
                serverLevel.m_7605_(this, EVENT_PLANT);
                serverLevel.m_5594_(null, feet, SoundEvents.f_144209_, SoundSource.HOSTILE, 1.0F,
                        0.8F + this.f_19796_.m_188501_() * 0.3F);
                serverLevel.m_8767_(ParticleTypes.f_123749_, cx, feet.m_123342_() + 0.3D, cz,
                        10, 0.25D, 0.2D, 0.25D, 0.02D);
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_7822_(byte id) {
        // Any other id goes to the superclass, so the inherited entity events still work.
        if (id == EVENT_PLANT) {
            this.plantTicks = PLANT_ANIM_TICKS;
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Counts down only where f_46443_ holds, and it stops at zero.
        if (this.m_9236_().f_46443_ && this.plantTicks > 0) {
            this.plantTicks--;
        }
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // The cast below expects the navigation to be a GroundPathNavigation.
        spawnData = super.m_6518_(level, difficulty, reason, spawnData, tag);
        ((GroundPathNavigation) this.m_21573_()).m_26477_(true);
        // Equipment is rolled with the level's random source and the same difficulty.
        this.m_213945_(level.m_213780_(), difficulty);
        return spawnData;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // A weapon is given here only when m_37885_ is null; raiders are armed in m_7895_ instead.
        if (this.m_37885_() == null) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42430_));
        }
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
        ItemStack sword = new ItemStack(Items.f_42430_);
        Raid raid = this.m_37885_();
        int level = 1;
        // Level 2 applies only past the wave number that raid.m_37724_ gives for NORMAL. Example:
        // if that returns 5, wave 6 gets level 2 and wave 5 keeps level 1.
        if (raid != null && wave > raid.m_37724_(Difficulty.NORMAL)) {
            level = 2;
        }

        // With no raid the sword stays plain; otherwise the float draw must be at or below
        // raid.m_37783_.
        boolean enchant = false;
        if (raid != null) {
            enchant = this.f_19796_.m_188501_() <= raid.m_37783_();
        }

        if (enchant) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(Enchantments.f_44977_, level);
            EnchantmentHelper.m_44865_(map, sword);
        }
        // The new sword replaces whatever the main hand held.
        this.m_8061_(EquipmentSlot.MAINHAND, sword);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Extra drops come only when recentlyHit is true. Looting raises the bound of the first
        // stack's extra count: looting 2 makes it 4.
        if (recentlyHit) {
            m_19983_(new ItemStack(Items.f_42616_, 1 + this.f_19796_.m_188503_(2 + looting)));
            m_19983_(new ItemStack(Items.f_42620_, 1 + this.f_19796_.m_188503_(3)));
            if (this.f_19796_.m_188503_(8) == 0) {
                m_19983_(new ItemStack(Items.f_42675_));
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Fighting", isFighting());
        tag.m_128405_("PlantCooldown", this.plantCooldown);
        tag.m_128405_("SpudGoal", this.spudGoal);
        // plantPause and plantTicks are not written, so a reload clears any pause.
        ListTag list = new ListTag();
        for (UUID id : this.spuds) {
            list.add(NbtUtils.m_129226_(id));
        }
        tag.m_128365_("Spuds", list);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Fighting is applied even when the key is absent, unlike the two keys below, which keep
        // their current values when missing.
        setFighting(tag.m_128471_("Fighting"));
        if (tag.m_128441_("PlantCooldown")) {
            this.plantCooldown = tag.m_128451_("PlantCooldown");
        }
        if (tag.m_128441_("SpudGoal")) {
            // A stored goal below 1 is raised to 1; a goal of 0 would start fighting with no spuds
            // and never switch back, since the size can never drop below 0.
            this.spudGoal = Math.max(1, tag.m_128451_("SpudGoal"));
        }
        this.spuds.clear();
        // 11 is the NBT int-array tag type. Stale ids read here are removed by the next
        // pruneSpuds.
        ListTag list = tag.m_128437_("Spuds", 11);
        for (Tag entry : list) {
            this.spuds.add(NbtUtils.m_129233_(entry));
        }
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
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12579_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12578_;
    }

    /** Wanders while planting, heading back toward the raid center when far from it. */
    static class RunAroundGoal extends Goal {

        /**
         * The stored target is filled in m_8036_ and used in m_8056_.
         */
        private final AgrologerEntity agro;
        private double wx;
        private double wy;
        private double wz;

        RunAroundGoal(AgrologerEntity agro) {
            this.agro = agro;
            // Claims only MOVE, so the look goals can run alongside it.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Never starts while fighting, during the pause after a plant, or when m_20159_ holds.
            if (this.agro.isFighting() || this.agro.plantPause > 0 || this.agro.m_20159_()) {
                return false;
            }
            Vec3 pos = findPos();
            if (pos == null) {
                return false;
            }
            this.wx = pos.f_82479_;
            this.wy = pos.f_82480_;
            this.wz = pos.f_82481_;
            return true;
        }

        @Nullable
        private Vec3 findPos() {
            Raid raid = this.agro.m_37885_();
            if (raid != null) {
                BlockPos center = raid.m_37780_();
                // More than 48 blocks from the raid centre, compared squared against 2304, the
                // target is drawn toward the centre with an angle of pi/2; otherwise a nearby
                // random position is chosen.
                if (this.agro.m_20238_(Vec3.m_82539_(center)) > 48.0D * 48.0D) {
                    return DefaultRandomPos.m_148412_(this.agro, 12, 7, Vec3.m_82539_(center), 1.5707963705062866D);
                }
            }
            // A null result makes m_8036_ decline to start.
            return DefaultRandomPos.m_148403_(this.agro, 10, 7);
        }

        @Override
        public boolean m_8045_() {
            // Continues while still planting, the pause is over and m_26571_ is false.
            return !this.agro.isFighting() && this.agro.plantPause <= 0 && !this.agro.m_21573_().m_26571_();
        }

        @Override
        public void m_8056_() {
            // Walks to the stored point with a speed modifier of 1.25.
            this.agro.m_21573_().m_26519_(this.wx, this.wy, this.wz, 1.25D);
        }

        @Override
        public void m_8041_() {
            this.agro.m_21573_().m_26573_();
        }
    }

    /**
     * Gates the inherited melee behaviour on the fighting flag in both the start and continue
     * checks, so a switch to planting ends the attack at the next check.
     */
    static class FightMeleeGoal extends MeleeAttackGoal {

        private final AgrologerEntity agro;

        FightMeleeGoal(AgrologerEntity agro) {
            super(agro, 1.0D, false);
            this.agro = agro;
        }

        @Override
        public boolean m_8036_() {
            return this.agro.isFighting() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return this.agro.isFighting() && super.m_8045_();
        }
    }

    /**
     * Same gating for nearest-target selection, so no target is chosen while planting.
     */
    static class FightTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {

        private final AgrologerEntity agro;

        FightTargetGoal(AgrologerEntity agro, Class<T> type, boolean mustSee) {
            super(agro, type, mustSee);
            this.agro = agro;
        }

        @Override
        public boolean m_8036_() {
            return this.agro.isFighting() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return this.agro.isFighting() && super.m_8045_();
        }
    }

    /**
     * Same gating for retaliation, so damage taken while planting picks no target.
     */
    static class FightHurtByGoal extends HurtByTargetGoal {

        private final AgrologerEntity agro;

        FightHurtByGoal(AgrologerEntity agro, Class<?>... toIgnoreDamage) {
            super(agro, toIgnoreDamage);
            this.agro = agro;
        }

        @Override
        public boolean m_8036_() {
            return this.agro.isFighting() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return this.agro.isFighting() && super.m_8045_();
        }
    }
}
