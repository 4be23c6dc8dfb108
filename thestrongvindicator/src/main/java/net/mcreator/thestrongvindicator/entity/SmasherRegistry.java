/*
 * Declares, under one mod id, the Smasher type, its thrown block projectile and a spawn egg, then
 * wires them to the mod event bus. register must be given the mod bus: it attaches both deferred
 * registers and adds the listeners that supply the Smasher's attributes and spawn rules.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the Smasher entity, its thrown block projectile and its spawn egg.
 */
public class SmasherRegistry {

	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"the_strong_vindicator");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

	public static final RegistryObject<EntityType<SmasherEntity>> SMASHER = ENTITIES.register("smasher",
			() -> EntityType.Builder.<SmasherEntity>m_20704_(SmasherEntity::new, MobCategory.MONSTER).m_20699_(1.2F, 2.4F).m_20702_(10).m_20712_("smasher"));

	public static final RegistryObject<EntityType<ThrownBlockEntity>> THROWN_BLOCK = ENTITIES.register("thrown_block",
			() -> EntityType.Builder.<ThrownBlockEntity>m_20704_(ThrownBlockEntity::new, MobCategory.MISC).m_20699_(0.6F, 0.6F).m_20702_(4).m_20717_(10)
					.m_20712_("thrown_block"));

	public static final RegistryObject<Item> SMASHER_SPAWN_EGG = ITEMS.register("smasher_spawn_egg",
			() -> new ForgeSpawnEggItem(SMASHER, 0x6E6E6E, 0x8B4A2B, new Item.Properties()));

	public static void register(IEventBus modBus) {
		ENTITIES.register(modBus);
		ITEMS.register(modBus);
		modBus.addListener(SmasherRegistry::onAttributes);
		modBus.addListener(SmasherRegistry::onSpawnPlacement);
	}

	private static void onAttributes(EntityAttributeCreationEvent event) {
		// Builds the attribute map from SmasherEntity.createAttributes, with the doubled values
		// defined there.
		event.put(SMASHER.get(), SmasherEntity.createAttributes().m_22265_());
	}

	private static void onSpawnPlacement(SpawnPlacementRegisterEvent event) {
		// Ground spawns checked against the heightmap that ignores leaves, using the
		// Monster::m_219013_ predicate and OR-combined with any other predicate registered for
		// this type.
		event.register(SMASHER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_,
				SpawnPlacementRegisterEvent.Operation.OR);
	}
}
