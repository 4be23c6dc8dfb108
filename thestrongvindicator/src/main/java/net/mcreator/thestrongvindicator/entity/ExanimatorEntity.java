/*
 * Runs a raider mini-boss whose behaviour is driven by one synced integer state and a tick
 * counter, animTicks, that every state change resets. CombatGoal, on the server, counts down
 * per-attack cooldowns, picks an attack from the idle state by distance, sight and whether the arm
 * remains, and steps each timed attack to its impact and back to idle. The entity's own tick
 * handles the two states the goal ignores, emergence after spawning and the stun that ends a
 * charge into a wall, and it announces each health stage once. Arm and head are read fresh from
 * the health ratio each time, while damage handling and immobility also depend on the current
 * state.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.NecrocusRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Exanimator, a raider mini-boss.
 *
 * It loses its arm below half health and its head below a quarter health;
 * each loss is announced with a sound and particles. With its arm it punts,
 * pounds the ground and fires paired electric balls; without it, the ranged
 * attack is replaced by a charge that ends in a stun when it hits a wall.
 *
 * The current attack state is sent via {@code SynchedEntityData} so clients
 * can play the matching animation.
 */
public class ExanimatorEntity extends Raider {

    // ---- Synced state ----
    private static final EntityDataAccessor<Integer> DATA_STATE = SynchedEntityData.m_135353_(ExanimatorEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Values stored in DATA_STATE. IDLE lets CombatGoal pick a move; PUNT, POUND, SHOOT,
     * CHARGE_WINDUP and CHARGING are timed inside CombatGoal; STUNNED and EMERGE are timed by the
     * entity's own tick, because the goal's switch leaves them to its empty default branch.
     */
    public static final int STATE_IDLE = 0, STATE_PUNT = 1, STATE_POUND = 2, STATE_SHOOT = 3, STATE_CHARGE_WINDUP = 4, STATE_CHARGING = 5, STATE_STUNNED = 6, STATE_EMERGE = 7;

    // ---- Attack tunings ----
    public static final int PUNT_DURATION = 18;
    /**
     * Tick counts compared against animTicks, which restarts at 0 on every state change. Each
     * impact or fire tick falls inside its duration: a punt strikes on tick 10 and returns to idle
     * on tick 18.
     */
    public static final int PUNT_IMPACT = 10;
    public static final int POUND_DURATION = 36;
    public static final int POUND_IMPACT = 23;
    public static final int SHOOT_DURATION = 30;
    public static final int SHOOT_FIRE = 18;
    public static final int CHARGE_WINDUP_DURATION = 24;
    /**
     * CHARGE_MAX caps a charging run at 40 ticks; STUN_DURATION and EMERGE_DURATION are checked in
     * the entity tick, not in CombatGoal.
     */
    public static final int CHARGE_MAX = 40;
    public static final int STUN_DURATION = 100;
    public static final int EMERGE_DURATION = 60;

    /**
     * Ticks spent in the current state, public so animation code can read it. Both setState and
     * the sync callback reset it, so server and clients count from the same change.
     */
    public int animTicks;
    /**
     * Highest damage stage already announced: 0 intact, 1 armless, 2 armless and headless. It only
     * ever rises, so healing back above a threshold does not replay the effect.
     */
    private int lastStage;

    public ExanimatorEntity(EntityType<? extends ExanimatorEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 60;
        this.m_274367_(1.0F);
    }

    /**
     * Starts from the standard monster attribute set and overrides seven of its values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 175.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 15.0D)
                .m_22268_(Attributes.f_22282_, 1.5D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22277_, 40.0D);
    }

    /**
     * Registers DATA_STATE alongside the inherited synced fields, starting at STATE_IDLE.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_STATE, STATE_IDLE);
    }

    //region m_7895_ — no raid buffs
    @Override
    public void m_7895_(int wave, boolean recruit) {
    }

    //endregion
    //region Goals
    @Override
    protected void m_8099_() {
        // CombatGoal sits just below FloatGoal, so staying afloat comes first, while strolling and
        // looking at players run only when CombatGoal is not holding the move and look flags.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new CombatGoal(this));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));

        // Retaliates when hurt, but the extra classes stop it retaliating against Raiders and
        // Exanimators; then players, then villagers and iron golems at equal priority. The boolean
        // sets whether the target must be visible.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class, ExanimatorEntity.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    //endregion
    //region Spawn — "emerge" burst
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance diff, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag extra) {
        // Any spawn through this path starts in STATE_EMERGE, which holds the mob in place and
        // blocks most damage until tickEmerge returns it to idle after 60 ticks.
        SpawnGroupData result = super.m_6518_(level, diff, reason, spawnData, extra);
        setState(STATE_EMERGE);
        return result;
    }

    //endregion
    //region Sounds
    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_11863_;
    }
    //endregion

    //region State helpers
    public int getState() {
        return this.f_19804_.m_135370_(DATA_STATE);
    }

    /**
     * Changing the state always restarts animTicks, so each attack's timing counts from its own
     * start.
     */
    public void setState(int state) {
        this.f_19804_.m_135381_(DATA_STATE, state);
        this.animTicks = 0;
    }

    /**
     * Also restarts animTicks when DATA_STATE changes through sync, so a client's counter starts
     * over when the new state arrives.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (DATA_STATE.equals(key)) {
            this.animTicks = 0;
        }
    }

    /**
     * Current health divided by maximum health; both thresholds below compare against this
     * fraction.
     */
    private float healthRatio() {
        return this.m_21223_() / this.m_21233_();
    }

    /**
     * Strictly above half: at exactly 0.5 the arm counts as gone, and tickIdle's ranged choice and
     * the stage count both read this.
     */
    public boolean hasArm() {
        return healthRatio() > 0.5F;
    }

    /**
     * Strictly above a quarter; a ratio of 0.25 counts as headless.
     */
    public boolean hasHead() {
        return healthRatio() > 0.25F;
    }
    //endregion
    //region Tick — emerge trail, stun sparks
    @Override
    public void m_8107_() {
        // animTicks advances on both sides so client animations keep time; everything after the
        // client check runs only on the server.
        super.m_8107_();
        this.animTicks++;
        if (this.m_9236_().f_46443_)
            return;

        // Physical degradation — announced once per stage threshold.
        int stage = !hasArm() ? (!hasHead() ? 2 : 1) : 0;
        // Stage from health: a ratio of 0.6 gives 0, 0.4 gives 1, 0.2 gives 2. A single hit from
        // 0.6 to 0.2 jumps straight to 2 and plays onLimbLost once, not twice.
        if (stage > this.lastStage) {
            this.lastStage = stage;
            onLimbLost();
        }

        // The stun lasts 100 ticks, with a spark burst near head height every 6th tick, then hands
        // control back to CombatGoal through STATE_IDLE.
        if (getState() == STATE_STUNNED) {
            if (this.animTicks >= STUN_DURATION) {
                setState(STATE_IDLE);
            } else if (this.animTicks % 6 == 0 && this.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_() + 3.0D, this.m_20189_(), 6, 0.5D, 0.2D, 0.5D, 0.1D);
            }
        } else if (getState() == STATE_EMERGE) {
            tickEmerge();
        }
    }

