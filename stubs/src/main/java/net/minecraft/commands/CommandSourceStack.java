// Stand-in for Minecraft's CommandSourceStack (host): plain behaviour, only what this mod calls.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

/** Who runs a command, where, with what permission level; what it answers is collected. */
public class CommandSourceStack {
	private final ServerLevel level;
	private final int permissionLevel;
	private final List<String> output = new ArrayList<>();

	public CommandSourceStack(ServerLevel level, int permissionLevel) {
		this.level = level;
		this.permissionLevel = permissionLevel;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
		output.add(message.get().getString());
	}

	public List<String> output() {
		return output;
	}
}
