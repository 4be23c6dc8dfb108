// Stand-in for Minecraft's Items (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Items {
	public static final Item f_41852_ = register("air");
	public static final Item f_42436_ = register("golden_apple");
	public static final Item f_42486_ = register("cooked_porkchop");
	public static final Item f_42530_ = register("cooked_cod");
	public static final Item f_42531_ = register("cooked_salmon");
	public static final Item f_42580_ = register("cooked_beef");
	public static final Item f_42582_ = register("cooked_chicken");
	public static final Item f_42659_ = register("cooked_mutton");
	public static final Item f_42674_ = register("baked_potato");
	public static final Item f_42698_ = register("cooked_rabbit");

	private static Item register(String name) {
		return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(name), new Item(new Item.Properties()));
	}
}
