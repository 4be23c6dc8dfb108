// Stand-in for Minecraft's ChestMenu (host): plain behaviour, only what this mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** A chest's rows of nine slots, shown over the player's own. */
public class ChestMenu extends AbstractContainerMenu {
	private final Container container;
	private final int rows;

	public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
		super(type, id);
		this.container = container;
		this.rows = rows;
	}

	public Container container() {
		return container;
	}

	@Override
	public String toString() {
		List<ItemStack> shown = new ArrayList<>();
		for (int i = 0; i < Math.min(rows * 9, container.m_6643_()); i++)
			if (!container.m_8020_(i).m_41619_())
				shown.add(container.m_8020_(i));
		return super.toString() + " " + shown;
	}
}
