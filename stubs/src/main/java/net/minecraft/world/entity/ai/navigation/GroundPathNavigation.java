// Stand-in for Minecraft's GroundPathNavigation (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

/** Navigation for walkers; whether it may open doors is kept, though paths here are straight lines. */
public class GroundPathNavigation extends PathNavigation {
	private boolean canOpenDoors;

	public GroundPathNavigation(Mob mob) {
		super(mob);
	}

	public void m_26477_(boolean canOpenDoors) {
		this.canOpenDoors = canOpenDoors;
	}

	public void m_148214_(boolean canPassDoors) {
	}

	public boolean canOpenDoors() {
		return canOpenDoors;
	}
}
