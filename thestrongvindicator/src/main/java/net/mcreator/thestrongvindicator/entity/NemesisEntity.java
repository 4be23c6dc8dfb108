package net.mcreator.thestrongvindicator.entity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Illager boss with melee swings, a laser and carry/throw attacks. With phases
 * enabled, its first death starts a second phase instead of killing it.
 */
public class NemesisEntity extends AbstractIllager {

    // ---- melee attack swing types (synced) ----
    public static final int ATTACK_NONE = 0;
    public static final int ATTACK_PUNCH = 1;
    public static final int ATTACK_KICK = 2;
    public static final int ATTACK_UPPERCUT = 3;
    public static final int ATTACK_TOSS = 4;
    public static final int ATTACK_PUNT = 5;
    public static final int ATTACK_DROP = 6;

    // ---- flight modes ----
    public static final int FLIGHT_NONE = 0;
    public static final int FLIGHT_HOVER = 1;
    public static final int FLIGHT_DIVE = 2;
    public static final int FLIGHT_CARRY = 3;

    // ---- melee swing timing, indexed by attack type ----
    public static final int[] HIT_TICK = {0, 8, 9, 11, 12, 14, 0};
    public static final int[] LENGTH = {0, 16, 18, 22, 30, 26, 14};
    /**
     * Falls inside the 30-tick toss swing.
     */
    public static final int TOSS_RELEASE_TICK = 22;
    /** Damage taken while holding a mob that makes it throw the held mob. */
    public static final float PREMATURE_THROW_DAMAGE = 30f;
    /** Hold time (ticks) after which a carried mob is auto-hurled upward. */
    public static final int AUTO_THROW_TICKS = 80;

