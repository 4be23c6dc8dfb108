/*
 * Runs a boss mob whose server tick drives a small attack state machine. Each tick counts down
 * cooldowns and then either walks toward the target and picks a weighted-random attack, or
 * advances the current attack by its tick counter until its entry in the duration table ends it.
 * The attack state, exposure flag, stomp side and beam yaw, pitch and length are synced values,
 * read through public getters, while cooldowns, head damage and stun live only on the server. Head
 * hits feed a decaying counter that, past a threshold, exposes the boss for a fixed time in which
 * incoming damage is doubled. On death a timed animation ends in a finale that spawns experience
 * and a generated loot list, and a boss bar mirrors health and exposure throughout.
 */
package net.mcreator.thestrongvindicator.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.mcreator.thestrongvindicator.GigasGolemRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Gigas boss entity: a giant illager golem with a tracking eye beam, a stomp,
 * a rock lob and an illager summon. Enough damage to the head exposes it,
 * after which it takes double damage for a while.
 */
public class GigasGolemEntity extends AbstractIllager {

    /* ---------------------------------------------------------------------
     * Attack states — synced to the client, executed server-side (see serverTick).
     * --------------------------------------------------------------------- */
    public static final int NONE = 0;
    public static final int BEAM_TRACK = 1;   // rotate the beam onto the target
    public static final int BEAM_CHARGE = 2;  // hold the aim while charging
    public static final int BEAM_FIRE = 3;    // the beam itself
    public static final int STOMP = 4;
    public static final int SUMMON = 5;
    public static final int LOB = 6;

    /**
     * Indexed by the state constants, so the order must match them: BEAM_TRACK runs 40 ticks,
     * BEAM_CHARGE 30, BEAM_FIRE 50, STOMP 28, SUMMON 52 and LOB 48. Slot 0 for NONE is never read,
     * because runAttack is only reached with a non-NONE state.
     */
    private static final int[] DURATION = {0, 40, 30, 50, 28, 52, 48};
    /** Maximum beam reach from the eye. */
    private static final double BEAM_RANGE = 80.0D;
    /** Head damage required before the core is exposed. */
    private static final float HEAD_DAMAGE_THRESHOLD = 150.0F;
    /**
     * Counted down one per server tick, so the purple bar and the doubled damage both last 300
     * ticks.
     */
    private static final int EXPOSE_TICKS = 300;
    /**
     * The death animation divides the death counter by this to get its 0-to-1 progress, and runs
     * the finale once the counter reaches it.
     */
    public static final int DEATH_TICKS = 90;

    /**
     * Synced values are registered against this class and given defaults in the data-definition
     * override below. The server writes them, and both sides read them through the getters.
     */
    private static final EntityDataAccessor<Integer> DATA_STATE =
            SynchedEntityData.m_135353_(GigasGolemEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_EXPOSED =
            SynchedEntityData.m_135353_(GigasGolemEntity.class, EntityDataSerializers.f_135035_);
    /**
     * startAttack picks this at random for each stomp, and doStomp reads it to put the foot on the
     * right side (true) or the left.
     */
    private static final EntityDataAccessor<Boolean> DATA_STOMP_RIGHT =
            SynchedEntityData.m_135353_(GigasGolemEntity.class, EntityDataSerializers.f_135035_);
    /** Beam orientation, kept separately from the body rotation. */
    private static final EntityDataAccessor<Float> DATA_BEAM_YAW =
            SynchedEntityData.m_135353_(GigasGolemEntity.class, EntityDataSerializers.f_135029_);
    /**
     * In degrees, with positive values pointing down: beamDir turns a pitch of 45 into a y
     * component of about -0.71.
     */
    private static final EntityDataAccessor<Float> DATA_BEAM_PITCH =
            SynchedEntityData.m_135353_(GigasGolemEntity.class, EntityDataSerializers.f_135029_);
    /** How far the beam actually reached this tick — the render draws to it. */
    private static final EntityDataAccessor<Float> DATA_BEAM_LEN =
            SynchedEntityData.m_135353_(GigasGolemEntity.class, EntityDataSerializers.f_135029_);

    /**
     * The bar title comes from the display name at construction and is refreshed in the
     * custom-name override. The tick method rewrites its progress and colour on every server tick.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(this.m_5446_(),
            BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);

    /* server-side attack scheduling (never persisted) */
    private int attackTick;
    /* How far the exposed-core animation has progressed, eased per tick. */
    private float exposeAnim, exposeAnimO;
    /**
     * Per-attack cooldowns plus a shared one, all counted down each server tick. Summon starts at
     * 160 and the global cooldown at 60, so a fresh boss waits 3 seconds before any attack and 8
     * before it may summon. Beam, lob and stomp start ready.
     */
    private int beamCd, lobCd, stompCd, summonCd = 160, globalCd = 60;
    /**
     * Remaining ticks of exposure. When it reaches zero, serverTick clears the synced flag.
     */
    private int exposedTicks;
    /* Short freeze after being exposed, during which he neither moves nor attacks. */
    private int stunTicks;
    /**
     * Lowered by 0.4 each server tick and reset on exposure and when exposure ends. Reaching 150
     * triggers expose.
     */
    private float headDamage;
    /** Looting level captured at death, used to scale the loot. */
    private int lootBonus;

    public GigasGolemEntity(EntityType<? extends GigasGolemEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 0; // experience is dropped by the death finale instead
        this.m_274367_(3.0F);
        this.m_21530_();
    }

    /**
     * Starts from the monster attribute builder and overrides seven attribute values with the boss
     * figures.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 2000.0D)
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22284_, 14.0D)
                .m_22268_(Attributes.f_22285_, 8.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22277_, 64.0D)
                .m_22268_(Attributes.f_22281_, 20.0D);
    }

    @Override
    protected void m_8097_() {
        // The base class registers its own synced values first. The six added here get defaults,
        // with the beam length at the full 80 so that a beam drawn before the first trace reaches
        // full range.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_STATE, NONE);
        this.f_19804_.m_135372_(DATA_EXPOSED, false);
        this.f_19804_.m_135372_(DATA_STOMP_RIGHT, false);
        this.f_19804_.m_135372_(DATA_BEAM_YAW, 0.0F);
        this.f_19804_.m_135372_(DATA_BEAM_PITCH, 0.0F);
        this.f_19804_.m_135372_(DATA_BEAM_LEN, (float) BEAM_RANGE);
    }

    @Override
    protected void m_8099_() {
        // Lower priority numbers win, so floating beats chasing. Chasing claims both move and
        // look, which keeps the stroll and look-at-player goals out while the boss has a live
        // target.
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new GigasChaseGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 32.0F));

        // Retaliates against attackers except illagers; hunts players, villagers
        // and iron golems.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractIllager.class).m_26044_());
        // Players are hunted at priority 2, ahead of villagers and iron golems, which share
        // priority 3.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 0, false, false, null));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    /* ----- client-facing accessors ----- */
    public int getAttackState() {
        return this.f_19804_.m_135370_(DATA_STATE);
    }

    public int getAttackTick() {
        // This value is not synced. Both sides count it up each tick and reset it when the state
        // changes, so the client's attack time tracks the server's.
        return this.attackTick;
    }

    public boolean isExposed() {
        return this.f_19804_.m_135370_(DATA_EXPOSED);
    }

    public boolean isStompRight() {
        return this.f_19804_.m_135370_(DATA_STOMP_RIGHT);
    }

    public float getBeamYaw() {
        return this.f_19804_.m_135370_(DATA_BEAM_YAW);
    }

    public float getBeamPitch() {
        return this.f_19804_.m_135370_(DATA_BEAM_PITCH);
    }

    public float getBeamLength() {
        return this.f_19804_.m_135370_(DATA_BEAM_LEN);
    }

    /** Interpolated 0→1 exposure for the render. */
    public float getExposeAnim(float partial) {
        // Blends last tick's value with this tick's by the partial tick, so the render moves
        // smoothly between the 0.05 steps taken each tick.
        return Mth.m_14179_(partial, this.exposeAnimO, this.exposeAnim);
    }

    public boolean isBeamVisible() {
        // Only the charge and fire phases show the beam. During tracking it is aimed but not
        // drawn.
        int s = getAttackState();
        return s == BEAM_CHARGE || s == BEAM_FIRE;
    }

    /** Eye position as an offset from the entity origin (feet). Follows the
     *  beam yaw during beam attacks, the head yaw otherwise. */
    public Vec3 eyeOffset() {
        // In all three beam phases the eye swings with the synced beam yaw, so the beam leaves the
        // eye it is drawn from. Otherwise the head yaw is used.
        int s = getAttackState();
        float yaw = (s == BEAM_TRACK || s == BEAM_CHARGE || s == BEAM_FIRE)
                ? getBeamYaw() : this.f_20885_;
        Vec3 f = horizForward(yaw);
        // The eye sits 6.7 above the feet, the same height the eye-height override returns, and
        // 1.5 blocks forward. At yaw 0, forward is +z, so the offset is (0, 6.7, 1.5).
        return new Vec3(f.f_82479_ * 1.5D, 6.7D, f.f_82481_ * 1.5D);
    }

    /** World-space eye position. */
    public Vec3 eyePos() {
        return this.m_20182_().m_82549_(eyeOffset());
    }

    /** Horizontal unit vector for a yaw in degrees (x=-sin, z=+cos). */
    private static Vec3 horizForward(float yawDeg) {
        // Converts degrees to radians. Yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0).
        float r = yawDeg * ((float) Math.PI / 180F);
        return new Vec3(-Mth.m_14031_(r), 0.0D, Mth.m_14089_(r));
    }

    /** World direction the beam points. */
    private Vec3 beamDir() {
        // Spherical to Cartesian, with the horizontal part scaled by the cosine of pitch, so the
        // result is a unit vector. Pitch 0 lies flat and pitch 90 points straight down.
        float yaw = getBeamYaw() * ((float) Math.PI / 180F);
        float pitch = getBeamPitch() * ((float) Math.PI / 180F);
        return new Vec3(-Mth.m_14031_(yaw) * Mth.m_14089_(pitch),
                -Mth.m_14031_(pitch),
                Mth.m_14089_(yaw) * Mth.m_14089_(pitch));
    }

    @Override
    public AABB m_6921_() {
        // While the beam is out, widen the render box so it isn't culled.
        AABB base = super.m_6921_();
        // Inflated by 80 on every side, which covers the full beam reach in any direction.
        return this.isBeamVisible() ? base.m_82400_(BEAM_RANGE) : base;
    }

    @Override
    protected float m_6431_(net.minecraft.world.entity.Pose pose, EntityDimensions dims) {
        // Matches the 6.7 height used by eyeOffset, so the eye height and the beam origin agree.
        return 6.7F;
    }

    /* ---------------------------------------------------------------------
     * Tick
     * --------------------------------------------------------------------- */
    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // When the changed key is the attack state, the local attack tick restarts. The client
        // never calls setState, so this lets it count from zero for each new state just as the
        // server does.
        if (DATA_STATE.equals(key)) this.attackTick = 0;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Runs on both sides before the side check, which keeps the client's attack tick and
        // exposure animation in step with the server.
        this.attackTick++;
        this.exposeAnimO = this.exposeAnim;
        // Moves 0.05 per tick toward 1 while exposed and toward 0 otherwise, so a full transition
        // takes 20 ticks.
        this.exposeAnim = Mth.m_14036_(this.exposeAnim + (this.isExposed() ? 0.05F : -0.05F), 0.0F, 1.0F);

        // Everything below this point runs only on the server.
        if (this.m_9236_().f_46443_) return;

        // While dying: drop any attack, empty the boss bar and stop moving.
        if (this.m_21224_()) {
            if (this.getAttackState() != NONE) setState(NONE);
            this.bossEvent.m_142711_(0.0F);
            this.m_21573_().m_26573_();
            return;
        }

        // The AI runs before the bar update, so the bar reflects any exposure change made this
        // tick.
        serverTick();
        // Progress is health over maximum health; for example, 1000 of 2000 gives 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        this.bossEvent.m_6451_(this.isExposed() ? BossEvent.BossBarColor.PURPLE : BossEvent.BossBarColor.RED);
    }

