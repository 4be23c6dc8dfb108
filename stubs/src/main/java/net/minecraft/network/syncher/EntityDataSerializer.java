// Stand-in for Minecraft's EntityDataSerializer (host): plain behaviour, only what this mod calls.
package net.minecraft.network.syncher;

/** The type of a synced value; nothing is sent over a network here. */
public interface EntityDataSerializer<T> {
}
