// Stand-in for Minecraft's ClipContext (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** A ray from one point to another, for finding the first block in its way. */
public class ClipContext {
	public final Vec3 from;
	public final Vec3 to;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
	}

	/** What blocks stop the ray: here every solid block. */
	public enum Block {
		COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING
	}

	/** What fluids stop the ray: there are none here. */
	public enum Fluid {
		NONE, SOURCE_ONLY, ANY, WATER
	}
}
