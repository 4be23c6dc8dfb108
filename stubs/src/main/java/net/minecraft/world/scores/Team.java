// Stand-in for Minecraft's Team (host): plain behaviour, only what this mod calls.
package net.minecraft.world.scores;

/** A scoreboard team; the stand-in world has no scoreboard, so no entity is on a team. */
public abstract class Team {
	public abstract boolean m_83536_(Team other);
}
