// Stand-in for Minecraft's ResetUniversalAngerTargetGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Forgets anger at all players when universal anger is on; the stand-in world never turns it on. */
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
	public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
