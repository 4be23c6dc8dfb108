/*
 * Declares the mod's deferred registers for entity types and items, the warrior entity type and
 * its spawn egg. register(bus) must be called with the mod event bus so both registers are filled;
 * after that, WARRIOR.get() resolves for the spawn egg, WarriorEvents and the warrior's own
 * conversion code. A MOD-bus subscriber attaches WarriorEntity's attribute values to the type.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.resources.ResourceLocation;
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

@Mod.EventBusSubscriber(
		modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD
)
public class WarriorRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");

	public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    /**
     * Uses the MISC category, a 0.6 by 1.95 size and 10 for m_20702_; the built type gets the
     * namespaced id "the_strong_vindicator:warrior" as its string.
     */
    public static final RegistryObject<EntityType<WarriorEntity>> WARRIOR =
        ENTITIES.register("warrior",
            () -> EntityType.Builder.<WarriorEntity>m_20704_(
						WarriorEntity::new, MobCategory.MISC
				)
				.m_20699_(0.6f, 1.95f)
				.m_20702_(10)
				.m_20712_(new ResourceLocation("the_strong_vindicator", "warrior").toString())
		);
	
	/**
	 * Passes the WARRIOR RegistryObject itself as the entity-type supplier.
	 */
	public static final RegistryObject<Item> WARRIOR_SPAWN_EGG =
            ITEMS.register("warrior_spawn_egg",
                            () -> new ForgeSpawnEggItem(
                                    WARRIOR,
                                    0x7A5C3E, // egg background color
                                    0x9C9C9C, // spot color
                                    new Item.Properties()
                            )
            );
	
	/**
	 * Must be called once with the mod event bus so both deferred registers fill in.
	 */
	public static void register(IEventBus bus) {
	    ENTITIES.register(bus);
		ITEMS.register(bus);
	}

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Builds a new attribute set from WarriorEntity.createAttributes for the warrior type, so
        // the values defined there apply to it.
        event.put(WARRIOR.get(), WarriorEntity.createAttributes().m_22265_());
    }
}
