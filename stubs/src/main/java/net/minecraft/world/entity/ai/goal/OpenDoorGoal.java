// Stand-in for Minecraft's OpenDoorGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Opens a door in the mob's way; the stand-in world has no doors, so it never starts. */
public class OpenDoorGoal extends Goal {
	public OpenDoorGoal(Mob mob, boolean closeDoor) {
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
