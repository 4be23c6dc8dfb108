package net.mcreator.thestrongvindicator.item;

import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// Looter's Bag screen: a single chest's worth of storage (9x3) backed by the bag's own item NBT,
// saved on every container change. Click rules keep the open bag, and any other bag, out of it.
public class LooterBagMenu extends ChestMenu {

	/**
	 * 27 is 9x3. It must match the 3 rows passed to the parent.
	 */
	private static final int SIZE = 27;

	private final ItemStack bagStack;
	private final SimpleContainer bagContainer;

	public LooterBagMenu(int id, Inventory playerInv, ItemStack bagStack) {
		this(id, playerInv, bagStack, new SimpleContainer(SIZE));
	}

	/**
	 * The container is a parameter because it has to reach super and also be kept in a field.
	 * Nothing can be built before the super call.
	 */
	private LooterBagMenu(int id, Inventory playerInv, ItemStack bagStack, SimpleContainer bagContainer) {
		super(MenuType.f_39959_, id, playerInv, bagContainer, 3);
		this.bagStack = bagStack;
		this.bagContainer = bagContainer;

		NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
		// A bag with no tag opens with all 27 slots empty.
		if (bagStack.m_41782_())
			ContainerHelper.m_18980_(bagStack.m_41783_(), items);
		for (int i = 0; i < SIZE; i++)
			bagContainer.m_6836_(i, items.get(i));
		// The listener is registered after the slots are filled, so only later changes are written
		// back.
		bagContainer.m_19164_(c -> save()); // write back to the bag on every change
	}

	private void save() {
		NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
		for (int i = 0; i < SIZE; i++)
			items.set(i, bagContainer.m_8020_(i));
		// All 27 slots are written each time, empties included.
		ContainerHelper.m_18973_(bagStack.m_41784_(), items);
	}

	/** Bags-in-bags are refused — insert, shift-click, and hotbar-swap alike. */
	private static boolean isBag(ItemStack stack) {
		return stack.m_41720_() instanceof LooterBagItem;
	}

	@Override
	public boolean m_6875_(Player player) {
		// Valid while this exact bag stack is still in the player's main inventory or offhand.
		if (bagStack.m_41619_())
			return false;
		// This compares by identity. Another bag with equal contents does not keep the menu open.
		for (ItemStack s : player.m_150109_().f_35974_)
			if (s == bagStack)
				return true;
		return player.m_150109_().f_35976_.get(0) == bagStack;
	}

	@Override
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		// Protect the open bag from every move, and never let a bag into the bag.
		if (slotId >= 0 && slotId < this.f_38839_.size()) {
			Slot slot = this.f_38839_.get(slotId);
			boolean inBag = slot.f_40218_ == bagContainer;

			if (slot.m_7993_() == bagStack)
				return; // the open bag is untouchable
			if (inBag && isBag(m_142621_()))
				return; // no bag carried on the cursor enters this bag
			// A shift-click on a bag in the player's side is refused, so it cannot be moved into
			// the bag.
			if (clickType == ClickType.QUICK_MOVE && !inBag && isBag(slot.m_7993_()))
				return; // shift-click into the bag: only non-bag items leave the player side
			if (clickType == ClickType.SWAP) {
				// keyboard swap onto the protected bag, or a bag onto a bag slot
				ItemStack other = ItemStack.f_41583_;
				// Button 40 swaps with the offhand and 0 to 8 with a hotbar slot. Other buttons
				// leave other empty, and nothing is refused.
				if (button == 40)
					other = player.m_150109_().f_35976_.get(0);
				else if (button >= 0 && button < 9)
					other = player.m_150109_().m_8020_(button);
				if (other == bagStack || (inBag && isBag(other)))
					return;
			}
		}
		super.m_150399_(slotId, button, clickType, player);
	}
}
