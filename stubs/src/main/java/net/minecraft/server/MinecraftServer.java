// Stand-in for Minecraft's MinecraftServer (host): plain behaviour, only what this mod calls.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.world.level.storage.loot.LootDataManager;

/** The integrated server: tasks handed to it run at the start of the next tick; it holds the loot tables. */
public class MinecraftServer implements Executor {
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final LootDataManager lootData = new LootDataManager();

	public LootDataManager m_278653_() {
		return lootData;
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runPendingTasks() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
	}
}
