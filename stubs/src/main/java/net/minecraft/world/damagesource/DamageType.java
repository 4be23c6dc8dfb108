// Stand-in for Minecraft's DamageType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.damagesource;

/** A kind of damage; its message id names it. */
public record DamageType(String f_268677_) {
}
