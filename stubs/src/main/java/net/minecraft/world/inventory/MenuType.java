// Stand-in for Minecraft's MenuType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.inventory;

/** A kind of menu: chests of one to six rows of nine. */
public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> f_39957_ = new MenuType<>("generic_9x1");
	public static final MenuType<ChestMenu> f_39959_ = new MenuType<>("generic_9x3");
	private final String name;

	private MenuType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
