// Stand-in for Minecraft's ClickType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.inventory;

/** How a slot in a menu was clicked. */
public enum ClickType {
	PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
