// Stand-in for Minecraft's CreativeModeTab (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

/** A tab of the creative inventory; its contents are built by BuildCreativeModeTabContentsEvent. */
public class CreativeModeTab {
	private final List<ItemStack> items = new ArrayList<>();

	/** Whether a stack shows in the tab, in the search tab, or both. */
	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
	}

	/** Host: what the tab shows, in order. */
	public List<ItemStack> items() {
		return items;
	}
}
