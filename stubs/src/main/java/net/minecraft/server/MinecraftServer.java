// Stand-in for Minecraft's MinecraftServer (host): plain behaviour, only what this mod calls.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/** The integrated server: tasks handed to it run at the start of the next tick. */
public class MinecraftServer implements Executor {
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runPendingTasks() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
	}
}
