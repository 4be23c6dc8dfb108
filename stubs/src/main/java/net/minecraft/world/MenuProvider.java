// Stand-in for Minecraft's MenuProvider (host): plain behaviour, only what this mod calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

/** Something a player can open a menu on. */
public interface MenuProvider extends MenuConstructor {
	Component m_5446_();
}
