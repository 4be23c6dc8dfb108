/*
 * An unstackable iron-tier sword with 4 extra attack damage and a -3 speed modifier.
 */
package net.mcreator.thestrongvindicator.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class MalletItem extends SwordItem {
	public MalletItem() {
		super(Tiers.IRON, 4, -3f, new Item.Properties().m_41487_(1));
	}
}
