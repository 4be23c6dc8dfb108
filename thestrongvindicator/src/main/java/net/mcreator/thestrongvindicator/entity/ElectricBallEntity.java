/*
 * A projectile with zero gravity that carries its own damage value, set by the three-argument
 * constructor or read back from the Damage tag. Hits on entities the owning Mob counts as allies
 * (by m_7307_) are skipped. On the server, an entity hit applies the damage, and the extra effects
 * follow only if the hit is accepted. Any hit then bursts particles, plays a sound and removes the
 * ball, and a ball that never hits removes itself once f_19797_ passes 80.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.NecrocusRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A glowing ball of electricity that flies without gravity.
 * On hitting an entity it deals damage, applies the Shocking
 * status effect and sets the target on fire.
 */
public class ElectricBallEntity extends ThrowableProjectile {
    /**
     * 5 applies when the two-argument constructor is used and no Damage tag is loaded.
     */
    private float damage = 5.0F;

    public ElectricBallEntity(EntityType<? extends ElectricBallEntity> type, Level level) {
        super(type, level);
    }

    public ElectricBallEntity(Level level, LivingEntity owner, float damage) {
        super(NecrocusRegistry.ELECTRIC_BALL, owner, level);
        this.damage = damage;
    }

    @Override
    protected void m_8097_() {
        // No synced data needed.
    }

    @Override
    protected float m_7139_() {
        return 0.0F; // constant-velocity thrown ball, no gravity drop
    }

    @Override
    protected boolean m_5603_(Entity target) {
        // Don't hit allies of the mob that fired this projectile.
        if (this.m_19749_() instanceof Mob mob && mob.m_7307_(target)) {
            return false;
        }
        return super.m_5603_(target);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // Trail particles only on the f_46443_ side; the other side handles the age limit.
            this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        } else if (this.f_19797_ > 80) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (this.m_9236_().f_46443_) return;

        Entity target = result.m_82443_();
        // The effects follow only when m_6469_ returns true, so a rejected hit gets no SHOCKING
        // and no m_20254_ call.
        if (target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), this.damage)) {
            if (target instanceof LivingEntity livingTarget) {
                // SHOCKING for 100 ticks at amplifier 0, with the owner passed as its source.
                livingTarget.m_147207_(new MobEffectInstance(NecrocusRegistry.SHOCKING, 100, 0), this.m_19749_());
            }
            target.m_20254_(4);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (this.m_9236_().f_46443_) return;

        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            // 20 particles spread 0.25 each way; the ServerLevel cast is needed for this call.
            serverLevel.m_8767_(ParticleTypes.f_175830_,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    20, 0.25, 0.25, 0.25, 0.3);
        }
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_12089_, SoundSource.HOSTILE, 0.5F, 1.8F);

        // Removal comes last, after the burst and sound, so a single hit ends the ball.
        this.m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Damage", this.damage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Without a Damage entry the current value is kept.
        if (tag.m_128441_("Damage")) {
            this.damage = tag.m_128457_("Damage");
        }
    }
}
