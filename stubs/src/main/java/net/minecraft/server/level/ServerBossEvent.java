// Stand-in for Minecraft's ServerBossEvent (host): plain behaviour, only what this mod calls.
package net.minecraft.server.level;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A boss bar shown to the players added to it. */
public class ServerBossEvent extends BossEvent {
	private static final Set<ServerBossEvent> SHOWN = Collections.synchronizedSet(new LinkedHashSet<>());
	private final Set<ServerPlayer> players = new LinkedHashSet<>();

	public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
		super(name, color, overlay);
	}

	public void m_6543_(ServerPlayer player) {
		players.add(player);
		SHOWN.add(this);
	}

	public void m_6539_(ServerPlayer player) {
		players.remove(player);
		if (players.isEmpty())
			SHOWN.remove(this);
	}

	public void m_7706_() {
		players.clear();
		SHOWN.remove(this);
	}

	/** Host: the bars the player sees. */
	public static java.util.List<ServerBossEvent> shownTo(ServerPlayer player) {
		java.util.List<ServerBossEvent> out = new java.util.ArrayList<>();
		synchronized (SHOWN) {
			for (ServerBossEvent e : SHOWN)
				if (e.players.contains(player))
					out.add(e);
		}
		return out;
	}
}
