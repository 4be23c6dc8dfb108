// Stand-in for Minecraft's ShieldItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

/** Raised while held in use. */
public class ShieldItem extends Item {
	public ShieldItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}
}
