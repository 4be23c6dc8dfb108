/*
 * Registers the trooper entity type and its spawn egg in two deferred registers under the
 * namespace the_strong_vindicator. It also supplies the trooper's attributes when the attribute
 * creation event fires on the mod bus. register must be called with the mod event bus so that both
 * registers take part in registration, and TROOPER.get() in onAttributes depends on that having
 * happened.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TrooperRegistry {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(
			ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

	/**
	 * The supplier builds the type only when the register runs. It uses a 0.6 by 1.95 size, and
	 * the string given to m_20712_ matches the registry name.
	 */
	public static final RegistryObject<EntityType<TrooperEntity>> TROOPER = ENTITIES.register("trooper",
			() -> EntityType.Builder.m_20704_(TrooperEntity::new, MobCategory.MONSTER)
					.m_20699_(0.6F, 1.95F)
					.m_20702_(8)
					.m_20712_("trooper"));

	/**
	 * Hands the RegistryObject itself to ForgeSpawnEggItem rather than a resolved type, so the egg
	 * can be constructed without calling TROOPER.get() first.
	 */
	public static final RegistryObject<Item> TROOPER_SPAWN_EGG = ITEMS.register("trooper_spawn_egg",
			() -> new ForgeSpawnEggItem(TROOPER, 0x7A5C3A, 0x8C8C8C, new Item.Properties()));

	public static void register(IEventBus bus) {
		ENTITIES.register(bus);
		ITEMS.register(bus);
	}

	/**
	 * Pairs the registered type with the attribute set built from TrooperEntity.createAttributes;
	 * without this entry no attributes are put for the trooper type.
	 */
	@SubscribeEvent
	public static void onAttributes(EntityAttributeCreationEvent event) {
		event.put(TROOPER.get(), TrooperEntity.createAttributes().m_22265_());
	}
}
