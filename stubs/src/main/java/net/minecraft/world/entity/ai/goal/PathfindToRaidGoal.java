// Stand-in for Minecraft's PathfindToRaidGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.raid.Raider;

/** Walks a raider to the village its raid is on; the stand-in's raids have no village yet, so it never starts. */
public class PathfindToRaidGoal<T extends Raider> extends Goal {
	private final T mob;

	public PathfindToRaidGoal(T mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
