// Stand-in for Minecraft's CreativeModeTabs (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/** The vanilla tabs the mod names. A key is made once, so keys compare with ==. */
public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256788_ = vanilla("building_blocks");
	public static final ResourceKey<CreativeModeTab> f_256797_ = vanilla("combat");
	public static final ResourceKey<CreativeModeTab> f_256839_ = vanilla("food_and_drinks");
	public static final ResourceKey<CreativeModeTab> f_256968_ = vanilla("ingredients");
	/** Every spawn egg there is, in the order the items were registered. */
	public static final ResourceKey<CreativeModeTab> f_256731_ = vanilla("spawn_eggs", (parameters, output) -> {
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item instanceof ForgeSpawnEggItem)
				output.m_246326_(item);
	});

	private static ResourceKey<CreativeModeTab> vanilla(String name) {
		return vanilla(name, null);
	}

	private static ResourceKey<CreativeModeTab> vanilla(String name, CreativeModeTab.DisplayItemsGenerator generator) {
		((ForgeRegistry<CreativeModeTab>) ForgeRegistries.CREATIVE_MODE_TABS).register(new ResourceLocation(name), new CreativeModeTab(null, null, generator));
		return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
	}
}
