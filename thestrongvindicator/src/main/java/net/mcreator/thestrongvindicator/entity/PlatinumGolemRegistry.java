/*
 * Holds the deferred registers for one entity type, one block and three items (an ingot, the
 * block's item and a spawn egg), all in the the_strong_vindicator namespace. register must be
 * given the mod event bus; it attaches the three registers and two listeners. onAttributes
 * supplies the golem's finished attribute set, and onBuildTabContents puts the ingot and the block
 * item into two creative tabs.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.block.PlatinumBlock;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PlatinumGolemRegistry {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(
			ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
			"the_strong_vindicator");
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"the_strong_vindicator");
	/**
	 * The supplier runs only when the register fires, so the builder and the
	 * PlatinumGolemEntity::new reference are not used before then.
	 */
	public static final RegistryObject<EntityType<PlatinumGolemEntity>> PLATINUM_GOLEM = ENTITIES.register(
			"platinum_golem", () -> EntityType.Builder.m_20704_(PlatinumGolemEntity::new, MobCategory.MONSTER)
					.m_20699_(1.9F, 3.2F).m_20702_(10).m_20712_("platinum_golem"));
	public static final RegistryObject<Item> PLATINUM_INGOT = ITEMS.register("platinum_ingot",
			() -> new Item(new Item.Properties()));
	public static final RegistryObject<Block> PLATINUM_BLOCK = BLOCKS.register("platinum_block", PlatinumBlock::new);
	/**
	 * PLATINUM_BLOCK.get() is called inside the supplier, so the block must already be registered
	 * when this item's supplier runs.
	 */
	public static final RegistryObject<Item> PLATINUM_BLOCK_ITEM = ITEMS.register("platinum_block",
			() -> new BlockItem(PLATINUM_BLOCK.get(), new Item.Properties()));
	/**
	 * Passes the RegistryObject itself rather than its value, so the egg resolves the type later;
	 * the two ints are the egg's colours.
	 */
	public static final RegistryObject<Item> PLATINUM_GOLEM_SPAWN_EGG = ITEMS.register("platinum_golem_spawn_egg",
			() -> new ForgeSpawnEggItem(PLATINUM_GOLEM, 15066338, 4086642, new Item.Properties()));

	/**
	 * Must be called with the mod event bus during setup; without it none of the objects above is
	 * registered and the golem gets no attribute set.
	 */
	public static void register(IEventBus modBus) {
		BLOCKS.register(modBus);
		ENTITIES.register(modBus);
		ITEMS.register(modBus);
		modBus.addListener(Events::onAttributes);
		modBus.addListener(Events::onBuildTabContents);
	}

	public static class Events {
		public static void onAttributes(EntityAttributeCreationEvent event) {
			event.put(PlatinumGolemRegistry.PLATINUM_GOLEM.get(),
					PlatinumGolemEntity.createAttributes().m_22265_());
		}

		public static void onBuildTabContents(BuildCreativeModeTabContentsEvent event) {
			// Tab keys are compared by reference; the spawn egg is not placed in either tab by
			// this listener.
			if (event.getTabKey() == CreativeModeTabs.f_256968_) {
				event.accept(PLATINUM_INGOT);
			} else if (event.getTabKey() == CreativeModeTabs.f_256788_) {
				event.accept(PLATINUM_BLOCK_ITEM);
			}
		}
	}
}
