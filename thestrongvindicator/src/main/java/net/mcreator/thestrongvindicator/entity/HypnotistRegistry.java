/*
 * Holds the mod's deferred registers for entity types and items under the the_strong_vindicator
 * namespace, with three entries: the Hypnotist entity type, its spawn egg and the hat dropped on
 * death. register must be given the mod event bus so that both registers attach; the
 * RegistryObject values resolve only after that registration has run.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.item.HypnotistHatItem;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class HypnotistRegistry {

	public static final DeferredRegister<EntityType<?>> ENTITIES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");
	public static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

	public static final RegistryObject<EntityType<HypnotistEntity>> HYPNOTIST = ENTITIES.register("hypnotist",
			() -> EntityType.Builder.m_20704_(HypnotistEntity::new, MobCategory.MONSTER)
					.m_20699_(0.6F, 1.95F)
					.m_20702_(10)
					.m_20712_("hypnotist"));

	public static final RegistryObject<Item> HYPNOTIST_SPAWN_EGG = ITEMS.register("hypnotist_spawn_egg",
			() -> new ForgeSpawnEggItem(HYPNOTIST, 0x6A2C8F, 0xE0B040, new Item.Properties()));

	public static final RegistryObject<Item> HAT = ITEMS.register("hypnotist_hat",
			HypnotistHatItem::new);

	public static void register(IEventBus bus) {
		ENTITIES.register(bus);
		ITEMS.register(bus);
	}
}
