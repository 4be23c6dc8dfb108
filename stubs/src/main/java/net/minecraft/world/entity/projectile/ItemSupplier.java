// Stand-in for Minecraft's ItemSupplier (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** Something that looks like an item, such as a thrown one. */
public interface ItemSupplier {
	ItemStack m_7846_();
}
