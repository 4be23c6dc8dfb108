/*
 * Registers three custom entity types and a spawn egg for each through two deferred registers, and
 * supplies their attribute sets when the attribute event fires. Nothing is registered until
 * register(eventBus) attaches both registers to the mod bus. The RegistryObject fields can only be
 * resolved with get() after that, which onAttributeCreation relies on. Each entity class must
 * provide a static createAttributes builder, whose built result is paired with the matching type.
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

/**
 * Регистрация entity фабрики, их яиц призыва и атрибутов.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class FactoryRegistry {

    /**
     * Both registers use the same namespace as the ResourceLocation ids below, so the string built
     * for each type matches the id it is registered under.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    public static final RegistryObject<EntityType<EngineerEntity>> ENGINEER =
            ENTITIES.register("engineer", () -> EntityType.Builder.m_20704_(EngineerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.7f, 1.95f).m_20702_(8)
                    .m_20712_(new ResourceLocation("the_strong_vindicator", "engineer").toString()));

    public static final RegistryObject<EntityType<AutomatologerEntity>> AUTOMATOLOGER =
            ENTITIES.register("automatologer", () -> EntityType.Builder.m_20704_(AutomatologerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f).m_20702_(8)
                    .m_20712_(new ResourceLocation("the_strong_vindicator", "automatologer").toString()));

    /**
     * Unlike the other two types, this one is registered in MobCategory.MISC rather than MONSTER.
     */
    public static final RegistryObject<EntityType<CollectorEntity>> COLLECTOR =
            ENTITIES.register("collector", () -> EntityType.Builder.m_20704_(CollectorEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 1.65f).m_20702_(8)
                    .m_20712_(new ResourceLocation("the_strong_vindicator", "collector").toString()));

    // === Spawn Eggs ===
    public static final RegistryObject<Item> ENGINEER_SPAWN_EGG = ITEMS.register("engineer_spawn_egg",
            () -> new ForgeSpawnEggItem(ENGINEER, 0xB87333, 0x3E8E7E, new Item.Properties()));
    /**
     * Each egg receives the RegistryObject itself rather than the resolved type, so the egg can be
     * built before the type is resolved. The two hex ints are the egg's base and spot colors.
     */
    public static final RegistryObject<Item> AUTOMATOLOGER_SPAWN_EGG = ITEMS.register("automatologer_spawn_egg",
            () -> new ForgeSpawnEggItem(AUTOMATOLOGER, 0xC15A36, 0x52A58A, new Item.Properties()));
    public static final RegistryObject<Item> COLLECTOR_SPAWN_EGG = ITEMS.register("collector_spawn_egg",
            () -> new ForgeSpawnEggItem(COLLECTOR, 0x8A5A3C, 0xE0B04A, new Item.Properties()));

    /**
     * Attaches both registers; if this is never called, the get() calls in onAttributeCreation
     * have no registered entry to resolve.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
        ITEMS.register(eventBus);
    }

    @SubscribeEvent
    public static void onAttributeCreation(EntityAttributeCreationEvent event) {
        // There is one put per registered type; a type added to ENTITIES without a matching put
        // here gets no attribute set from this class.
        event.put(ENGINEER.get(), EngineerEntity.createAttributes().m_22265_());
        event.put(AUTOMATOLOGER.get(), AutomatologerEntity.createAttributes().m_22265_());
        event.put(COLLECTOR.get(), CollectorEntity.createAttributes().m_22265_());
    }
}
