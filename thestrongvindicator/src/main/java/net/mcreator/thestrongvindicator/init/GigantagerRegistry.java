/*
 * Registers the Gigantager and Gigantologer entity types and one spawn egg, attaching both
 * deferred registers to the mod bus in a static block. A MOD-bus handler then supplies attributes
 * for both types. Only GIGANTAGER gets its egg here; the GIGANTOLOGER egg is in BruteRegistry and
 * refers back to the RegistryObject declared in this class.
 */
package net.mcreator.thestrongvindicator.init;

import net.mcreator.thestrongvindicator.entity.GigantagerEntity;
import net.mcreator.thestrongvindicator.entity.GigantologerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = GigantagerRegistry.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class GigantagerRegistry {
    public static final String MODID = "the_strong_vindicator";

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Both types here share the 2.2 by 4.2 size, MONSTER category and m_20702_ value of 10.
     */
    public static final RegistryObject<EntityType<GigantagerEntity>> GIGANTAGER =
            ENTITY_TYPES.register("gigantager",
                    () -> EntityType.Builder.m_20704_(GigantagerEntity::new, MobCategory.MONSTER)
                            .m_20699_(2.2f, 4.2f)
                            .m_20702_(10)
                            .m_20712_("gigantager"));

    /**
     * Public because BruteRegistry builds a spawn egg from it.
     */
    public static final RegistryObject<EntityType<GigantologerEntity>> GIGANTOLOGER =
            ENTITY_TYPES.register("gigantologer",
                    () -> EntityType.Builder.m_20704_(GigantologerEntity::new, MobCategory.MONSTER)
                            .m_20699_(2.2f, 4.2f)
                            .m_20702_(10)
                            .m_20712_("gigantologer"));

    /**
     * Built lazily from the GIGANTAGER RegistryObject, so the entity type is looked up only when
     * the item is created.
     */
    public static final RegistryObject<Item> GIGANTAGER_SPAWN_EGG =
            ITEMS.register("gigantager_spawn_egg",
                    () -> new ForgeSpawnEggItem(
                            GIGANTAGER,
                            0x5E5E5E,      // koyu gri
                            0x8B1A1A,      // koyu kırmızı
                            new Item.Properties()
                    ));

    static {
        // This runs when Forge loads the class for its Mod.EventBusSubscriber annotation,
        // attaching both registers before the registry events fire.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITY_TYPES.register(bus);
        ITEMS.register(bus);
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Both types get attributes from their own createAttributes; a type left out here would
        // have no attribute entry.
        event.put(GIGANTAGER.get(), GigantagerEntity.createAttributes().m_22265_());
        event.put(GIGANTOLOGER.get(), GigantologerEntity.createAttributes().m_22265_());
    }
}
