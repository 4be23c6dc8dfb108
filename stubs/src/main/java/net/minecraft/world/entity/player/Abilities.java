// Stand-in for Minecraft's Abilities (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
	/** Creative: nothing hurts it but what passes every invulnerability. */
	public boolean f_35934_;
	/** Creative building: items are not used up. */
	public boolean f_35937_;
}
