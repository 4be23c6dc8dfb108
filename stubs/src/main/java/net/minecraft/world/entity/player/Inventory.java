// Stand-in for Minecraft's Inventory (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.player;

/** A player's own slots; here only who it belongs to. */
public class Inventory {
	public final Player player;

	public Inventory(Player player) {
		this.player = player;
	}
}
