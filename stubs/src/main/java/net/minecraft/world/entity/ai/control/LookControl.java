// Stand-in for Minecraft's LookControl (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the head toward a point, by at most the given degrees a tick. */
public class LookControl {
	protected final Mob f_24937_;
	private double wantedX;
	private double wantedY;
	private double wantedZ;
	private float yMaxRotSpeed;
	private float xMaxRotAngle;
	private int lookAtCooldown;

	public LookControl(Mob mob) {
		this.f_24937_ = mob;
	}

	public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
	}

	/**
	 * Always 10 and 40 here; Minecraft uses the mob's own head turn speed and pitch limit.
	 */
	public void m_24946_(double x, double y, double z) {
		m_24950_(x, y, z, 10.0F, 40.0F);
	}

	public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.yMaxRotSpeed = yMaxRotSpeed;
		this.xMaxRotAngle = xMaxRotAngle;
		this.lookAtCooldown = 2;
	}

	/**
	 * Pitch is kept between looks; Minecraft zeroes it at the start of each tick.
	 */
	public void tick() {
		if (lookAtCooldown > 0) {
			lookAtCooldown--;
			double dx = wantedX - f_24937_.m_20185_(), dy = wantedY - f_24937_.m_20188_(), dz = wantedZ - f_24937_.m_20189_();
			float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
			float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
			f_24937_.f_20885_ = rotateTowards(f_24937_.f_20885_, yaw, yMaxRotSpeed);
			f_24937_.m_146926_(rotateTowards(f_24937_.m_146909_(), pitch, xMaxRotAngle));
		} else {
			f_24937_.f_20885_ = rotateTowards(f_24937_.f_20885_, f_24937_.f_20883_, 10.0F);
		}
	}

	protected static float rotateTowards(float from, float to, float maxDelta) {
		float delta = Mth.m_14177_(to - from);
		return from + Math.max(-maxDelta, Math.min(maxDelta, delta));
	}
}
