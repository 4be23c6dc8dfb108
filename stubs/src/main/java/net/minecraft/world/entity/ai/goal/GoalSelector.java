// Stand-in for Minecraft's GoalSelector (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Each tick: running goals that can no longer continue stop; then, by priority, a goal that can
 * start does, when each of its flags is free or held by a goal of a lower priority that can be
 * interrupted (which stops); then the running goals tick.
 */
public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	/** Takes out every goal that passes the test (a running one is stopped on the next tick). */
	public void m_262460_(Predicate<Goal> filter) {
		availableGoals.removeIf(w -> filter.test(w.m_26015_()));
	}

	/** The live set: removing from it removes goals. */
	public Set<WrappedGoal> m_148105_() {
		return availableGoals;
	}

	public List<WrappedGoal> running() {
		List<WrappedGoal> out = new ArrayList<>();
		for (WrappedGoal w : availableGoals)
			if (w.running)
				out.add(w);
		return out;
	}

	private void stop(WrappedGoal w) {
		w.running = false;
		w.m_26015_().m_8041_();
		lockedFlags.values().removeIf(holder -> holder == w);
	}

	public void tick() {
		// a goal removed from the set while it ran is stopped and lets go of its flags
		for (WrappedGoal w : new ArrayList<>(lockedFlags.values()))
			if (!availableGoals.contains(w) && w.running)
				stop(w);
		lockedFlags.values().removeIf(holder -> !availableGoals.contains(holder));
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.running && !w.m_26015_().m_8045_())
				stop(w);
		List<WrappedGoal> sorted = new ArrayList<>(availableGoals);
		sorted.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
		for (WrappedGoal w : sorted) {
			if (w.running || !availableGoals.contains(w) || !canTakeFlags(w) || !w.m_26015_().m_8036_())
				continue;
			for (Goal.Flag flag : w.m_26015_().m_7684_()) {
				WrappedGoal holder = lockedFlags.get(flag);
				if (holder != null && holder.running)
					stop(holder);
				lockedFlags.put(flag, w);
			}
			w.running = true;
			w.m_26015_().m_8056_();
		}
		for (WrappedGoal w : new ArrayList<>(availableGoals))
			if (w.running)
				w.m_26015_().m_8037_();
	}

	private boolean canTakeFlags(WrappedGoal w) {
		for (Goal.Flag flag : w.m_26015_().m_7684_()) {
			WrappedGoal holder = lockedFlags.get(flag);
			if (holder != null && holder.running && (holder.m_26012_() <= w.m_26012_() || !holder.m_26015_().m_6767_()))
				return false;
		}
		return true;
	}
}
