// Stand-in for Minecraft's AbstractContainerMenu (host): plain behaviour, only what this mod calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * An open menu: the slots the player sees of a container (and of its own inventory) and the
 * stack it carries on the cursor between clicks.
 */
public abstract class AbstractContainerMenu {
	@Nullable
	private final MenuType<?> menuType;
	public final int id;
	public final NonNullList<Slot> f_38839_ = NonNullList.create();
	private ItemStack carried = ItemStack.f_41583_;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int id) {
		this.menuType = menuType;
		this.id = id;
	}

	protected Slot addSlot(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	/** The stack on the cursor. */
	public ItemStack m_142621_() {
		return carried;
	}

	/** Whether the player may still use it; it is closed when not. */
	public abstract boolean m_6875_(Player player);

	/**
	 * A click on a slot. PICKUP (any button) puts the carried stack down onto a like stack as far
	 * as it fits, or swaps it with the slot's; QUICK_MOVE moves the slot's stack to the other side;
	 * SWAP trades it with hotbar slot `button` (0 to 8) or the offhand (40). Other clicks do nothing here.
	 */
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		if (slotId < 0 || slotId >= f_38839_.size())
			return;
		Slot slot = f_38839_.get(slotId);
		ItemStack inSlot = slot.m_7993_();
		switch (clickType) {
			case PICKUP -> {
				if (!carried.m_41619_() && ItemStack.m_150942_(carried, inSlot)) {
					int moved = Math.min(carried.m_41613_(), inSlot.m_41720_().m_41459_() - inSlot.m_41613_());
					inSlot.m_41769_(moved);
					carried.m_41774_(moved);
					slot.set(inSlot);
				} else {
					slot.set(carried);
					carried = inSlot;
				}
			}
			case QUICK_MOVE -> quickMoveStack(player, slotId);
			case SWAP -> {
				Inventory inventory = player.m_150109_();
				if (button == 40 || button >= 0 && button < 9) {
					ItemStack other = inventory.m_8020_(button);
					inventory.set(button, inSlot);
					slot.set(other);
				}
			}
			default -> {
			}
		}
	}

	/** Moves the slot's stack to the other side of the menu; nothing by default. */
	protected void quickMoveStack(Player player, int slotId) {
	}

	/** It is closed: the carried stack goes back into the player's inventory. */
	public void removed(Player player) {
		if (!carried.m_41619_())
			player.m_150109_().m_36054_(carried);
		carried = ItemStack.f_41583_;
	}

	@Override
	public String toString() {
		return String.valueOf(menuType);
	}
}
