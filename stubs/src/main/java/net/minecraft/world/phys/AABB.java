// Stand-in for Minecraft's AABB (host): plain behaviour, only what this mod calls.
package net.minecraft.world.phys;

public class AABB {
	public final double f_82288_;
	public final double f_82289_;
	public final double f_82290_;
	public final double f_82291_;
	public final double f_82292_;
	public final double f_82293_;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.f_82288_ = Math.min(x1, x2);
		this.f_82289_ = Math.min(y1, y2);
		this.f_82290_ = Math.min(z1, z2);
		this.f_82291_ = Math.max(x1, x2);
		this.f_82292_ = Math.max(y1, y2);
		this.f_82293_ = Math.max(z1, z2);
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_);
	}

	/** The box of one block. */
	public AABB(net.minecraft.core.BlockPos pos) {
		this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
	}

	/** The box of the given size around the centre. */
	public static AABB m_165882_(Vec3 center, double xSize, double ySize, double zSize) {
		return new AABB(center.f_82479_ - xSize / 2.0D, center.f_82480_ - ySize / 2.0D, center.f_82481_ - zSize / 2.0D, center.f_82479_ + xSize / 2.0D,
				center.f_82480_ + ySize / 2.0D, center.f_82481_ + zSize / 2.0D);
	}

	public AABB m_82386_(double x, double y, double z) {
		return new AABB(f_82288_ + x, f_82289_ + y, f_82290_ + z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
	}

	/** Where the segment first enters the box, if it does. */
	public java.util.Optional<Vec3> m_82371_(Vec3 from, Vec3 to) {
		double[] lo = { f_82288_, f_82289_, f_82290_ }, hi = { f_82291_, f_82292_, f_82293_ };
		double[] a = { from.f_82479_, from.f_82480_, from.f_82481_ }, d = { to.f_82479_ - from.f_82479_, to.f_82480_ - from.f_82480_, to.f_82481_ - from.f_82481_ };
		// Clipping starts at t = 0, so a segment that starts inside the box gives its start point
		// here; Minecraft's clip only takes faces the segment enters at a t above 0, so it gives
		// empty for such a segment.
		double tMin = 0.0D, tMax = 1.0D;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-9D) {
				if (a[i] < lo[i] || a[i] > hi[i])
					return java.util.Optional.empty();
				continue;
			}
			double t1 = (lo[i] - a[i]) / d[i], t2 = (hi[i] - a[i]) / d[i];
			tMin = Math.max(tMin, Math.min(t1, t2));
			tMax = Math.min(tMax, Math.max(t1, t2));
			if (tMin > tMax)
				return java.util.Optional.empty();
		}
		return java.util.Optional.of(new Vec3(a[0] + d[0] * tMin, a[1] + d[1] * tMin, a[2] + d[2] * tMin));
	}

	/** Grown by the given amounts on both sides of each axis. */
	public Vec3 m_82399_() {
		return new Vec3((f_82288_ + f_82291_) / 2.0D, (f_82289_ + f_82292_) / 2.0D, (f_82290_ + f_82293_) / 2.0D);
	}

	public AABB m_82377_(double x, double y, double z) {
		return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
	}

	public AABB m_82400_(double amount) {
		return m_82377_(amount, amount, amount);
	}

	public boolean m_82381_(AABB o) {
		return f_82288_ < o.f_82291_ && f_82291_ > o.f_82288_ && f_82289_ < o.f_82292_ && f_82292_ > o.f_82289_ && f_82290_ < o.f_82293_ && f_82293_ > o.f_82290_;
	}
}
