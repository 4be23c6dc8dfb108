// Stand-in for Minecraft's Enemy (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

/** Marks a hostile mob. */
public interface Enemy {
}
