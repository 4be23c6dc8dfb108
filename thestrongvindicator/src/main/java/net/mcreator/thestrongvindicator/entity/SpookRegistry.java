/*
 * Declares three deferred registers under the "the_strong_vindicator" namespace, holding the spook
 * entity type, its spawn egg and the POSSESSED effect. register must be handed an event bus before
 * any RegistryObject here is resolved with get(); SpookEntity and SpookEvents call get() on SPOOK
 * and POSSESSED. The spawn egg holds the SPOOK RegistryObject, not a resolved type. ClientEvents,
 * limited to the client dist on the mod bus, binds the model layer and the renderer to the spook
 * type.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.client.model.SpookModel;
import net.mcreator.thestrongvindicator.client.renderer.SpookRenderer;
import net.mcreator.thestrongvindicator.effect.PossessedEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity, item and effect registrations for the Spook — a ghost that hunts
 * down Illagers (including Vindicators) and possesses them temporarily.
 */
public class SpookRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
            "the_strong_vindicator");

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS,
            "the_strong_vindicator");

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
            "the_strong_vindicator");

    /**
     * The builder runs lazily when the registry fires. The string passed to m_20712_ repeats this
     * register's namespace and the "spook" name.
     */
    public static final RegistryObject<EntityType<SpookEntity>> SPOOK = ENTITY_TYPES.register("spook",
            () -> EntityType.Builder.m_20704_(SpookEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 2.0f)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("the_strong_vindicator:spook"));

    /**
     * Receives the SPOOK RegistryObject itself, so building the egg does not need the entity type
     * to exist yet.
     */
    public static final RegistryObject<Item> SPOOK_SPAWN_EGG = ITEMS.register("spook_spawn_egg",
            () -> new ForgeSpawnEggItem(SPOOK,
                    0xC9E4EE,   // pale ghostly blue
                    0x3E8FA3,   // dark teal
                    new Item.Properties()));

    /**
     * The same effect that SpookEntity applies in possess, checks on each AI step and removes when
     * it dies.
     */
    public static final RegistryObject<MobEffect> POSSESSED = MOB_EFFECTS.register("possessed",
            PossessedEffect::new);

    /**
     * All three registers attach to the same bus. A register that is not attached leaves its get()
     * calls without a value.
     */
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
        ITEMS.register(bus);
        MOB_EFFECTS.register(bus);
    }

    @Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Supplies the layer definition that SpookModel.createBodyLayer builds under
            // SpookModel.LAYER_LOCATION.
            event.registerLayerDefinition(SpookModel.LAYER_LOCATION, SpookModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Calls SPOOK.get(), so the entity type must already be registered when this event
            // fires.
            event.registerEntityRenderer(SPOOK.get(), SpookRenderer::new);
        }
    }
}
