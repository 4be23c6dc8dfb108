// Stand-in for Minecraft's Inventory (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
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
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
			for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
				ItemStack here = f_35974_.get(i);
				if (pass == 0 && ItemStack.m_150942_(here, stack)) {
					int moved = Math.min(stack.m_41613_(), here.m_41720_().m_41459_() - here.m_41613_());
					here.m_41769_(moved);
					stack.m_41774_(moved);
				} else if (pass == 1 && here.m_41619_()) {
					f_35974_.set(i, stack.m_41777_());
					stack.m_41764_(0);
				}
			}
		return stack.m_41619_();
	}
}
