/*
 * Defines a flying Illager-based mob that chases an unpossessed Illager, applies the POSSESSED
 * effect to it and then hovers over it. Host state lives in two fields: a cached entity reference
 * and a UUID, and only the UUID is saved. getHost resolves the UUID lazily, and only in a
 * ServerLevel. Each AI step copies "host present" into a synced flag, which the tick method reads
 * to ease possessProgress and to spawn particles. PossessIllagerGoal sets the host through
 * possess, which makes HoverOverHostGoal start. Dying removes the effect from the current host.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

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
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Spook — a small floating spirit that hunts down Illagers.
 *
 * Behaviour: it glides over to an Illager that is not yet possessed and
 * "enters" it. Once inside, the vessel receives the
 * {@code the_strong_vindicator:possessed} effect for 60 seconds, and the Spook
 * hovers above it until the effect ends or the host dies. Killing the Spook
 * removes the effect from its host.
 */
public class SpookEntity extends AbstractIllager {

    /**
     * Synced boolean registered by this class. It defaults to false in m_8097_, is set in possess
     * and on every AI step, and is read through isPossessing.
     */
    private static final EntityDataAccessor<Boolean> DATA_POSSESSING = SynchedEntityData.m_135353_(SpookEntity.class, EntityDataSerializers.f_135035_);

    /** Possession lasts 60 s = 1200 ticks. */
    public static final int POSSESSION_TICKS = 20 * 60;

    /**
     * Cached host entity. It can be null while hostUUID is set, for example right after loading,
     * until getHost looks the UUID up again.
     */
    @Nullable private LivingEntity host;
    /**
     * The only host data that is saved and loaded, under the "Host" key.
     */
    @Nullable private UUID hostUUID;

    /**
     * Each tick this closes 20% of the gap to its target, so from 0 it reads 0.2, 0.36, 0.488 and
     * so on, and it decays the same way back toward 0.
     */
    public float possessProgress;       // 0 -> 1 fade-in while possessing
    /**
     * Copied from possessProgress before each update, so the previous tick's value stays
     * available.
     */
    public float prevPossessProgress;

