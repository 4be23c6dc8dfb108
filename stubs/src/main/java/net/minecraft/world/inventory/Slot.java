// Stand-in for Minecraft's Slot (host): plain behaviour, only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** One slot of a container, as a menu shows it. */
public class Slot {
	public final Container f_40218_;
	private final int index;

	public Slot(Container container, int index) {
		this.f_40218_ = container;
		this.index = index;
	}

	public ItemStack m_7993_() {
		return f_40218_.m_8020_(index);
	}

	/** Host: puts the stack in the container's slot. */
	public void set(ItemStack stack) {
		f_40218_.m_6836_(index, stack);
		f_40218_.m_6596_();
	}
}
