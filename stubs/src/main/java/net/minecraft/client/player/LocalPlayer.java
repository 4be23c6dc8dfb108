// Stand-in for Minecraft's LocalPlayer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Client and integrated server share one player object here, so the client's player is the server's. */
public class LocalPlayer extends ServerPlayer {
	public LocalPlayer(ServerLevel level) {
		super(level);
	}
}
