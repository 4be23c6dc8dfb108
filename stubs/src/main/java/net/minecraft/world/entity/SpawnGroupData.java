// Stand-in for Minecraft's SpawnGroupData (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity;

/** Data shared by the members of one spawned group. */
public interface SpawnGroupData {
}
