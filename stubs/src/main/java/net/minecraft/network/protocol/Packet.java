// Stand-in for Minecraft's Packet (host): plain behaviour, only what this mod calls.
package net.minecraft.network.protocol;

/** A message for the other side; there is no network here, so none is ever sent. */
public interface Packet<T> {
}
