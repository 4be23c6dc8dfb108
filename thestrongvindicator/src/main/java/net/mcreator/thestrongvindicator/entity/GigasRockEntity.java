/*
 * A thrown rock that leaves a particle trail on the client and shatters on impact on the server.
 * The shatter damages and throws back living entities near it, and it breaks nearby blocks that
 * are not too hard when mob griefing allows. It then plays effects and gives a short tremor effect
 * to players close by. After the shatter the rock removes itself.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.GigasGolemRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

public class GigasRockEntity extends ThrowableProjectile {
    public GigasRockEntity(EntityType<? extends GigasRockEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Built from an owner, whose identity later decides who is spared and who is named as the
     * cause of damage.
     */
    public GigasRockEntity(Level level, LivingEntity owner) {
        super(GigasGolemRegistry.GIGAS_ROCK.get(), owner, level);
    }

    protected void m_8097_() {
    }

    protected float m_7139_() {
        return 0.045f;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet so that clients can create this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The trail is drawn only on the client, 0.7 above the rock's position, with zero
        // velocity.
        if (m_9236_().f_46443_) {
            m_9236_().m_7106_(ParticleTypes.f_123762_,
                    m_20185_(), m_20186_() + 0.7, m_20189_(),
                    0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().f_46443_) {
            // The cast is valid because this branch only runs when the flag shows a server level.
            // The shatter runs before removal, while the rock's position and owner can still be
            // read.
            shatter((ServerLevel) m_9236_());
            this.m_146870_();
        }
    }

    private void shatter(ServerLevel sl) {
        Entity owner = this.m_19749_();
        Vec3 c = this.m_20182_();

        // The search area is the rock's box grown by 4.5, a box and not a sphere, so entities near
        // its corners are hit too.
        for (LivingEntity e : sl.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(4.5))) {
            if (e == owner || e.m_6336_() == MobType.f_21643_) continue;
            // Entities for which m_7307_ is true against the owner are spared, as is the owner
            // itself.
            if (owner != null && e.m_7307_(owner)) continue;

            // The rock is the direct source. The owner is named as the cause only if it is a
            // LivingEntity, and otherwise null is passed.
            DamageSource src = sl.m_269111_().m_269299_(this, owner instanceof LivingEntity l ? l : null);
            // A flat 28 damage, with no falloff by distance.
            e.m_6469_(src, 28.0f);

            // Takes the offset from the impact point and zeroes its y. For example, an offset of
            // (3, 2, 4) becomes (3, 0, 4) and normalises to (0.6, 0, 0.8), which adds (0.9, 0.7,
            // 1.2) to the entity's velocity.
            Vec3 away = e.m_20182_().m_82546_(c).m_82542_(1, 0, 1);
            // An entity almost directly above or below the impact would give a near-zero vector,
            // so it gets no sideways push and only the 0.7 lift.
            away = (away.m_82556_() < 1.0E-4) ? new Vec3(0, 0, 0) : away.m_82541_();
            e.m_20256_(e.m_20184_().m_82520_(away.f_82479_ * 1.5, 0.7, away.f_82481_ * 1.5));
            e.f_19864_ = true;
        }

        if (ForgeEventFactory.getMobGriefingEvent(sl, owner)) {
            BlockPos center = this.m_20183_();
            for (int x = -3; x <= 3; x++) {
                for (int y = -3; y <= 3; y++) {
                    for (int z = -3; z <= 3; z++) {
                        // Keeps offsets whose squared length is at most 10, giving a rough ball.
                        // (3, 1, 0) scores exactly 10 and is kept, while (3, 1, 1) scores 11 and
                        // (2, 2, 2) scores 12, so both are skipped.
                        if (x * x + y * y + z * z > 10) continue;
                        BlockPos p = center.m_7918_(x, y, z);
                        BlockState bs = sl.m_8055_(p);
                        if (bs.m_60795_()) continue;
                        float h = bs.m_60800_(sl, p);
                        // Hardness below zero is the game's mark for unbreakable blocks. Such
                        // blocks are skipped, as are any harder than 5.
                        if (h < 0 || h > 5.0f) continue;
                        sl.m_7471_(p, false);
                    }
                }

            }

        }

        sl.m_8767_(ParticleTypes.f_123812_, c.f_82479_, c.f_82480_, c.f_82481_, 1, 0, 0, 0, 0.0);
        // 80 block particles spread 1.5, 1.0 and 1.5 around the impact point.
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50652_.m_49966_()),
                c.f_82479_, c.f_82480_, c.f_82481_, 80, 1.5, 1.0, 1.5, 0.2);
        sl.m_6263_(null, c.f_82479_, c.f_82480_, c.f_82481_,
                SoundEvents.f_11913_, SoundSource.HOSTILE, 3.0F, 0.7F);

        for (ServerPlayer p : sl.m_6907_()) {
            // The value is compared with 400, which is 20 squared, so players within that distance
            // get a one-second tremor (20 ticks, amplifier 0, all flags false).
            if (p.m_20280_(this) < 400) {
                p.m_7292_(new MobEffectInstance(GigasGolemRegistry.TREMOR.get(), 20, 0, false, false, false));
            }
        }

    }
}
