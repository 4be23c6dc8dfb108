// Stand-in for Minecraft's ClientGamePacketListener (host): plain behaviour, only what this mod calls.
package net.minecraft.network.protocol.game;

/** The client's side of the game's messages. */
public interface ClientGamePacketListener {
}
