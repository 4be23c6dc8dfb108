// Stand-in for Minecraft's BlockPos (host): plain behaviour, only what this mod calls.
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	/** The block that holds the point. */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** Every position in the box between the two corners, corners included. */
	public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
		// The positions are built up front as a list of new objects. Minecraft's version yields
		// them lazily and reuses one mutable position, so callers there must copy any position
		// they keep.
		java.util.List<BlockPos> out = new java.util.ArrayList<>();
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
				for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
					out.add(new BlockPos(x, y, z));
		return out;
	}

	public static BlockPos m_274446_(net.minecraft.world.phys.Vec3 point) {
		return m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
	}

	public BlockPos m_7949_() {
		return this;
	}

	public BlockPos m_7495_() {
		return new BlockPos(m_123341_(), m_123342_() - 1, m_123343_());
	}

	public BlockPos m_6625_(int n) {
		return m_6630_(-n);
	}

	public BlockPos m_121945_(Direction direction) {
		return m_5484_(direction, 1);
	}

	public BlockPos m_5484_(Direction direction, int n) {
		return m_7918_(direction.m_122429_() * n, direction.getStepY() * n, direction.m_122431_() * n);
	}

	public BlockPos m_6630_(int n) {
		return new BlockPos(m_123341_(), m_123342_() + n, m_123343_());
	}

	public BlockPos m_7918_(int dx, int dy, int dz) {
		return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
	}

	public BlockPos m_7494_() {
		return new BlockPos(m_123341_(), m_123342_() + 1, m_123343_());
	}
}
