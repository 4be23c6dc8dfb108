// Stand-in for Minecraft's Inventory (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/**
 * A player's own slots: 36 (0 to 8 the hotbar, the first of them the hand it holds) and the
 * offhand, numbered 40 as Minecraft numbers it. Armour is worn apart from these here.
 */
public class Inventory implements Container {
	public final Player player;
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);

	public Inventory(Player player) {
		this.player = player;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return slot < 36 ? f_35974_.get(slot) : slot == 40 ? f_35976_.get(0) : ItemStack.f_41583_;
	}

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		set(slot, stack);
	}

	@Override
	public void m_6596_() {
	}

	/** Host: puts the stack in the slot. */
	public void set(int slot, ItemStack stack) {
		if (slot < 36)
			f_35974_.set(slot, stack);
		else if (slot == 40)
			f_35976_.set(0, stack);
	}

	/** Takes the whole stack out of the slot, leaving it empty. */
	public ItemStack m_8016_(int slot) {
		ItemStack stack = m_8020_(slot);
		set(slot, ItemStack.f_41583_);
		return stack;
	}

	/**
	 * Puts the stack onto like stacks, then into the first empty slots; what does not fit stays in
	 * it. True when all of it went in.
	 */
	public boolean m_36054_(ItemStack stack) {
		ContainerHelper.add(f_35974_, stack);
		return stack.m_41619_();
	}
}
