// Stand-in for Minecraft's SimpleMenuProvider (host): plain behaviour, only what this mod calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuConstructor;

/** A menu maker with a title. */
public class SimpleMenuProvider implements MenuProvider {
	private final MenuConstructor menu;
	private final Component title;

	public SimpleMenuProvider(MenuConstructor menu, Component title) {
		this.menu = menu;
		this.title = title;
	}

	@Override
	public Component m_5446_() {
		return title;
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		return menu.createMenu(id, inventory, player);
	}
}
