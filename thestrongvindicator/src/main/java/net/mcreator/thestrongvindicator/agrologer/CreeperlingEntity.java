/*
 * A small monster that never attacks: it floats, flees threats, panics and wanders. After a random
 * number of ticks set for each entity, the server replaces it with a normal Creeper at the same
 * spot. The constructor rolls growDuration, the server tick counts growTicks up to it, and growUp
 * spawns the replacement and discards this entity. Both counters are saved and loaded, so the
 * countdown survives a reload.
 */
package net.mcreator.thestrongvindicator.agrologer;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// A small mob that wanders around until it grows up into a full Creeper.
public class CreeperlingEntity extends Monster {

    // How long it takes a creeperling to mature, in ticks (45 seconds).
    public static final int GROW_TICKS = 20 * 45;

    /**
     * Ticks lived so far. It starts at 0 and only advances on the server.
     */
    private int growTicks;
    /**
     * Ticks needed before growing up. It is rolled once in the constructor and replaced on load if
     * a saved value exists.
     */
    private int growDuration;

    public CreeperlingEntity(EntityType<? extends CreeperlingEntity> type, Level level) {
        super(type, level);
        // The experience reward is 2. The next line adds a random draw below 201 and subtracts
        // 100, so durations fall between 800 and 1100 ticks; a draw of 50, for example, gives 850.
        this.f_21364_ = 2;
        // Each creeperling takes a little longer or shorter to grow.
        this.growDuration = GROW_TICKS + this.f_19796_.m_188503_(201) - 100;
    }

    /**
     * Builds on the Monster defaults with maximum health 8, movement speed 0.4 and follow range
     * 16.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    // Threats are players outside creative/spectator, iron golems, wolves,
    // cats, ocelots, and any mob currently targeting this creeperling.
    private boolean isThreat(LivingEntity other) {
        if (other instanceof Player player) {
            return !player.m_7500_() && !player.m_5833_();
        }
        if (other instanceof IronGolem || other instanceof Wolf
                || other instanceof Cat || other instanceof Ocelot) {
            return true;
        }
        // Any other mob counts only while its current target is this entity, so it becomes a
        // threat as soon as it targets the creeperling and stops being one when it switches
        // targets.
        return other instanceof Mob mob && mob.m_5448_() == this;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals conflict: staying afloat comes first, then avoiding threats
        // within 12 blocks at walk speed 1.3 or sprint speed 1.7, then panicking at 1.6, then
        // strolling and looking around.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // No attack goal: creeperlings never fight. They just run from
        // anything that can hurt them and otherwise drift around.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, LivingEntity.class, 12.0F, 1.3D, 1.7D, this::isThreat));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.6D));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Growth only runs on the server, so the client copy never counts or spawns a creeper; it
        // leaves when the server removes the entity.
        if (this.m_9236_().f_46443_) {
            return;
        }
        this.growTicks++;
        // Because of the >= check, a loaded growTicks already past the duration triggers growth on
        // the first tick. growUp discards the entity, so it runs only once.
        if (this.growTicks >= this.growDuration) {
            growUp();
        }
    }

    private void growUp() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // The creeper copies this entity's position and rotation and gets GROW_TAG set to 0 in
            // its persistent data. It inherits the custom name and its visibility only when a name
            // is set.
            Creeper creeper = EntityType.f_20558_.m_20615_(serverLevel);
            if (creeper != null) {
                creeper.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
                creeper.getPersistentData().m_128405_(AgrologerEvents.GROW_TAG, 0);
                if (this.m_8077_()) {
                    creeper.m_6593_(this.m_7770_());
                    creeper.m_20340_(this.m_20151_());
                }
                serverLevel.m_7967_(creeper);
            }
            // The particles and sound play, and the creeperling is discarded, even if the creeper
            // could not be created.
            serverLevel.m_8767_(ParticleTypes.f_123748_,
                    this.m_20185_(), this.m_20186_() + 0.6D, this.m_20189_(), 12, 0.3D, 0.4D, 0.3D, 0.02D);
            serverLevel.m_5594_(null, this.m_20183_(), SoundEvents.f_11837_, this.m_5720_(), 0.6F, 1.6F);
        }
        this.m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("GrowTicks", this.growTicks);
        tag.m_128405_("GrowDuration", this.growDuration);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing GrowTicks reads as 0, which restarts growth. A missing GrowDuration keeps the
        // duration rolled in the constructor. A stored duration is raised to at least 20, so a
        // saved 0 or negative value still means a fresh count waits 20 ticks.
        this.growTicks = tag.m_128451_("GrowTicks");
        if (tag.m_128441_("GrowDuration")) {
            this.growDuration = Math.max(20, tag.m_128451_("GrowDuration"));
        }
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11836_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11835_;
    }

    @Override
    public float m_6100_() {
        // The usual voice pitch is scaled by 1.5, so a base pitch of 1.0 becomes 1.5 and every
        // sound this entity makes plays higher.
        return super.m_6100_() * 1.5F;
    }
}
