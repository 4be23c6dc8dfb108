// Stand-in for Minecraft's CreativeModeTab (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/**
 * A tab of the creative inventory: its own display generator fills it, then
 * BuildCreativeModeTabContentsEvent adds to it.
 */
public class CreativeModeTab {
	private final List<ItemStack> items = new ArrayList<>();
	@Nullable
	private final Component title;
	@Nullable
	private final Supplier<ItemStack> icon;
	@Nullable
	private final DisplayItemsGenerator generator;

	/** Host: a vanilla tab with the given generator (or none). */
	public CreativeModeTab(@Nullable Component title, @Nullable Supplier<ItemStack> icon, @Nullable DisplayItemsGenerator generator) {
		this.title = title;
		this.icon = icon;
		this.generator = generator;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** Whether a stack shows in the tab, in the search tab, or both. */
	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
	}

	/** Host: what the tab shows, in order. */
	public List<ItemStack> items() {
		return items;
	}

	/** Host: its title and icon, as the tab shows them. */
	public String header() {
		return (title == null ? "" : "\"" + title.getString() + "\"") + (icon == null ? "" : ", icon " + icon.get());
	}

	/** Host: refills it from its display generator. */
	public void buildContents() {
		items.clear();
		if (generator != null)
			generator.accept(new ItemDisplayParameters(), (stack, visibility) -> items.add(stack));
	}

	/** What the display generator is told about the player; nothing is asked of it here. */
	public static final class ItemDisplayParameters {
	}

	@FunctionalInterface
	public interface Output {
		void accept(ItemStack stack, TabVisibility visibility);

		default void m_246326_(ItemLike item) {
			accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
		}
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public static class Builder {
		private Component title;
		private Supplier<ItemStack> icon;
		private DisplayItemsGenerator generator;

		public Builder m_257941_(Component title) {
			this.title = title;
			return this;
		}

		public Builder m_257737_(Supplier<ItemStack> icon) {
			this.icon = icon;
			return this;
		}

		public Builder m_257501_(DisplayItemsGenerator generator) {
			this.generator = generator;
			return this;
		}

		public CreativeModeTab m_257652_() {
			return new CreativeModeTab(title, icon, generator);
		}
	}
}
