// Stand-in for Minecraft's Items (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Registers every item in the Forge item registry under a bare name, building most as plain Items.
 * Unlike the game, hoes, shovels and pickaxes here are generic DiggerItems. Netherite tools and
 * armor, elytra, enchanted books, splash and lingering potions, flint and steel and the spyglass
 * are plain Items without their game behaviour.
 */
public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item f_42420_ = register("wooden_sword", new SwordItem(Tiers.WOOD, 3, -2.4F, new Item.Properties()));
	public static final Item f_42421_ = register("wooden_shovel", new DiggerItem(1.5F, -3.0F, Tiers.WOOD, new Item.Properties()));
	public static final Item f_42422_ = register("wooden_pickaxe", new DiggerItem(1.0F, -2.8F, Tiers.WOOD, new Item.Properties()));
	public static final Item f_42423_ = register("wooden_axe", new AxeItem(Tiers.WOOD, 6.0F, -3.2F, new Item.Properties()));
	public static final Item f_42424_ = register("wooden_hoe", new DiggerItem(0.0F, -3.0F, Tiers.WOOD, new Item.Properties()));
	public static final Item f_42425_ = register("stone_sword", new SwordItem(Tiers.STONE, 3, -2.4F, new Item.Properties()));
	public static final Item f_42426_ = register("stone_shovel", new DiggerItem(1.5F, -3.0F, Tiers.STONE, new Item.Properties()));
	public static final Item f_42427_ = register("stone_pickaxe", new DiggerItem(1.0F, -2.8F, Tiers.STONE, new Item.Properties()));
	public static final Item f_42428_ = register("stone_axe", new AxeItem(Tiers.STONE, 7.0F, -3.2F, new Item.Properties()));
	public static final Item f_42429_ = register("stone_hoe", new DiggerItem(-1.0F, -2.0F, Tiers.STONE, new Item.Properties()));
	public static final Item f_42430_ = register("golden_sword", new SwordItem(Tiers.GOLD, 3, -2.4F, new Item.Properties()));
	public static final Item f_42431_ = register("golden_shovel", new DiggerItem(1.5F, -3.0F, Tiers.GOLD, new Item.Properties()));
	public static final Item f_42432_ = register("golden_pickaxe", new DiggerItem(1.0F, -2.8F, Tiers.GOLD, new Item.Properties()));
	public static final Item f_42434_ = register("golden_hoe", new DiggerItem(0.0F, -3.0F, Tiers.GOLD, new Item.Properties()));
	public static final Item f_42383_ = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
	public static final Item f_42384_ = register("iron_shovel", new DiggerItem(1.5F, -3.0F, Tiers.IRON, new Item.Properties()));
	public static final Item f_42385_ = register("iron_pickaxe", new DiggerItem(1.0F, -2.8F, Tiers.IRON, new Item.Properties()));
	public static final Item f_42386_ = register("iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties()));
	public static final Item f_42387_ = register("iron_hoe", new DiggerItem(-2.0F, -1.0F, Tiers.IRON, new Item.Properties()));
	public static final Item f_42411_ = register("bow", new BowItem(new Item.Properties().m_41503_(384)));
	public static final Item f_42717_ = register("crossbow", new CrossbowItem(new Item.Properties().m_41503_(465)));
	public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
	public static final Item f_42407_ = register("leather_helmet", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final Item f_42408_ = register("leather_chestplate", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final Item f_42462_ = register("leather_leggings", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final Item f_42463_ = register("leather_boots", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final Item f_42468_ = register("iron_helmet", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties()));
	public static final Item f_42469_ = register("iron_chestplate", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
	public static final Item f_42470_ = register("iron_leggings", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS, new Item.Properties()));
	public static final Item f_42471_ = register("iron_boots", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties()));
	public static final Item f_41913_ = register("iron_block", new Item(new Item.Properties()));
	public static final Item f_41940_ = register("poppy", new Item(new Item.Properties()));
	public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
	public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
	public static final Item f_42749_ = register("gold_nugget", new Item(new Item.Properties()));
	/**
	 * Unlike the game's golden apples, these give no effects and take the 0.6 saturation that
	 * food() sets.
	 */
	public static final Item f_42436_ = food("golden_apple", 4);
	public static final Item f_42437_ = food("enchanted_golden_apple", 4);
	public static final Item f_42393_ = register("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties()));
	public static final Item f_42395_ = single("netherite_pickaxe");
	/**
	 * This is a plain item, so it gives no armor or toughness when worn, unlike the game's
	 * netherite armor.
	 */
	public static final Item f_42480_ = single("netherite_helmet");
	public static final Item f_42481_ = single("netherite_chestplate");
	public static final Item f_42482_ = single("netherite_leggings");
	public static final Item f_42483_ = single("netherite_boots");
	public static final Item f_42713_ = register("trident", new TridentItem(new Item.Properties().m_41503_(250)));
	public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
	public static final Item f_42741_ = single("elytra");
	public static final Item f_42747_ = single("totem_of_undying");
	public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties()));
	public static final Item ENCHANTED_BOOK = single("enchanted_book");
	public static final Item f_42736_ = single("splash_potion");
	public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().m_41487_(1)));
	public static final Item f_42739_ = single("lingering_potion");
	public static final Item f_42620_ = register("potato", new Item(new Item.Properties()));
	public static final Item f_42675_ = register("poisonous_potato", new Item(new Item.Properties()));
	public static final Item f_42403_ = register("gunpowder", new Item(new Item.Properties()));
	public static final Item f_41996_ = register("tnt", new Item(new Item.Properties()));
	public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
	public static final Item f_42525_ = register("glowstone_dust", new Item(new Item.Properties()));
	public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
	public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
	public static final Item f_42592_ = register("f_42592_", new Item(new Item.Properties()));
	public static final Item f_42594_ = register("f_42594_", new Item(new Item.Properties()));
	public static final Item f_42454_ = register("f_42454_", new Item(new Item.Properties()));
	/** Items the stand-in knows only by the name the mod calls them. */
	public static final Item f_42791_ = register("f_42791_", new Item(new Item.Properties()));
	public static final Item f_41959_ = register("f_41959_", new Item(new Item.Properties()));
	public static final Item f_42110_ = register("f_42110_", new Item(new Item.Properties()));
	public static final Item f_41912_ = register("f_41912_", new Item(new Item.Properties()));
	public static final Item f_42065_ = register("f_42065_", new Item(new Item.Properties()));
	public static final Item f_265918_ = register("f_265918_", new Item(new Item.Properties()));
	public static final Item f_41953_ = register("f_41953_", new Item(new Item.Properties()));
	public static final Item f_42529_ = register("f_42529_", new Item(new Item.Properties()));
	public static final Item f_42581_ = register("f_42581_", new Item(new Item.Properties()));
	public static final Item f_42677_ = register("f_42677_", new Item(new Item.Properties()));
	public static final Item f_42687_ = register("f_42687_", new Item(new Item.Properties()));
	public static final Item f_42587_ = register("f_42587_", new Item(new Item.Properties()));
	public static final Item f_42398_ = register("f_42398_", new Item(new Item.Properties()));
	public static final Item f_42516_ = register("f_42516_", new Item(new Item.Properties()));
	public static final Item f_42517_ = register("f_42517_", new Item(new Item.Properties()));
	public static final Item f_151050_ = register("f_151050_", new Item(new Item.Properties()));
	public static final Item f_151051_ = register("f_151051_", new Item(new Item.Properties()));
	public static final Item f_151053_ = register("f_151053_", new Item(new Item.Properties()));
	public static final Item f_42413_ = register("f_42413_", new Item(new Item.Properties()));
	public static final Item f_42460_ = register("f_42460_", new Item(new Item.Properties()));
	public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
	public static final Item f_42701_ = single("f_42701_");
	public static final Item f_42702_ = single("f_42702_");
	public static final Item f_42703_ = single("f_42703_");
	public static final Item f_42704_ = single("f_42704_");
	public static final Item f_42705_ = single("f_42705_");
	public static final Item f_42706_ = single("f_42706_");
	public static final Item f_42707_ = single("f_42707_");
	public static final Item f_42401_ = register("f_42401_", new Item(new Item.Properties()));
	public static final Item f_41859_ = register("f_41859_", new Item(new Item.Properties()));
	public static final Item f_41949_ = register("f_41949_", new Item(new Item.Properties()));
	public static final Item f_42486_ = food("cooked_porkchop", 8);
	public static final Item f_42530_ = food("cooked_cod", 5);
	public static final Item f_42531_ = food("cooked_salmon", 6);
	public static final Item f_42580_ = food("cooked_beef", 8);
	public static final Item f_42582_ = food("cooked_chicken", 6);
	public static final Item f_42659_ = food("cooked_mutton", 6);
	public static final Item f_42674_ = food("baked_potato", 5);
	public static final Item f_42410_ = food("apple", 4);
	public static final Item f_42406_ = food("bread", 5);
	public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties().m_41489_(new FoodProperties(4, 0.1F, List.of(Pair.of(new MobEffectInstance(MobEffects.f_19612_, 600, 0), 0.8F))))));
	public static final Item f_42591_ = food("spider_eye", 2);
	public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
	public static final Item f_151059_ = single("spyglass");
	public static final Item f_42698_ = food("cooked_rabbit", 5);
	public static final Item f_42350_ = register("f_42350_", new Item(new Item.Properties()));
	public static final Item f_42351_ = register("f_42351_", new Item(new Item.Properties()));
	public static final Item f_42264_ = register("f_42264_", new Item(new Item.Properties()));
	public static final Item f_151052_ = register("f_151052_", new Item(new Item.Properties()));
	public static final Item f_42418_ = register("f_42418_", new Item(new Item.Properties()));
	public static final Item f_42718_ = register("suspicious_stew", new SuspiciousStewItem(new Item.Properties().m_41487_(1)));

	/** An item that does not stack. */
	private static Item single(String name) {
		return register(name, new Item(new Item.Properties().m_41487_(1)));
	}

	private static Item food(String name, int nutrition) {
		// Saturation is always 0.6 here and no effects are added. In the game saturation varies by
		// food, such as 0.8 for cooked beef and 0.3 for apples, and spider eyes poison.
		return register(name, new Item(new Item.Properties().m_41489_(new FoodProperties(nutrition, 0.6F))));
	}

	private static Item register(String name, Item item) {
		return ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(name), item);
	}
}
