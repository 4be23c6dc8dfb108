// Stand-in for Minecraft's MoveControl (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Walks straight toward the wanted point: each tick its motion is set to movement speed times the
 * speed modifier in blocks, never past the point, turning body and facing toward it. A mob that is
 * flung faster than it walks (knocked back) is not steered until it has slowed down.
 */
public class MoveControl {
	protected final Mob f_24974_;
	protected double f_24975_;
	protected double f_24976_;
	protected double f_24977_;
	protected double f_24978_;
	protected boolean hasWanted;
	private float strafeForwards;
	private float strafeRight;

	public MoveControl(Mob mob) {
		this.f_24974_ = mob;
	}

	public void m_6849_(double x, double y, double z, double speed) {
		this.f_24975_ = x;
		this.f_24976_ = y;
		this.f_24977_ = z;
		this.f_24978_ = speed;
		this.hasWanted = true;
	}

	/** Steps sideways and forwards (negative: back) relative to where it faces, for this tick. */
	public void m_24988_(float forwards, float right) {
		this.strafeForwards = forwards;
		this.strafeRight = right;
		this.hasWanted = false;
	}

	public boolean m_24995_() {
		return hasWanted;
	}

	public double m_24999_() {
		return f_24978_;
	}

	public void tick() {
		if (strafeForwards != 0.0F || strafeRight != 0.0F) {
			double speed = f_24974_.m_21133_(Attributes.f_22279_);
			double yaw = Math.toRadians(f_24974_.m_146908_());
			double fx = -Math.sin(yaw), fz = Math.cos(yaw);
			walk((fx * strafeForwards - fz * strafeRight) * speed, (fz * strafeForwards + fx * strafeRight) * speed);
			strafeForwards = 0.0F;
			strafeRight = 0.0F;
			return;
		}
		if (!hasWanted)
			return;
		hasWanted = false;
		double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_();
		double dist = Math.sqrt(dx * dx + dz * dz);
		if (dist < 1.0E-3D)
			return;
		float yaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		f_24974_.m_146922_(LookControl.rotateTowards(f_24974_.m_146908_(), yaw, 90.0F));
		f_24974_.f_20883_ = f_24974_.m_146908_();
		double step = Math.min(dist, f_24974_.m_21133_(Attributes.f_22279_) * f_24978_);
		walk(dx / dist * step, dz / dist * step);
	}

	private void walk(double x, double z) {
		Vec3 motion = f_24974_.m_20184_();
		if (motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ <= x * x + z * z + 1.0E-7D)
			f_24974_.m_20334_(x, motion.f_82480_, z);
	}
}
