/*
 * Registers the Looter entity type, its spawn egg and the looter bag item under the
 * the_strong_vindicator namespace through deferred registers. It also supplies the Looter's
 * attributes. register must be called with the mod event bus so the deferred entries get created.
 * The nested Events class listens on that same bus for attribute creation. The egg reaches LOOTER,
 * and LooterEntity's death drop reaches LOOTER_BAG, only through their RegistryObjects when
 * needed.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.item.LooterBagItem;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LooterRegistry {

	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"the_strong_vindicator");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
			"the_strong_vindicator");

	/**
	 * The builder lambda runs only when the registry fires, so LooterEntity::new and the size
	 * values take effect then.
	 */
	public static final RegistryObject<EntityType<LooterEntity>> LOOTER = ENTITIES.register("looter",
			() -> EntityType.Builder.<LooterEntity>m_20704_(LooterEntity::new, MobCategory.MONSTER)
					.m_20699_(0.6f, 2.1f).m_20702_(8).m_20712_("looter"));

	public static final RegistryObject<Item> LOOTER_SPAWN_EGG = ITEMS.register("looter_spawn_egg",
			() -> new ForgeSpawnEggItem(LOOTER, 0x5B4B3A, 0xC9A227, new Item.Properties()));

	public static final RegistryObject<Item> LOOTER_BAG = ITEMS.register("looter_bag",
			() -> new LooterBagItem(new Item.Properties().m_41487_(1)));

	/**
	 * Both registers must be attached before registration runs; otherwise LOOTER and LOOTER_BAG
	 * stay unfilled.
	 */
	public static void register(IEventBus modBus) {
		ENTITIES.register(modBus);
		ITEMS.register(modBus);
	}

	@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class Events {

		@SubscribeEvent
		public static void onAttributes(EntityAttributeCreationEvent event) {
			EntityType<LooterEntity> type = LOOTER.get();
			// Skips the put when default attributes already exist for this type, so an existing
			// entry is never replaced.
			if (DefaultAttributes.m_22301_(type))
				return; // attributes are already registered for this type
			// Builds the supplier fresh from LooterEntity.createAttributes each time the event
			// fires.
			event.put(type, LooterEntity.createAttributes().m_22265_());
		}
	}
}
