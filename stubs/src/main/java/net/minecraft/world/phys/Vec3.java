// Stand-in for Minecraft's Vec3 (host): plain behaviour, only what this mod calls.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3 m_82520_(double x, double y, double z) {
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}

	/** The unit vector a rotation (degrees) faces. */
	/** The point the share of the way from here to the other. */
	public Vec3 m_165921_(Vec3 other, double share) {
		return new Vec3(f_82479_ + (other.f_82479_ - f_82479_) * share, f_82480_ + (other.f_82480_ - f_82480_) * share, f_82481_ + (other.f_82481_ - f_82481_) * share);
	}

	/** Turned by the angle (radians) about the vertical axis. */
	public Vec3 m_82524_(float angle) {
		// Exact Math sine and cosine in doubles here; Minecraft uses the lookup-table sine and
		// cosine of its Mth class, so results can differ slightly.
		double cos = Math.cos(angle), sin = Math.sin(angle);
		return new Vec3(f_82479_ * cos + f_82481_ * sin, f_82480_, f_82481_ * cos - f_82479_ * sin);
	}

	public static Vec3 m_82498_(float xRot, float yRot) {
		// Exact Math trigonometry here too, not the table lookups of Minecraft's Mth.
		double y = Math.toRadians(-yRot) - Math.PI, x = Math.toRadians(-xRot);
		double cy = Math.cos(y), sy = Math.sin(y), cx = -Math.cos(x);
		return new Vec3(sy * cx, Math.sin(x), cy * cx);
	}

	public static Vec3 m_82539_(net.minecraft.core.Vec3i pos) {
		return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
	}

	public double m_82526_(Vec3 other) {
		return f_82479_ * other.f_82479_ + f_82480_ * other.f_82480_ + f_82481_ * other.f_82481_;
	}

	public Vec3 m_82537_(Vec3 other) {
		return new Vec3(f_82480_ * other.f_82481_ - f_82481_ * other.f_82480_, f_82481_ * other.f_82479_ - f_82479_ * other.f_82481_, f_82479_ * other.f_82480_ - f_82480_ * other.f_82479_);
	}

	public double m_82556_() {
		return m_82557_(f_82478_);
	}

	public double m_82554_(Vec3 other) {
		return Math.sqrt(m_82557_(other));
	}

	public double m_165925_() {
		return f_82479_ * f_82479_ + f_82481_ * f_82481_;
	}

	public Vec3 m_82546_(Vec3 other) {
		return m_82520_(-other.f_82479_, -other.f_82480_, -other.f_82481_);
	}

	public double m_82553_() {
		return Math.sqrt(m_82557_(f_82478_));
	}

	/** The centre of the block. */
	public static Vec3 m_82512_(net.minecraft.core.Vec3i pos) {
		return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
	}

	/** Each axis times its own factor. */
	public Vec3 m_82542_(double x, double y, double z) {
		return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
	}

	public Vec3 m_82549_(Vec3 other) {
		return m_82520_(other.f_82479_, other.f_82480_, other.f_82481_);
	}

	public Vec3 m_82541_() {
		double len = Math.sqrt(m_82557_(f_82478_));
		return len < 1.0E-4D ? f_82478_ : new Vec3(f_82479_ / len, f_82480_ / len, f_82481_ / len);
	}

	public Vec3 m_82490_(double factor) {
		return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
	}

	public double m_82557_(Vec3 other) {
		double dx = other.f_82479_ - f_82479_, dy = other.f_82480_ - f_82480_, dz = other.f_82481_ - f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public String toString() {
		// Two decimals here, where Minecraft's Vec3 prints each coordinate in full.
		return String.format("(%.2f, %.2f, %.2f)", f_82479_, f_82480_, f_82481_);
	}
}
