// Stand-in for Minecraft's ChestMenu (host): plain behaviour, only what this mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A chest's rows of nine slots (numbered first), then the player's 27 inventory slots and its
 * nine hotbar slots.
 */
public class ChestMenu extends AbstractContainerMenu {
	private final Container container;
	private final int rows;

	public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
		super(type, id);
		this.container = container;
		this.rows = rows;
		for (int i = 0; i < rows * 9; i++)
			addSlot(new Slot(container, i));
		for (int i = 9; i < 36; i++)
			addSlot(new Slot(inventory, i));
		for (int i = 0; i < 9; i++)
			addSlot(new Slot(inventory, i));
	}

	public Container container() {
		return container;
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/** A chest slot's stack goes to the player's slots, a player's slot's to the chest: onto like stacks, then into empty slots. */
	@Override
	protected void quickMoveStack(Player player, int slotId) {
		ItemStack stack = f_38839_.get(slotId).m_7993_();
		boolean fromChest = slotId < rows * 9;
		int from = fromChest ? rows * 9 : 0, to = fromChest ? f_38839_.size() : rows * 9;
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
			for (int i = from; i < to && !stack.m_41619_(); i++) {
				Slot target = f_38839_.get(i);
				ItemStack there = target.m_7993_();
				if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(there, stack)) {
					int moved = Math.min(stack.m_41613_(), there.m_41720_().m_41459_() - there.m_41613_());
					there.m_41769_(moved);
					stack.m_41774_(moved);
					target.set(there);
				} else if (pass == 1 && there.m_41619_()) {
					target.set(stack.m_41777_());
					stack.m_41764_(0);
				}
			}
		f_38839_.get(slotId).set(stack.m_41619_() ? ItemStack.f_41583_ : stack);
	}

	@Override
	public String toString() {
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < Math.min(rows * 9, container.m_6643_()); i++)
			if (!container.m_8020_(i).m_41619_())
				shown.add(container.m_8020_(i).toString());
		return super.toString() + " " + shown;
	}
}
