// Stand-in for Minecraft's ThrowableProjectile (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown from its owner's eyes; each tick it flies along its motion, and the nearest living thing
 * on the way that it can hit (never its owner) or the first solid block is hit, where it stops
 * for that tick; then it slows a little and falls by its gravity.
 */
public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity owner, Level level) {
		this(type, level);
		m_6034_(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
		m_5602_(owner);
	}

	protected float m_7139_() {
		return 0.03F;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		Vec3 motion = m_20184_();
		Vec3 from = m_20182_();
		Vec3 to = from.m_82549_(motion);
		EntityHitResult entityHit = null;
		AABB path = new AABB(from, to).m_82400_(1.0D + m_20205_());
		for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, path, this::m_5603_)) {
			Optional<Vec3> at = e.m_20191_().m_82400_(0.3D).m_82371_(from, to);
			if (at.isPresent() && (entityHit == null || from.m_82557_(at.get()) < from.m_82557_(entityHit.m_82450_())))
				entityHit = new EntityHitResult(e, at.get());
		}
		BlockHitResult blockHit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		HitResult hit = entityHit != null && (blockHit.m_6662_() == HitResult.Type.MISS || from.m_82557_(entityHit.m_82450_()) < from.m_82557_(blockHit.m_82450_())) ? entityHit
				: blockHit.m_6662_() == HitResult.Type.BLOCK ? blockHit : null;
		if (hit != null) {
			m_6034_(hit.m_82450_().f_82479_, hit.m_82450_().f_82480_, hit.m_82450_().f_82481_);
			m_6532_(hit);
			if (m_213877_())
				return;
			// one that lives on stays where the hit left it, with the motion the hit gave it
			to = m_20182_();
			motion = m_20184_();
		}
		m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
		m_20256_(new Vec3(motion.f_82479_ * 0.99D, motion.f_82480_ * 0.99D - m_7139_(), motion.f_82481_ * 0.99D));
		if (f_19797_ > 1200 || to.f_82480_ < -64.0D)
			m_146870_();
	}
}
