// Stand-in for Minecraft's TridentItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

/** The trident; it is only held here. */
public class TridentItem extends Item {
	public TridentItem(Item.Properties properties) {
		super(properties);
	}
}
