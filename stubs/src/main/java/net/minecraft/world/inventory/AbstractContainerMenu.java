// Stand-in for Minecraft's AbstractContainerMenu (host): plain behaviour, only what this mod calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

/** An open menu: what the player sees of a container while it is open. */
public abstract class AbstractContainerMenu {
	@Nullable
	private final MenuType<?> menuType;
	public final int id;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int id) {
		this.menuType = menuType;
		this.id = id;
	}

	@Override
	public String toString() {
		return String.valueOf(menuType);
	}
}
