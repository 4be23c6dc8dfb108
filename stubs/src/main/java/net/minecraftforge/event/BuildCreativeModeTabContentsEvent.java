// Stand-in for Forge's BuildCreativeModeTabContentsEvent (host): plain behaviour, only what this mod calls.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus once for each creative tab, while its contents are built. */
public class BuildCreativeModeTabContentsEvent extends Event {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final Entries entries;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, CreativeModeTab tab) {
		this.tabKey = tabKey;
		this.entries = new Entries(tab.items());
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public Entries getEntries() {
		return entries;
	}

	/** Adds the item at the end of the tab. */
	public void m_246326_(ItemLike item) {
		m_246342_(new ItemStack(item));
	}

	/** Forge: adds the registered item at the end of the tab. */
	public void accept(Supplier<? extends ItemLike> item) {
		m_246326_(item.get());
	}

	/** Adds the stack at the end of the tab; one like it already there (same item and tag) stays where it stood, once. */
	public void m_246342_(ItemStack stack) {
		if (entries.items.stream().noneMatch(s -> ItemStack.m_150942_(s, stack)))
			entries.items.add(stack);
	}

	/** The tab's stacks; a stack is found by its item and tag. */
	public static final class Entries {
		private final List<ItemStack> items;

		Entries(List<ItemStack> items) {
			this.items = items;
		}

		public boolean remove(ItemStack stack) {
			return items.removeIf(s -> ItemStack.m_150942_(s, stack));
		}

		/** Puts the stack right after the one found like it, or at the end when there is none. */
		public void putAfter(ItemStack after, ItemStack stack, CreativeModeTab.TabVisibility visibility) {
			for (int i = 0; i < items.size(); i++)
				if (ItemStack.m_150942_(items.get(i), after)) {
					items.add(i + 1, stack);
					return;
				}
			items.add(stack);
		}
	}
}
