/*
 * A projectile with no gravity that passes through entities StormCallerEntity.isFriendly accepts
 * and trails particles on the branch where f_46443_ is true. On the other branch it removes itself
 * once more than 100 ticks old. An entity hit deals 3 damage from a source built from this orb and
 * m_19749_, and a living target also gets a 100-tick shocking effect and m_20254_(4). Every impact
 * then bursts 25 particles and plays a hostile-category sound on a ServerLevel before removing the
 * orb.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class PlasmaOrbEntity extends ThrowableProjectile {
    public PlasmaOrbEntity(EntityType<? extends PlasmaOrbEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Uses the registered PLASMA_ORB type and records the given owner.
     */
    public PlasmaOrbEntity(Level level, LivingEntity owner) {
        super(StormCallerRegistry.PLASMA_ORB.get(), owner, level);
    }

    @Override protected void m_8097_() { }
    @Override protected float m_7139_() { return 0.0F; } // no gravity

    /** Entities the Storm Caller counts as friendly are never hit. */
    @Override
    protected boolean m_5603_(Entity entity) {
        // Friendly living entities are rejected before the base check, so the orb flies past them.
        if (entity instanceof LivingEntity living && StormCallerEntity.isFriendly(living)) return false;
        return super.m_5603_(entity);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // With f_46443_ true it spawns two jittered particles within 0.2 blocks on each axis plus
        // one at the centre. Otherwise it only enforces the 100-tick lifetime.
        if (m_9236_().f_46443_) {
            for (int i = 0; i < 2; i++) {
                m_9236_().m_7106_(ParticleTypes.f_175830_,
                        m_20185_() + (f_19796_.m_188500_() - 0.5) * 0.4,
                        m_20186_() + (f_19796_.m_188500_() - 0.5) * 0.4,
                        m_20189_() + (f_19796_.m_188500_() - 0.5) * 0.4, 0, 0, 0);
            }
            m_9236_().m_7106_(ParticleTypes.f_123810_, m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
        } else if (f_19797_ > 100) {
            m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Damage and effects are applied only when f_46443_ is false.
        if (m_9236_().f_46443_) return;
        Entity hit = result.m_82443_();
        hit.m_6469_(m_269291_().m_269390_(this, m_19749_()), 3.0F);
        if (hit instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(StormCallerRegistry.shocking(), 100, 0), m_19749_());
            living.m_20254_(4);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Only a ServerLevel shows the burst and removes the orb; an entity hit reaches here too,
        // so entity hits get both the damage and the burst.
        if (m_9236_() instanceof ServerLevel server) {
            server.m_8767_(ParticleTypes.f_175830_, m_20185_(), m_20186_(), m_20189_(), 25, 0.3, 0.3, 0.3, 0.25);
            server.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12089_,
                    SoundSource.HOSTILE, 0.5F, 1.6F);
            m_146870_();
        }
    }
}
