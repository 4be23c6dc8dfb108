/*
 * Declares the Nomad entity type and its spawn egg in deferred registers. register wires them,
 * together with the Nomad's attributes, onto the mod bus, while a nested client-only subscriber
 * supplies the model layer and renderer. The outer class carries no subscriber annotation, so the
 * attribute listener is added by hand inside register. If register is never called, neither the
 * objects nor the attributes exist, and the client's NOMAD.get() fails.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.client.model.NomadModel;
import net.mcreator.thestrongvindicator.client.renderer.NomadRenderer;
import net.mcreator.thestrongvindicator.entity.NomadEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class NomadRegistry {

    /**
     * Namespace shared by both deferred registers and by the client subscriber's annotation.
     */
    public static final String MODID = "the_strong_vindicator";

    /**
     * Static holder only; it is not instantiated.
     */
    private NomadRegistry() {}

    /* ---------------- Deferred Registers ---------------- */

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /* ---------------- Entity ---------------- */

    public static final RegistryObject<EntityType<NomadEntity>> NOMAD =
            ENTITIES.register("nomad",
                    () -> EntityType.Builder.<NomadEntity>m_20704_(
                                    NomadEntity::new,
                                    MobCategory.CREATURE
                            )
                            .m_20699_(0.6F, 1.95F)
                            .m_20702_(10)
                            .m_20712_("nomad")
            );

    /* ---------------- Spawn Egg ---------------- */

    public static final RegistryObject<Item> NOMAD_SPAWN_EGG =
            ITEMS.register("nomad_spawn_egg",
                    () -> new ForgeSpawnEggItem(
                            NOMAD,
                            5914155,   // primary color
                            3104058,   // secondary color
                            new Item.Properties()
                    )
            );

    /* ---------------- registration ---------------- */
    private static boolean registered = false;

    /**
     * Idempotent: the first call attaches both registers and the attribute listener, and every
     * later call returns at once.
     */
    public static void register(IEventBus modEventBus) {
        if (registered) {
            return;
        }
        // The flag is set before the wiring steps, so a second call returns early even if one of
        // those steps threw.
        registered = true;

        ENTITIES.register(modEventBus);
        ITEMS.register(modEventBus);

        // Added explicitly because onAttributes is private and the outer class is not an annotated
        // subscriber. addListener works out the event type from the method's parameter.
        modEventBus.addListener(NomadRegistry::onAttributes);
    }
    private static void onAttributes(EntityAttributeCreationEvent event) {
        // NOMAD.get() resolves here because attribute creation fires after entity types are
        // registered. The m_22265_ result of the attribute builder is stored for the Nomad type.
        event.put(NOMAD.get(), NomadEntity.createAttributes().m_22265_());
    }

    /**
     * Found by its own annotation independently of register, and subscribed only on the client
     * dist.
     */
    @Mod.EventBusSubscriber(
            modid = MODID,
            bus = Mod.EventBusSubscriber.Bus.MOD,
            value = Dist.CLIENT
    )
    public static class ClientEvents {

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(
                    NomadModel.LAYER_LOCATION,
                    NomadModel::createBodyLayer
            );
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // NOMAD.get() needs the entity already registered, which in turn needs register to
            // have been called with the mod bus.
            event.registerEntityRenderer(
                    NOMAD.get(),
                    NomadRenderer::new
            );
        }
    }
}