    /* ---------------------------------------------------------------------
     * Server AI tick
     * --------------------------------------------------------------------- */
    private boolean isEnraged() {
        // Enraged means below half of maximum health. The check is made fresh on every call, so it
        // switches off again if health is restored.
        return this.m_21223_() < this.m_21233_() * 0.5F;
    }

    private int cd(int base) {
        // Scales a cooldown to 60% while enraged, truncating: cd(260) is 156 and cd(45) is 27.
        return this.isEnraged() ? (int) (base * 0.6F) : base;
    }

    private void setState(int s) {
        // The tick reset here covers the server. The client resets its own counter when the synced
        // value arrives.
        this.attackTick = 0;
        this.f_19804_.m_135381_(DATA_STATE, s);
    }

    private void startAttack(int state) {
        // Every attack begins by stopping the path, and runAttack keeps stopping it on every tick.
        this.m_21573_().m_26573_();
        // A fresh beam starts at full length, which clears a shorter reach left over from an
        // earlier blocked beam.
        if (state == BEAM_TRACK) this.f_19804_.m_135381_(DATA_BEAM_LEN, (float) BEAM_RANGE);
        if (state == STOMP) this.f_19804_.m_135381_(DATA_STOMP_RIGHT, this.f_19796_.m_188499_());
        setState(state);
    }

    private void endAttack() {
        setState(NONE);
        // Every finished or aborted attack sets the shared cooldown to 45 ticks, or 27 while
        // enraged, before chooseAttack can run again.
        this.globalCd = cd(45);
    }

    private void serverTick() {
        ServerLevel sl = (ServerLevel) this.m_9236_();

        // ---- cooldowns ----
        if (this.beamCd > 0) this.beamCd--;
        if (this.lobCd > 0) this.lobCd--;
        if (this.stompCd > 0) this.stompCd--;
        if (this.summonCd > 0) this.summonCd--;
        if (this.globalCd > 0) this.globalCd--;
        // Decays by 0.4 per tick, or 8 per second, so head damage must arrive faster than that to
        // build toward the threshold.
        this.headDamage = Math.max(0.0F, this.headDamage - 0.4F);

        if (this.exposedTicks > 0) {
            this.exposedTicks--;
            // Exposure ends here. The flag is cleared and head damage is reset, so a new build-up
            // starts from zero.
            if (this.exposedTicks == 0) {
                this.f_19804_.m_135381_(DATA_EXPOSED, false);
                this.headDamage = 0.0F;
                this.m_5496_(SoundEvents.f_11669_, 3.0F, 0.6F);
            }
        }

        int state = this.getAttackState();
        LivingEntity target = this.m_5448_();

        // Stun, walking and attack choice happen only when no attack is running. An active attack
        // is advanced instead, so the stun countdown pauses during one.
        if (state == NONE) {
            // Stunned after being exposed: stand still.
            if (stunTicks > 0) {
                stunTicks--;
                this.m_21573_().m_26573_();
                return;
            }
            // Walking effects run first, so they still happen on the tick an attack is chosen.
            trudge(sl, target);

            // An attack needs a living target and an expired global cooldown. The individual
            // cooldowns are checked inside chooseAttack.
            if (target != null && target.m_6084_() && globalCd <= 0) {
                chooseAttack(sl, target);
            }
        } else {
            runAttack(sl, state, target);
        }
    }

