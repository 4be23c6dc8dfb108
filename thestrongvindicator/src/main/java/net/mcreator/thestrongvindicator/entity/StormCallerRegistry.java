/*
 * Registers the Storm Caller and plasma orb entity types and the spawn egg through two deferred
 * registers, and supplies the caller's attributes. register must be given the mod event bus so the
 * deferred entries get created. onAttributes then pairs STORM_CALLER with the builder from
 * StormCallerEntity.createAttributes.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.NecrocusRegistry;
import net.minecraft.world.effect.MobEffect;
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

/**
 * All of the registrations for the Storm Caller in one place: the entity,
 * its plasma orb projectile, the spawn egg and its attributes.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class StormCallerRegistry {

	/**
	 * Both registers use the same namespace as the subscriber's modid.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

	/**
	 * The caller is 0.6 wide and 1.95 tall; the orb below is a 0.4 cube in the MISC category.
	 */
	public static final RegistryObject<EntityType<StormCallerEntity>> STORM_CALLER = ENTITIES.register("storm_caller", () -> EntityType.Builder.<StormCallerEntity>m_20704_(StormCallerEntity::new, MobCategory.MONSTER)
			.m_20699_(0.6f, 1.95f).m_20702_(8).m_20712_("storm_caller"));

	public static final RegistryObject<EntityType<PlasmaOrbEntity>> PLASMA_ORB = ENTITIES.register("plasma_orb", () -> EntityType.Builder.<PlasmaOrbEntity>m_20704_(PlasmaOrbEntity::new, MobCategory.MISC)
			.m_20699_(0.4f, 0.4f).m_20702_(4).m_20717_(10).m_20712_("plasma_orb"));

	/**
	 * The egg takes the RegistryObject rather than the type itself, so the entity is resolved only
	 * when needed; the two hex values tint it.
	 */
	public static final RegistryObject<Item> STORM_CALLER_SPAWN_EGG = ITEMS.register("storm_caller_spawn_egg",
			() -> new ForgeSpawnEggItem(STORM_CALLER, 0x2b3a55, 0xffe94a, new Item.Properties()));

	/** the shocking effect lives in NecrocusRegistry with the rest of the mob effects */
	public static MobEffect shocking() {
		// StormCallerEntity.shock reads the effect through this method.
		return NecrocusRegistry.SHOCKING;
	}

	public static void register(IEventBus bus) {
		ENTITIES.register(bus);
		ITEMS.register(bus);
	}

	@SubscribeEvent
	public static void onAttributes(EntityAttributeCreationEvent event) {
		// STORM_CALLER.get() only resolves after ENTITIES has been registered on the bus.
		event.put(STORM_CALLER.get(), StormCallerEntity.createAttributes().m_22265_());
	}

}
