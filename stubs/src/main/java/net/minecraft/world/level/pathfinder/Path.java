// Stand-in for Minecraft's Path (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

/** A way to a block; there is no pathfinding here, so it is the straight line to it. */
public class Path {
	private final BlockPos target;
	private final int reach;

	public Path(BlockPos target, int reach) {
		this.target = target;
		this.reach = reach;
	}

	public BlockPos getTarget() {
		return target;
	}
}