    /**
     * Runs each server tick during STATE_EMERGE: ground debris every other tick and a sound every
     * 8th tick, then a closing burst once 60 ticks are reached.
     */
    private void tickEmerge() {
        // Going idle here also ends the immobility and the damage shield, and the closing sounds
        // and particles play only on this tick.
        if (this.animTicks >= EMERGE_DURATION) {
            setState(STATE_IDLE);
            this.m_5496_(SoundEvents.f_12363_, 2.5F, 0.6F);
            this.m_5496_(SoundEvents.f_12089_, 1.5F, 0.8F);
            if (this.m_9236_() instanceof ServerLevel sl)
                sl.m_8767_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_() + 1.5D, this.m_20189_(), 40, 1.0D, 1.2D, 1.0D, 0.3D);
            return;
        }
        // Debris of the block below (dirt if it is air) while digging out of the ground.
        if (this.m_9236_() instanceof ServerLevel sl) {
            // The block one below the feet position sets the debris particle's texture.
            net.minecraft.world.level.block.state.BlockState below = sl.m_8055_(this.m_20183_().m_7495_());
            if (below.m_60795_())
                below = net.minecraft.world.level.block.Blocks.f_50493_.m_49966_();
            if (this.animTicks % 2 == 0) {
                sl.m_8767_(new net.minecraft.core.particles.BlockParticleOption(net.minecraft.core.particles.ParticleTypes.f_123794_, below), this.m_20185_(), this.m_20186_() + 0.1D, this.m_20189_(), 8, 0.7D, 0.1D, 0.7D, 0.15D);
            }
        }
        if (this.animTicks % 8 == 0)
            this.m_5496_(SoundEvents.f_11993_, 1.5F, 0.6F);
    }

    /**
     * Called once per new stage from the tick. It plays a sound and two particle bursts at about
     * body height but changes no stats, since hasArm and hasHead read the loss straight from
     * health.
     */
    private void onLimbLost() {
        this.m_5496_(SoundEvents.f_12058_, 2.0F, 0.6F);
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 2.0D, this.m_20189_(), 25, 0.6D, 0.8D, 0.6D, 0.02D);
            sl.m_8767_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_() + 2.0D, this.m_20189_(), 30, 0.6D, 0.8D, 0.6D, 0.3D);
        }
    }
    //endregion
    //region Combat glue

    // Stunned or emerging: immobile.
    @Override
    protected boolean m_6107_() {
        // Adds stun and emergence to the inherited immobile conditions, so the mob stays in place
        // during either.
        return super.m_6107_() || getState() == STATE_STUNNED || getState() == STATE_EMERGE;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returning false means no damage is taken at all during emergence.
        if (getState() == STATE_EMERGE && !source.m_269533_(DamageTypeTags.f_268738_)) {
            return false; // while emerging, only specially tagged damage gets through
        }
        // For example, a 10-point hit becomes 15 before the inherited handling runs.
        if (getState() == STATE_STUNNED) {
            amount *= 1.5F; // takes extra damage while stunned
        }
        return super.m_6469_(source, amount);
    }

    // Immune to the Shocking effect.
    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        // Returns false for the Shocking effect whatever its source; any other effect defers to
        // the inherited check.
        return effect.m_19544_() != NecrocusRegistry.SHOCKING && super.m_7301_(effect);
    }

    @Override
    public boolean m_7307_(Entity other) {
        // Other raiders, including other Exanimators, count as allies only when neither side is on
        // a team. Pound and charge use this check to skip allies.
        if (super.m_7307_(other))
            return true;
        if (other instanceof Raider || other instanceof ExanimatorEntity) {
            return this.m_5647_() == null && other.m_5647_() == null;
        }
        return false;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }
    //endregion
    //region m_6431_ — eye height

    @Override
    protected float m_6431_(Pose pose, EntityDimensions size) {
        // Fixed for every pose; the stun sparks are drawn at this same height above the feet.
        return 3.0F;
    }
    //endregion
    //region Death — drop what's left of the body

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean killedByPlayer) {
        // Adds one item on top of the inherited drops: a coin flip between head and arm, whatever
        // health stage the mob died in.
        super.m_7472_(source, looting, killedByPlayer);
        // Drops either its head or its arm, chosen at random.
        this.m_19983_(new ItemStack(this.f_19796_.m_188499_() ? NecrocusRegistry.EXANIMATOR_HEAD : NecrocusRegistry.EXANIMATOR_ARM));
    }
    //endregion
    //region Sounds

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12356_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12008_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState block) {
        // The step sound is the same whatever block is walked on.
        this.m_5496_(SoundEvents.f_12010_, 1.0F, 1.0F);
    }
    //endregion

    /**
     * Chooses and runs the Exanimator's attacks.
     */
    static class CombatGoal extends Goal {
        /**
         * Ticks the mob waits, standing still, after each punt, pound, shot or charge before
         * choosing again.
         */
        private static final int REST_TICKS = 15;

        private final ExanimatorEntity mob;
        /**
         * Ticks until each attack may be chosen again. The starting values delay the first pound
         * and charge by 100 ticks, the shot by 80 and the punt by 30; all count down on every goal
         * tick, even while another attack plays.
         */
        private int puntCd = 30, poundCd = 100, shootCd = 80, chargeCd = 100;
        private int rest = 0;
        /**
         * Horizontal unit direction fixed at the end of the windup and kept for the whole run, so
         * the charge does not track the target.
         */
        private Vec3 chargeDir = Vec3.f_82478_;
        /**
         * Entity ids already struck in the current charge, so each victim takes the charge damage
         * once per run.
         */
        private final Set<Integer> hitIds = new HashSet<>();

        CombatGoal(ExanimatorEntity mob) {
            this.mob = mob;
            // Claims the move and look flags so the strolling and look-at-player goals do not run
            // during combat.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Active only while a living target exists; m_8045_ reuses the same test to keep it
            // running.
            LivingEntity target = mob.m_5448_();
            return target != null && target.m_6084_();
        }

        @Override
        public boolean m_8045_() {
            return m_8036_();
        }

        /**
         * Asks to be ticked on every game tick; the impact checks test animTicks for equality, and
         * a skipped tick would miss them.
         */
        @Override
        public boolean m_183429_() {
            return true;
        }

        /**
         * On stop it halts pathing and drops any attack in progress to idle, but leaves stun and
         * emergence alone so the entity tick can finish their timers.
         */
        @Override
        public void m_8041_() {
            mob.m_21573_().m_26573_();
            int s = mob.getState();
            if (s != STATE_STUNNED && s != STATE_EMERGE)
                mob.setState(STATE_IDLE);
        }

        @Override
        public void m_8037_() {
            // Cooldowns drop first, then the current state decides the action. STUNNED and EMERGE
            // reach the empty default branch, so the goal does nothing while they run.
            LivingEntity target = mob.m_5448_();
            if (target == null)
                return;
            if (puntCd > 0)
                puntCd--;
            if (poundCd > 0)
                poundCd--;
            if (shootCd > 0)
                shootCd--;
            if (chargeCd > 0)
                chargeCd--;

            int t = mob.animTicks;
            switch (mob.getState()) {
                case STATE_IDLE -> tickIdle(target);
                // The punt stands still facing the target, strikes on tick 10 and ends on tick 18
                // with a 55-tick cooldown plus the shared rest.
                case STATE_PUNT -> {
                    face(target);
                    mob.m_21573_().m_26573_();
                    if (t == PUNT_IMPACT)
                        punt(target);
                    if (t >= PUNT_DURATION) {
                        puntCd = 55;
                        rest = REST_TICKS;
                        mob.setState(STATE_IDLE);
                    }
                }
                // The pound lands on tick 23 of 36 and carries the longest attack cooldown, 220
                // ticks.
                case STATE_POUND -> {
                    face(target);
                    mob.m_21573_().m_26573_();
                    if (t == POUND_IMPACT)
                        pound();
                    if (t >= POUND_DURATION) {
                        poundCd = 220;
                        rest = REST_TICKS;
                        mob.setState(STATE_IDLE);
                    }
                }
                // The pair of balls fires on tick 18 of 30, then the shot waits 120 ticks before
                // it can be chosen again.
                case STATE_SHOOT -> {
                    face(target);
                    mob.m_21573_().m_26573_();
                    if (t == SHOOT_FIRE)
                        fireBalls(target);
                    if (t >= SHOOT_DURATION) {
                        shootCd = 120;
                        rest = REST_TICKS;
                        mob.setState(STATE_IDLE);
                    }
                }
                // Windup: a roar on tick 2, then on tick 24 the charge is aimed and started.
                case STATE_CHARGE_WINDUP -> {
                    face(target);
                    mob.m_21573_().m_26573_();
                    if (t == 2)
                        mob.m_5496_(SoundEvents.f_12363_, 2.0F, 0.7F);
                    if (t >= CHARGE_WINDUP_DURATION) {
                        // Height is ignored. If the target stands almost straight above or below,
                        // the squared length falls under 0.0001 and the direction stays zero, so
                        // no near-zero vector is normalized and the charge runs in place.
                        Vec3 d = new Vec3(target.m_20185_() - mob.m_20185_(), 0.0D, target.m_20189_() - mob.m_20189_());
                        chargeDir = d.m_82556_() < 0.0001D ? Vec3.f_82478_ : d.m_82541_();
                        hitIds.clear();
                        mob.setState(STATE_CHARGING);
                    }
                }
                case STATE_CHARGING -> tickCharge();
                default -> {
                }
            }
        }

        private void face(LivingEntity target) {
            mob.m_21563_().m_24960_(target, 40.0F, 40.0F);
        }

        /**
         * Picks the next move each idle tick, in order: pound when ready within 6 blocks beats
         * punt within 4.5, so at 4 blocks with both ready it pounds. Past that, a visible target 7
         * to 24 blocks away draws the shot while the arm remains, or the charge once it is gone.
         */
        private void tickIdle(LivingEntity target) {
            face(target);
            // Rest holds the mob still for 15 ticks after an attack before any new choice.
            if (rest > 0) {
                rest--;
                mob.m_21573_().m_26573_();
                return;
            }
            double d = mob.m_20270_(target);
            boolean sees = mob.m_21574_().m_148306_(target);
            if (poundCd <= 0 && d <= 6.0D) {
                mob.m_21573_().m_26573_();
                mob.m_5496_(SoundEvents.f_12057_, 1.5F, 0.6F);
                mob.setState(STATE_POUND);
            } else if (puntCd <= 0 && d <= 4.5D) {
                mob.m_21573_().m_26573_();
                mob.m_5496_(SoundEvents.f_12057_, 1.5F, 0.8F);
                mob.setState(STATE_PUNT);
            } else if (sees && d >= 7.0D && d <= 24.0D) {
                if (mob.hasArm() && shootCd <= 0) {
                    mob.m_21573_().m_26573_();
                    mob.m_5496_(SoundEvents.f_11736_, 1.5F, 1.8F);
                    mob.setState(STATE_SHOOT);
                } else if (!mob.hasArm() && chargeCd <= 0) {
                    mob.m_21573_().m_26573_();
                    mob.setState(STATE_CHARGE_WINDUP);
                } else if (d > 3.2D) {
                    // Re-paths every 8th tick, or when the current path is finished, rather than
                    // on every tick.
                    if (mob.f_19797_ % 8 == 0 || mob.m_21573_().m_26571_())
                        mob.m_21573_().m_5624_(target, 1.0D);
                } else {
                    mob.m_21573_().m_26573_();
                }
            } else if (d > 3.2D) {
                if (mob.f_19797_ % 8 == 0 || mob.m_21573_().m_26571_())
                    mob.m_21573_().m_5624_(target, 1.0D);
            } else {
                mob.m_21573_().m_26573_();
            }
        }

        /**
         * Range is checked again against 5.5 because the target may have moved in the 10 ticks
         * since the punt began at 4.5. Only a successful melee hit launches the target along the
         * mob's facing, 0.9 sideways and 1.15 up, and flags it so the new velocity is sent.
         */
        private void punt(LivingEntity target) {
            if (mob.m_20270_(target) > 5.5F)
                return;
            if (mob.m_7327_(target)) {
                Vec3 look = mob.m_20154_();
                target.m_20334_(look.f_82479_ * 0.9D, 1.15D, look.f_82481_ * 0.9D);
                target.f_19864_ = true;
            }
        }

        private void pound() {
            if (!(mob.m_9236_() instanceof ServerLevel sl))
                return;
            double radius = 8.0D;
            // The box reaches 8 blocks sideways and 2 up and down; its corners beyond 8 blocks are
            // dropped by the distance check below. The filter skips the mob itself, dead entities
            // and allies.
            List<LivingEntity> victims = sl.m_6443_(LivingEntity.class, mob.m_20191_().m_82377_(radius, 2.0D, radius), e -> e != mob && e.m_6084_() && !mob.m_7307_(e));
            for (LivingEntity victim : victims) {
                float dist = mob.m_20270_(victim);
                if (dist > radius)
                    continue;
                // Damage falls off linearly from 25 at the centre to 5 at the edge: at 4 blocks it
                // is 5 + 20 × 0.5 = 15, or 7.5 if the victim is off the ground.
                float damage = 5.0F + 20.0F * (1.0F - dist / (float) radius);
                if (!victim.m_20096_())
                    damage *= 0.5F; // half damage to victims that are off the ground
                victim.m_6469_(mob.m_269291_().m_269333_(mob), damage);
                // Each victim also gets Shocking for 120 ticks and is pushed straight outward with
                // a fixed 0.5 lift.
                victim.m_147207_(new MobEffectInstance(NecrocusRegistry.SHOCKING, 120, 0), mob);
                Vec3 away = victim.m_20182_().m_82546_(mob.m_20182_()).m_82542_(1.0D, 0.0D, 1.0D).m_82541_();
                victim.m_20334_(away.f_82479_ * 0.8D, 0.5D, away.f_82481_ * 0.8D);
                victim.f_19864_ = true;
            }
            // Shockwave rings.
            for (int r = 1; r <= (int) radius; r++) {
                // Ring r gets r × 3 particles spaced evenly around the circle, so the eight rings
                // total 3 + 6 + … + 24 = 108 points.
                int count = r * 3;
                for (int i = 0; i < count; i++) {
                    double a = Math.PI * 2.0D * i / count;
                    sl.m_8767_(ParticleTypes.f_175830_, mob.m_20185_() + Math.cos(a) * r, mob.m_20186_() + 0.1D, mob.m_20189_() + Math.sin(a) * r, 1, 0.1D, 0.1D, 0.1D, 0.05D);
                }
            }
            sl.m_8767_(ParticleTypes.f_123813_, mob.m_20185_(), mob.m_20186_() + 0.2D, mob.m_20189_(), 3, 1.0D, 0.1D, 1.0D, 0.0D);
            mob.m_5496_(SoundEvents.f_11913_, 2.0F, 0.8F);
            mob.m_5496_(SoundEvents.f_12089_, 2.0F, 1.2F);
        }

        /**
         * Fires two balls from 2.7 blocks up, 0.5 to each side and 0.6 ahead. right is look turned
         * a quarter turn in the horizontal plane: a look of (1,0,0) gives (0,0,1). Each ball aims
         * at the target's mid-height from its own start point.
         */
        private void fireBalls(LivingEntity target) {
            Level level = mob.m_9236_();
            Vec3 look = mob.m_20252_(1.0F);
            Vec3 right = new Vec3(-look.f_82481_, 0.0D, look.f_82479_).m_82541_();
            for (int side = -1; side <= 1; side += 2) {
                Vec3 start = mob.m_20182_().m_82520_(0.0D, 2.7D, 0.0D).m_82549_(right.m_82490_(0.5D * side)).m_82520_(look.f_82479_ * 0.6D, 0.0D, look.f_82481_ * 0.6D);
                ElectricBallEntity ball = new ElectricBallEntity(level, mob, 5.0F);
                ball.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
                ball.m_6686_(target.m_20185_() - start.f_82479_, target.m_20227_(0.5D) - start.f_82480_, target.m_20189_() - start.f_82481_, 1.3F, 1.0F);
                level.m_7967_(ball);
            }
            mob.m_5496_(SoundEvents.f_12521_, 2.0F, 1.0F);
        }

        /**
         * Runs each charging tick: keeps pathing off, checks for a wall, then drives the mob and
         * hits whatever it touches.
         */
        private void tickCharge() {
            int t = mob.animTicks;
            Vec3 dir = chargeDir;
            mob.m_21573_().m_26573_();

            // A horizontal collision after tick 4 ends the run in a stun; the first ticks are
            // exempt, so a collision at the very start does not stun.
            if (t > 4 && mob.f_19862_) {
                stun();
                return;
            }
            // Running the full 40 ticks without a wall ends normally with a 150-tick cooldown,
            // shorter than the 200 that a stun sets.
            if (t >= CHARGE_MAX) {
                chargeCd = 150;
                rest = REST_TICKS;
                mob.setState(STATE_IDLE);
                return;
            }

            mob.m_21563_().m_24946_(mob.m_20185_() + dir.f_82479_ * 4.0D, mob.m_20188_(), mob.m_20189_() + dir.f_82481_ * 4.0D);
            // Sets horizontal speed to 0.55 per tick along chargeDir on each tick, keeping the
            // vertical velocity so falling still works.
            mob.m_20334_(dir.f_82479_ * 0.55D, mob.m_20184_().f_82480_, dir.f_82481_ * 0.55D);

            // The hit box is widened 0.4 to each side horizontally; hitIds stops a victim who
            // stays inside from being damaged again on later ticks.
            AABB box = mob.m_20191_().m_82377_(0.4D, 0.0D, 0.4D);
            List<LivingEntity> hit = mob.m_9236_().m_6443_(LivingEntity.class, box, e -> e != mob && e.m_6084_() && !mob.m_7307_(e) && !hitIds.contains(e.m_19879_()));
            for (LivingEntity victim : hit) {
                hitIds.add(victim.m_19879_());
                victim.m_6469_(mob.m_269291_().m_269333_(mob), 12.0F);
                victim.m_20334_(dir.f_82479_ * 1.8D, 0.5D, dir.f_82481_ * 1.8D);
                victim.f_19864_ = true;
            }
        }

        /**
         * Wall impact sets the longest charge cooldown, zeroes motion and enters STATE_STUNNED,
         * whose 100-tick timer and extra damage are handled by the entity. Dust appears 1.2 blocks
         * ahead along the charge direction, where the wall was struck.
         */
        private void stun() {
            chargeCd = 200;
            mob.m_20256_(Vec3.f_82478_);
            mob.setState(STATE_STUNNED);
            mob.m_5496_(SoundEvents.f_11668_, 2.0F, 0.5F);
            mob.m_5496_(SoundEvents.f_12058_, 2.0F, 0.5F);
            if (mob.m_9236_() instanceof ServerLevel sl)
                sl.m_8767_(ParticleTypes.f_123813_, mob.m_20185_() + chargeDir.f_82479_ * 1.2D, mob.m_20186_() + 1.5D, mob.m_20189_() + chargeDir.f_82481_ * 1.2D, 2, 0.4D, 0.4D, 0.4D, 0.0D);
        }
    }
}
