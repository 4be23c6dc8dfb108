/*
 * Defines a raid illager that fights with a mace, with its attributes, targeting, a timed slam
 * attack, arrow blocking, raid-wave gear and an optional mount. MaceSlamGoal runs the slam on the
 * server and flips a synced flag. The client records the tick when that flag changes, so
 * getSlamAnimTicks can drive the animation, while m_8119_ eases guardBlend toward the aggressive
 * state for smooth posing. Spawning always equips a mace, and an event spawn may also create a
 * ravager or tamed horse mount. While the entity rides a horse, it adds MountChargeGoal to the
 * horse so the horse carries it toward its target.
 */
package net.mcreator.thestrongvindicator.entity;

import com.google.common.collect.Maps;

import java.util.EnumSet;
import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.ChevalierRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ChevalierEntity extends AbstractIllager {

    /**
     * Compared against a uniform float in [0,1), so about 40% of arrow hits on the server are
     * negated.
     */
    public static final float ARROW_BLOCK_CHANCE = 0.4F;
    /**
     * Applied to lightning damage before any other check, e.g. a 5-point strike becomes 15.
     */
    public static final float LIGHTNING_DAMAGE_MULTIPLIER = 3.0F;
    /**
     * Chance per eligible event spawn to get a mount; combined with RAVAGER_MOUNT_RATIO that gives
     * about 20% ravager and 30% horse overall.
     */
    public static final float MOUNT_CHANCE = 0.50F;
    public static final float RAVAGER_MOUNT_RATIO = 0.40F;
    public static final int SLAM_WINDUP_TICKS = 14;
    /**
     * The slam counter starts at 1, the hit lands when it equals SLAM_HIT_TICK, and the slam ends
     * once the counter passes SLAM_TOTAL_TICKS, so a slam lasts 25 goal ticks followed by
     * SLAM_COOLDOWN ticks of cooldown.
     */
    public static final int SLAM_HIT_TICK = 17;
    public static final int SLAM_TOTAL_TICKS = 25;
    public static final int SLAM_COOLDOWN = 20;

    /**
     * The server writes this flag through setSlamming; clients read it through isSlamming and note
     * each change in m_7350_.
     */
    private static final EntityDataAccessor<Boolean> DATA_SLAMMING = SynchedEntityData.m_135353_(ChevalierEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * Client-side age at the moment the slam flag last changed, used as the zero point of the slam
     * animation.
     */
    private int slamStartAge;
    /**
     * Eases between 0 and 1; guardBlendO keeps the previous tick's value so rendering can
     * interpolate between ticks.
     */
    private float guardBlend;
    private float guardBlendO;

    public ChevalierEntity(EntityType<? extends ChevalierEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 10;
        // Lets ground paths include doors, which OpenDoorGoal then opens.
        if (this.m_21573_() instanceof GroundPathNavigation nav) {
            nav.m_26477_(true);
        }
    }

    @Override
    protected void m_8097_() {
        // Registers the flag with a false default so later reads and writes of DATA_SLAMMING have
        // an entry to use.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SLAMMING, false);
    }

    public boolean isSlamming() {
        return this.f_19804_.m_135370_(DATA_SLAMMING);
    }

    public void setSlamming(boolean slamming) {
        this.f_19804_.m_135381_(DATA_SLAMMING, slamming);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // Runs only on the client and on every change of the flag, including back to false; a
        // false value is harmless because getSlamAnimTicks then returns -1 before using
        // slamStartAge.
        if (DATA_SLAMMING.equals(key) && this.m_9236_().f_46443_) {
            this.slamStartAge = this.f_19797_;
        }
    }

    /**
     * Returns -1 as a "not slamming" marker, otherwise the ticks since the flag flipped, floored
     * at 0; e.g. a change at age 200 and ageInTicks 203.5 gives 3.5.
     */
    public float getSlamAnimTicks(float ageInTicks) {
        if (!this.isSlamming())
            return -1.0F;
        return Math.max(0.0F, ageInTicks - this.slamStartAge);
    }

    public float getGuardBlend(float partialTick) {
        return Mth.m_14179_(partialTick, this.guardBlendO, this.guardBlend);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            this.guardBlendO = this.guardBlend;
            float target = this.m_5912_() ? 1.0F : 0.0F;
            // The step is clamped to 0.1 per tick, so a full swing from 0 to 1 takes 10 ticks;
            // from 0.95 toward 1 it moves only 0.05.
            this.guardBlend += Mth.m_14036_(target - this.guardBlend, -0.1F, 0.1F);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Static, so it can be supplied before any instance exists; each m_22268_ call overrides
        // one base value on top of the monster defaults.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 12.0D)
                .m_22268_(Attributes.f_22276_, 34.0D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22282_, 1.0D)
                .m_22268_(Attributes.f_22278_, 0.6D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new OpenDoorGoal(this, false));
        // Lower numbers win when goals compete for the same flags, so the slam goal at 4 ranks
        // below the hold-ground goal at 3.
        this.f_21345_.m_25352_(3, new Raider.HoldGroundAttackGoal(this, 10.0F));
        this.f_21345_.m_25352_(4, new MaceSlamGoal(this));
        // The class list names attackers this goal won't retaliate against, so hits from other
        // raiders don't start fights. Players come next at priority 2, and villagers and iron
        // golems share priority 3.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{Raider.class}).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        this.f_21345_.m_25352_(11, new RandomLookAroundGoal(this));
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // Celebrating is checked first, so it overrides the attacking pose.
        if (this.m_37888_()) {
            return AbstractIllager.IllagerArmPose.CELEBRATING;
        }
        return this.m_5912_() ? AbstractIllager.IllagerArmPose.ATTACKING : AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (damagesource.m_276093_(DamageTypes.f_268450_)) {
            amount *= LIGHTNING_DAMAGE_MULTIPLIER;
        }
        // Only the server rolls the block chance; returning false makes the hit deal nothing. The
        // sound pitch falls in 0.8–1.2.
        if (damagesource.m_7640_() instanceof AbstractArrow && !this.m_9236_().f_46443_
                && this.f_19796_.m_188501_() < ARROW_BLOCK_CHANCE) {
            this.m_9236_().m_6263_(null, this.m_20185_(),
                    this.m_20186_() + 1.0D, this.m_20189_(),
                    SoundEvents.f_12346_, this.m_5720_(), 1.0F,
                    0.8F + this.f_19796_.m_188501_() * 0.4F);
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123797_,
                        this.m_20185_(), this.m_20186_() + 1.2D, this.m_20189_(),
                        8, 0.3D, 0.4D, 0.3D, 0.2D);
            }
            return false;
        }
        return super.m_6469_(damagesource, amount);
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        super.m_213945_(random, difficulty);
        // Adds a mace to the main hand after the base equipment step, replacing whatever it put
        // there.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ChevalierRegistry.MACE.get()));
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
        ItemStack mace = new ItemStack(ChevalierRegistry.MACE.get());
        Raid raid = this.m_37885_();
        int level = 1;
        // The mace enchantment level is 1, raised to 2 only when this wave is beyond the raid's
        // wave count for NORMAL difficulty; with no raid the mace stays plain.
        if (raid != null && wave > raid.m_37724_(Difficulty.NORMAL)) {
            level = 2;
        }
        boolean enchant = false;
        if (raid != null) {
            // Enchants when a random float is at most the raid's m_37783_ value, so a larger value
            // makes enchanting likelier.
            enchant = this.f_19796_.m_188501_() <= raid.m_37783_();
        }
        if (enchant) {
            Map<Enchantment, Integer> map = Maps.newHashMap();
            map.put(Enchantments.f_44977_, level);
            // The map holds a single enchantment, which is written onto the freshly created stack.
            EnchantmentHelper.m_44865_(map, mace);
        }
        this.m_8061_(EquipmentSlot.MAINHAND, mace);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, reason, data, tag);
        RandomSource random = level.m_213780_();
        // Equips the mace for every spawn reason; only the mount roll below depends on the reason.
        this.m_213945_(random, difficulty);
        this.m_213946_(random, difficulty);
        // Only an EVENT spawn (raid wave) can come with a mount
        if (reason == MobSpawnType.EVENT && !this.m_20159_()
                && random.m_188501_() < MOUNT_CHANCE) {
            spawnMount(level, difficulty);
        }
        return result;
    }

    /**
     * Picks a ravager with RAVAGER_MOUNT_RATIO odds, otherwise a tamed horse, then places the
     * mount at the rider's position and yaw, runs its own spawn setup, mounts the rider and adds
     * it to the level.
     */
    private void spawnMount(ServerLevelAccessor level, DifficultyInstance difficulty) {
        Mob mount;
        if (this.f_19796_.m_188501_() < RAVAGER_MOUNT_RATIO) {
            mount = EntityType.f_20518_.m_20615_(level.m_6018_());
        } else {
            net.minecraft.world.entity.animal.horse.Horse horse = EntityType.f_20457_.m_20615_(level.m_6018_());
            if (horse != null)
                horse.m_30651_(true);
            mount = horse;
        }

        // Entity creation can return null; the rider then simply spawns without a mount.
        if (mount == null)
            return;
        mount.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
        mount.m_6518_(level, difficulty, MobSpawnType.EVENT, null, null);
        // Tamed is set again after the mount's own spawn setup, so the horse ends up tamed
        // whatever that setup assigns; ravagers skip this.
        if (mount instanceof net.minecraft.world.entity.animal.horse.AbstractHorse horse)
            horse.m_30651_(true);
        // The rider boards before the mount is added, so both enter the level already linked.
        this.m_20329_(mount);
        level.m_7967_(mount);
    }

    @Override
    public double m_6049_() {
        // Lowers the seat by 0.3 on horses only; other vehicles keep the default offset.
        if (this.m_20202_() instanceof net.minecraft.world.entity.animal.horse.AbstractHorse)
            return -0.3D;
        return super.m_6049_();
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Checked once every 20 ticks of age; the goal is added at priority 0 only when missing,
        // so repeated checks never stack copies. It stays on the horse after dismounting but then
        // does nothing, because it needs a ChevalierEntity rider.
        if (this.f_19797_ % 20 == 0 && this.m_20202_() instanceof net.minecraft.world.entity.animal.horse.AbstractHorse horse) {
            boolean hasChargeGoal = horse.f_21345_.m_148105_().stream()
                    .anyMatch(w -> w.m_26015_() instanceof MountChargeGoal);
            if (!hasChargeGoal) {
                horse.f_21345_.m_25352_(0, new MountChargeGoal(horse));
            }
        }
    }

    public static class MaceSlamGoal extends Goal {

        private final ChevalierEntity mob;
        private int cooldown;
        private int repath;
        private int slam;

        public MaceSlamGoal(ChevalierEntity mob) {
            this.mob = mob;
            // Claims both movement and looking, so lower-priority goals using either flag pause
            // while it runs.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = this.mob.m_5448_();
            return target != null && target.m_6084_();
        }

        @Override
        public boolean m_8045_() {
            LivingEntity target = this.mob.m_5448_();
            if (target == null || !target.m_6084_())
                return false;
            // Only the continue check drops spectator and creative players, so the goal may start
            // on one and stop on the next check.
            if (target instanceof Player player && (player.m_5833_() || player.m_7500_()))
                return false;
            return true;
        }

        /**
         * Returning true requests an update every tick, so the slam counter, cooldown and repath
         * countdown advance once per game tick.
         */
        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8056_() {
            this.mob.m_21561_(true);
            this.repath = 0;
            // A starting cooldown of 10 ticks keeps the first slam from firing on the very tick
            // the target is reached.
            this.cooldown = 10;
            this.slam = 0;
        }

        @Override
        public void m_8041_() {
            this.mob.m_21561_(false);
            this.slam = 0;
            this.mob.setSlamming(false);
            this.mob.m_21573_().m_26573_();
        }

        /**
         * Squared reach equals (2 × own width)² + target width + 1.5; with widths of 0.6 each that
         * is 1.44 + 0.6 + 1.5 = 3.54, about 1.88 blocks.
         */
        private double reachSqr(LivingEntity target) {
            double w = this.mob.m_20205_() * 2.0D;
            return w * w + target.m_20205_() + 1.5D;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.mob.m_5448_();
            if (target == null)
                return;

            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

            // The cooldown also counts down during a slam, but the end of each slam resets it to
            // SLAM_COOLDOWN.
            if (this.cooldown > 0)
                this.cooldown--;

            if (this.slam > 0) {
                // Navigation is stopped on every slam tick so the mob stays rooted through windup
                // and recovery; the early return keeps chasing and new slams from running
                // meanwhile.
                this.mob.m_21573_().m_26573_();
                if (this.slam == 1) {
                    this.mob.m_5496_(SoundEvents.f_11677_, 1.0F, 0.6F);
                }
                if (this.slam == SLAM_HIT_TICK) {
                    strike(target);
                }
                this.slam++;
                if (this.slam > SLAM_TOTAL_TICKS) {
                    this.slam = 0;
                    this.mob.setSlamming(false);
                    this.cooldown = SLAM_COOLDOWN;
                }
                return;
            }

            double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            if (distSqr > reachSqr(target)) {
                // The repath countdown only runs while out of reach; each reset schedules the next
                // path recomputation in 4 + nextInt(7) = 4–10 ticks.
                if (--this.repath <= 0) {
                    this.repath = 4 + this.mob.m_217043_().m_188503_(7);
                    this.mob.m_21573_().m_5624_(target, 1.0D);
                }
            } else {
                this.mob.m_21573_().m_26573_();
                // A slam starts only within reach, after the cooldown has ended, and with line of
                // sight to the target.
                if (this.cooldown <= 0 && this.mob.m_21574_().m_148306_(target)) {
                    this.slam = 1;
                    this.mob.setSlamming(true);
                }
            }
        }

        private void strike(LivingEntity target) {
            double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            // Allows 1.6 times the squared reach because the target may have moved during the
            // windup; sounds and particles play even when the hit misses.
            if (target.m_6084_() && distSqr <= reachSqr(target) * 1.6D) {
                this.mob.m_7327_(target);
            }
            this.mob.m_5496_(SoundEvents.f_12057_, 1.0F, 0.7F);
            this.mob.m_5496_(SoundEvents.f_11668_, 0.6F, 0.5F);
            if (this.mob.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 look = this.mob.m_20154_();
                // Particles appear 1.6 blocks ahead along the look vector, near ground level.
                double x = this.mob.m_20185_() + look.f_82479_ * 1.6D;
                double z = this.mob.m_20189_() + look.f_82481_ * 1.6D;
                serverLevel.m_8767_(ParticleTypes.f_123796_, x, this.mob.m_20186_() + 0.1D, z,
                        14, 0.5D, 0.05D, 0.5D, 0.05D);
                serverLevel.m_8767_(ParticleTypes.f_123797_, x, this.mob.m_20186_() + 0.3D, z,
                        6, 0.3D, 0.1D, 0.3D, 0.2D);
            }
        }
    }

    /**
     * Added to a horse carrying a ChevalierEntity, it steers the horse toward the rider's current
     * target.
     */
    public static class MountChargeGoal extends Goal {

        private final AbstractHorse horse;

        private int recalc;

        public MountChargeGoal(AbstractHorse horse) {
            this.horse = horse;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        private ChevalierEntity rider() {
            // Yields null whenever the passenger is not a ChevalierEntity, which keeps the goal
            // inactive on ordinary horses.
            return this.horse.m_146895_() instanceof ChevalierEntity c ? c : null;
        }

        @Override
        public boolean m_8036_() {
            ChevalierEntity rider = rider();
            if (rider == null)
                return false;
            LivingEntity target = rider.m_5448_();
            return target != null && target.m_6084_();
        }

        @Override
        public boolean m_8045_() {
            // Uses the same test as starting, so the goal ends once the rider leaves or the target
            // dies.
            return m_8036_();
        }

        @Override
        public void m_8056_() {
            this.recalc = 0;
        }

        @Override
        public void m_8041_() {
            this.horse.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            ChevalierEntity rider = rider();
            if (rider == null)
                return;
            LivingEntity target = rider.m_5448_();
            if (target == null)
                return;

            this.horse.m_21563_().m_24960_(target, 30.0F, 30.0F);

            // Re-evaluates every 10 ticks: beyond a squared distance of 4 (2 blocks) it paths at
            // speed 1.2, and closer in it stops so the rider can slam.
            if (--this.recalc <= 0) {
                this.recalc = 10;
                if (this.horse.m_20280_(target) > 4.0D) {
                    this.horse.m_21573_().m_5624_(target, 1.2D);
                } else {
                    this.horse.m_21573_().m_26573_();
                }
            }
        }
    }

    @Override
    public net.minecraft.sounds.SoundEvent m_7930_() {
        return net.minecraft.sounds.SoundEvents.f_12577_;
    }

    @Override
    protected net.minecraft.sounds.SoundEvent m_7515_() {
        return net.minecraft.sounds.SoundEvents.f_12576_;
    }

    @Override
    protected net.minecraft.sounds.SoundEvent m_7975_(net.minecraft.world.damagesource.DamageSource source) {
        return net.minecraft.sounds.SoundEvents.f_12579_;
    }

    @Override
    protected net.minecraft.sounds.SoundEvent m_5592_() {
        return ChevalierRegistry.CHEVALIER_DEATH.get();
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Plays the custom step sound at volume 0.7 with a pitch between 0.7 and 0.9.
        this.m_5496_(ChevalierRegistry.CHEVALIER_STEP.get(), 0.7F, 0.7F + this.f_19796_.m_188501_() * 0.2F);
    }
}
