package net.mcreator.thestrongvindicator.item;

import net.minecraft.world.item.Item;

/**
 * The instrumentor's lute: an item to hold and keep, dropped by the instrumentor and drawn on its
 * back or in its hands by the lute layer.
 */
public class LuteItem extends Item {
	public LuteItem(Item.Properties properties) {
		super(properties);
	}
}
