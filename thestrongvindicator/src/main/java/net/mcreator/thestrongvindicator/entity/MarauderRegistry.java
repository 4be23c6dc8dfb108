/*
 * Declares the marauder entity type and its spawn egg in deferred registers for the
 * the_strong_vindicator namespace. It hooks both registers and the attribute listener onto the mod
 * event bus. register must be handed the mod bus during setup; otherwise neither object is
 * registered and MARAUDER.get() in onAttributes has nothing to return.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MarauderRegistry {
    
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    /**
     * Built inside a supplier, so the type is created only when the register fires; the hitbox is
     * 0.6 wide and 1.95 tall.
     */
    public static final RegistryObject<EntityType<MarauderEntity>> MARAUDER = ENTITIES.register("marauder",
            () -> EntityType.Builder.<MarauderEntity>m_20704_(MarauderEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_("marauder"));

    public static final RegistryObject<Item> MARAUDER_SPAWN_EGG = ITEMS.register("marauder_spawn_egg",
            () -> new ForgeSpawnEggItem(MARAUDER, 0x6B4A2B, 0x8B1A1A, new Item.Properties()));

    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
        ITEMS.register(modBus);
        modBus.addListener(MarauderRegistry::onAttributes);
    }

    private static void onAttributes(EntityAttributeCreationEvent event) {
        // Gives the type the attribute set from createAttributes; without it the entity has no
        // attributes registered.
        event.put(MARAUDER.get(), MarauderEntity.createAttributes().m_22265_());
    }

}