    private static final EntityDataAccessor<Integer> DATA_ATTACK_TYPE = SynchedEntityData.m_135353_(NemesisEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_LASER = SynchedEntityData.m_135353_(NemesisEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Vector3f> DATA_BEAM_END = SynchedEntityData.m_135353_(NemesisEntity.class, EntityDataSerializers.f_268676_);
    private static final EntityDataAccessor<Integer> DATA_FLIGHT = SynchedEntityData.m_135353_(NemesisEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_PHASE = SynchedEntityData.m_135353_(NemesisEntity.class, EntityDataSerializers.f_135028_);

    private final ServerBossEvent bossEvent = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    /** Ticks since the current attack type was set. */
    private int attackAnimTick;
    /** Set while an action is in progress; holds off the idle release and far re-pathing. */
    public boolean busy;
    private int transformTicks;
    /** Guard: a deliberate release of the held passengers is in progress. */
    private boolean releasing;
    private LivingEntity tossedVictim;
    private int tossedTicks;
    private int holdTicks;
    /** Ticks a mob has been held while not busy. */
    private int idleHoldTicks;
    private float heldDamage;
    private LivingEntity launchVictim;
    private Vec3 launchVelocity = Vec3.f_82478_;
    private int launchDelay;

    public NemesisEntity(EntityType<? extends NemesisEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 80;
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22279_, 0.34D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22278_, 0.9D)
                .m_22268_(Attributes.f_22277_, 64.0D);
    }

    // ---- overridable AI hooks --------------------------

    /** Whether the first death starts a second phase instead of killing it. */
    protected boolean hasPhases() { return true; }

    /** Whether the mob acquires distant players and auto-chases. */
    protected boolean usesSuperSight() { return true; }

    /** Whether a boss bar is shown. */
    protected boolean showBossBar() { return true; }

    /** Whether this mob may damage {@code e}: anything alive except itself,
     *  raiders and its allies. */
    public boolean canHarm(LivingEntity e) {
        return e != this && e.m_6084_() && !(e instanceof Raider) && !this.m_7307_(e);
    }

    protected void registerTargetGoals() {
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }


    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ATTACK_TYPE, ATTACK_NONE);
        this.f_19804_.m_135372_(DATA_LASER, false);
        this.f_19804_.m_135372_(DATA_BEAM_END, new Vector3f());
        this.f_19804_.m_135372_(DATA_FLIGHT, FLIGHT_NONE);
        this.f_19804_.m_135372_(DATA_PHASE, 1);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Client-side counterpart of setAttackType: when the synced type arrives, the local
        // animation counter restarts, keeping both sides' swing timing aligned.
        if (DATA_ATTACK_TYPE.equals(key)) {
            this.attackAnimTick = 0;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("NemesisPhase", this.getPhase());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Older saves without the key keep the default phase 1. The bar colour is reapplied
        // because it is not derived from the synced value on its own.
        if (tag.m_128441_("NemesisPhase")) {
            this.f_19804_.m_135381_(DATA_PHASE, tag.m_128451_("NemesisPhase"));
            this.updateBossBarColor();
        }
        // The boss bar was created with the default name, so a saved custom name has to be pushed
        // to it.
        if (this.m_8077_()) this.bossEvent.m_6456_(this.m_5446_());
    }

    // ---- shared accessors --------

    public int getAttackType() { return this.f_19804_.m_135370_(DATA_ATTACK_TYPE); }

    /**
     * Resets locally as well, because the data callback may not fire when the same type is set
     * again.
     */
    public void setAttackType(int type) {
        this.attackAnimTick = 0;
        this.f_19804_.m_135381_(DATA_ATTACK_TYPE, type);
    }

    public int getAttackAnimTick() { return this.attackAnimTick; }

    public boolean isLaserActive() { return this.f_19804_.m_135370_(DATA_LASER); }

    public void setLaserActive(boolean active) {
        // the laser can't fire while something is held
        if (active && this.isHolding()) active = false;
        this.f_19804_.m_135381_(DATA_LASER, active);
    }

    public Vec3 getBeamEnd() {
        Vector3f v = this.f_19804_.m_135370_(DATA_BEAM_END);
        return new Vec3(v.x(), v.y(), v.z());
    }

    public void setBeamEnd(Vec3 end) {
        // Stored as floats for syncing, so far coordinates lose precision.
        this.f_19804_.m_135381_(DATA_BEAM_END, new Vector3f((float) end.f_82479_, (float) end.f_82480_, (float) end.f_82481_));
    }

    public int getFlightMode() { return this.f_19804_.m_135370_(DATA_FLIGHT); }

    public void setFlightMode(int mode) {
        this.f_19804_.m_135381_(DATA_FLIGHT, mode);
        // no gravity while in any flight mode
        this.m_20242_(mode != FLIGHT_NONE);
    }

    public int getPhase() { return this.f_19804_.m_135370_(DATA_PHASE); }

    public boolean isPhaseTwo() { return this.getPhase() >= 2; }

    public boolean isTransforming() { return this.transformTicks > 0; }

    /** Steer toward a 3D point at a target speed. */
    public void flyToward(Vec3 pos, double speed) {
        Vec3 d = pos.m_82546_(this.m_20182_());
        double dist = d.m_82553_();
        // Near-zero distance stops it here, avoiding a divide by almost zero below.
        if (dist < 1.0E-3) {
            this.m_20256_(Vec3.f_82478_);
            return;
        }
        // Speed is capped at the remaining distance so it never overshoots. The velocity moves 60%
        // toward the desired one each call; from rest toward (1,0,0) it becomes (0.6,0,0).
        Vec3 v = d.m_82490_(Math.min(speed, dist) / dist);
        Vec3 cur = this.m_20184_();
        this.m_20256_(cur.m_82549_(v.m_82546_(cur).m_82490_(0.6)));
        this.faceDirection(v);
    }

    /** Face a world-space direction vector so the whole body (not just the head)
     *  turns with it. */
    public void faceDirection(Vec3 v) {
        // Below the threshold the direction is too short to give a stable angle, so the facing is
        // left unchanged.
        if (v.m_165925_() > 1.0E-4) {
            // atan2 gives the angle from +X; subtracting 90 turns it into the yaw used here. Body
            // and head yaw are set too, so the whole body turns at once.
            float yaw = (float) (Mth.m_14136_(v.f_82481_, v.f_82479_) * (180F / Math.PI)) - 90.0F;
            this.m_146922_(yaw);
            this.f_20883_ = yaw;
            this.f_20885_ = yaw;
        }
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        return false; // no fall damage
    }

    public boolean isHolding() { return !this.m_20197_().isEmpty(); }

    public boolean isReleasing() { return this.releasing; }

    @Override
    public boolean canRiderInteract() { return true; }

    /** Pick up a target as a passenger. */
    public boolean grab(LivingEntity target) {
        // Refuses a target that is already riding something, and refuses while holding. heldDamage
        // restarts per hold.
        if (target.m_20159_() || this.isHolding()) return false;
        this.heldDamage = 0f;
        return target.m_7998_(this, true);
    }

    /** Drop all carried passengers at once (optionally flinging them). */
    public void releaseHeld(Vec3 velocity) {
        // Copy first: dismounting changes the passenger list, so iterating it directly would skip
        // entries or fail mid-loop.
        List<Entity> held = List.copyOf(this.m_20197_());
        // Set before any dismount and cleared in finally, so isReleasing() is true only during
        // this loop, even if a dismount throws.
        this.releasing = true;
        try {
            for (Entity p : held) {
                p.m_8127_();
                // still attached after stopping riding: detach its vehicle directly
                if (p.m_20202_() == this) p.m_6038_();
            }
            if (this.isHolding()) this.m_20153_(); // safety net
        } finally {
            this.releasing = false;
        }
        this.heldDamage = 0f;
        // Velocity is applied only after every passenger is detached. A null velocity just drops
        // them where they are.
        if (velocity != null) {
            for (Entity p : held) {
                p.m_20256_(velocity);
                p.f_19864_ = true;
                p.f_19789_ = 0f;
            }
        }
    }

    /** Hurl the held mob hard upward so it arcs back down — the throw for taking
     *  hits and the safety throw for mobs that overstay. */
    public void throwHeldUp() {
        LivingEntity victim = null;
        for (Entity p : this.m_20197_()) {
            if (p instanceof LivingEntity le) {
                victim = le;
                break;
            }
        }
        // No living passenger: just drop whatever is held, without a throw, sound or slam
        // tracking.
        if (victim == null) {
            this.releaseHeld(null);
            return;
        }
        // Degrees to radians. fx and fz form the unit vector the body faces.
        float yaw = this.f_20883_ * 0.017453292F;
        double fx = -Mth.m_14031_(yaw), fz = Mth.m_14089_(yaw);
        // Floor 0.4 keeps fully resistant mobs moving. Example: resistance 0 gives f=1 (1.5 up,
        // 0.5 forward); resistance 1 gives f=0.4 (0.6 up, 0.2 forward).
        double f = Math.max(0.4, this.knockbackFactor(victim));
        Vec3 velocity = new Vec3(fx * 0.5 * f, 1.5 * f, fz * 0.5 * f); // up + slight forward
        this.releaseHeld(velocity);
        // re-apply the velocity a few ticks after release
        this.scheduleLaunch(victim, velocity, 3);
        this.trackTossedVictim(victim);
        this.m_5496_(SoundEvents.f_12314_, 1.5f, 0.8f);
    }

    /** Re-apply a thrown victim's velocity after a short delay, overwriting any
     *  in-flight motion. */
    public void scheduleLaunch(LivingEntity victim, Vec3 velocity, int delayTicks) {
        this.launchVictim = victim;
        this.launchVelocity = velocity;
        this.launchDelay = delayTicks;
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        float yaw = this.f_20883_ * 0.017453292F;
        double fx = -Mth.m_14031_(yaw), fz = Mth.m_14089_(yaw);
        // The passenger sits 1.4 blocks in front of the body, slightly lower while diving.
        double y = this.m_20186_() + (this.getFlightMode() == FLIGHT_DIVE ? 0.9 : 1.05);
        moveFunction.m_20372_(passenger, this.m_20185_() + fx * 1.4, y, this.m_20189_() + fz * 1.4);
    }

    /** Only one passenger can be held at a time. */
    @Override
    public boolean m_7310_(Entity passenger) { return this.m_20197_().isEmpty(); }

    /** Track a recently-tossed target so we can smash it on landing. */
    public void trackTossedVictim(LivingEntity victim) {
        this.tossedVictim = victim;
        this.tossedTicks = 0;
    }

    /** Damage/launch multiplier: the less knockback the target resists, the harder it hits. */
    public double knockbackFactor(LivingEntity target) {
        // Clamped at 0 for resistance above 1. Example: resistance 0.9 gives 0.1.
        return Math.max(0.0, 1.0 - target.m_21133_(Attributes.f_22278_));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.getAttackType() != ATTACK_NONE) this.attackAnimTick++;

        // safety: don't hold a mob forever
        if (!this.m_9236_().f_46443_) {
            if (this.isHolding()) {
                this.holdTicks++;
                // the idle count resets while busy; held too long while idle = release
                this.idleHoldTicks = this.busy ? 0 : this.idleHoldTicks + 1;
                // More than 40 idle ticks drops the mob without a throw. This is checked first, so
                // it wins over the 80-tick throw.
                if (this.idleHoldTicks > 40) {
                    this.releaseHeld(null);
                } else if (this.holdTicks >= AUTO_THROW_TICKS) {
                    this.throwHeldUp(); // overstayed its welcome
                }
            } else {
                this.holdTicks = 0;
                this.idleHoldTicks = 0;
                this.heldDamage = 0f;
            }
        }

        // tick down a scheduled launch (skipped if the victim died or is riding)
        if (!this.m_9236_().f_46443_ && this.launchVictim != null && --this.launchDelay <= 0) {
            if (this.launchVictim.m_6084_() && !this.launchVictim.m_20159_()) {
                this.launchVictim.m_20256_(this.launchVelocity);
                this.launchVictim.f_19864_ = true;
                this.launchVictim.f_19789_ = 0f;
            }
            this.launchVictim = null;
        }

        // impact bonus: slam a recently-tossed target when it lands
        if (!this.m_9236_().f_46443_ && this.tossedVictim != null) {
            this.tossedTicks++;
            // Tracking lapses after 50 ticks or on death, so a victim that never lands stops being
            // tracked.
            if (!this.tossedVictim.m_6084_() || this.tossedTicks > 50) {
                this.tossedVictim = null;
            } else if (this.tossedTicks > 3 && (this.tossedVictim.f_19862_ || this.tossedVictim.m_20096_())) {
                this.tossedVictim.m_6469_(this.m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
                if (this.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_123813_, this.tossedVictim.m_20185_(), this.tossedVictim.m_20227_(0.5), this.tossedVictim.m_20189_(), 2, 0.2, 0.2, 0.2, 0);
                }
                this.m_5496_(SoundEvents.f_11913_, 1.5f, 1.1f);
                this.tossedVictim = null;
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hit = super.m_6469_(source, amount);
        if (hit && !this.m_9236_().f_46443_ && this.isHolding()) {
            // taking enough damage while holding a mob makes it throw the mob now
            this.heldDamage += amount;
            if (this.heldDamage >= PREMATURE_THROW_DAMAGE) this.throwHeldUp();
        }
        return hit;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // invulnerable while transforming, except to sources carrying the tag
        return this.transformTicks > 0 && !source.m_269533_(DamageTypeTags.f_268738_) || super.m_6673_(source);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Phase one with phases enabled: returning here skips super, so the mob does not die.
        // Sources carrying the tag bypass this and kill it outright, as does any death in phase
        // two.
        if (this.hasPhases() && this.getPhase() == 1 && !source.m_269533_(DamageTypeTags.f_268738_)) {
            this.beginPhaseTwo();
            return;
        }
        // true death: drop every weapon/ability state first
        this.setLaserActive(false);
        this.setAttackType(ATTACK_NONE);
        this.releaseHeld(null);
        this.setFlightMode(FLIGHT_NONE);
        super.m_6667_(source);
    }

    private void beginPhaseTwo() {
        // The phase is set first so updateBossBarColor below already sees phase two. Health is
        // then refilled to the maximum.
        this.f_19804_.m_135381_(DATA_PHASE, 2);
        this.m_21153_(this.m_21233_());
        // 80 ticks of transformation. m_6673_ makes it invulnerable for that time, and m_8024_
        // halts navigation every tick until it ends.
        this.transformTicks = 80;
        this.setLaserActive(false);
        this.setAttackType(ATTACK_NONE);
        this.releaseHeld(null);
        this.setFlightMode(FLIGHT_NONE);
        this.m_21219_();
        this.m_21573_().m_26573_();
        this.updateBossBarColor();
        this.m_5496_(SoundEvents.f_11894_, 4.0f, 0.7f);
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20227_(1.0), this.m_20189_(), 3, 1.0, 1.0, 1.0, 0);
        }
    }

