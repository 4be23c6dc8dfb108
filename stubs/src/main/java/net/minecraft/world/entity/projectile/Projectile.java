// Stand-in for Minecraft's Projectile (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Something thrown or shot, with the entity that shot it. */
public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerId;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner) {
		this.ownerId = owner == null ? null : owner.m_20148_();
	}

	@Nullable
	public Entity m_19749_() {
		return ownerId != null && m_9236_() instanceof ServerLevel server ? server.m_8791_(ownerId) : null;
	}

	/** Whether it can hit the entity: anything alive that can be picked out but the one that shot it. */
	protected boolean m_5603_(Entity target) {
		return target.m_6084_() && target.m_6087_() && target != m_19749_();
	}

	/** Something was hit: an entity hit goes on to the entity's handler. */
	protected void m_6532_(HitResult result) {
		if (result instanceof EntityHitResult entityHit)
			m_5790_(entityHit);
	}

	protected void m_5790_(EntityHitResult result) {
	}

	/** Sets off the way the shooter looks (pitch and yaw, in degrees), adding the shooter's own motion. */
	public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		double rx = Math.toRadians(xRot), ry = Math.toRadians(yRot);
		m_6686_(-Math.sin(ry) * Math.cos(rx), -Math.sin(rx), Math.cos(ry) * Math.cos(rx), velocity, inaccuracy);
		Vec3 own = shooter.m_20184_();
		m_20256_(m_20184_().m_82520_(own.f_82479_, shooter.m_20096_() ? 0.0D : own.f_82480_, own.f_82481_));
	}

	/** Sets off along the direction at the speed, spread at random by the inaccuracy. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len < 1.0E-7D)
			return;
		double spread = 0.0075D * inaccuracy;
		Vec3 motion = new Vec3(x / len + f_19796_.m_188583_() * spread, y / len + f_19796_.m_188583_() * spread, z / len + f_19796_.m_188583_() * spread).m_82490_(velocity);
		m_20256_(motion);
		m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * 180.0D / Math.PI));
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128403_("Owner"))
			ownerId = tag.m_128342_("Owner");
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		if (ownerId != null)
			tag.m_128362_("Owner", ownerId);
	}
}