    /* ---- Walking ----------------------------------------------------------
     * While moving on the ground he throws back anything underfoot, shakes
     * the ground and, when chasing a target, breaks the blocks in his path.
     * ------------------------------------------------------------------------ */
    private void trudge(ServerLevel sl, @Nullable LivingEntity target) {
        // The small threshold filters out drift, and the ground check means none of the trudge
        // effects run while he is airborne.
        boolean moving = this.m_20184_().m_165925_() > 0.0006D && this.m_20096_();
        if (!moving) return;

        // The tick counter spaces the effects: contact every 5 ticks, a footfall every 18, and
        // path breaking every 8 while he has a target.
        if (this.f_19797_ % 5 == 0) trudgeContact(sl);

        if (this.f_19797_ % 18 == 0) {
            this.m_5496_(SoundEvents.f_12010_, 3.0F, 0.45F);
            shake(sl, 28.0D, 0, 20);
            debris(sl, this.m_20182_(), 12);
        }

        if (target != null && this.f_19797_ % 8 == 0) breakPath(sl);
    }

    /** Contact damage. Living entities near his feet are hit and thrown. */
    private void trudgeContact(ServerLevel sl) {
        // A box 4.8 blocks wide and 3.5 tall, centred on his feet.
        AABB lower = new AABB(this.m_20185_() - 2.4D, this.m_20186_(), this.m_20189_() - 2.4D,
                this.m_20185_() + 2.4D, this.m_20186_() + 3.5D, this.m_20189_() + 2.4D);
        for (LivingEntity e : sl.m_6443_(LivingEntity.class, lower, e -> !isFriend(e))) {
            Vec3 away = e.m_20182_().m_82546_(this.m_20182_()).m_82542_(1.0D, 0.0D, 1.0D);
            // An entity standing exactly at his centre gives no direction, so a random horizontal
            // one is drawn. Without it, normalising would work on a near-zero vector.
            if (away.m_82556_() < 1.0e-4D) away = new Vec3(this.f_19796_.m_188500_() - 0.5D, 0.0D,
                    this.f_19796_.m_188500_() - 0.5D);
            away = away.m_82541_();
            // Deals 18 damage, then sets the entity's motion to 1.6 times the unit direction
            // horizontally and 0.6 upward.
            e.m_6469_(sl.m_269111_().m_269333_(this), 18.0F);
            e.m_20334_(away.f_82479_ * 1.6D, 0.6D, away.f_82481_ * 1.6D);
            e.f_19864_ = true;
        }
    }

    /** Break blocks in his path. mobGriefing-gated; skips unbreakable blocks
     *  and anything with a hardness above 8. */
    private void breakPath(ServerLevel sl) {
        if (!ForgeEventFactory.getMobGriefingEvent(sl, this)) return;
        // Covers cells from 2.5 blocks either side horizontally and from 1 to 6 blocks above his
        // feet, so the floor he stands on is spared. At x 10.3 the x range is floor(7.8) to
        // floor(12.8), that is 7 to 12.
        for (BlockPos p : BlockPos.m_121976_(
                Mth.m_14107_(this.m_20185_() - 2.5D), Mth.m_14107_(this.m_20186_() + 1.0D),
                Mth.m_14107_(this.m_20189_() - 2.5D), Mth.m_14107_(this.m_20185_() + 2.5D),
                Mth.m_14107_(this.m_20186_() + 6.0D), Mth.m_14107_(this.m_20189_() + 2.5D))) {
            BlockState bs = sl.m_8055_(p);
            // Air is skipped. Anything else with a hardness from 0 to 8 inclusive is removed.
            if (bs.m_60795_()) continue;
            float hardness = bs.m_60800_(sl, p);
            if (hardness < 0.0F || hardness > 8.0F) continue; // unbreakable or too hard
            sl.m_7471_(p, false);
        }
    }

    /* ---- AI picking an attack (weighted random) ---- */
    private void chooseAttack(ServerLevel sl, LivingEntity t) {
        // The weights below depend on this distance. At 10 blocks, beam, lob (if grounded) and
        // stomp are allowed. At 4 blocks, only stomp is allowed, plus summon whenever its own
        // conditions hold.
        double dist = this.m_20270_(t);

        int wBeam = (this.beamCd <= 0 && dist > 6.0D) ? 30 : 0;
        int wLob = (this.lobCd <= 0 && dist > 9.0D && dist < 55.0D && this.m_20096_()) ? 30 : 0;
        int wStomp = (this.stompCd <= 0 && dist < 18.0D) ? 40 : 0;
        // Only summon while fewer than 10 illagers are nearby.
        int illagers = sl.m_6443_(AbstractIllager.class, this.m_20191_().m_82400_(48.0D), e -> e != this).size();
        int wSummon = (this.summonCd <= 0 && illagers < 10) ? 45 : 0;

        int total = wBeam + wLob + wStomp + wSummon;
        if (total <= 0) return;
        // r is uniform in 0 to total-1 and is walked down the weights in order. With beam 30, lob
        // 0, stomp 40 and summon 45, the total is 115. For r = 50: 50-30 = 20 is not negative,
        // 20-0 is not, 20-40 is, so stomp is picked.
        int r = this.f_19796_.m_188503_(total);
        if ((r -= wBeam) < 0) {
            // Each branch sets its own cooldown before starting, scaled by the enrage rule.
            this.beamCd = cd(260);
            startAttack(BEAM_TRACK);
        } else if ((r -= wLob) < 0) {
            this.lobCd = cd(140);
            startAttack(LOB);
        } else if ((r - wStomp) < 0) {
            this.stompCd = cd(120);
            startAttack(STOMP);
        } else {
            // This branch means r fell inside the summon weight, since r is always below the
            // total.
            this.summonCd = cd(900);
            startAttack(SUMMON);
        }
    }

