// Stand-in for Minecraft's WrappedGoal (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

/** A goal with its priority (lower runs first) in a selector. */
public class WrappedGoal {
	private final Goal goal;
	private final int priority;
	boolean running;

	public WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public Goal m_26015_() {
		return goal;
	}

	public int m_26012_() {
		return priority;
	}

	public boolean m_7620_() {
		return running;
	}
}
