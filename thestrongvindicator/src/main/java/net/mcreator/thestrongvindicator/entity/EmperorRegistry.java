/*
 * Declares the Emperor entity type, its scepter and its spawn egg in deferred registers under the
 * mod's namespace, and attaches them to the mod event bus. Loading the class triggers `register`
 * from the static initializer with the current loading context's bus, and a synchronized flag
 * turns later calls into no-ops. `register` also adds the attribute listener and, on the client
 * distribution only, the listeners for the model layer and the renderer. `EmperorEntity` reads
 * SCEPTER for its equipment.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.client.model.EmperorModel;
import net.mcreator.thestrongvindicator.client.renderer.EmperorRenderer;
import net.mcreator.thestrongvindicator.item.ScepterItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Реестр сущности Emperor и её предметов.
 */
@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmperorRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    /**
     * The hitbox is 1.6 wide and 3.6 high; the string passed to the final build call is the full
     * namespaced id.
     */
    public static final RegistryObject<EntityType<EmperorEntity>> EMPEROR =
            ENTITIES.register("emperor", () -> EntityType.Builder
                    .<EmperorEntity>m_20704_(EmperorEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.6f, 3.6f)
                    // радиус отслеживания на клиенте
                    .m_20702_(10)
                    .m_20712_(new ResourceLocation("the_strong_vindicator", "emperor").toString()));

    /** Скипетр Императора. */
    public static final RegistryObject<Item> SCEPTER =
            ITEMS.register("emperor_scepter", ScepterItem::new);

    /**
     * The egg takes the RegistryObject rather than the built type, so it can be declared before
     * the entity registry has run.
     */
    public static final RegistryObject<Item> EMPEROR_SPAWN_EGG =
            ITEMS.register("emperor_spawn_egg",
                    () -> new ForgeSpawnEggItem(EMPEROR, 0xD4AF37, 0x5B1A1A,
                            new Item.Properties()));

    /**
     * Регистрация на mod-bus выполняется один раз, при инициализации класса.
     */
    private static boolean registered = false;

    static {
        // Runs the first time the class is loaded, which means the loading context must already be
        // active then.
        register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static synchronized void register(IEventBus modBus) {
        // The flag is checked and set inside the synchronized method, so the deferred registers
        // and listeners are attached at most once.
        if (registered) return;
        registered = true;
        ENTITIES.register(modBus);
        ITEMS.register(modBus);
        modBus.addListener(EmperorRegistry::onAttributes);
        // The client hooks are only wired up on a client distribution, so dedicated servers never
        // set up the model or renderer listeners.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientHooks.init(modBus);
        }
    }

    /**
     * Устанавливаем атрибуты.
     */
    private static void onAttributes(EntityAttributeCreationEvent event) {
        try {
            // Builds the attribute supplier from `createAttributes` and maps it to the EMPEROR
            // type.
            event.put(EMPEROR.get(), EmperorEntity.createAttributes().m_22265_());
        } catch (IllegalStateException ignored) {
            // уже зарегистрировано — безопасно игнорировать
        }
    }

    /**
     * Регистрация модели и рендера (только на клиенте).
     */
    public static class ClientHooks {

        static void init(IEventBus modBus) {
            // Both listeners are added to the same mod bus that the registers use.
            modBus.addListener(ClientHooks::onLayerDefinitions);
            modBus.addListener(ClientHooks::onRenderers);
        }

        private static void onLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(EmperorModel.LAYER_LOCATION,
                    EmperorModel::createBodyLayer);
        }

        private static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // `EMPEROR.get()` is only resolved when this event fires, after the entity registry
            // has been filled.
            event.registerEntityRenderer(EMPEROR.get(), EmperorRenderer::new);
        }
    }
}
