// Stand-in for Minecraft's GoalUtils (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;

public class GoalUtils {
	/** Whether the mob walks on the ground (so door and water settings apply to it). */
	public static boolean m_26894_(Mob mob) {
		return mob.m_21573_() instanceof GroundPathNavigation;
	}
}
