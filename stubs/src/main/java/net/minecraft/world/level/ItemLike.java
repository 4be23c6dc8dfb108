// Stand-in for Minecraft's ItemLike (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item asItem();
}
