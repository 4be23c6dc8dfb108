/*
 * A boss illager that fights in melee and, on a cooldown, stops to cast for a fixed number of
 * ticks, after which it either turns nearby raiders into another registered mob type or summons
 * new raiders. A synced casting flag is set and cleared by the inner summon goal and read by the
 * arm-pose method, so clients can show the spell pose. The goal also gates the cooldown: the
 * server AI step counts `summonCooldown` down only while not casting, the goal may start once it
 * reaches zero, and the goal's stop method sets it again. Helpers that spawn, convert or count
 * raiders run only with a `ServerLevel`.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.item.ScepterItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Император — босс-иллагер.
 *
 * Поведение:
 *  - Регулярно кастует и призывает рейдеров-миньонов.
 *  - Если рядом есть подходящие рейдеры — может обратить до трёх из них
 *    в «Шевалье» прямо посреди боя.
 *  - При каждом ударе заново бросает базовый урон и подбрасывает цель вверх.
 */
public class EmperorEntity extends AbstractIllager {

    /**
     * Synced from server to clients; its default of false is registered in the data-definition
     * override below, and `setCasting` is only called from the summon goal.
     */
    private static final EntityDataAccessor<Boolean> DATA_CASTING =
            SynchedEntityData.m_135353_(EmperorEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Looked up in the Forge entity registry each time it is needed; if nothing is registered
     * under this id, conversion is skipped and the goal summons minions instead.
     */
    private static final ResourceLocation CHEVALIER_ID =
            new ResourceLocation("the_strong_vindicator", "chevalier");

    private static final int CAST_TIME = 40;          // 2 секунды в касте
    private static final int MAX_MINIONS = 8;         // максимум живых миньонов рядом
    /**
     * Counted in ticks, so the first cast can start no sooner than 100 non-casting server ticks
     * after the entity is created.
     */
    private int summonCooldown = 100;                 // начальная задержка

    public EmperorEntity(EntityType<? extends EmperorEntity> type, Level world) {
        super(type, world);
        // Большая XP-награда, так как это босс
        this.f_21364_ = 50;
    }

    /**
     * These base values are placed on top of the monster defaults, and
     * `EmperorRegistry.onAttributes` builds them for the EMPEROR type. The 22.0 given to
     * `f_22281_` holds only until the first swing, because the attack override rewrites that base
     * value on every hit.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 210.0D)
                .m_22268_(Attributes.f_22279_, 0.27D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22278_, 0.8D)
                .m_22268_(Attributes.f_22281_, 22.0D)
                .m_22268_(Attributes.f_22282_, 1.5D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_CASTING, false);
    }

    public boolean isCasting() {
        return this.f_19804_.m_135370_(DATA_CASTING);
    }

    private void setCasting(boolean c) {
        this.f_19804_.m_135381_(DATA_CASTING, c);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The summon goal (priority 1) outranks melee (priority 2) and claims the MOVE and LOOK
        // flags, so melee cannot run while a cast is in progress.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new EmperorSummonGoal());
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        // Raider classes are passed as the types to ignore, so damage from other raiders does not
        // make them the retaliation target.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    // ─── Снаряжение ────────────────────────────────────────────────────────────

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world,
                                  DifficultyInstance difficulty,
                                  MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(world, difficulty, reason, spawnData, tag);
        // Calls the equipment override below, so every naturally finalized spawn holds the
        // scepter.
        this.m_213945_(world.m_213780_(), difficulty);
        return data;
    }

    @Override
    protected void m_213945_(RandomSource source, DifficultyInstance difficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND,
                new ItemStack(EmperorRegistry.SCEPTER.get()));
        // With a drop chance of 0 the scepter is not dropped on death.
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }

    // ─── Анимации ──────────────────────────────────────────────────────────────

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // Casting is checked first, so the spell pose wins even while the mob is aggressive.
        if (this.isCasting()) return AbstractIllager.IllagerArmPose.SPELLCASTING;
        if (this.m_5912_()) return AbstractIllager.IllagerArmPose.ATTACKING;
        if (this.m_37888_()) return AbstractIllager.IllagerArmPose.CELEBRATING;
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    /**
     * Фиксированная высота глаз для любой позы.
     */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dims) {
        // Returned for any pose; with the 3.6-high hitbox from the registry, the eyes sit 1.05
        // below the top.
        return 2.55F;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The damage attribute's base value is re-rolled before `super` runs, so the parent attack
        // reads the new value. The roll is 16 + nextInt(13), giving 16..28, and holding a
        // ScepterItem takes off 9, giving 7..19; for example, a roll of 5 gives 21, and 12 with
        // the scepter.
        AttributeInstance attackDamage = this.m_21051_(Attributes.f_22281_);
        if (attackDamage != null) {
            float dmg = 16.0F + this.f_19796_.m_188503_(13);
            if (this.m_21205_().m_41720_() instanceof ScepterItem) {
                dmg -= 9.0F;
            }
            attackDamage.m_22100_(dmg);
        }
        boolean ok = super.m_7327_(target);
        // The knockup only happens when the hit landed on a living target.
        if (ok && target instanceof LivingEntity living) {
            // Adds 0.55 to the target's current vertical motion; the flag set next marks the
            // motion change so it is sent to clients.
            living.m_20256_(living.m_20184_().m_82520_(0, 0.55D, 0));
            living.f_19864_ = true;
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12314_, SoundSource.HOSTILE, 1.2F, 0.7F);
        }
        return ok;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The cooldown is frozen while casting, and it only ticks in this server AI step, so it
        // never advances on the client.
        if (this.summonCooldown > 0 && !this.isCasting()) {
            this.summonCooldown--;
        }
    }

    @Override
    public void m_7895_(int wave, boolean unused) { /* нет баффов рейда */ }

    // ─── Звуки ─────────────────────────────────────────────────────────────────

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

    @Override
    public float m_6100_() {
        // Низкий голос
        return 0.55F;
    }

    // ─── Helpers ───────────────────────────────────────────────────────────────

    private int countMinions() {
        // Counts living raiders within 24 blocks of the bounding box, leaving out itself and
        // anything of its own entity type; the summon goal stops casting once this reaches
        // MAX_MINIONS.
        return this.m_9236_().m_6443_(Raider.class,
                this.m_20191_().m_82400_(24.0D),
                r -> r != this && r.m_6084_() && r.m_6095_() != this.m_6095_()).size();
    }

    private BlockPos findSpawnPos() {
        // Makes up to 12 random tries at offsets of -4..4 on x and z (nextInt(9) - 4) at the
        // boss's own y. A spot is taken when the `f_20493_` box fits there without collision and
        // the block below is not air; otherwise the boss's own position is used.
        for (int i = 0; i < 12; i++) {
            BlockPos p = this.m_20183_().m_7918_(
                    this.f_19796_.m_188503_(9) - 4, 0, this.f_19796_.m_188503_(9) - 4);
            // место должно вмещать миньона и стоять на твёрдом блоке
            if (this.m_9236_().m_45772_(EntityType.f_20493_.m_20585_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5))
                    && !this.m_9236_().m_8055_(p.m_7495_()).m_60795_()) {
                return p;
            }
        }
        return this.m_20183_();
    }

    private void summonMinions(ServerLevel level) {
        // Below half health the boss summons 4 minions instead of 2; with 210 max health, that
        // starts under 105.
        boolean enraged = this.m_21223_() < this.m_21233_() * 0.5F;
        int count = enraged ? 4 : 2;
        Raid raid = this.m_37885_();
        for (int i = 0; i < count; i++) {
            // Each minion is a coin flip between the same two types that the conversion helpers
            // look for, so summoned minions can later be converted.
            EntityType<? extends Raider> type = this.f_19796_.m_188499_()
                    ? EntityType.f_20513_
                    : EntityType.f_20493_;
            Raider minion = type.m_20615_(level);
            if (minion == null) continue;
            BlockPos p = this.findSpawnPos();
            minion.m_7678_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5,
                    this.f_19796_.m_188501_() * 360.0F, 0.0F);
            // The minion is finalized with its spawn type set to MOB_SUMMONED, with no group data
            // or tag.
            minion.m_6518_(level, level.m_6436_(p),
                    MobSpawnType.MOB_SUMMONED, null, null);
            if (raid != null) {
                // The minion only joins a raid when the boss itself belongs to one, and is added
                // at the wave index that raid reports.
                raid.m_37713_(raid.m_37771_(), minion, null, true);
            }
            if (this.m_5448_() != null) {
                minion.m_6710_(this.m_5448_());
            }
            // The entity is added to the level only after its position, raid and target are set.
            level.m_7967_(minion);
            level.m_8767_(ParticleTypes.f_123759_, minion.m_20185_(), minion.m_20186_() + 1, minion.m_20189_(),
                    12, 0.3, 0.5, 0.3, 0.02);
        }
        this.m_5496_(SoundEvents.f_11862_, 1.0F, 0.8F);
    }

    /**
     * Обращает до трёх подходящих рейдеров в радиусе 16 блоков в Шевалье.
     * @return true, если хоть одного удалось обратить.
     */
    private boolean convertToChevaliers(ServerLevel level) {
        // Returns false without touching anything when the id is unregistered, which lets the goal
        // fall back to summoning.
        if (!ForgeRegistries.ENTITY_TYPES.containsKey(CHEVALIER_ID)) return false;
        EntityType<?> chevalierType = ForgeRegistries.ENTITY_TYPES.getValue(CHEVALIER_ID);
        // The candidates have no ownership check: any living raider of the two types within 16
        // blocks qualifies, including ones that belong to other raids.
        List<Raider> candidates = level.m_6443_(Raider.class,
                this.m_20191_().m_82400_(16.0D),
                r -> r.m_6084_()
                        && (r.m_6095_() == EntityType.f_20493_
                        || r.m_6095_() == EntityType.f_20513_));

        int converted = 0;
        for (Raider old : candidates) {
            // At most three are converted per cast; any further candidates are left as they are.
            if (converted >= 3) break;
            Entity created = chevalierType.m_20615_(level);
            // If the created entity is not a Mob, that candidate is skipped and does not count
            // against the limit of three.
            if (!(created instanceof Mob chevalier)) continue;
            chevalier.m_7678_(old.m_20185_(), old.m_20186_(), old.m_20189_(), old.m_146908_(), old.m_146909_());
            chevalier.m_6518_(level, level.m_6436_(old.m_20183_()),
                    MobSpawnType.CONVERSION, null, null);
            // переносим в ту же волну того же рейда
            Raid raid = old.m_37885_();
            if (raid != null) {
                // The wave is read before the old raider is removed from its raid, so the
                // replacement joins the same wave; it is only re-added if it is itself a Raider.
                int wave = old.m_37887_();
                raid.m_37740_(old, false);
                if (chevalier instanceof Raider raiderChevalier) {
                    raid.m_37713_(wave, raiderChevalier, null, true);
                }
            }
            if (this.m_5448_() != null) {
                chevalier.m_6710_(this.m_5448_());
            }
            level.m_7967_(chevalier);
            level.m_8767_(ParticleTypes.f_123759_,
                    old.m_20185_(), old.m_20186_() + 1, old.m_20189_(),
                    20, 0.4, 0.6, 0.4, 0.05);
            // The old raider is removed only after the replacement is in the level, so no tick
            // passes with the spot empty.
            old.m_146870_();
            converted++;
        }
        if (converted > 0) {
            this.m_5496_(SoundEvents.f_11868_, 1.0F, 0.7F);
        }
        return converted > 0;
    }

    /**
     * Uses the same registry check and filter as `convertToChevaliers`, so the 40% roll only
     * happens when conversion has candidates. A conversion can still report false when no created
     * entity is a Mob, and the goal then summons instead.
     */
    private boolean hasConvertibleRaiders() {
        if (!ForgeRegistries.ENTITY_TYPES.containsKey(CHEVALIER_ID)) return false;
        return !this.m_9236_().m_6443_(Raider.class,
                this.m_20191_().m_82400_(16.0D),
                r -> r.m_6084_()
                        && (r.m_6095_() == EntityType.f_20493_
                        || r.m_6095_() == EntityType.f_20513_)).isEmpty();
    }

    // ─── Внутренний Goal: призыв миньонов и контроль рейдеров ─────────────────

    private class EmperorSummonGoal extends Goal {
        /**
         * Counts the ticks of the current cast; it is reset in start and set to a large value
         * after the effect fires.
         */
        private int castTime;

        EmperorSummonGoal() {
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = EmperorEntity.this.m_5448_();
            // All conditions must hold: a living target, the cooldown at zero, no cast in
            // progress, a server level, a squared distance under 784 (28 blocks), and fewer than 8
            // counted minions.
            return target != null && target.m_6084_()
                    && EmperorEntity.this.summonCooldown <= 0
                    && !EmperorEntity.this.isCasting()
                    && EmperorEntity.this.m_9236_() instanceof ServerLevel
                    && EmperorEntity.this.m_20280_(target) < 28.0D * 28.0D
                    && EmperorEntity.this.countMinions() < MAX_MINIONS;
        }

        @Override
        public boolean m_8045_() {
            LivingEntity target = EmperorEntity.this.m_5448_();
            // The goal also ends early if the target is lost or dies; stop then resets the
            // cooldown even though nothing was summoned.
            return this.castTime < CAST_TIME && target != null && target.m_6084_();
        }

        @Override
        public void m_8056_() {
            this.castTime = 0;
            EmperorEntity.this.setCasting(true);
            EmperorEntity.this.m_21573_().m_26573_();
            EmperorEntity.this.m_5496_(SoundEvents.f_11868_, 1.0F, 0.8F);
        }

        @Override
        public void m_8037_() {
            EmperorEntity self = EmperorEntity.this;
            LivingEntity target = self.m_5448_();
            // Navigation is stopped again on every tick, so the boss stays in place for the whole
            // cast.
            self.m_21573_().m_26573_();
            if (target != null) {
                self.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }
            if (!(self.m_9236_() instanceof ServerLevel level)) return;

            level.m_8767_(ParticleTypes.f_123771_,
                    self.m_20185_() + self.f_19796_.m_188583_() * 0.6,
                    self.m_20186_() + 2.2,
                    self.m_20189_() + self.f_19796_.m_188583_() * 0.6,
                    2, 0.3, 0.3, 0.3, 0.02);

            this.castTime++;
            // Once CAST_TIME (40 ticks) is reached, the effect fires exactly once.
            if (this.castTime >= CAST_TIME) {
                // 40% шанс обратить рейдеров вместо призыва миньонов
                boolean didChevalier = false;
                // Conversion is tried only when candidates exist and a 0.4 roll succeeds; in every
                // other case, or when conversion converts nothing, minions are summoned.
                if (self.hasConvertibleRaiders() && self.f_19796_.m_188501_() < 0.4F) {
                    didChevalier = self.convertToChevaliers(level);
                }
                if (!didChevalier) {
                    self.summonMinions(level);
                }
                // Pushing the counter far past CAST_TIME makes the continue check fail, so the
                // goal stops instead of firing again.
                this.castTime = 1073741823; // дожидаемся стопа
            }
        }

        @Override
        public void m_8041_() {
            EmperorEntity self = EmperorEntity.this;
            // The cooldown becomes 240..339 ticks below half health and 400..499 otherwise, adding
            // nextInt(100) to the base.
            self.setCasting(false);
            // при здоровье ниже половины — каст чаще
            boolean nearDeath = self.m_21223_() < self.m_21233_() * 0.5F;
            self.summonCooldown = (nearDeath ? 240 : 400) + self.f_19796_.m_188503_(100);
        }
    }
}
