/*
 * Registers the mod's items in a deferred register: spawn eggs for six mob types, plus the mallet
 * and the bomb item. Each egg receives the entity's RegistryObject rather than the type itself, so
 * the entity types need not exist yet when the items are constructed.
 */
package net.mcreator.thestrongvindicator.init;

import net.mcreator.thestrongvindicator.item.BombItemItem;
import net.mcreator.thestrongvindicator.item.MalletItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheStrongVindicatorModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");
	/**
	 * The two hex numbers are the egg's base and spot colours. The item path
	 * "viaxeologer_spawn_egg" differs from the entity's registry path "photonologer".
	 */
	public static final RegistryObject<Item> VIAXEOLOGER_SPAWN_EGG = REGISTRY.register("viaxeologer_spawn_egg",
			() -> new ForgeSpawnEggItem(TheStrongVindicatorModEntities.VIAXEOLOGER, 0x242727, 0xC2B280, new Item.Properties()));
	public static final RegistryObject<Item> BLADEMASTER_SPAWN_EGG = REGISTRY.register("blademaster_spawn_egg",
			() -> new ForgeSpawnEggItem(TheStrongVindicatorModEntities.BLADEMASTER, 0x5A1E1E, 0x242727, new Item.Properties()));
	public static final RegistryObject<Item> GUNSLINGER_SPAWN_EGG = REGISTRY.register("gunslinger_spawn_egg",
			() -> new ForgeSpawnEggItem(TheStrongVindicatorModEntities.GUNSLINGER, 0x242727, 0x8C7853, new Item.Properties()));
	public static final RegistryObject<Item> VINDICATIONER_SPAWN_EGG = REGISTRY.register("vindicationer_spawn_egg",
			() -> new ForgeSpawnEggItem(TheStrongVindicatorModEntities.VINDICATIONER, 0x4A3B2C, 0x8C7853, new Item.Properties()));
	/**
	 * These colours are written with a leading FF byte, unlike the six-digit values used for the
	 * other eggs.
	 */
	public static final RegistryObject<Item> CODER_SPAWN_EGG = REGISTRY.register("coder_spawn_egg",
			() -> new ForgeSpawnEggItem(TheStrongVindicatorModEntities.CODER, 0xFF333333, 0xFF00CC00, new Item.Properties()));
	public static final RegistryObject<Item> MALLET = REGISTRY.register("mallet", () -> new MalletItem());
	public static final RegistryObject<Item> BOMBER_SPAWN_EGG = REGISTRY.register("bomber_spawn_egg",
			() -> new ForgeSpawnEggItem(TheStrongVindicatorModEntities.BOMBER, 0x3B5323, 0xBA2828, new Item.Properties()));
	/**
	 * Registers through a constructor reference, which is equivalent to the lambda used for
	 * MALLET.
	 */
	public static final RegistryObject<Item> BOMB_ITEM = REGISTRY.register("bomb_item", BombItemItem::new);

}
