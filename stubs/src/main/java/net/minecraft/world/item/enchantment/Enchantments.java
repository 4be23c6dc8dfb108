// Stand-in for Minecraft's Enchantments (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Enchantments {
	public static final Enchantment f_44977_ = register("sharpness");
	public static final Enchantment f_44981_ = register("fire_aspect");
	/** Enchantments the stand-in knows only by the name the mod calls them. */
	public static final Enchantment f_220304_ = register("f_220304_");
	public static final Enchantment f_44952_ = register("f_44952_");
	public static final Enchantment f_44955_ = register("f_44955_");
	public static final Enchantment f_44956_ = register("f_44956_");
	public static final Enchantment f_44958_ = register("f_44958_");
	public static final Enchantment f_44962_ = register("f_44962_");
	public static final Enchantment f_44965_ = register("f_44965_");
	public static final Enchantment f_44966_ = register("f_44966_");
	public static final Enchantment f_44967_ = register("f_44967_");
	public static final Enchantment f_44968_ = register("f_44968_");
	public static final Enchantment f_44969_ = register("f_44969_");
	public static final Enchantment f_44970_ = register("f_44970_");
	public static final Enchantment f_44971_ = register("f_44971_");
	public static final Enchantment f_44972_ = register("f_44972_");
	public static final Enchantment f_44973_ = register("f_44973_");
	public static final Enchantment f_44976_ = register("f_44976_");
	public static final Enchantment f_44980_ = register("f_44980_");
	public static final Enchantment f_44982_ = register("f_44982_");
	public static final Enchantment f_44983_ = register("f_44983_");
	public static final Enchantment f_44984_ = register("f_44984_");
	public static final Enchantment f_44986_ = register("f_44986_");
	public static final Enchantment f_44987_ = register("f_44987_");
	public static final Enchantment f_44988_ = register("f_44988_");
	public static final Enchantment f_44989_ = register("f_44989_");
	public static final Enchantment f_44990_ = register("f_44990_");

	private static Enchantment register(String name) {
		// Each is a bare Enchantment with no rarity, category or slots, unlike Minecraft, which
		// builds each with all three; apart from sharpness and fire_aspect, the id here is the
		// field name, not the game's.
		return ((ForgeRegistry<Enchantment>) ForgeRegistries.ENCHANTMENTS).register(new ResourceLocation(name), new Enchantment());
	}
}
