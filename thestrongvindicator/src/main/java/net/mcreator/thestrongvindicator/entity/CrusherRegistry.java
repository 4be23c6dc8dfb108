/*
 * Registers the crusher entity type and its spawn egg through Forge deferred registers under the
 * the_strong_vindicator namespace, and supplies its attributes through a mod-bus event. register
 * must be given the mod event bus for either deferred register to take effect. CRUSHER.get() is
 * usable only after that registration has run, which onAttributes and the mansion spawner both
 * depend on.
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
public class CrusherRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    /**
     * The type is built lazily inside the supplier, with CrusherEntity::new as the factory and
     * MobCategory.MONSTER.
     */
    public static final RegistryObject<EntityType<CrusherEntity>> CRUSHER = ENTITIES.register("crusher",
            () -> EntityType.Builder.<CrusherEntity>m_20704_(CrusherEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 2.2F)
                    .m_20702_(10)
                    .m_20712_("the_strong_vindicator:crusher"));

    /**
     * The egg receives the RegistryObject rather than the type itself, so it can be created before
     * CRUSHER resolves.
     */
    public static final RegistryObject<Item> CRUSHER_SPAWN_EGG = ITEMS.register("crusher_spawn_egg",
            () -> new ForgeSpawnEggItem(CRUSHER, 6181704, 10103595, new Item.Properties()));

    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
        ITEMS.register(modBus);
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Pairs the registered type with the built result of createAttributes.
        event.put(CRUSHER.get(), CrusherEntity.createAttributes().m_22265_());
    }
}
