// Stand-in for Minecraft's Potions (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Potions {
	/** The base of most brews; it gives nothing. */
	public static final Potion f_43602_ = register("awkward");
	/** Potions the stand-in knows only by the name the mod calls them: which effects they give is not known here, so they give none. */
	public static final Potion f_43582_ = register("f_43582_");
	public static final Potion f_43584_ = register("f_43584_");
	public static final Potion f_43593_ = register("f_43593_");
	public static final Potion f_43615_ = register("f_43615_");
	public static final Potion f_43581_ = register("f_43581_");
	public static final Potion f_43589_ = register("f_43589_");
	public static final Potion f_43610_ = register("f_43610_");
	public static final Potion f_43623_ = register("f_43623_");

	private static Potion register(String name) {
		return ((ForgeRegistry<Potion>) ForgeRegistries.POTIONS).register(new ResourceLocation(name), new Potion());
	}
}
