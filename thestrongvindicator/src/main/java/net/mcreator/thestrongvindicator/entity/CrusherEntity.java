/*
 * Runs an illager mob's melee combat as a two-move state machine. SmasherAttackGoal picks a ground
 * pound or a bat swing, and startAttack writes that move into synchronized entity data. Each tick,
 * m_8107_ counts attackTick until the hit tick fires the damage method and the duration tick calls
 * endAttack. The attack type lives in DATA_ATTACK_TYPE so every copy of the mob sees it, while
 * attackTick and attackCooldown are plain per-copy fields; m_7350_ zeroes attackTick whenever the
 * type changes where m_9236_().f_46443_ is true. Hits, knockback, particles and sounds run only
 * where f_46443_ is false.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CrusherEntity extends AbstractIllager {

    // ── attack IDs & phase lengths ────────────────────────────────────────
    public static final int ATTACK_NONE  = 0;
    public static final int ATTACK_POUND = 1;   // AoE ground pound
    public static final int ATTACK_SWING = 2;   // short-range bat swing

    /** Ticks the pound attack lasts (hit fires at POUND_HIT_TICK). */
    public static final int POUND_DURATION = 34;
    /**
     * attackTick is incremented before it is compared, so the pound hits on the 23rd tick after
     * startAttack and ends on the 34th. That leaves 11 ticks of recovery before the 30-tick
     * cooldown set by endAttack starts.
     */
    public static final int POUND_HIT_TICK = 23;
    /** Ticks the swing attack lasts (hit fires at SWING_HIT_TICK). */
    public static final int SWING_DURATION = 16;
    /**
     * The swing counts the same way: it hits on tick 7 and ends on tick 16 with a 10-tick
     * cooldown, so roughly 26 ticks pass before another attack can start.
     */
    public static final int SWING_HIT_TICK = 7;

    /**
     * Holds one of the ATTACK_ IDs; m_8097_ gives it ATTACK_NONE, and startAttack and endAttack
     * are its only writers.
     */
    private static final EntityDataAccessor<Integer> DATA_ATTACK_TYPE =
            SynchedEntityData.m_135353_(CrusherEntity.class, EntityDataSerializers.f_135028_);

    /** Ticks elapsed in the current attack. */
    private int attackTick;
    /** Cooldown between attacks. */
    private int attackCooldown;

    public CrusherEntity(EntityType<? extends CrusherEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 20;
    }

    /**
     * Passed to the entity type in CrusherRegistry.onAttributes. The f_22281_ value of 12 is read
     * back as the pound's damage and scaled by 0.55F for the swing, giving 6.6.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22276_, 35.0D)
                .m_22268_(Attributes.f_22281_, 12.0D)   // pound; swing does ~half
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22278_, 0.6D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The starting value ATTACK_NONE means a freshly built mob reads as idle.
        this.f_19804_.m_135372_(DATA_ATTACK_TYPE, ATTACK_NONE);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, false));
        this.f_21345_.m_25352_(3, new Raider.HoldGroundAttackGoal(this, 10.0F));
        this.f_21345_.m_25352_(4, new SmasherAttackGoal(this));
        // Retaliation ignores Raider attackers, and players are sought at priority 2. Villagers
        // and iron golems share priority 3.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    // ── attack state (synced) ─────────────────────────────────────────────
    public int getAttackType() {
        return this.f_19804_.m_135370_(DATA_ATTACK_TYPE);
    }

    public int getAttackTick() {
        return this.attackTick;
    }

    public boolean isAttacking() {
        // Any non-zero type counts as attacking, so the goal, the arm pose and canStartAttack all
        // key off the synced value rather than off attackTick.
        return getAttackType() != ATTACK_NONE;
    }

    public boolean canStartAttack() {
        // Both conditions must hold. For example, 5 ticks after a pound ends attackCooldown is 25,
        // so the goal starts nothing.
        return !isAttacking() && attackCooldown <= 0;
    }

    public void startAttack(int type) {
        // Zeroing first means m_8107_'s first increment makes the count 1. Callers pass
        // ATTACK_POUND or ATTACK_SWING, the only types m_8107_ advances to a hit and an end.
        this.attackTick = 0;
        this.f_19804_.m_135381_(DATA_ATTACK_TYPE, type);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        super.m_7350_(accessor);
        // Where f_46443_ is true, the type arrives through the data sync instead of startAttack or
        // endAttack, so this is the only place attackTick restarts there.
        if (DATA_ATTACK_TYPE.equals(accessor) && this.m_9236_().f_46443_) {
            this.attackTick = 0;
        }
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // The attack pose wins over the celebrating pose whenever both apply.
        if (isAttacking()) return AbstractIllager.IllagerArmPose.ATTACKING;
        if (this.m_37888_()) return AbstractIllager.IllagerArmPose.CELEBRATING;
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    // ── tick: drives attack hit moments ───────────────────────────────────
    @Override
    public void m_8107_() {
        super.m_8107_();
        // The cooldown counts down on every tick, even mid-attack, but endAttack overwrites it
        // when the move finishes, so the full value always applies afterwards.
        if (attackCooldown > 0) attackCooldown--;

        int type = getAttackType();
        if (type == ATTACK_NONE) return;

        attackTick++;
        // attackTick has already advanced on both sides, which keeps getAttackTick meaningful
        // where f_46443_ is true. Only the other side goes on to land hits and end the attack.
        if (this.m_9236_().f_46443_) return;

        if (type == ATTACK_POUND) {
            // The == test fires the hit on exactly one tick per attack.
            if (attackTick == POUND_HIT_TICK) doGroundPound();
            if (attackTick >= POUND_DURATION) endAttack(30);
        } else if (type == ATTACK_SWING) {
            if (attackTick == SWING_HIT_TICK) doBatSwing();
            if (attackTick >= SWING_DURATION) endAttack(10);
        }
    }

    private void endAttack(int cooldown) {
        this.attackTick = 0;
        this.attackCooldown = cooldown;
        this.f_19804_.m_135381_(DATA_ATTACK_TYPE, ATTACK_NONE);
    }

    // ── attacks ───────────────────────────────────────────────────────────
    private boolean isValidVictim(LivingEntity e) {
        // Rejects the mob itself, anything failing m_6084_, every Raider and anything failing
        // EntitySelector.f_20406_. Of the rest, only the current m_5448_ target, players and iron
        // golems count; for example, a villager inside the box is hit only while it is the target.
        if (e == this || !e.m_6084_()) return false;
        if (e instanceof Raider) return false;
        if (!EntitySelector.f_20406_.test(e)) return false;
        return e == this.m_5448_()
                || e instanceof Player
                || e instanceof IronGolem;
    }

    /** AoE ground pound: big box in front, strong knockback, ground cloud. */
    private void doGroundPound() {
        // The direction uses only m_146908_() with the other angle fixed at 0.0F and is
        // normalized, so the center sits 2.2 blocks ahead at the mob's own height.
        Vec3 facing = Vec3.m_82498_(0.0F, this.m_146908_()).m_82541_();
        Vec3 center = this.m_20182_().m_82549_(facing.m_82490_(2.2D));
        // Inflating a zero-size box by 3, 1.5 and 3 gives a 6 x 3 x 6 region. When the mob faces
        // along an axis, it reaches from 0.8 blocks behind the mob to 5.2 blocks ahead.
        AABB box = new AABB(center, center).m_82377_(3.0D, 1.5D, 3.0D);
        // Reads the current attribute value, so anything that changes f_22281_ changes the pound
        // damage too.
        float dmg = (float) this.m_21133_(Attributes.f_22281_);

        List<LivingEntity> victims = this.m_9236_().m_6443_(LivingEntity.class, box, this::isValidVictim);
        for (LivingEntity e : victims) {
            // Knockback and the upward push apply only when m_6469_ returns true.
            if (e.m_6469_(this.m_269291_().m_269333_(this), dmg)) {
                // The direction passed runs from the victim toward the pound center, with strength
                // 0.9; 0.4 is then added to vertical velocity.
                e.m_147240_(0.9D, center.f_82479_ - e.m_20185_(), center.f_82481_ - e.m_20189_());
                e.m_20256_(e.m_20184_().m_82520_(0.0D, 0.4D, 0.0D));
                e.f_19864_ = true;
            }
        }

        if (this.m_9236_() instanceof ServerLevel sl) {
            // Samples the block half a block below the center. If that state passes m_60795_, the
            // default state of Blocks.f_50493_ is used instead, so the particle always has a
            // block.
            BlockState ground = sl.m_8055_(BlockPos.m_274561_(center.f_82479_, center.f_82480_ - 0.5D, center.f_82481_));
            if (ground.m_60795_()) ground = Blocks.f_50493_.m_49966_();
            // The cloud combines 40 block particles spread 1.6 sideways with 10 f_123759_
            // particles spread 1.2.
            sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
                    center.f_82479_, center.f_82480_ + 0.1D, center.f_82481_, 40, 1.6D, 0.1D, 1.6D, 0.15D);
            sl.m_8767_(ParticleTypes.f_123759_, center.f_82479_, center.f_82480_ + 0.2D, center.f_82481_, 10, 1.2D, 0.1D, 1.2D, 0.02D);
        }
        this.m_9236_().m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 0.7F, 0.7F);
        this.m_9236_().m_6263_(null, center.f_82479_, center.f_82480_, center.f_82481_, SoundEvents.f_11668_, SoundSource.HOSTILE, 0.8F, 0.6F);
    }

    /** Close-range bat swing: higher knockback, 0.55x damage. */
    private void doBatSwing() {
        Vec3 facing = Vec3.m_82498_(0.0F, this.m_146908_()).m_82541_();
        Vec3 center = this.m_20182_().m_82549_(facing.m_82490_(1.7D));
        // A smaller box, 3.4 x 1.6 x 3.4, centred 1.7 blocks ahead. Along an axis it runs from the
        // mob's own position to 3.4 blocks out.
        AABB box = new AABB(center, center).m_82377_(1.7D, 0.8D, 1.7D);
        // With the default attribute of 12 this gives 6.6.
        float dmg = (float) this.m_21133_(Attributes.f_22281_) * 0.55F;
        // 0.017453292 is pi/180, turning degrees into radians for the sin and cos below.
        float yawRad = this.m_146908_() * 0.017453292F;

        List<LivingEntity> victims = this.m_9236_().m_6443_(LivingEntity.class, box, this::isValidVictim);
        for (LivingEntity e : victims) {
            if (e.m_6469_(this.m_269291_().m_269333_(this), dmg)) {
                // The direction comes from the mob's m_146908_() rather than from each victim's
                // offset, so every victim gets the same direction at strength 1.1.
                e.m_147240_(1.1D, Math.sin(yawRad), -Math.cos(yawRad));
                e.f_19864_ = true;
            }
        }
        // The swing sound plays at the mob's own position, not at the box center.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12317_, SoundSource.HOSTILE, 1.0F, 0.6F);
    }

    // ── AI ────────────────────────────────────────────────────────────────
    /** Melee AI: close in, then trigger a weighted pound/swing when in range. */
    static class SmasherAttackGoal extends Goal {
        private final CrusherEntity mob;
        /**
         * Ticks until the next path request. m_8056_ zeroes it, so the first m_8037_ paths at
         * once.
         */
        private int repathTimer;

        SmasherAttackGoal(CrusherEntity mob) {
            this.mob = mob;
            // Claims MOVE and LOOK, so other goals needing either flag cannot run beside it.
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity t = mob.m_5448_();
            return t != null && t.m_6084_();
        }

        @Override
        public boolean m_8045_() {
            // Also stays active while an attack is in progress after the target is lost, so the
            // goal is not ended mid-move.
            return m_8036_() || mob.isAttacking();
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8056_() {
            mob.m_21561_(true);
            repathTimer = 0;
        }

        @Override
        public void m_8041_() {
            mob.m_21561_(false);
            mob.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            LivingEntity target = mob.m_5448_();
            // An attack already underway still finishes through m_8107_ even when this returns
            // early.
            if (target == null) return;
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

            if (mob.isAttacking()) {
                // m_26573_ is called on the navigation every tick during a move, and no new path
                // or attack is started.
                mob.m_21573_().m_26573_();
                return;
            }

            // The distance is squared: 16.0 is 4 blocks and 6.25 is 2.5 blocks.
            double distSqr = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            if (mob.canStartAttack() && mob.m_142582_(target)
                    && distSqr <= 16.0D) {
                // For example, at 3 blocks (9.0) a pound is forced, while at 2 blocks (4.0) the
                // random roll decides.
                if (distSqr <= 6.25D) {
                    // at melee range: 35% chance of a pound, otherwise a swing
                    mob.startAttack(mob.m_217043_().m_188501_() < 0.35F
                            ? ATTACK_POUND : ATTACK_SWING);
                } else {
                    mob.startAttack(ATTACK_POUND);
                }
                mob.m_21573_().m_26573_();
                return;
            }

            if (--repathTimer <= 0) {
                // The new delay is 4 plus m_188503_(7) ticks, which spreads path requests out
                // while the mob closes in.
                repathTimer = 4 + mob.m_217043_().m_188503_(7);
                mob.m_21573_().m_5624_(target, 1.0D);
            }
        }
    }

    // ── spawn ─────────────────────────────────────────────────────────────
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType reason, @Nullable SpawnGroupData spawnData,
                                        @Nullable CompoundTag tag) {
        // After the superclass finishes, the navigation is cast to GroundPathNavigation for
        // m_26477_(true). The cast throws ClassCastException if m_21573_ returns any other kind.
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        ((GroundPathNavigation) this.m_21573_()).m_26477_(true);
        return data;
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
        // no raid wave buffs
    }

    // ── sounds ────────────────────────────────────────────────────────────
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
        // Scales the superclass value by 0.8, so 1.0 becomes 0.8.
        return super.m_6100_() * 0.8F;
    }
}
