/*
 * Declares the mod's four entity types and a spawn egg for each, and supplies their attributes.
 * Neither deferred register adds anything to the game registries until register hands it the mod
 * event bus, and the RegistryObject fields only resolve after that. onAttributeCreation is found
 * on the mod bus through the class annotation and reads those fields, so it depends on the entity
 * registration having run.
 */
package net.mcreator.thestrongvindicator.agrologer;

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

@Mod.EventBusSubscriber(modid = AgrologerRegistry.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AgrologerRegistry {
    public static final String MODID = "the_strong_vindicator";

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Each type is built from its constructor and category, a hitbox width and height in blocks
     * (0.6 by 2.1 here), a tracking range in chunks, and an id that matches the registry name.
     */
    public static final RegistryObject<EntityType<AgrologerEntity>> AGROLOGER =
            ENTITY_TYPES.register("agrologer", () -> EntityType.Builder
                    .<AgrologerEntity>m_20704_(AgrologerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 2.1F)
                    .m_20702_(8)
                    .m_20712_("agrologer"));
    public static final RegistryObject<EntityType<SinisterSpudEntity>> SINISTER_SPUD =
            ENTITY_TYPES.register("sinister_spud", () -> EntityType.Builder
                    .<SinisterSpudEntity>m_20704_(SinisterSpudEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.5F, 1.0F)
                    .m_20702_(8)
                    .m_20712_("sinister_spud"));
    public static final RegistryObject<EntityType<CreeperlingEntity>> CREEPERLING =
            ENTITY_TYPES.register("creeperling", () -> EntityType.Builder
                    .<CreeperlingEntity>m_20704_(CreeperlingEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.5F, 1.2F)
                    .m_20702_(8)
                    .m_20712_("creeperling"));
    /**
     * The stalker gets the widest hitbox and a tracking range of 10, where the other types use 8.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> STALKER =
            ENTITY_TYPES.register("stalker", () -> EntityType.Builder
                    .<StalkerEntity>m_20704_(StalkerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 1.9F)
                    .m_20702_(10)
                    .m_20712_("stalker"));

    /**
     * Each egg takes the RegistryObject instead of the type itself, so the type is only looked up
     * when it is needed. The two hex numbers are the egg's two colours.
     */
    public static final RegistryObject<Item> AGROLOGER_SPAWN_EGG =
            ITEMS.register("agrologer_spawn_egg", () -> new ForgeSpawnEggItem(
                    AGROLOGER, 0x8C6A3B, 0x6A9A32, new Item.Properties()));
    public static final RegistryObject<Item> SINISTER_SPUD_SPAWN_EGG =
            ITEMS.register("sinister_spud_spawn_egg", () -> new ForgeSpawnEggItem(
                    SINISTER_SPUD, 0x7A5C3A, 0x2F7A2F, new Item.Properties()));
    public static final RegistryObject<Item> CREEPERLING_SPAWN_EGG =
            ITEMS.register("creeperling_spawn_egg", () -> new ForgeSpawnEggItem(
                    CREEPERLING, 0x5FB85F, 0x1E4D1E, new Item.Properties()));
    public static final RegistryObject<Item> STALKER_SPAWN_EGG =
            ITEMS.register("stalker_spawn_egg", () -> new ForgeSpawnEggItem(
                    STALKER, 0x2E6B2E, 0x0B1F0B, new Item.Properties()));

    /**
     * The class only holds static members, so it is never instantiated.
     */
    private AgrologerRegistry() {}

    public static void register(IEventBus modEventBus) {
        ENTITY_TYPES.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    @SubscribeEvent
    public static void onAttributeCreation(EntityAttributeCreationEvent event) {
        // createAttributes returns a builder and m_22265_ finishes it. A type added above without
        // a matching put here would have no attributes for its living entities.
        event.put(AGROLOGER.get(), AgrologerEntity.createAttributes().m_22265_());
        event.put(SINISTER_SPUD.get(), SinisterSpudEntity.createAttributes().m_22265_());
        event.put(CREEPERLING.get(), CreeperlingEntity.createAttributes().m_22265_());
        event.put(STALKER.get(), StalkerEntity.createAttributes().m_22265_());
    }
}