    /* ---- executing a committed attack ---- */
    private void runAttack(ServerLevel sl, int state, @Nullable LivingEntity t) {
        this.m_21573_().m_26573_(); // stands still while attacking

        switch (state) {
            case BEAM_TRACK -> {
                // Tracking needs a live target on every tick. Losing it ends the attack before any
                // beam is shown.
                if (t == null || !t.m_6084_()) {
                    endAttack();
                    return;
                }
                // Re-aimed every tracking tick, so the beam follows the target for 40 ticks. The
                // charge phase then keeps the last aim.
                aimAt(t);
                holdBeamFacing();
                if (this.attackTick == 1) m_5496_(SoundEvents.f_11736_, 4.0F, 0.6F);
                if (this.attackTick % 4 == 0) chargeParticles(sl);
                if (this.attackTick >= DURATION[BEAM_TRACK]) {
                    m_5496_(SoundEvents.f_11739_, 5.0F, 0.5F);
                    // Each state change resets the tick, so each phase counts its own duration: 40
                    // tracking, 30 charging, 50 firing.
                    setState(BEAM_CHARGE);
                }
            }
            case BEAM_CHARGE -> {
                // The aim is locked while charging — this is the moment to dodge.
                holdBeamFacing();
                chargeParticles(sl);
                if (this.attackTick >= DURATION[BEAM_CHARGE]) {
                    sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            SoundEvents.f_215771_, SoundSource.HOSTILE, 6.0F, 0.6F);
                    setState(BEAM_FIRE);
                }
            }
            case BEAM_FIRE -> {
                holdBeamFacing();
                // The attack tick is 1 on the first firing tick, so the damage ticks 1, 6, ... 46
                // give ten damage pulses over the 50 ticks.
                fireBeam(sl);
                if (this.attackTick >= DURATION[BEAM_FIRE]) endAttack();
            }
            case STOMP -> {
                // The foot lands once, at tick 14 of 28.
                if (this.attackTick == 14) doStomp(sl);
                if (this.attackTick >= DURATION[STOMP]) endAttack();
            }
            case SUMMON -> {
                if (this.attackTick == 1) m_5496_(SoundEvents.f_12363_, 4.0F, 0.5F);
                // Ticks 12, 16, 20 and 24 throw debris 3 blocks ahead of the head facing and play
                // a sound.
                if (this.attackTick > 8 && this.attackTick < 28 && this.attackTick % 4 == 0) {
                    debris(sl, this.m_20182_().m_82549_(horizForward(this.f_20885_).m_82490_(3.0D)), 20);
                    m_5496_(SoundEvents.f_11993_, 3.0F, 0.5F);
                }
                // Spawning happens once, at tick 28, and passes the current target, which may be
                // null.
                if (this.attackTick == 28) doSummon(sl, t);
                if (this.attackTick >= DURATION[SUMMON]) endAttack();
            }
            case LOB -> {
                if (t != null && t.m_6084_()) this.m_21563_().m_24960_(t, 30.0F, 30.0F);
                // Windup ticks 9, 12, 15, 18 and 21 kick up debris on the ground under the hand.
                if (this.attackTick > 6 && this.attackTick < 24 && this.attackTick % 3 == 0) {
                    Vec3 hand = handPos();
                    debris(sl, new Vec3(hand.f_82479_, this.m_20186_(), hand.f_82481_), 14);
                    m_5496_(SoundEvents.f_11993_, 3.0F, 0.4F);
                }
                // The rock leaves at tick 36. The check on the next line ends the attack whenever
                // the target is lost, even before the throw.
                if (this.attackTick == 36) doLob(sl, t);
                if (this.attackTick >= DURATION[LOB] || t == null || !t.m_6084_()) endAttack();
            }
            // An unknown state simply ends, which also restarts the global cooldown.
            default -> endAttack();
        }
    }

    /* ---------------------------------------------------------------------
     * Aim: point the beam from the eye at the target's body centre.
     * --------------------------------------------------------------------- */
    private void aimAt(LivingEntity t) {
        // The eye position follows the current beam yaw, so each aim is taken from the eye as the
        // previous aim placed it.
        Vec3 from = eyePos();
        Vec3 to = t.m_20191_().m_82399_(); // body centre
        Vec3 d = to.m_82546_(from);
        double h = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
        // atan2 of z over x gives the angle from +x, and subtracting 90 converts it to the yaw
        // horizForward uses. A target straight along +z gives 90 - 90 = 0, and horizForward(0) is
        // (0, 0, 1).
        float yaw = (float) (Mth.m_14136_(d.f_82481_, d.f_82479_) * (180.0D / Math.PI)) - 90.0F;
        // Negated so that a target below gives a positive pitch. A target 5 down and 5 away gives
        // atan2(-5, 5) = -45, so the pitch is 45, which beamDir turns downward.
        float pitch = (float) -(Mth.m_14136_(d.f_82480_, h) * (180.0D / Math.PI));
        this.f_19804_.m_135381_(DATA_BEAM_YAW, yaw);
        this.f_19804_.m_135381_(DATA_BEAM_PITCH, pitch);
    }

    /** Turn the body and head to face along the beam. */
    private void holdBeamFacing() {
        // Yaw is written to three places and pitch to one, so the model faces exactly along the
        // beam on every beam tick.
        float yaw = getBeamYaw();
        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
        this.m_146926_(getBeamPitch());
    }

    /* ---------------------------------------------------------------------
     * The beam: a stepped ray from the eye that stops at the first blocker,
     * breaks blocks along its path and damages and ignites whatever it hits.
     * --------------------------------------------------------------------- */
    private void chargeParticles(ServerLevel sl) {
        // Three spark particles scattered within 2 blocks of the eye on each axis, plus a reddish
        // dust cloud at the eye itself.
        Vec3 o = eyePos();
        for (int i = 0; i < 3; i++) {
            sl.m_8767_(ParticleTypes.f_175830_,
                    o.f_82479_ + (this.f_19796_.m_188500_() - 0.5D) * 4.0D,
                    o.f_82480_ + (this.f_19796_.m_188500_() - 0.5D) * 4.0D,
                    o.f_82481_ + (this.f_19796_.m_188500_() - 0.5D) * 4.0D, 1, 0.0D, 0.0D, 0.0D, 0.02D);
        }
        sl.m_8767_(new DustParticleOptions(new Vector3f(1.0F, 0.20F, 0.10F), 2.0F),
                o.f_82479_, o.f_82480_, o.f_82481_, 2, 0.3D, 0.3D, 0.3D, 0.0D);
    }

    /** Blocks the beam can neither pass nor break: four specific blocks and
     *  anything unbreakable. */
    private static boolean isBeamBlocker(ServerLevel sl, BlockPos p, BlockState bs) {
        // Air never blocks. The beam passes through every other block that is neither one of the
        // four listed nor of negative hardness.
        if (bs.m_60795_()) return false;
        return bs.m_60713_(Blocks.f_50752_) || bs.m_60713_(Blocks.f_50721_)
                || bs.m_60713_(Blocks.f_50080_) || bs.m_60713_(Blocks.f_50723_)
                || bs.m_60800_(sl, p) < 0.0F;
    }

    /** Block break pattern along the beam: centre plus the 6 face neighbours. */
    private static final int[][] CROSS = {{0, 0, 0}, {1, 0, 0}, {-1, 0, 0},
            {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    /**
     * Runs on every firing tick: it traces, syncs the reach and draws dust, and on every fifth
     * tick it also breaks blocks and deals damage.
     */
    private void fireBeam(ServerLevel sl) {
        Vec3 dir = beamDir();
        Vec3 start = eyePos();
        // Griefing is checked once per tick. With it off, the beam still passes through ordinary
        // blocks but breaks none of them.
        boolean grief = ForgeEventFactory.getMobGriefingEvent(sl, this);
        boolean hitTick = this.attackTick % 5 == 1;

        // Trace until an unloaded chunk or a blocker.
        double reach = BEAM_RANGE;
        // Samples the ray at whole-block steps from the eye. Reach becomes the step of the first
        // unloaded or blocking cell, so a blocker first sampled at step 12 gives a reach of 12.
        // With no blocker, reach stays 80.
        for (double d = 0.0D; d < BEAM_RANGE; d += 1.0D) {
            Vec3 p = start.m_82549_(dir.m_82490_(d));
            BlockPos bp = BlockPos.m_274446_(p);
            // An unloaded position ends the trace exactly as a blocker does.
            if (!sl.m_46749_(bp)) { reach = d; break; }
            if (isBeamBlocker(sl, bp, sl.m_8055_(bp))) { reach = d; break; }

            // On damage ticks, break the blocks around the ray.
            if (hitTick && grief) {
                // Each step clears its cell and the six face neighbours, carving a path about
                // three blocks thick. Air and blockers are skipped.
                for (int[] o : CROSS) {
                    BlockPos q = bp.m_7918_(o[0], o[1], o[2]);
                    BlockState qs = sl.m_8055_(q);
                    if (qs.m_60795_() || isBeamBlocker(sl, q, qs)) continue;
                    sl.m_7471_(q, false);
                }
            }
        }
        // Written on every firing tick, so the drawn beam ends where this trace stopped.
        this.f_19804_.m_135381_(DATA_BEAM_LEN, (float) reach);

        // Visual — a dust line along the beam.
        DustParticleOptions dust = new DustParticleOptions(new Vector3f(1.0F, 0.25F, 0.10F), 2.5F);
        float step = 2.5F;
        // Dust is placed at 1, 3.5, 6 and so on while below the reach, so a reach of 1 or less
        // shows no dust at all.
        for (double d = 1.0D; d < reach; d += step) {
            Vec3 p = start.m_82549_(dir.m_82490_(d));
            sl.m_8767_(dust, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.4D, 0.4D, 0.4D, 0.0D);
        }

        // Damage every fifth tick to everything the beam line crosses.
        if (hitTick) {
            Vec3 end = start.m_82549_(dir.m_82490_(reach));
            // The search box spans the segment plus 2.5. The clip test below then keeps only
            // entities whose box, grown by 1.3, is actually crossed by the segment.
            AABB area = new AABB(start, end).m_82400_(2.5D);
            for (LivingEntity e : sl.m_6443_(LivingEntity.class, area, e -> !isFriend(e))) {
                if (e.m_20191_().m_82400_(1.3D).m_82371_(start, end).isPresent()) {
                    // Each pulse deals 45 damage with the boss as both direct and causing entity,
                    // then sets the target alight for 8.
                    e.m_6469_(sl.m_269111_().m_269104_(this, this), 45.0F);
                    e.m_20254_(8);
                }
            }
            // On each pulse, players within 40 get the tremor for 12 ticks at amplifier 0.
            shake(sl, 40.0D, 0, 12);
            sl.m_6263_(null, start.f_82479_, start.f_82480_, start.f_82481_,
                    SoundEvents.f_11737_, SoundSource.HOSTILE, 5.0F, 0.5F);
        }
    }

    /* ---------------------------------------------------------------------
     * The stomp. Anything under the foot takes lethal damage; everything in a
     * wider ring is hurt and thrown outward. The foot (left or right) is
     * picked at random when the attack starts.
     * --------------------------------------------------------------------- */
    private void doStomp(ServerLevel sl) {
        Vec3 f = horizForward(this.f_20885_);
        // Rotating forward by 90 degrees gives the right-hand side: at yaw 0, forward is (0, 0, 1)
        // and right is (-1, 0, 0).
        Vec3 right = new Vec3(-f.f_82481_, 0.0D, f.f_82479_);
        // The foot is placed 0.6 forward and 0.9 to the chosen side of his origin.
        Vec3 foot = this.m_20182_().m_82549_(f.m_82490_(0.6D))
                .m_82549_(right.m_82490_(this.isStompRight() ? 0.9D : -0.9D));

        AABB kill = new AABB(foot.f_82479_ - 3.2D, foot.f_82480_ - 1.0D, foot.f_82481_ - 3.2D,
                foot.f_82479_ + 3.2D, foot.f_82480_ + 3.0D, foot.f_82481_ + 3.2D);
        for (LivingEntity e : sl.m_6443_(LivingEntity.class, kill, e -> !isFriend(e))) {
            // Deals 10000 damage to anything whose box touches the 6.4-wide zone around the foot.
            e.m_6469_(sl.m_269111_().m_269333_(this), 10000.0F);
        }

        AABB ring = new AABB(foot.f_82479_ - 9.0D, foot.f_82480_ - 1.0D, foot.f_82481_ - 9.0D,
                foot.f_82479_ + 9.0D, foot.f_82480_ + 4.0D, foot.f_82481_ + 9.0D);
        for (LivingEntity e : sl.m_6443_(LivingEntity.class, ring,
                e -> !isFriend(e) && !kill.m_82381_(e.m_20191_()))) {
            Vec3 away = e.m_20182_().m_82546_(foot).m_82542_(1.0D, 0.0D, 1.0D);
            // With no direction to push along, the fallback is +x.
            if (away.m_82556_() < 1.0e-4D) away = new Vec3(1.0D, 0.0D, 0.0D);
            else away = away.m_82541_();
            e.m_6469_(sl.m_269111_().m_269333_(this), 14.0F);
            // Deals 14 damage and sets the entity's motion to 1.2 outward and 0.8 upward.
            e.m_20334_(away.f_82479_ * 1.2D, 0.8D, away.f_82481_ * 1.2D);
            e.f_19864_ = true;
        }

        m_5496_(SoundEvents.f_11913_, 4.0F, 0.5F);
        m_5496_(SoundEvents.f_11668_, 4.0F, 0.4F);
        debris(sl, foot, 60);
        // The stomp's tremor uses radius 48, amplifier 1 and 40 ticks, the strongest of the attack
        // tremors.
        shake(sl, 48.0D, 1, 40);
    }

    /* ---------------------------------------------------------------------
     * Summon — 12 illagers around him, joining his raid if he is in one.
     * --------------------------------------------------------------------- */
    private void doSummon(ServerLevel sl, @Nullable LivingEntity target) {
        // Repeated entries act as weights: the first two types each come up 3 times in 7, the last
        // once in 7.
        EntityType<?>[] pool = {
                EntityType.f_20493_, EntityType.f_20493_, EntityType.f_20493_,
                EntityType.f_20513_, EntityType.f_20513_, EntityType.f_20513_,
                EntityType.f_20568_
        };
        for (int i = 0; i < 12; i++) {
            EntityType<?> type = pool[this.f_19796_.m_188503_(pool.length)];
            Entity ent = type.m_20615_(sl);
            // A type that does not create a Mob is skipped, so fewer than 12 may appear.
            if (!(ent instanceof Mob m)) continue;

            double ang = this.f_19796_.m_188500_() * Math.PI * 2.0D;
            // Placed on a ring 4.5 to 8.5 blocks out, at a random angle.
            double rad = 4.5D + this.f_19796_.m_188500_() * 4.0D;
            double x = this.m_20185_() + Math.cos(ang) * rad;
            double z = this.m_20189_() + Math.sin(ang) * rad;
            double y = groundY(sl, x, z);
            m.m_7678_(x, y, z, this.f_19796_.m_188501_() * 360.0F, 0.0F);
            // Each summon is initialised with the local difficulty at its block, as a summoned
            // spawn with no group data.
            m.m_6518_(sl, sl.m_6436_(m.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            // Given the boss's target when there is one.
            if (target != null) m.m_6710_(target);
            sl.m_47205_(m);
            // Only raiders join, and only when the boss itself belongs to a raid.
            if (m instanceof Raider r && this.m_37885_() != null) {
                this.m_37885_().m_37713_(this.m_37887_(), r, null, true);
            }
            sl.m_8767_(ParticleTypes.f_123759_, x, m.m_20186_() + 0.5D, z, 10, 0.4D, 0.5D, 0.4D, 0.05D);
            debris(sl, new Vec3(x, m.m_20186_(), z), 8);
        }
        m_5496_(SoundEvents.f_11868_, 4.0F, 0.5F);
    }

    /** First free spot above a solid floor, searched downward from 3 blocks
     *  above his feet; falls back to his own height. */
    private double groundY(ServerLevel sl, double x, double z) {
        // Scans ten cells, from 3 above his feet to 6 below: at feet y 64 it tries 67 down to 58.
        // The first cell with an empty collision shape above a non-empty one wins.
        for (int i = 0; i < 10; i++) {
            BlockPos p = BlockPos.m_274561_(x, this.m_20186_() + 3.0D - i, z);
            if (sl.m_8055_(p).m_60812_(sl, p).m_83281_()
                    && !sl.m_8055_(p.m_7495_()).m_60812_(sl, p.m_7495_()).m_83281_()) {
                return p.m_123342_();
            }
        }
        // With no floor in that range, the summon appears at his height.
        return this.m_20186_();
    }

    /* ---------------------------------------------------------------------
     * Rock lob from his right hand.
     * --------------------------------------------------------------------- */
    private Vec3 handPos() {
        Vec3 f = horizForward(this.f_20885_);
        Vec3 right = new Vec3(-f.f_82481_, 0.0D, f.f_82479_);
        // The hand is 2.8 to his right, 0.8 forward and 7 up from his origin, following the head
        // facing.
        return this.m_20182_().m_82549_(right.m_82490_(2.8D)).m_82549_(f.m_82490_(0.8D))
                .m_82520_(0.0D, 7.0D, 0.0D);
    }

    private void doLob(ServerLevel sl, @Nullable LivingEntity t) {
        // With no target there is no rock, though the windup sound and debris have already played.
        if (t == null) return;
        Vec3 hand = handPos();
        GigasRockEntity rock = new GigasRockEntity(sl, this);
        rock.m_6034_(hand.f_82479_, hand.f_82480_, hand.f_82481_);
        // Aims from the hand at the centre of the target's box.
        Vec3 d = t.m_20191_().m_82399_().m_82546_(hand);
        double h = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
        // Aim slightly above the target, more so the farther away it is.
        rock.m_6686_(d.f_82479_, d.f_82480_ + h * 0.20D, d.f_82481_, 1.9F, 0.6F);
        sl.m_7967_(rock);
        m_5496_(SoundEvents.f_12057_, 4.0F, 0.5F);
    }

    /* ---------------------------------------------------------------------
     * Who his attacks spare.
     * --------------------------------------------------------------------- */
    private boolean isFriend(Entity e) {
        // Spares himself, every raider, members of one entity-type tag and living entities of one
        // mob type. Every area damage in this class filters its victims through this check.
        return e == this
                || e instanceof Raider
                || e.m_6095_().m_204039_(EntityTypeTags.f_13121_)
                || (e instanceof LivingEntity le && le.m_6336_() == MobType.f_21643_);
    }

    /* ---------------------------------------------------------------------
     * Apply the tremor effect to every player within the radius.
     * --------------------------------------------------------------------- */
    private void shake(ServerLevel sl, double radius, int amp, int duration) {
        // Compares squared distance with the squared radius, so radius 40 means 1600.
        for (ServerPlayer p : sl.m_6907_()) {
            if (p.m_20280_(this) <= radius * radius) {
                // Each effect instance carries the given duration and amplifier, and its three
                // false flags are fixed.
                p.m_7292_(new MobEffectInstance(GigasGolemRegistry.TREMOR.get(),
                        duration, amp, false, false, false));
            }
        }
    }

    private void debris(ServerLevel sl, Vec3 pos, int count) {
        // Uses the block under the position, so the debris matches the ground. Air falls back to
        // one fixed block.
        BlockState bs = sl.m_8055_(BlockPos.m_274446_(pos).m_7495_());
        if (bs.m_60795_()) bs = Blocks.f_50493_.m_49966_();
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, bs),
                pos.f_82479_, pos.f_82480_ + 0.2D, pos.f_82481_,
                count, 1.2D, 0.3D, 1.2D, 0.15D);
    }

    /* ---------------------------------------------------------------------
     * Head hitbox — projectiles touching it, or melee attackers looking at it
     * within 8 blocks, count as head hits.
     * --------------------------------------------------------------------- */
    private Vec3 headCenter() {
        Vec3 f = horizForward(this.f_20885_);
        // The head centre is 0.9 forward of his origin along the head facing and 6.65 up, just
        // under the 6.7 eye.
        return new Vec3(this.m_20185_() + f.f_82479_ * 0.9D,
                this.m_20186_() + 6.65D, this.m_20189_() + f.f_82481_ * 0.9D);
    }

    private AABB headBox() {
        Vec3 c = headCenter();
        // Grows the point by 1 on every axis, giving a 2-block cube.
        return new AABB(c, c).m_82377_(1.0D, 1.0D, 1.0D);
    }

    private boolean isHeadHit(DamageSource src) {
        Entity direct = src.m_7640_();
        // Damage with no direct entity never counts as a head hit.
        if (direct == null) return false;
        AABB head = headBox();
        if (direct instanceof Projectile) {
            // A projectile counts when its box touches the head box grown by 0.3, whoever fired
            // it.
            return head.m_82400_(0.3D).m_82381_(direct.m_20191_());
        }
        // A hit caused by a living entity counts when that entity's 8-block view ray from its eyes
        // passes through the head box grown by 0.2. What matters is looking at the head while
        // hitting, not where the blow lands.
        if (src.m_7639_() instanceof LivingEntity attacker) {
            Vec3 from = attacker.m_146892_();
            Vec3 to = from.m_82549_(attacker.m_20154_().m_82490_(8.0D));
            return head.m_82400_(0.2D).m_82371_(from, to).isPresent();
        }
        return false;
    }

    private void expose() {
        // Sets the synced flag, the 300-tick timer and a 50-tick stun, and aborts any attack in
        // progress.
        this.f_19804_.m_135381_(DATA_EXPOSED, true);
        this.exposedTicks = EXPOSE_TICKS;
        this.headDamage = 0.0F;
        this.stunTicks = 50;
        setState(NONE);
        // The global cooldown keeps counting during the stun, so 70 leaves 20 ticks after the stun
        // ends before he can attack again.
        this.globalCd = 70;
        this.m_21573_().m_26573_();
        m_5496_(SoundEvents.f_11665_, 4.0F, 0.5F);
        m_5496_(SoundEvents.f_12308_, 3.0F, 1.4F);
        if (this.m_9236_() instanceof ServerLevel sl) {
            Vec3 c = headCenter();
            sl.m_8767_(ParticleTypes.f_123797_, c.f_82479_, c.f_82480_ + 1.0D, c.f_82481_,
                    40, 0.8D, 0.8D, 0.8D, 0.3D);
        }
    }

    /* ---------------------------------------------------------------------
     * Incoming damage: doubled while exposed; otherwise head hits build up
     * towards exposing him.
     * --------------------------------------------------------------------- */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean headHit = false;
        // Doubling and head-hit tracking happen only on the server, while he is alive, and for
        // sources outside one damage-type tag.
        if (!this.m_9236_().f_46443_ && this.m_6084_()
                && !source.m_269533_(DamageTypeTags.f_268738_)) {
            if (isExposed()) {
                // The doubling is applied before the base class handles the damage. The hit that
                // triggers expose() is not itself doubled, because exposure only begins after the
                // base class has handled that hit.
                amount *= 2.0F;
            } else {
                // Head hits are measured only while he is not exposed, so damage during exposure
                // never adds to the counter.
                headHit = isHeadHit(source);
            }
        }
        // The base class decides whether the hit lands. The head counter grows only when it did.
        boolean hurt = super.m_6469_(source, amount);
        if (hurt && headHit) {
            // Adds the amount as passed. For example, a 20-damage head hit once a second gains a
            // net 12 per second after the 8-per-second decay, reaching 150 in about 13 seconds.
            this.headDamage += amount;
            m_5496_(SoundEvents.f_12058_, 2.0F, 1.5F);
            if (this.m_9236_() instanceof ServerLevel sl) {
                Vec3 c = headCenter();
                sl.m_8767_(ParticleTypes.f_123797_, c.f_82479_, c.f_82480_ + 0.5D, c.f_82481_, 8, 0.4D, 0.4D, 0.4D, 0.2D);
            }
            // Reaching 150 exposes him right after this hit, and expose resets the counter.
            if (this.headDamage >= HEAD_DAMAGE_THRESHOLD) expose();
        }
        return hurt;
    }

    /* ---------------------------------------------------------------------
     * Death animation: particles on the client, sounds and tremors on the
     * server, then the finale with experience and loot.
     * --------------------------------------------------------------------- */
    @Override
    protected void m_6153_() {
        // The death counter advances by one per tick on both sides, and each side runs its own
        // branch below.
        this.f_20919_++;
        Level lvl = this.m_9236_();
        // Progress runs from 0 to 1 over 90 ticks.
        float prog = this.f_20919_ / (float) DEATH_TICKS;

        if (lvl.f_46443_) {
            for (int i = 0; i < 4; i++) {
                double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 4.5D;
                // The particle height range shrinks from 7 to 4 as progress nears 1.
                double y = this.m_20186_() + this.f_19796_.m_188500_() * (7.0D - 3.0D * prog);
                double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 4.5D;
                lvl.m_7106_(ParticleTypes.f_123755_, x, y, z, 0.0D, 0.06D, 0.0D);
                if (this.f_19796_.m_188503_(2) == 0) {
                    lvl.m_7106_(ParticleTypes.f_123777_, x, y, z, 0.0D, 0.09D, 0.0D);
                }
            }
            if (this.f_20919_ % 2 == 0) {
                lvl.m_7106_(ParticleTypes.f_175830_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 4.0D,
                        this.m_20186_() + this.f_19796_.m_188500_() * 6.0D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 4.0D, 0.0D, 0.0D, 0.0D);
            }
            if (this.f_19796_.m_188503_(8) == 0) {
                lvl.m_7106_(ParticleTypes.f_123744_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 3.0D,
                        this.m_20186_() + 1.0D + this.f_19796_.m_188500_() * 5.0D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 3.0D, 0.0D, 0.04D, 0.0D);
            }
        } else if (lvl instanceof ServerLevel sl) {
            // The first tick opens with a loud sound and a tremor of radius 64.
            if (this.f_20919_ == 1) {
                sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_12059_, SoundSource.HOSTILE, 6.0F, 0.4F);
                shake(sl, 64.0D, 1, 40);
            }
            // Every 9 ticks, a random burst appears inside a 4 by 6 by 4 region around him.
            if (this.f_20919_ % 9 == 0) {
                double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 4.0D;
                double y = this.m_20186_() + this.f_19796_.m_188500_() * 6.0D;
                double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 4.0D;
                sl.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50075_.m_49966_()),
                        x, y, z, 10, 0.5D, 0.5D, 0.5D, 0.15D);
                sl.m_6263_(null, x, y, z, SoundEvents.f_11913_, SoundSource.HOSTILE, 2.5F,
                        0.6F + this.f_19796_.m_188501_() * 0.4F);
            }
            if (this.f_20919_ % 12 == 0) {
                sl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        this.f_19796_.m_188499_() ? SoundEvents.f_11664_ : SoundEvents.f_12058_,
                        SoundSource.HOSTILE, 3.0F, 0.5F + this.f_19796_.m_188501_() * 0.5F);
            }
            // A radius-48 tremor every 20 ticks.
            if (this.f_20919_ % 20 == 0) {
                shake(sl, 48.0D, 0, 30);
            }
            // The finale and removal run once, when the counter reaches 90; the removal check
            // guards against repeating them.
            if (this.f_20919_ >= DEATH_TICKS && !this.m_213877_()) {
                deathFinale(sl);
                m_142687_(Entity.RemovalReason.KILLED);
            }
        }
    }

    private void deathFinale(ServerLevel sl) {
        // The finale is centred 3 blocks above his feet.
        Vec3 c = this.m_20182_().m_82520_(0.0D, 3.0D, 0.0D);
        sl.m_8767_(ParticleTypes.f_123812_, c.f_82479_, c.f_82480_, c.f_82481_, 5, 2.0D, 2.0D, 2.0D, 0.0D);
        sl.m_8767_(ParticleTypes.f_123755_, c.f_82479_, c.f_82480_, c.f_82481_, 120, 2.5D, 3.0D, 2.5D, 0.08D);
        sl.m_8767_(ParticleTypes.f_123747_, c.f_82479_, c.f_82480_, c.f_82481_, 3, 1.0D, 1.0D, 1.0D, 0.0D);
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50075_.m_49966_()),
                c.f_82479_, c.f_82480_, c.f_82481_, 150, 2.5D, 3.0D, 2.5D, 0.3D);
        sl.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 10.0F, 0.5F);
        sl.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_, SoundEvents.f_11665_, SoundSource.HOSTILE, 8.0F, 0.4F);
        shake(sl, 80.0D, 1, 60);
        // All of his experience comes from here, since the constructor cleared the usual reward.
        ExperienceOrb.m_147082_(sl, c, 12000);
        // Every generated stack is thrown out separately.
        for (ItemStack stack : buildLoot()) {
            burstDrop(sl, stack);
        }
    }

    /** Throw an invulnerable item out of his body in a random direction. */
    private void burstDrop(ServerLevel sl, ItemStack stack) {
        // Items start 4 blocks above his feet.
        ItemEntity ie = new ItemEntity(sl, this.m_20185_(), this.m_20186_() + 4.0D, this.m_20189_(), stack);
        // Random horizontal speed of up to 0.4 either way and 0.45 to 0.95 upward.
        ie.m_20334_((this.f_19796_.m_188500_() - 0.5D) * 0.8D, 0.45D + this.f_19796_.m_188500_() * 0.5D,
                (this.f_19796_.m_188500_() - 0.5D) * 0.8D);
        ie.m_149678_();
        ie.m_20331_(true);
        ie.m_146915_(true);
        sl.m_7967_(ie);
    }

    /* =====================================================================
     * Rewards / despawn
     * ===================================================================== */
    @Override
    protected void m_7472_(DamageSource src, int looting, boolean recent) {
        // No regular drops; only the looting level is kept for the death finale.
        this.lootBonus = Math.max(0, looting);
    }

    /** The whole loot haul, scaled by the looting level. */
    private List<ItemStack> buildLoot() {
        List<ItemStack> loot = new ArrayList<>();
        // Each looting level adds a fixed amount per material after the random part. At looting 3
        // the first line yields 6 + 0..3 + 6, so 12 to 15.
        int lb = this.lootBonus;

        // --- materials ---
        addStacks(loot, Items.f_42791_, 6 + f_19796_.m_188503_(4) + lb * 2);
        addStacks(loot, Items.f_41959_, 16 + f_19796_.m_188503_(9) + lb * 4);
        addStacks(loot, Items.f_42110_, 24 + f_19796_.m_188503_(17) + lb * 6);
        addStacks(loot, Items.f_41912_, 24 + f_19796_.m_188503_(9) + lb * 4);
        addStacks(loot, Items.f_41913_, 48 + f_19796_.m_188503_(17) + lb * 8);
        // These entries are fixed counts that looting does not change.
        addStacks(loot, Items.f_42747_, 3);
        addStacks(loot, Items.f_42437_, 8 + f_19796_.m_188503_(5) + lb * 2);
        addStacks(loot, Items.f_42065_, 2);
        addStacks(loot, Items.f_265918_, 2);

        // Two items carrying the Gigas Core name in bold light purple.
        ItemStack core = new ItemStack(Items.f_42686_, 2);
        core.m_41714_(Component.m_237113_("Gigas Core")
                .m_130938_(st -> st.m_131140_(ChatFormatting.LIGHT_PURPLE).m_131136_(true).m_131155_(false)));
        loot.add(core);

        // --- enchanted books ---
        loot.add(book(Enchantments.f_44962_, 1));
        loot.add(book(Enchantments.f_44986_, 6));
        loot.add(book(Enchantments.f_44982_, 5));
        loot.add(book(Enchantments.f_44987_, 5));
        loot.add(book(Enchantments.f_44977_, 7));
        loot.add(book(Enchantments.f_44965_, 6));
        loot.add(book(Enchantments.f_44984_, 8));

        // --- weapons and tools ---
        ItemStack blade = named(new ItemStack(Items.f_42393_), "Gigas Blade", ChatFormatting.GOLD);
        // Pairs are passed in order, and ench applies each one with its level.
        ench(blade, Enchantments.f_44977_, 7, Enchantments.f_44981_, 3,
                Enchantments.f_44982_, 5, Enchantments.f_44983_, 5,
                Enchantments.f_44980_, 2, Enchantments.f_44986_, 10,
                Enchantments.f_44962_, 1);
        // The modifier ids come from mod, one per key and slot.
        mod(blade, Attributes.f_22281_, "damage", 22.0D, AttributeModifier.Operation.ADDITION, EquipmentSlot.MAINHAND);
        mod(blade, Attributes.f_22283_, "speed", -2.0D, AttributeModifier.Operation.ADDITION, EquipmentSlot.MAINHAND);
        loot.add(blade);

        ItemStack pick = named(new ItemStack(Items.f_42395_), "Gigas Pickaxe", ChatFormatting.GOLD);
        ench(pick, Enchantments.f_44984_, 10, Enchantments.f_44987_, 5, Enchantments.f_44986_, 10,
                Enchantments.f_44962_, 1);
        loot.add(pick);

        ItemStack bow = named(new ItemStack(Items.f_42411_), "Gigas Bow", ChatFormatting.GOLD);
        ench(bow, Enchantments.f_44988_, 10, Enchantments.f_44989_, 3, Enchantments.f_44990_, 1,
                Enchantments.f_44952_, 1, Enchantments.f_44986_, 10, Enchantments.f_44962_, 1);
        loot.add(bow);

        ItemStack trident = named(new ItemStack(Items.f_42713_), "Gigas Trident", ChatFormatting.AQUA);
        ench(trident, Enchantments.f_44956_, 10, Enchantments.f_44955_, 5, Enchantments.f_44958_, 1,
                Enchantments.f_44986_, 10, Enchantments.f_44962_, 1);
        loot.add(trident);

        ItemStack shield = named(new ItemStack(Items.f_42740_), "Gigas Shield", ChatFormatting.GOLD);
        ench(shield, Enchantments.f_44986_, 10, Enchantments.f_44962_, 1);
        loot.add(shield);

        // --- armor ---
        loot.add(armor(Items.f_42480_, "Gigas Helm", EquipmentSlot.HEAD, 4.0D, 4.0D,
                Enchantments.f_44970_, 3, Enchantments.f_44971_, 1));
        loot.add(armor(Items.f_42481_, "Gigas Plate", EquipmentSlot.CHEST, 10.0D, 4.0D,
                Enchantments.f_44972_, 3));
        loot.add(armor(Items.f_42482_, "Gigas Greaves", EquipmentSlot.LEGS, 8.0D, 4.0D,
                Enchantments.f_220304_, 3));
        ItemStack boots = armor(Items.f_42483_, "Gigas Boots", EquipmentSlot.FEET, 4.0D, 4.0D,
                Enchantments.f_44967_, 6, Enchantments.f_44973_, 3, Enchantments.f_44976_, 3);
        // The boots get a multiply-base modifier of 0.2 under the key speed. Its id differs from
        // the blade's speed modifier because the slot differs.
        mod(boots, Attributes.f_22279_, "speed", 0.2D, AttributeModifier.Operation.MULTIPLY_BASE, EquipmentSlot.FEET);
        loot.add(boots);

        // --- 50% chance of wings ---
        if (f_19796_.m_188499_()) {
            ItemStack wings = named(new ItemStack(Items.f_42741_), "Gigas Wings", ChatFormatting.LIGHT_PURPLE);
            ench(wings, Enchantments.f_44986_, 10, Enchantments.f_44962_, 1);
            loot.add(wings);
        }

        return loot;
    }

    /** Adds count items, split into stacks of at most the item's max stack size. */
    private static void addStacks(List<ItemStack> list, Item item, int count) {
        // A count of zero or less adds nothing. Otherwise full stacks come first, then the
        // remainder: 150 with a maximum of 64 gives 64, 64 and 22.
        while (count > 0) {
            int n = Math.min(count, item.m_41459_());
            list.add(new ItemStack(item, n));
            count -= n;
        }
    }

    /** Enchanted book for one enchant. */
    private static ItemStack book(Enchantment e, int level) {
        // The book is built from a single enchantment instance.
        return EnchantedBookItem.m_41161_(new EnchantmentInstance(e, level));
    }

    /* ---------------------------------------------------------------------
     * Item construction helpers.
     * --------------------------------------------------------------------- */
    /** Names the stack in bold, non-italic colour and makes it unbreakable. */
    private static ItemStack named(ItemStack stack, String name, ChatFormatting color) {
        stack.m_41714_(Component.m_237113_(name)
                .m_130938_(st -> st.m_131140_(color).m_131136_(true).m_131155_(false)));
        // Unbreakability is stored as a boolean in the stack's tag.
        stack.m_41784_().m_128379_("Unbreakable", true);
        return stack;
    }

    /** Applies enchantments given as alternating (Enchantment, Integer level) pairs. */
    private static ItemStack ench(ItemStack stack, Object... kv) {
        // Walks the pairs two at a time. Entries must alternate Enchantment and Integer; an odd
        // count would read past the end on the last pair.
        for (int i = 0; i < kv.length; i += 2) {
            stack.m_41663_((Enchantment) kv[i], (Integer) kv[i + 1]);
        }
        return stack;
    }

    private static void mod(ItemStack stack, Attribute attr, String key, double amount,
                            AttributeModifier.Operation op, EquipmentSlot slot) {
        // A name-based UUID from the key and the slot name. The same key on the same slot always
        // gives the same id, and pieces on different slots get distinct ids.
        UUID id = UUID.nameUUIDFromBytes(("gigas_" + key + "_" + slot.m_20751_()).getBytes(StandardCharsets.UTF_8));
        stack.m_41643_(attr, new AttributeModifier(id, "gigas_" + key, amount, op), slot);
    }

    /** Armor piece with the shared enchantments and attribute modifiers, plus
     *  the extra (Enchantment, level) pairs. */
    private static ItemStack armor(Item item, String name, EquipmentSlot slot, double armor, double toughness,
                                   Object... extra) {
        // Every piece shares the same six base enchantments, and the extra pairs are applied after
        // them.
        ItemStack s = named(new ItemStack(item), name, ChatFormatting.GOLD);
        ench(s, Enchantments.f_44965_, 6, Enchantments.f_44966_, 4, Enchantments.f_44968_, 4,
                Enchantments.f_44969_, 4, Enchantments.f_44986_, 10, Enchantments.f_44962_, 1);
        ench(s, extra);
        // Four modifiers per piece, all on the piece's own slot: the armour and toughness passed
        // in, plus 0.1 and 4.0 on two further attributes.
        mod(s, Attributes.f_22284_, "armor", armor, AttributeModifier.Operation.ADDITION, slot);
        mod(s, Attributes.f_22285_, "toughness", toughness, AttributeModifier.Operation.ADDITION, slot);
        mod(s, Attributes.f_22278_, "kbres", 0.1D, AttributeModifier.Operation.ADDITION, slot);
        mod(s, Attributes.f_22276_, "health", 4.0D, AttributeModifier.Operation.ADDITION, slot);
        return s;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance diff, MobSpawnType type,
                                  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Automatic spawns are discarded when the boss is disabled for this level.
        boolean auto = type == MobSpawnType.EVENT || type == MobSpawnType.NATURAL || type == MobSpawnType.STRUCTURE
                || type == MobSpawnType.CHUNK_GENERATION;
        // Only the four automatic spawn types are checked; other spawn reasons always keep the
        // boss. The base spawn setup still runs on a discarded boss.
        if (auto && !GigasGolemRegistry.isEnabled(level.m_6018_())) {
            this.m_146870_();
        }
        return super.m_6518_(level, diff, type, data, tag);
    }

    public void m_7895_(int wave, boolean bonus) {}

    public SoundEvent m_7930_() {
        return SoundEvents.f_12358_;
    }

    public boolean m_7490_() {
        return false;
    }

    @Override
    public boolean m_6785_(double d) {
        return false;
    }

    public boolean m_6072_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /** Footstep sounds are played by trudge instead. */
    protected void m_7355_(BlockPos pos, BlockState state) {}

    protected SoundEvent m_7975_(DamageSource src) {
        return SoundEvents.f_12008_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Hands the player to the boss bar. The override below reverses it, so bar membership
        // follows these two hooks.
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        // After the base class stores the name, the bar title is refreshed from the display name.
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        // Clears the boss bar once the entity is removed, including the removal at the end of the
        // death finale.
        this.bossEvent.m_7706_();
    }

    /** Walks towards the target until within 6 blocks, while idle and not stunned. */
    static class GigasChaseGoal extends Goal {
        private final GigasGolemEntity golem;

        GigasChaseGoal(GigasGolemEntity golem) {
            this.golem = golem;
            // Claiming move and look keeps lower-priority goals that use them out while chasing.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity t = this.golem.m_5448_();
            // Runs only while he is idle and not stunned, so starting an attack or being exposed
            // stops the chase. stunTicks is read directly from the outer class.
            return t != null && t.m_6084_() && this.golem.getAttackState() == NONE && this.golem.stunTicks <= 0;
        }

        @Override
        public boolean m_8045_() {
            // Continuing uses the same test, so the goal stops as soon as any condition fails.
            return m_8036_();
        }

        @Override
        public void m_8037_() {
            LivingEntity t = this.golem.m_5448_();
            if (t == null) return;
            this.golem.m_21563_().m_24960_(t, 30.0F, 30.0F);
            // A squared distance over 36 means farther than 6 blocks: a target 5 away makes him
            // stop, one 7 away gets a path at speed 1.0.
            if (this.golem.m_20280_(t) > 36.0D) {
                this.golem.m_21573_().m_5624_(t, 1.0D);
            } else {
                this.golem.m_21573_().m_26573_();
            }
        }
    }
}
