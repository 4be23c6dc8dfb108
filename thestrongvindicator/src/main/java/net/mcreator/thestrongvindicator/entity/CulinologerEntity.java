/*
 * Makes an illager that feeds its own side rather than fighting it. ServeFoodGoal picks a hurt
 * nearby Raider to receive a healing item, or the current target to receive a disgusting one,
 * winds up for 15 ticks and launches a FoodProjectileEntity. During the wind-up the goal raises
 * the synced DATA_DIGGING flag. At release it sends the byte id EVENT_THROW, which starts the
 * throwAnimTick countdown. While the mob's raid passes m_37782_, m_8107_ keeps its home at the
 * raid centre with radius 10. The first successful hit that leaves health below half calls three
 * CookerEntity helpers, and the saved summonedCooks flag stops any later call.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.thestrongvindicator.CulinologerRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CulinologerEntity extends AbstractIllager {
    /**
     * Synced boolean that ServeFoodGoal sets true when a throw starts and false when the goal
     * stops; m_8097_ gives it its first value.
     */
    private static final EntityDataAccessor<Boolean> DATA_DIGGING = SynchedEntityData.m_135353_(CulinologerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Length of the throw animation: m_7822_ sets throwAnimTick to this, and m_8107_ lowers it by
     * one per call until it reaches 0.
     */
    public static final int THROW_ANIM_LENGTH = 10;

    /**
     * Entity event id that throwFood sends through m_7605_ and that m_7822_ matches; any other id
     * goes on to the parent handler.
     */
    private static final byte EVENT_THROW = 62;

    /**
     * Counts down from THROW_ANIM_LENGTH to 0, only on the side where the level's f_46443_ is
     * true; it is not saved.
     */
    private int throwAnimTick;
    /**
     * Set the moment cooks are called, so summonCooks runs at most once per mob, and saved under
     * SummonedCooks so a reload does not allow a second call.
     */
    private boolean summonedCooks;
    /**
     * Marks that the current home restriction came from the raid, so m_8107_ lifts only a
     * restriction it set itself.
     */
    private boolean restrictedByRaid;

    public CulinologerEntity(EntityType<? extends CulinologerEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 12;
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster's shared attribute set and overrides four entries.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 24.0)
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22278_, 0.3);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The parent's entries are defined first, then DATA_DIGGING starts at false; isDigging and
        // setDigging use the same key.
        this.f_19804_.m_135372_(DATA_DIGGING, false);
    }

    public boolean isDigging() {
        return this.f_19804_.m_135370_(DATA_DIGGING);
    }

    public void setDigging(boolean digging) {
        this.f_19804_.m_135381_(DATA_DIGGING, digging);
    }

    public int getThrowAnimTick() {
        return this.throwAnimTick;
    }

    @Override
    protected void m_8099_() {
        // The parent call must run first so the name-matched removal below can see its goals; the
        // match compares the simple class name string, not the type.
        super.m_8099_();
        // Remove the vanilla raider goal that walks the Culinologer through the village.
        this.f_21345_.m_262460_(goal ->
                goal.getClass().getSimpleName().equals("RaiderMoveThroughVillageGoal"));
        // Lower numbers win, so staying afloat comes first, then fleeing players within 6 blocks,
        // then serving food ahead of the stroll and look goals.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Both this goal and ServeFoodGoal hold MOVE, so fleeing a player can cut a wind-up short,
        // and the food goal then runs its m_8041_ cleanup.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 6.0F, 0.7, 0.9));
        this.f_21345_.m_25352_(2, new ServeFoodGoal(this));          // main job — prioritized above stroll/idle goals
        // Pulls the mob back toward the home that m_8107_ sets at the raid centre.
        this.f_21345_.m_25352_(3, new MoveTowardsRestrictionGoal(this, 0.7));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

        // Player hostility and allied Raider aid.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
        // Whatever these selectors pick becomes the m_5448_ target that ServeFoodGoal throws
        // disgusting food at and that summoned cooks inherit.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true).m_26146_(300));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false).m_26146_(300));
        // Shares priority 3 with the villager selector, so neither outranks the other.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, false));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // On the f_46443_ side only the animation countdown runs; the raid-home logic below runs
        // on the other side.
        if (this.m_9236_().f_46443_) {
            if (this.throwAnimTick > 0) {
                this.throwAnimTick--;
            }
            return;
        }

        // The check against the current home avoids calling m_21446_ again on every tick when
        // nothing changed, yet still follows a moved raid centre.
        Raid raid = this.m_37885_();
        if (raid != null && raid.m_37782_()) {
            BlockPos center = raid.m_37780_();
            if (!this.m_21536_() || !center.equals(this.m_21534_())) {
                this.m_21446_(center, 10);
                this.restrictedByRaid = true;
            }
        } else if (this.restrictedByRaid) {
            this.m_147271_();
            this.restrictedByRaid = false;
        }
    }

    @Override
    public void m_7822_(byte id) {
        if (id == EVENT_THROW) {
            // Restarts at full length even if an earlier countdown is still running.
            this.throwAnimTick = THROW_ANIM_LENGTH;
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The parent applies the damage first, so the health check below sees the new value.
        boolean hurt = super.m_6469_(source, amount);
        // All conditions must hold: the hit landed, f_46443_ is false, no earlier call, m_6084_
        // still true, and health below half the maximum; a mob with 40 maximum must drop under 20.
        if (hurt && !this.m_9236_().f_46443_
                && !this.summonedCooks && this.m_6084_()
                && this.m_21223_() < this.m_21233_() * 0.5F) {
            summonCooks();
        }
        return hurt;
    }

    private void summonCooks() {
        // The flag is set before the level check, so the one call is used up even when the level
        // is not a ServerLevel.
        this.summonedCooks = true;
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        Raid raid = this.m_37885_();
        // Three cooks per call; a null from m_20615_ skips that one, so fewer may appear.
        int count = 3;
        for (int i = 0; i < count; i++) {
            CookerEntity cooker = CulinologerRegistry.COOKER.get().m_20615_(serverLevel);
            if (cooker == null) continue;
            boolean placed = false;
            // Up to 12 tries at random points on a ring 2 to 4 blocks out at the chef's height,
            // keeping the first spot m_45786_ accepts; angle 0 with a random 0.5 gives dist 2 +
            // 0.5 × 2 = 3, three blocks along +x.
            for (int attempt = 0; attempt < 12 && !placed; attempt++) {
                double angle = this.f_19796_.m_188500_() * Math.PI * 2.0;
                double dist = 2.0 + this.f_19796_.m_188500_() * 2.0;
                double x = this.m_20185_() + Math.cos(angle) * dist;
                double z = this.m_20189_() + Math.sin(angle) * dist;
                cooker.m_7678_(x, this.m_20186_(), z, this.f_19796_.m_188501_() * 360.0F, 0.0F);
                placed = serverLevel.m_45786_(cooker);
            }
            // After 12 refused tries the cooker goes on the chef's own position and facing, and is
            // still added to the level.
            if (!placed) cooker.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
            // Set up at its final position with MOB_SUMMONED, before it gets a target, a raid and
            // a place in the level.
            cooker.m_6518_(serverLevel, serverLevel.m_6436_(cooker.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
            LivingEntity target = this.m_5448_();
            if (target != null) cooker.m_6710_(target);
            // Joined to the chef's raid using the raid's m_37771_ value, before m_47205_ adds it.
            if (raid != null) raid.m_37713_(raid.m_37771_(), cooker, null, true);
            serverLevel.m_47205_(cooker);
            // 12 particles per cooker, centred one block above its position.
            serverLevel.m_8767_(ParticleTypes.f_123759_, cooker.m_20185_(), cooker.m_20186_() + 1.0,
                    cooker.m_20189_(), 12, 0.3, 0.5, 0.3, 0.02);
        }
        // One sound for the whole group, played after the loop.
        this.m_5496_(SoundEvents.f_11868_, 1.0F, 1.0F);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Besides the parent drops: 1 to 3 of this item every time, then each of the other two on
        // its own 50% roll, 1 to 2 and 2 to 4.
        this.m_19983_(new ItemStack(Items.f_42616_, 1 + this.f_19796_.m_188503_(3)));
        if (this.f_19796_.m_188501_() < 0.5F) {
            this.m_19983_(new ItemStack(Items.f_42677_, 1 + this.f_19796_.m_188503_(2)));
        }
        if (this.f_19796_.m_188501_() < 0.5F) {
            this.m_19983_(new ItemStack(Items.f_42580_, 2 + this.f_19796_.m_188503_(3)));
        }
    }

    @Override
    public void m_7895_(int wave, boolean unused) {
        // Gets no raid-wave buffs.
    }

    @Override
    public AbstractIllager.IllagerArmPose m_6768_() {
        // Only two poses are ever returned: CELEBRATING while m_37888_ holds, NEUTRAL otherwise.
        return this.m_37888_() ? AbstractIllager.IllagerArmPose.CELEBRATING : AbstractIllager.IllagerArmPose.NEUTRAL;
    }

    public SoundEvent m_7930_() {
        return SoundEvents.f_12308_;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12307_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12310_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12309_;
    }

    @Override
    public float m_6100_() {
        return 0.55F;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the cooks flag is saved; restrictedByRaid and throwAnimTick start fresh after
        // loading, and m_8107_ sets the raid home again on its own while the raid lasts.
        tag.m_128379_("SummonedCooks", this.summonedCooks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.summonedCooks = tag.m_128471_("SummonedCooks");
    }

    @Override
    public float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Fixed eye height, regardless of pose.
        return 2.4F;
    }

    /**
     * Goal 2 — Serve Food.
     * <p>
     * Picks a living Raider with low HP and throws a healing item at them, or
     * picks a nearby attacker and throws a disgusting item at them. The mob pauses
     * briefly to "wind up" the throw animation before releasing.
     */
    static class ServeFoodGoal extends Goal {
        private final CulinologerEntity chef;
        /**
         * Ally or enemy chosen in m_8036_; cleared to null in m_8041_.
         */
        private LivingEntity recipient;
        /**
         * True when the recipient is an ally, which picks the healing pool and the 1.0 spread;
         * false means an enemy and the disgusting pool.
         */
        private boolean support;
        private ItemStack food = ItemStack.f_41583_;
        /**
         * Ticks left before the throw; m_8045_ keeps the goal running only while this is above 0.
         */
        private int windup;
        /**
         * Starts at 40, so a new mob must pass 40 m_8036_ checks before its first throw; it falls
         * by one per check, not per tick.
         */
        private int cooldown = 40;

        ServeFoodGoal(CulinologerEntity chef) {
            this.chef = chef;
            // MOVE and LOOK keep lower-priority goals using those flags from running during a
            // throw.
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }
            LivingEntity target = this.chef.m_5448_();
            // An enemy counts only if it passes m_6084_, is closer than 18 blocks (compared
            // squared, against 324) and m_142582_ holds.
            boolean hasEnemy = target != null && target.m_6084_()
                    && this.chef.m_20280_(target) < 18.0 * 18.0           // 18-block engagement range
                    && this.chef.m_142582_(target);
            // During a raid healthy allies may be fed as well.
            boolean raidActive = this.chef.m_37885_() != null;

            // A found ally wins over the enemy every time; hasEnemy or raidActive also lets the
            // search return a healthy ally.
            Raider ally = findAllyToHelp(hasEnemy || raidActive);
            if (ally != null) {
                this.recipient = ally;
                this.support = true;
                return true;
            }
            // The enemy is chosen only beyond 2 blocks (squared distance 4), so one standing
            // closer gets nothing thrown.
            if (hasEnemy && this.chef.m_20280_(target) > 4.0) {
                this.recipient = target;
                this.support = false;
                return true;
            }
            return false;
        }

        private Raider findAllyToHelp(boolean combatActive) {
            // Candidates are other Raiders in the box widened by 14 horizontally and 5 vertically
            // that pass both m_6084_ and m_142582_.
            List<Raider> allies = this.chef.m_9236_().m_6443_(
                    Raider.class, this.chef.m_20191_().m_82377_(14.0, 5.0, 14.0),
                    r -> r != this.chef && r.m_6084_() && this.chef.m_142582_(r));
            if (allies.isEmpty()) return null;
            // Below 90% of its maximum counts as hurt, and the lowest health fraction wins: 6/20 =
            // 0.3 beats 15/30 = 0.5.
            Raider hurt = allies.stream()
                    .filter(r -> r.m_21223_() < r.m_21233_() * 0.9F)
                    .min(Comparator.comparingDouble(r -> r.m_21223_() / r.m_21233_()))
                    .orElse(null);
            if (hurt != null) return hurt;
            // Feed a healthy ally only occasionally, and only in combat or during a raid.
            if (combatActive && this.chef.f_19796_.m_188503_(4) == 0) {
                // The roll above passes on one of its four values; the ally is then drawn
                // uniformly from the list.
                return allies.get(this.chef.f_19796_.m_188503_(allies.size()));
            }
            return null;
        }

        @Override
        public void m_8056_() {
            Item[] pool = this.support ? FoodProjectileEntity.HEALING_FOODS : FoodProjectileEntity.DISGUSTING_FOODS;
            // Each entry of the chosen pool is equally likely.
            this.food = new ItemStack(pool[this.chef.f_19796_.m_188503_(pool.length)]);
            // The throw happens after 15 ticks. If the recipient dies first, the goal ends without
            // throwing, but the cleanup still runs.
            this.windup = 15;
            // The chef stops, shows a copy of the food in its main hand and raises DATA_DIGGING
            // for the wind-up.
            this.chef.setDigging(true);
            this.chef.m_21573_().m_26573_();
            this.chef.m_8061_(EquipmentSlot.MAINHAND, this.food.m_41777_());
            this.chef.m_5496_(SoundEvents.f_11678_, 1.0F, 0.8F);
        }

        @Override
        public boolean m_8045_() {
            // Once windup reaches 0 the throw has already fired in m_8037_, so the goal ends right
            // after it.
            return this.windup > 0 && this.recipient != null && this.recipient.m_6084_();
        }

        @Override
        public void m_8037_() {
            this.chef.m_21563_().m_24960_(this.recipient, 30.0F, 30.0F);
            // Pre-decrement: from 15 the throw fires on the 15th call, as windup goes from 1 to 0.
            if (--this.windup <= 0) {
                throwFood();
            }
        }

        private void throwFood() {
            Vec3 vel = this.recipient.m_20184_();
            // Aims where the recipient will be one tick ahead, by adding its current velocity.
            double dx = this.recipient.m_20185_() + vel.f_82479_ - this.chef.m_20185_();
            double dz = this.recipient.m_20189_() + vel.f_82481_ - this.chef.m_20189_();
            // Horizontal distance to the predicted spot: dx 6 and dz 8 give 10.
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            FoodProjectileEntity projectile = new FoodProjectileEntity(this.chef.m_9236_(), this.chef);
            projectile.m_37446_(this.food.m_41777_());
            projectile.m_6034_(this.chef.m_20185_(), this.chef.m_20188_() - 0.3, this.chef.m_20189_());
            // dy is measured from the lowered launch point, 0.3 below the chef's m_20188_ height.
            double dy = this.recipient.m_20227_(0.5) - projectile.m_20186_();
            // Lifts the aim by 0.2 per block of horizontal distance; a recipient 10 blocks away gets
            // +2. Food for allies uses spread 1.0, while thrown-at enemies get 5.0.
            projectile.m_6686_(dx, dy + horizontal * 0.2, dz, 0.85F, this.support ? 1.0F : 5.0F);
            this.chef.m_9236_().m_7967_(projectile);

            // EVENT_THROW makes m_7822_ start throwAnimTick; the sound's pitch falls between 0.8
            // and just under 1.2.
            this.chef.m_9236_().m_7605_(this.chef, EVENT_THROW);
            this.chef.m_5496_(SoundEvents.f_12553_, 1.0F, 0.8F + this.chef.f_19796_.m_188501_() * 0.4F);
        }

        @Override
        public void m_8041_() {
            // Runs after a throw and after an interrupted wind-up alike, clearing the flag, the
            // hand and the recipient so the next m_8036_ starts fresh.
            this.chef.setDigging(false);
            this.chef.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
            this.food = ItemStack.f_41583_;
            this.recipient = null;
            // 30 to 59 m_8036_ checks must pass before the next throw can be chosen.
            this.cooldown = 30 + this.chef.f_19796_.m_188503_(30);
        }
    }
}
