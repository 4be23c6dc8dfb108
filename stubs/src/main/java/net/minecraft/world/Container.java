// Stand-in for Minecraft's Container (host): plain behaviour, only what this mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/** Numbered slots holding stacks. */
public interface Container {
	int m_6643_();

	ItemStack m_8020_(int slot);

	void m_6836_(int slot, ItemStack stack);

	void m_6596_();
}
