// Stand-in for Minecraft's FlyingPathNavigation (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Navigation for fliers: the straight line to the point, height and all; door flags are only kept. */
public class FlyingPathNavigation extends PathNavigation {
	public FlyingPathNavigation(Mob mob, Level level) {
		super(mob);
	}

	public void m_26440_(boolean canOpenDoors) {
	}

	public void m_26443_(boolean canPassDoors) {
	}
}
