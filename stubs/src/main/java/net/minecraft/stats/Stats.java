// Stand-in for Minecraft's Stats (host): plain behaviour, only what this mod calls.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
	/** Times an item was used. */
	public static final StatType<Item> f_12982_ = new StatType<>("used");
}
