/*
 * Registers the spawn eggs for both Bulker entity types in a deferred item register, which
 * register attaches to the given event bus.
 */
package net.mcreator.thestrongvindicator.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BulkerItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS,
                    "the_strong_vindicator");

    /**
     * Holds the RegistryObject from BulkerEntities, so the egg depends on BulkerEntities.register
     * also being called for the type to exist.
     */
    public static final RegistryObject<Item> BULKER_SPAWN_EGG =
            ITEMS.register("bulker_spawn_egg",
                    () -> new ForgeSpawnEggItem(
                            BulkerEntities.BULKER,
                            0x5E4B3C,   // koyu kahve
                            0x8A8F94,   // açık gri
                            new Item.Properties()
                    )
            );

    public static final RegistryObject<Item> BULKER_PHASE2_SPAWN_EGG =
            ITEMS.register("bulker_phase2_spawn_egg",
                    () -> new ForgeSpawnEggItem(
                            BulkerEntities.BULKER_PHASE2,
                            0x3A2E2A,   // daha koyu ton
                            0xB03A2E,   // kızıl / canlı accent
                            new Item.Properties()
                    )
            );

    /**
     * Attaches only the item register. The entity types and their attributes come from
     * BulkerEntities.register.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
