// Stand-in for Minecraft's AbstractArrow (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Flies along its motion, falling a little each tick. The first living thing (other than its
 * shooter) it passes through takes its speed times its base damage, rounded up; then it is gone,
 * as it is when it hits a block.
 */
public abstract class AbstractArrow extends Projectile {
	public Pickup f_36705_ = Pickup.DISALLOWED;
	private double baseDamage = 2.0D;
	private boolean shotFromCrossbow;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
		m_5602_(shooter);
	}

	public void m_36781_(double damage) {
		this.baseDamage = damage;
	}

	public double m_36789_() {
		return baseDamage;
	}

	public void m_36793_(boolean shotFromCrossbow) {
		this.shotFromCrossbow = shotFromCrossbow;
	}

	public void m_36740_(SoundEvent sound) {
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		Vec3 motion = m_20184_();
		Vec3 from = m_20182_();
		Vec3 to = from.m_82520_(motion.f_82479_, motion.f_82480_, motion.f_82481_);
		Entity owner = m_19749_();
		AABB path = new AABB(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_).m_82400_(0.3D);
		List<LivingEntity> hit = m_9236_().m_6443_(LivingEntity.class, path, e -> e != owner && e.m_6084_());
		if (!hit.isEmpty()) {
			LivingEntity target = hit.get(0);
			double best = Double.MAX_VALUE;
			for (LivingEntity e : hit)
				if (e.m_20280_(this) < best) {
					best = e.m_20280_(this);
					target = e;
				}
			float damage = (float) Math.ceil(Math.sqrt(motion.m_82557_(Vec3.f_82478_)) * baseDamage);
			target.m_6469_(m_269291_().arrow(this, owner == null ? this : owner), damage);
			m_146870_();
			return;
		}
		if (!m_9236_().m_8055_(BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_)).m_60795_() || f_19797_ > 1200) {
			m_146870_();
			return;
		}
		m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
		m_20256_(new Vec3(motion.f_82479_ * 0.99D, motion.f_82480_ * 0.99D - 0.05D, motion.f_82481_ * 0.99D));
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