    private void updateBossBarColor() {
        this.bossEvent.m_6451_(this.isPhaseTwo() ? BossEvent.BossBarColor.PURPLE : BossEvent.BossBarColor.RED);
    }

    /**
     * The null check covers calls made before this entity's own fields exist, such as size queries
     * during construction.
     */
    public boolean isWeakened() { return this.m_21221_() != null && this.m_21023_(MobEffects.f_19613_); }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        EntityDimensions d = super.m_6972_(pose);
        // Weakened size is 0.75 of normal; the effect hooks refresh the size when it starts and
        // ends.
        return this.isWeakened() ? d.m_20388_(0.75F) : d;
    }

    @Override
    protected void m_142540_(MobEffectInstance effect, Entity source) {
        super.m_142540_(effect, source);
        // Being weakened cancels everything: size shrinks, target, laser, swing, held mob and
        // flight are all dropped.
        if (effect.m_19544_() == MobEffects.f_19613_) {
            this.m_6210_();
            this.m_6710_(null);
            this.setLaserActive(false);
            this.setAttackType(ATTACK_NONE);
            this.releaseHeld(null);
            this.setFlightMode(FLIGHT_NONE);
        }
    }

    @Override
    protected void m_7285_(MobEffectInstance effect) {
        super.m_7285_(effect);
        if (effect.m_19544_() == MobEffects.f_19613_) this.m_6210_();
    }

    /** Eye height: lower while weakened. */
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dims) {
        if (this.isWeakened()) return 1.65F;
        return 2.2F;
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        return AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    /** Melee reach test with generous vertical tolerance, so foot damage can't
     *  fail just because the victim stands a block above or below. */
    public boolean inMeleeReach(LivingEntity target, double extra) {
        // Example: two 0.6-wide mobs with extra 0 give reach 0.3 + 0.3 + 2.2 = 2.8. Squared
        // distances avoid a square root.
        double reach = this.m_20205_() * 0.5 + target.m_20205_() * 0.5 + 2.2 + extra;
        double dx = target.m_20185_() - this.m_20185_(), dz = target.m_20189_() - this.m_20189_();
        // Height difference only has to be under 3 blocks; horizontal reach is checked separately.
        return dx * dx + dz * dz <= reach * reach && Math.abs(target.m_20186_() - this.m_20186_()) < 3.0;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // while weakened, flee from players and iron golems
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, LivingEntity.class, 16.0F, 1.0D, 1.35D,
                e -> this.isWeakened() && (e instanceof Player || e instanceof IronGolem)));
        this.f_21345_.m_25352_(1, new NemesisGoals.DropGoal(this));
        this.f_21345_.m_25352_(1, new NemesisGoals.LaserGoal(this));
        this.f_21345_.m_25352_(1, new NemesisGoals.RamGoal(this));
        this.f_21345_.m_25352_(2, new NemesisGoals.MeleeGoal(this));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.registerTargetGoals();
    }

    // ---- raid integration ----

    @Override
    public void m_7895_(int wave, boolean unused) {
        // no raid buffs
    }

    // ---- sounds ----

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_12577_;
    }

    @Override
    protected SoundEvent m_7515_() { return SoundEvents.f_12576_; }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12579_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12578_; }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        if (this.showBossBar()) this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        // Removal is unconditional, which is harmless when the bar was never shown.
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();

        if (this.transformTicks > 0) {
            this.transformTicks--;
            this.m_21573_().m_26573_();
            // Particles every 4th tick, about 20 bursts over the 80-tick transformation.
            if (this.m_9236_() instanceof ServerLevel sl && this.transformTicks % 4 == 0) {
                sl.m_8767_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20227_(1.0), this.m_20189_(), 6, 0.6, 0.9, 0.6, 0.05);
            }
        }

        if (this.m_5448_() != null && this.isWeakened()) {
            // powerless: drop any stale aggro so it stops charging nearby targets
            this.m_6710_(null);
        } else if (!this.isWeakened() && this.usesSuperSight()) {
            // SUPER SIGHT: with no live target it periodically snaps onto the
            // nearest non-spectator player at any range. Mobs are found by its
            // own goals/targeting.
            if (this.f_19797_ % 10 == 0 && (this.m_5448_() == null || !this.m_5448_().m_6084_())) {
                Player p = this.m_9236_().m_5788_(this.m_20185_(), this.m_20186_(), this.m_20189_(), -1.0,
                        e -> EntitySelector.f_20406_.test(e) && e.m_6084_());
                if (p != null) this.m_6710_(p);
            }

            LivingEntity target = this.m_5448_();
            // re-path to a far target
            if (target != null && !this.busy && this.getFlightMode() == FLIGHT_NONE
                    && this.f_19797_ % 20 == 0 && this.m_20280_(target) > 1024.0
                    && this.m_21573_().m_26571_()) {
                this.m_21573_().m_5624_(target, 1.0);
            }
        }

        // Health over max health gives the 0..1 progress.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }
}