    public SpookEntity(EntityType<? extends SpookEntity> type, Level level) {
        super(type, level);
        this.f_21342_ = new FlyingMoveControl(this, 20, true);
        this.m_20242_(true);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22280_, 0.6)
                .m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22277_, 24.0);
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
        nav.m_26440_(false);
        nav.m_7008_(true);
        nav.m_26443_(true);
        return nav;
    }

    @Override
    public boolean m_142535_(float p_149499_, float p_149500_, DamageSource p_149501_) {
        return false;
    }

    @Override
    protected void m_7840_(double p_29366_, boolean p_29367_, BlockState p_29368_, BlockPos p_29369_) {
        // no fall damage
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_POSSESSING, false);
    }

    public boolean isPossessing() {
        return this.f_19804_.m_135370_(DATA_POSSESSING);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Nothing is written when there is no host, so a reload without the key leaves hostUUID
        // null.
        if (hostUUID != null) pCompound.m_128362_("Host", hostUUID);
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Only the UUID is restored here. The host reference itself is filled in later by getHost.
        if (pCompound.m_128403_("Host")) hostUUID = pCompound.m_128342_("Host");
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win. Both custom goals claim MOVE and LOOK, so while either runs, melee
        // and random flying cannot take those flags.
        this.f_21345_.m_25352_(1, new PossessIllagerGoal(this));
        this.f_21345_.m_25352_(2, new HoverOverHostGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // Retaliates against whatever hurt it, except Raider types, which are passed as the
        // excluded class.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{Raider.class}).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20242_(true); // never falls

        prevPossessProgress = possessProgress;
        // The target is 1 while the synced flag is set, else 0. Because the flag is synced, this
        // works on whichever side runs the tick.
        float target = isPossessing() ? 1f : 0f;
        possessProgress += (target - possessProgress) * 0.2f;

        // A random draw of 0 out of 3 gives particles on about one tick in three, and only while
        // possessing.
        if (this.m_9236_().f_46443_ && isPossessing() && f_19796_.m_188503_(3) == 0) {
            this.m_9236_().m_7106_(ParticleTypes.f_123746_, this.m_20208_(0.5D), this.m_20187_(), this.m_20262_(0.5D), 0.0D, 0.02D, 0.0D);
        }
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        LivingEntity h = getHost();
        // detach if the host vanished, died, or the possession effect is gone
        if (h != null && !h.m_21023_(SpookRegistry.POSSESSED.get())) {
            clearHost();
            h = null;
        }
        // Written every step, so the flag always follows whether a host exists after the checks
        // above.
        this.f_19804_.m_135381_(DATA_POSSESSING, h != null);

        // Runs when the tick counter is divisible by 4: one particle on the host every fourth
        // tick.
        if (h != null && this.f_19797_ % 4 == 0 && this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123746_, h.m_20208_(0.5D), h.m_20187_(), h.m_20262_(0.5D), 1, 0.0D, 0.05D, 0.0D, 0.01D);
        }
    }

    @Nullable
    public LivingEntity getHost() {
        // A host that fails m_6084_ is dropped together with its UUID.
        if (host != null && !host.m_6084_()) clearHost();
        // Lookup happens only on a ServerLevel. Elsewhere the UUID is kept and the method returns
        // null.
        if (host == null && hostUUID != null && this.m_9236_() instanceof ServerLevel sl) {
            Entity e = sl.m_8791_(hostUUID);
            // If the UUID finds no living match, the UUID is discarded, so the lookup is not
            // retried.
            if (e instanceof LivingEntity living && living.m_6084_()) host = living;
            else hostUUID = null;
        }
        return host;
    }

    private void clearHost() {
        host = null;
        hostUUID = null;
    }

    /** Actually enter the living vessel. */
    public void possess(AbstractIllager target) {
        // Gives the effect for POSSESSION_TICKS with this spook as source. The synced flag is set
        // at once rather than waiting for the next AI step.
        target.m_147207_(new MobEffectInstance(SpookRegistry.POSSESSED.get(), POSSESSION_TICKS, 0, false, true, true), this);
        host = target;
        hostUUID = target.m_20148_();
        this.f_19804_.m_135381_(DATA_POSSESSING, true);
        this.m_5496_(SoundEvents.f_12500_, 1.0F, 0.7F);
        if (this.m_9236_() instanceof ServerLevel sl)
            sl.m_8767_(ParticleTypes.f_123745_, target.m_20185_(), target.m_20227_(0.6D), target.m_20189_(), 25, 0.4D, 0.6D, 0.4D, 0.05D);
    }

    @Nullable
    private AbstractIllager findPossessionTarget() {
        // Search box is the bounding box grown by 16, 8 and 16. Candidates must be alive, not this
        // mob, not another Spook, not already possessed, and must pass the m_21574_ check.
        List<AbstractIllager> list = this.m_9236_().m_6443_(AbstractIllager.class, this.m_20191_().m_82377_(16.0D, 8.0D, 16.0D),
                e -> e != this && !(e instanceof SpookEntity) && e.m_6084_() && !e.m_21023_(SpookRegistry.POSSESSED.get())
                        && this.m_21574_().m_148306_(e));
        // Sorted ascending by m_20280_, so the first element is the nearest. An empty list yields
        // null.
        list.sort(java.util.Comparator.comparingDouble(e -> this.m_20280_(e)));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void m_6667_(DamageSource pSource) {
        // The effect is removed before super runs, so the host is freed even though this spook is
        // dying.
        LivingEntity h = getHost();
        if (h != null) h.m_21195_(SpookRegistry.POSSESSED.get());
        super.m_6667_(pSource);
    }

    @Override
    @Nullable
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12499_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12502_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11920_;
    }

    @Override
    public SoundEvent m_7930_() {
        return SoundEvents.f_11863_;
    }

    /**
     * Empty body, so nothing happens for any wave number.
     */
    @Override
    public void m_7895_(int pWave, boolean unused) {
    }

    // ------------------------------------------------------------------ AI

    static class PossessIllagerGoal extends Goal {
        private final SpookEntity spook;
        @Nullable private AbstractIllager victim;
        /**
         * Set to 200 when the goal starts and lowered once per tick. The goal stops when it
         * reaches 0, giving about 200 ticks to reach the victim.
         */
        private int timeout;

        PossessIllagerGoal(SpookEntity spook) {
            this.spook = spook;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (spook.getHost() != null) return false;
            // Passes only when the random draw is 0, so the target search runs on roughly one in
            // m_186073_(10) checks, not every tick.
            if (spook.m_217043_().m_188503_(m_186073_(10)) != 0) return false;
            victim = spook.findPossessionTarget();
            return victim != null;
        }

        @Override
        public boolean m_8045_() {
            // Stops once the victim dies, gets possessed by anyone, this spook gains a host, or
            // time runs out.
            return victim != null && victim.m_6084_() && !victim.m_21023_(SpookRegistry.POSSESSED.get())
                    && spook.getHost() == null && timeout > 0;
        }

        @Override
        public void m_8056_() {
            timeout = 200;
        }

        @Override
        public void m_8041_() {
            // Cleared so a stale victim is not reused. m_8036_ picks a fresh one each time.
            victim = null;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            if (victim == null) return;
            timeout--;
            // Aims at the victim and flies at speed 1.3 toward the point 0.7 of the way up its
            // body.
            spook.m_21563_().m_24960_(victim, 30.0F, 30.0F);
            spook.m_21566_().m_6849_(victim.m_20185_(), victim.m_20227_(0.7D), victim.m_20189_(), 1.3D);
            // The threshold is 2.5 × 2.5 = 6.25. After possess the host is non-null, so m_8045_
            // fails on the next check and HoverOverHostGoal takes over.
            if (spook.m_20280_(victim) <= 2.5D * 2.5D) spook.possess(victim);
        }
    }

    /**
     * Runs for as long as getHost returns a host. It has no timeout of its own and ends when the
     * AI step detaches the host.
     */
    static class HoverOverHostGoal extends Goal {
        private final SpookEntity spook;

        HoverOverHostGoal(SpookEntity spook) {
            this.spook = spook;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return spook.getHost() != null;
        }

        @Override
        public boolean m_8045_() {
            return spook.getHost() != null;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity h = spook.getHost();
            if (h == null) return;
            // hover just above the host's head
            double tx = h.m_20185_();
            // The point is 0.6 above the host's m_20186_ plus m_20206_. For example, 64 and 1.95
            // give 66.55.
            double ty = h.m_20186_() + h.m_20206_() + 0.6D;
            double tz = h.m_20189_();
            // Within a m_20275_ of 1.0 no move order is issued, so the spook holds its place near
            // the point.
            if (spook.m_20275_(tx, ty, tz) > 1.0D) spook.m_21566_().m_6849_(tx, ty, tz, 1.5D);
            // Looks at the host's m_5448_ when the host is a Mob that has one, otherwise at the
            // host itself.
            LivingEntity look = (h instanceof Mob m && m.m_5448_() != null) ? m.m_5448_() : h;
            spook.m_21563_().m_24960_(look, 30.0F, 30.0F);
        }
    }
}
