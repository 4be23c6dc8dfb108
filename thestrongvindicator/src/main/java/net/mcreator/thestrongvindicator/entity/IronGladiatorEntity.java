/*
 * Runs a mob built on AbstractIllager whose behaviour is driven by one synced attack state in
 * DATA_STATE. While the mob is idle, CombatGoal reads that state and stateTicks each tick and
 * picks a move. It then drives the wind-up, rush, punt, slam, slug or dazed timeline until
 * endState returns the mob to STATE_IDLE with a pause in attackDelay. m_8119_ counts stateTicks
 * and, when f_46443_ is false, the cooldowns that tickIdle checks. A home position is set at spawn
 * or restored from the HomeX/HomeY/HomeZ tags, and m_8024_ uses it to drop far targets and walk
 * back. checkSpawnRules and isInAbandonedVillage limit NATURAL and CHUNK_GENERATION spawns to
 * structure pieces whose element text contains "/zombie/".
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
import net.minecraft.tags.StructureTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IronGladiatorEntity extends AbstractIllager {

    /**
     * Values stored in DATA_STATE; CombatGoal.m_8037_ dispatches on them and resets any other
     * value to STATE_IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUSH_WINDUP = 1;
    public static final int STATE_RUSH_CHARGE = 2;
    public static final int STATE_DAZED = 3;
    public static final int STATE_PUNT = 4;
    public static final int STATE_SLAM = 5;
    public static final int STATE_SLUG = 6;

    /**
     * Integer key for the current state in f_19804_; m_8097_ registers it at STATE_IDLE, setState
     * writes it and getAttackState reads it.
     */
    private static final EntityDataAccessor<Integer> DATA_STATE =
            SynchedEntityData.m_135353_(IronGladiatorEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Radius passed with homePos to m_21446_; the leash checks in m_8024_ use their own 40 and 48
     * block limits.
     */
    private static final int HOME_RADIUS = 32;

    /**
     * Ticks since the current state began; cleared by setState and m_7350_ and raised once per
     * m_8119_ whatever f_46443_ is.
     */
    private int stateTicks;
    /**
     * Ticks tickDazed waits before ending the daze: 70 after wallImpact, 40 after ramming
     * entities.
     */
    private int dazeLength;
    /**
     * Pause after a move ends during which tickIdle only chases.
     */
    private int attackDelay;
    /**
     * Move cooldowns that count down to zero in m_8119_; tickIdle only starts a move whose
     * cooldown is at most 0, so starting rushCd at 60 blocks a rush for the first 60 counted
     * ticks.
     */
    private int rushCd = 60;
    private int puntCd;
    private int slamCd;
    private int slugCd;
    /**
     * Fixed when the wind-up ends; the charge moves and faces along it, and wallImpact places its
     * particles one step along it.
     */
    private Vec3 rushDir = Vec3.f_82478_;

    /**
     * Null until setHome runs; while it is null, m_8024_ skips all leash logic and m_7380_ saves
     * no home keys.
     */
    @Nullable
    private BlockPos homePos;

    public IronGladiatorEntity(EntityType<? extends IronGladiatorEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 40;
        this.m_274367_(1.0F);
    }

    /**
     * Values layered on Monster.m_33035_; dealDamage reads f_22281_, so with 11.0 unmodified the
     * multipliers 1.0, 1.3, 1.7 and 1.8 give 11.0, 14.3, 18.7 and 19.8.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 90.0D)
                .m_22268_(Attributes.f_22279_, 0.26D)
                .m_22268_(Attributes.f_22281_, 11.0D)
                .m_22268_(Attributes.f_22282_, 1.5D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers the state key with STATE_IDLE as its start value, so a new mob begins idle.
        this.f_19804_.m_135372_(DATA_STATE, STATE_IDLE);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Clearing stateTicks here as well as in setState means any side that gets the change
        // through this callback also times the new state from zero.
        if (DATA_STATE.equals(key)) {
            this.stateTicks = 0;
        }
    }

    public int getAttackState() {
        return this.f_19804_.m_135370_(DATA_STATE);
    }

    public int getStateTicks() {
        return this.stateTicks;
    }

    /**
     * Writes the state and clears the timer together, so each CombatGoal timeline counts from
     * zero.
     */
    private void setState(int state) {
        this.f_19804_.m_135381_(DATA_STATE, state);
        this.stateTicks = 0;
    }

    /**
     * Every finished move ends here: idle again, plus a pause of 10 to 30 ticks, or 0 when the
     * target is lost, before tickIdle may pick again.
     */
    private void endState(int delay) {
        this.setState(STATE_IDLE);
        this.attackDelay = delay;
    }

    // ==================================================================
    //  Tick & leash
    // ==================================================================

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.stateTicks++;
        // Cooldowns and attackDelay count down only when f_46443_ is false and stop at zero, while
        // stateTicks above counts either way.
        if (!this.m_9236_().f_46443_) {
            if (this.rushCd > 0) this.rushCd--;
            if (this.puntCd > 0) this.puntCd--;
            if (this.slamCd > 0) this.slamCd--;
            if (this.slugCd > 0) this.slugCd--;
            if (this.attackDelay > 0) this.attackDelay--;
        }
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // FloatGoal at priority 0 comes before CombatGoal at 2, and strolling and looking come
        // last. Among targets, iron golems rank first, then whatever hurt the mob, then players,
        // then villagers.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new CombatGoal(this));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, IronGolem.class, false));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, Raider.class).m_26044_());
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The leash acts only when a home exists and no move is running, so a rush, attack or daze
        // is never cut short by it.
        if (this.homePos == null || this.getAttackState() != STATE_IDLE) return;
        Vec3 home = Vec3.m_82539_(this.homePos);
        LivingEntity target = this.m_5448_();
        // Distances here are squared: a target 50 blocks from home gives 2500 > 2304 (48 squared)
        // and is dropped.
        if (target != null && target.m_20238_(home) > 48.0D * 48.0D) {
            this.m_6710_(null);
        }
        // With no target, more than 40 blocks from home and m_21573_().m_26571_() true, the mob
        // paths back to the home centre at speed 0.8.
        if (this.m_5448_() == null
                && this.m_20238_(home) > 40.0D * 40.0D
                && this.m_21573_().m_26571_()) {
            this.m_21573_().m_26519_(home.f_82479_, home.f_82480_, home.f_82481_, 0.8D);
        }
    }

    /**
     * Used both at spawn and on load, so a reloaded mob gets the same m_21446_ radius and m_21530_
     * call as a new one.
     */
    private void setHome(BlockPos pos) {
        this.homePos = pos.m_7949_();
        this.m_21446_(this.homePos, HOME_RADIUS);
        this.m_21530_();
    }

    public static boolean isInAbandonedVillage(ServerLevelAccessor accessor, BlockPos pos) {
        // Finds the structure start at pos for the f_215889_ tag. If m_73603_ is false the answer
        // is false; otherwise the answer is true only when a PoolElementStructurePiece has
        // m_209918_ text containing "/zombie/".
        ServerLevel level = accessor.m_6018_();
        StructureStart start = level.m_215010_()
                .m_220491_(pos, StructureTags.f_215889_);
        if (!start.m_73603_()) return false;
        for (StructurePiece piece : start.m_73602_()) {
            if (piece instanceof PoolElementStructurePiece pool
                    && pool.m_209918_().toString().contains("/zombie/")) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkSpawnRules(EntityType<IronGladiatorEntity> type,
                                          ServerLevelAccessor level,
                                          MobSpawnType reason,
                                          BlockPos pos,
                                          RandomSource random) {
        // The base Mob.m_217057_ rule applies to every reason; only NATURAL and CHUNK_GENERATION
        // face the extra checks, so eggs, commands and other reasons skip them.
        if (!Mob.m_217057_(type, level, reason, pos, random)) return false;
        if (reason != MobSpawnType.NATURAL && reason != MobSpawnType.CHUNK_GENERATION) return true;
        if (!isInAbandonedVillage(level, pos)) return false;
        // After the location check, m_188503_(3) must give 0, and no IronGladiatorEntity may be in
        // the box built from pos with m_82400_(96.0D).
        if (random.m_188503_(3) != 0) return false;
        return level.m_6018_()
                .m_45976_(IronGladiatorEntity.class, new AABB(pos).m_82400_(96.0D))
                .isEmpty();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The three keys are written only together, and a mob without a home writes none of them.
        if (this.homePos != null) {
            tag.m_128405_("HomeX", this.homePos.m_123341_());
            tag.m_128405_("HomeY", this.homePos.m_123342_());
            tag.m_128405_("HomeZ", this.homePos.m_123343_());
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Only HomeX is tested because m_7380_ writes the three keys together. Going through
        // setHome re-applies m_21446_ and m_21530_ instead of only restoring the field.
        if (tag.m_128441_("HomeX")) {
            this.setHome(new BlockPos(tag.m_128451_("HomeX"),
                    tag.m_128451_("HomeY"),
                    tag.m_128451_("HomeZ")));
        }
    }

    // ==================================================================
    //  Combat helpers
    // ==================================================================

    private boolean dealDamage(LivingEntity target, float multiplier) {
        // Scales the f_22281_ value by multiplier and hits through the target's m_6469_; callers
        // add knockback only when that returns true.
        float damage = (float) this.m_21133_(Attributes.f_22281_) * multiplier;
        return target.m_6469_(this.m_269291_().m_269333_(this), damage);
    }

    private Vec3 flatDirTo(LivingEntity target) {
        // Horizontal offset to the target with y forced to 0. If its m_82556_ is under 1.0E-4, the
        // flattened look vector is used instead, and if that is also that small, (0, 0, 1) is
        // returned.
        Vec3 d = new Vec3(target.m_20185_() - this.m_20185_(), 0.0D,
                target.m_20189_() - this.m_20189_());
        if (d.m_82556_() < 1.0E-4D) {
            Vec3 look = this.m_20252_(1.0F);
            d = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
        }
        return d.m_82556_() < 1.0E-4D ? new Vec3(0.0D, 0.0D, 1.0D) : d.m_82541_();
    }

    private boolean isInFront(LivingEntity target) {
        // The target counts as in front when m_82526_ of flatDirTo and the flattened look exceeds
        // 0.3; a flattened look with m_82556_ under 1.0E-4 always passes.
        Vec3 look = this.m_20252_(1.0F);
        Vec3 flatLook = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
        if (flatLook.m_82556_() < 1.0E-4D) return true;
        return this.flatDirTo(target).m_82526_(flatLook.m_82541_()) > 0.3D;
    }

    private void ramHit(LivingEntity victim, Vec3 dir) {
        // Damage is 1.3 times the base. The push of 1.8 along dir with 0.55 upward, and f_19864_
        // set true, happen only when the hit lands, but the sound plays either way.
        if (this.dealDamage(victim, 1.3F)) {
            victim.m_20334_(dir.f_82479_ * 1.8D, 0.55D, dir.f_82481_ * 1.8D);
            victim.f_19864_ = true;
        }
        this.m_5496_(SoundEvents.f_12057_, 1.5F, 0.6F);
    }

    private void wallImpact() {
        // Dazes for 70 ticks, longer than the 40 after ramming an entity.
        this.startDaze(70);
        this.m_5496_(SoundEvents.f_11668_, 1.5F, 0.5F);
        this.m_5496_(SoundEvents.f_12058_, 1.5F, 0.8F);
        if (this.m_9236_() instanceof ServerLevel sl) {
            // Particles use the block one step along rushDir at +1.0 height; if m_60795_ holds for
            // that block, the default state of Blocks.f_50069_ is used instead.
            BlockPos front = BlockPos.m_274561_(
                    this.m_20185_() + this.rushDir.f_82479_,
                    this.m_20186_() + 1.0D,
                    this.m_20189_() + this.rushDir.f_82481_);
            BlockState state = sl.m_8055_(front);
            if (state.m_60795_()) state = Blocks.f_50069_.m_49966_();
            sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state),
                    this.m_20185_() + this.rushDir.f_82479_, this.m_20186_() + 1.2D,
                    this.m_20189_() + this.rushDir.f_82481_, 40, 0.6D, 0.8D, 0.6D, 0.1D);
        }
    }

    private void startDaze(int length) {
        // dazeLength is set before the state changes so tickDazed compares against the new length;
        // horizontal motion is zeroed but vertical motion is kept.
        this.dazeLength = length;
        this.setState(STATE_DAZED);
        this.m_21573_().m_26573_();
        this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
    }

    private void slamImpact(LivingEntity target) {
        Vec3 p = target.m_20182_();
        // Particles and sounds play at the target's spot whatever the distance; damage needs
        // m_20270_ of at most 4.5.
        if (this.m_9236_() instanceof ServerLevel sl) {
            // Block under the target's position, with Blocks.f_50069_ used when m_60795_ holds.
            BlockState ground = sl.m_8055_(BlockPos.m_274446_(p).m_7495_());
            if (ground.m_60795_()) ground = Blocks.f_50069_.m_49966_();
            sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, ground),
                    p.f_82479_, p.f_82480_ + 0.1D, p.f_82481_, 35, 0.8D, 0.1D, 0.8D, 0.15D);
            sl.m_8767_(ParticleTypes.f_123813_,
                    p.f_82479_, p.f_82480_ + 0.3D, p.f_82481_, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
        this.m_5496_(SoundEvents.f_12057_, 1.6F, 0.5F);
        this.m_5496_(SoundEvents.f_11668_, 1.2F, 0.7F);
        if (this.m_20270_(target) > 4.5F) return;
        // A landed slam does 1.8 times the base, adds f_19597_ at amplifier 1 for 40 ticks and
        // adds 0.3 to the target's vertical motion.
        if (this.dealDamage(target, 1.8F)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
            target.m_20256_(target.m_20184_().m_82520_(0.0D, 0.3D, 0.0D));
            target.f_19864_ = true;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Checked only when f_46443_ is false; for example, 10 damage taken while dazed becomes
        // 15.
        if (!this.m_9236_().f_46443_ && this.getAttackState() == STATE_DAZED) {
            amount *= 1.5F; // dazed hits hurt more
        }
        return super.m_6469_(source, amount);
    }

    // ==================================================================
    //  Combat brain: commit to one move per cycle, no mid-move swapping
    // ==================================================================

    static class CombatGoal extends Goal {

        /**
         * Entity whose state this goal drives; the goal uses its private fields and helpers
         * directly.
         */
        private final IronGladiatorEntity mob;
        /**
         * Calls left before chase requests a new path.
         */
        private int repathDelay;

        CombatGoal(IronGladiatorEntity mob) {
            this.mob = mob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity t = this.mob.m_5448_();
            return t != null && t.m_6084_();
        }

        @Override
        public boolean m_8045_() {
            // Keeps running while a move is in progress even after the target is gone, so m_8037_
            // can finish a daze or end the move through endState(0).
            return m_8036_() || this.mob.getAttackState() != STATE_IDLE;
        }

        @Override
        public boolean m_6767_() {
            return false;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8056_() {
            // m_8056_ and m_8041_ set m_21561_ to true and false as a pair; stopping also halts
            // navigation.
            this.mob.m_21561_(true);
        }

        @Override
        public void m_8041_() {
            this.mob.m_21561_(false);
            this.mob.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.mob.m_5448_();
            int state = this.mob.getAttackState();
            int ticks = this.mob.getStateTicks();
            boolean hasTarget = target != null && target.m_6084_();

            // Daze is handled before the target check, so it always runs its full dazeLength; any
            // other move with no live target ends at once with no pause.
            if (state == STATE_DAZED) {
                this.tickDazed(ticks);
                return;
            }
            if (!hasTarget) {
                if (state != STATE_IDLE) this.mob.endState(0);
                return;
            }
            // The look call is skipped during the charge, where tickRushCharge sets the facing
            // from rushDir itself.
            if (state != STATE_RUSH_CHARGE) {
                this.mob.m_21563_().m_24960_(target, 40.0F, 40.0F);
            }
            // Computed once per tick and passed to tickIdle, tickPunt and tickSlug; tickSlam
            // measures its own distance.
            double dist = this.mob.m_20270_(target);
            switch (state) {
                case STATE_IDLE -> this.tickIdle(target, dist);
                case STATE_RUSH_WINDUP -> this.tickRushWindup(target, ticks);
                case STATE_RUSH_CHARGE -> this.tickRushCharge(ticks);
                case STATE_PUNT -> this.tickPunt(target, ticks, dist);
                case STATE_SLAM -> this.tickSlam(target, ticks);
                case STATE_SLUG -> this.tickSlug(target, ticks, dist);
                default -> this.mob.setState(STATE_IDLE);
            }
        }

        private void chase(LivingEntity target) {
            // The pre-decrement means a repathDelay of 0 requests a path at once; afterwards the
            // next request comes after 4 + m_188503_(4) calls, each at speed 1.1.
            if (--this.repathDelay <= 0) {
                this.repathDelay = 4 + this.mob.m_217043_().m_188503_(4);
                this.mob.m_21573_().m_5624_(target, 1.1D);
            }
        }

        private void tickIdle(LivingEntity target, double dist) {
            // Order of choice: chase out attackDelay; then rush; then a melee pick within 3.6;
            // then a chance of an early slam within 6; otherwise chase.
            if (this.mob.attackDelay > 0) {
                this.chase(target);
                return;
            }
            boolean los = this.mob.m_142582_(target);

            // A rush needs rushCd spent, a distance from 9 to 30, m_142582_ sight of the target
            // and m_20096_ true.
            if (this.mob.rushCd <= 0 && dist >= 9.0D && dist <= 30.0D && los && this.mob.m_20096_()) {
                this.mob.m_21573_().m_26573_();
                this.mob.setState(STATE_RUSH_WINDUP);
                this.mob.m_5496_(SoundEvents.f_12363_, 1.5F, 0.7F);
                return;
            }

            if (dist <= 3.6D) {
                // Weighted pick among ready moves: punt 5, slug 3, slam 3. With all three ready
                // the total is 11, and a roll of 0 to 4 punts, 5 to 7 slugs and 8 to 10 slams.
                // With none ready the mob only stops moving this tick.
                int wPunt = this.mob.puntCd <= 0 ? 5 : 0;
                int wSlug = this.mob.slugCd <= 0 ? 3 : 0;
                int wSlam = this.mob.slamCd <= 0 ? 3 : 0;
                int total = wPunt + wSlug + wSlam;
                this.mob.m_21573_().m_26573_();
                if (total == 0) return;
                int roll = this.mob.m_217043_().m_188503_(total);
                if (roll < wPunt) this.mob.setState(STATE_PUNT);
                else if (roll < wPunt + wSlug) this.mob.setState(STATE_SLUG);
                else this.mob.setState(STATE_SLAM);
                return;
            }

            // Between 3.6 and 6 blocks, a slam can start when m_188503_(10) gives 0; its tick-17
            // lunge then closes the gap.
            if (dist <= 6.0D && this.mob.slamCd <= 0 && los && this.mob.m_217043_().m_188503_(10) == 0) {
                this.mob.m_21573_().m_26573_();
                this.mob.setState(STATE_SLAM);
                return;
            }
            this.chase(target);
        }

        private void tickRushWindup(LivingEntity target, int ticks) {
            // The mob stands still for 20 ticks, then rushDir is locked to the target's direction
            // at that moment, so later target moves do not steer the charge.
            this.mob.m_21573_().m_26573_();
            if (ticks >= 20) {
                this.mob.rushDir = this.mob.flatDirTo(target);
                this.mob.rushCd = 200;
                this.mob.setState(STATE_RUSH_CHARGE);
            }
        }

        private void tickRushCharge(int ticks) {
            Vec3 dir = this.mob.rushDir;
            // Each tick checks, in order, the wall, then entity hits, then the 90-tick limit, then
            // movement; f_19862_ only counts after tick 5.
            if (ticks > 5 && this.mob.f_19862_) {
                this.mob.wallImpact();
                return;
            }
            // The box is grown by 0.35 sideways and 0.1 vertically and shifted half a step along
            // rushDir, so entities just ahead are caught. The filter drops the mob itself,
            // entities without m_6084_, entities with m_5833_ and any AbstractIllager.
            AABB box = this.mob.m_20191_().m_82377_(0.35D, 0.1D, 0.35D)
                    .m_82386_(dir.f_82479_ * 0.5D, 0.0D, dir.f_82481_ * 0.5D);
            List<LivingEntity> hits = this.mob.m_9236_().m_6443_(LivingEntity.class, box,
                    e -> e != this.mob && e.m_6084_() && !e.m_5833_() && !(e instanceof AbstractIllager));
            // Every entity in the box is rammed once, then a 40-tick daze ends the charge.
            if (!hits.isEmpty()) {
                for (LivingEntity e : hits) {
                    this.mob.ramHit(e, dir);
                }
                this.mob.startDaze(40);
                return;
            }
            // With no wall and no hit by tick 90, the charge ends with a 30-tick pause.
            if (ticks >= 90) {
                this.mob.endState(30);
                return;
            }
            // 57.29577951308232 is 180/π, so the angle is turned into degrees before 90 is taken
            // off; the same yaw goes to m_146922_, f_20883_ and m_5616_.
            float yaw = (float) (Mth.m_14136_(dir.f_82481_, dir.f_82479_) * 57.29577951308232D) - 90.0F;
            this.mob.m_146922_(yaw);
            this.mob.f_20883_ = yaw;
            this.mob.m_5616_(yaw);
            // Horizontal speed is reset to 0.42 along rushDir each tick while vertical motion is
            // kept.
            this.mob.m_20334_(dir.f_82479_ * 0.42D, this.mob.m_20184_().f_82480_, dir.f_82481_ * 0.42D);
            if (ticks % 2 == 0 && this.mob.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123759_, this.mob.m_20185_(),
                        this.mob.m_20186_() + 0.1D, this.mob.m_20189_(), 2, 0.4D, 0.05D, 0.4D, 0.02D);
            }
        }

        private void tickDazed(int ticks) {
            // Holds the mob still each tick and adds particles 2.7 above it every 8 ticks; after
            // dazeLength ticks it goes idle with a 20-tick pause.
            this.mob.m_21573_().m_26573_();
            this.mob.m_20334_(0.0D, this.mob.m_20184_().f_82480_, 0.0D);
            if (ticks % 8 == 0 && this.mob.m_9236_() instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123797_, this.mob.m_20185_(),
                        this.mob.m_20186_() + 2.7D, this.mob.m_20189_(), 6, 0.4D, 0.1D, 0.4D, 0.1D);
            }
            if (ticks >= this.mob.dazeLength) {
                this.mob.endState(20);
            }
        }

        private void tickPunt(LivingEntity target, int ticks, double dist) {
            this.mob.m_21573_().m_26573_();
            // A single strike at tick 8, using that tick's distance: within 4.4 and in front, a
            // landed hit throws the target 1.05 up with 0.4 of flatDirTo sideways.
            if (ticks == 8) {
                if (dist <= 4.4D && this.mob.isInFront(target)) {
                    if (this.mob.dealDamage(target, 1.0F)) {
                        Vec3 f = this.mob.flatDirTo(target);
                        target.m_20334_(f.f_82479_ * 0.4D, 1.05D, f.f_82481_ * 0.4D);
                        target.f_19864_ = true;
                    }
                }
                this.mob.m_5496_(SoundEvents.f_12057_, 1.2F, 0.9F);
            }
            // The move lasts 20 ticks, then puntCd becomes 30 with a 10-tick pause.
            if (ticks >= 20) {
                this.mob.puntCd = 30;
                this.mob.endState(10);
            }
        }

        private void tickSlam(LivingEntity target, int ticks) {
            this.mob.m_21573_().m_26573_();
            // At tick 17 the mob lunges 0.55 along flatDirTo with 0.2 lift if the target is more
            // than 2.5 away; impact comes at tick 22 and the move ends at 38 with slamCd 140.
            if (ticks == 17 && this.mob.m_20270_(target) > 2.5F) {
                Vec3 f = this.mob.flatDirTo(target);
                this.mob.m_20334_(f.f_82479_ * 0.55D, 0.2D, f.f_82481_ * 0.55D);
            }
            if (ticks == 22) {
                this.mob.slamImpact(target);
            }
            if (ticks >= 38) {
                this.mob.slamCd = 140;
                this.mob.endState(14);
            }
        }

        private void tickSlug(LivingEntity target, int ticks, double dist) {
            this.mob.m_21573_().m_26573_();
            // A 0.3 nudge at tick 18 if the target is beyond 2.8, then the blow at tick 20.
            if (ticks == 18 && dist > 2.8D) {
                Vec3 f = this.mob.flatDirTo(target);
                this.mob.m_20334_(f.f_82479_ * 0.3D, this.mob.m_20184_().f_82480_, f.f_82481_ * 0.3D);
            }
            if (ticks == 20) {
                // Needs a distance of at most 4.6 and a target in front; a landed hit pushes 1.7
                // along flatDirTo with 0.4 lift, far harder sideways than the punt.
                if (dist <= 4.6D && this.mob.isInFront(target)) {
                    if (this.mob.dealDamage(target, 1.7F)) {
                        Vec3 f = this.mob.flatDirTo(target);
                        target.m_20334_(f.f_82479_ * 1.7D, 0.4D, f.f_82481_ * 1.7D);
                        target.f_19864_ = true;
                    }
                }
                this.mob.m_5496_(SoundEvents.f_12057_, 1.5F, 0.55F);
            }
            // The move lasts 32 ticks, then slugCd becomes 100 with a 12-tick pause.
            if (ticks >= 32) {
                this.mob.slugCd = 100;
                this.mob.endState(12);
            }
        }
    }

    // ==================================================================
    //  Drops & spawn data
    // ==================================================================

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        RandomSource r = this.f_19796_;
        // These three stacks drop on every death, each a base count plus an m_188503_ roll; the
        // two later drops need recentlyHit.
        this.m_19983_(new ItemStack(Items.f_42416_, 5 + r.m_188503_(5)));
        this.m_19983_(new ItemStack(Items.f_42616_, 3 + r.m_188503_(3)));
        this.m_19983_(new ItemStack(Items.f_41940_, 2 + r.m_188503_(3)));
        if (!recentlyHit) return;
        // Two separate m_188501_ rolls, one under 0.3 and one under 0.5, gate the extra item and
        // the club.
        if (r.m_188501_() < 0.3F) {
            this.m_19983_(new ItemStack(Items.f_41913_, 1 + r.m_188503_(2)));
        }
        if (r.m_188501_() < 0.5F) {
            ItemStack club = new ItemStack(IronGladiatorRegistry.IRON_GLADIATOR_CLUB.get());
            // The bound is at least 1 so m_188503_ never receives 0; for example, an m_41776_ of 1
            // gives 1 / 2 = 0, raised to 1.
            club.m_41721_(r.m_188503_(Math.max(1, club.m_41776_() / 2)));
            this.m_19983_(club);
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType reason, @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // Equipment is given for every spawn reason; a home is set only for the listed reasons and
        // only inside a matching structure.
        this.m_213945_(level.m_213780_(), difficulty);
        boolean homeable = reason == MobSpawnType.NATURAL
                || reason == MobSpawnType.CHUNK_GENERATION
                || reason == MobSpawnType.STRUCTURE
                || reason == MobSpawnType.SPAWN_EGG
                || reason == MobSpawnType.COMMAND;
        if (homeable && isInAbandonedVillage(level, this.m_20183_())) {
            this.setHome(this.m_20183_());
        }
        return data;
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // The same club is put in the main hand on each call, including from m_7895_.
        this.m_8061_(EquipmentSlot.MAINHAND,
                new ItemStack(IronGladiatorRegistry.IRON_GLADIATOR_CLUB.get()));
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F); // the equipped club never drops as equipment
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // CELEBRATING when m_37888_ holds, otherwise ATTACKING when m_5912_ holds, otherwise
        // NEUTRAL.
        if (this.m_37888_()) return AbstractIllager.IllagerArmPose.CELEBRATING;
        return this.m_5912_() ? AbstractIllager.IllagerArmPose.ATTACKING : AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
        // Re-equips the club using the difficulty at the current position; neither argument is
        // used.
        this.m_213945_(this.m_217043_(), this.m_9236_().m_6436_(this.m_20183_()));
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
        return SoundEvents.f_12008_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Plays the same sound at volume and pitch 1.0 whatever pos and state are.
        this.m_5496_(SoundEvents.f_12010_, 1.0F, 1.0F);
    }
}
