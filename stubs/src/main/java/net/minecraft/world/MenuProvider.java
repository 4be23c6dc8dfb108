// Stand-in for Minecraft's MenuProvider (host): plain behaviour, only what this mod calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Something a player can open a menu on. */
public interface MenuProvider {
	Component m_5446_();

	AbstractContainerMenu createMenu(int id, Inventory inventory, Player player);
}
