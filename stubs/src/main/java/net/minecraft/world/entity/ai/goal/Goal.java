// Stand-in for Minecraft's Goal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public abstract boolean m_8036_();

	public boolean m_8045_() {
		return m_8036_();
	}

	public boolean m_6767_() {
		return true;
	}

	public void m_8056_() {
	}

	public void m_8041_() {
	}

	public boolean m_183429_() {
		return false;
	}

	public void m_8037_() {
	}

	/** A delay in ticks as the goal counts it; every goal here ticks every tick, so it is kept whole. */
	protected int m_183277_(int ticks) {
		return ticks;
	}

	protected static int m_186073_(int ticks) {
		return ticks;
	}

	public void m_7021_(EnumSet<Flag> newFlags) {
		flags.clear();
		flags.addAll(newFlags);
	}

	public EnumSet<Flag> m_7684_() {
		return flags;
	}

	/** The controls a goal holds while it runs; two goals never hold the same one. */
	public enum Flag {
		MOVE, LOOK, JUMP, TARGET
	}
}
