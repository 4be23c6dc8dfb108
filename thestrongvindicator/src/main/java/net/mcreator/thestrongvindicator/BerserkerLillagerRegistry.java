/*
 * Declares the berserker and lillager mob types and their spawn eggs through Forge deferred
 * registers, then supplies the attributes, model layers and renderers for both.
 * register(IEventBus) must be called with the mod event bus before registration runs, or the
 * RegistryObject fields never get values and every get() in the nested handlers fails.
 * CommonEvents is bound on both sides, while ClientEvents is bound only on the client, which keeps
 * the model and renderer classes it names off a dedicated server.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.client.model.BerserkerModel;
import net.mcreator.thestrongvindicator.client.model.LillagerModel;
import net.mcreator.thestrongvindicator.client.renderer.BerserkerRenderer;
import net.mcreator.thestrongvindicator.client.renderer.LillagerRenderer;
import net.mcreator.thestrongvindicator.entity.BerserkerEntity;
import net.mcreator.thestrongvindicator.entity.LillagerEntity;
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

public class BerserkerLillagerRegistry {

    /**
     * Namespace for every entry here; the Chevalier classes hard-code the same string, so changing
     * it here alone would split the mod's entries across two namespaces.
     */
    public static final String MOD_ID = "the_strong_vindicator";

    /**
     * Only collects suppliers until the registry event; each entry's id is this namespace plus the
     * name given to register, e.g. "berserker" becomes the_strong_vindicator:berserker.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    // =========================
    // 🧭 ENTITÉS
    // =========================
    public static final RegistryObject<EntityType<BerserkerEntity>> BERSERKER =
            ENTITY_TYPES.register("berserker", () ->
                    EntityType.Builder.<BerserkerEntity>m_20704_(BerserkerEntity::new,
                                    MobCategory.MONSTER)
                            .m_20699_(1.6F, 3.0F)
                            .m_20702_(10)
                            .m_20712_("berserker"));

    /**
     * Built the same way as BERSERKER with its own numbers; the string in the last builder call is
     * a bare "lillager", not the namespaced form ChevalierRegistry uses.
     */
    public static final RegistryObject<EntityType<LillagerEntity>> LILLAGER =
            ENTITY_TYPES.register("lillager", () ->
                    EntityType.Builder.<LillagerEntity>m_20704_(LillagerEntity::new,
                                    MobCategory.MONSTER)
                            .m_20699_(0.5F, 1.7F)
                            .m_20702_(8)
                            .m_20712_("lillager"));

    // =========================
    // 🧭 ITEMS SPAWN EGG
    // =========================
    public static final RegistryObject<Item> BERSERKER_SPAWN_EGG =
            ITEMS.register("berserker_spawn_egg", () ->
                    new ForgeSpawnEggItem(BERSERKER,
                            0x4B1010, 0xD03A1E,
                            new Item.Properties()));

    /**
     * Each egg takes the RegistryObject rather than its get() result, so the entity type is
     * resolved later instead of when the item supplier runs; the two hex values are the egg's base
     * and spot colours.
     */
    public static final RegistryObject<Item> LILLAGER_SPAWN_EGG =
            ITEMS.register("lillager_spawn_egg", () ->
                    new ForgeSpawnEggItem(LILLAGER,
                            0x959B9B, 0xE8C39E,
                            new Item.Properties()));

    // =========================
    // 🧭 REGISTER
    // =========================
    public static void register(IEventBus modEventBus) {
        // Both calls are needed: a DeferredRegister that is never attached to the bus registers
        // nothing and leaves its RegistryObjects empty.
        ENTITY_TYPES.register(modEventBus);
        ITEMS.register(modEventBus);
    }

    // =========================
    // 🧠 EVENTS COMMUNS
    // =========================
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CommonEvents {

        @SubscribeEvent
        public static void onAttributes(EntityAttributeCreationEvent event) {
            // Each mob type above needs an entry in this event; the trailing call turns the
            // attribute builder into the value put accepts, and get() succeeds because this event
            // fires after entity types are registered.
            event.put(BERSERKER.get(), BerserkerEntity.createAttributes().m_22265_());
            event.put(LILLAGER.get(), LillagerEntity.createAttributes().m_22265_());
        }
    }

    // =========================
    // 🎨 EVENTS CLIENT
    // =========================
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Registers each model's mesh from createBodyLayer under its LAYER_LOCATION, so
            // lookups by that location find it.
            event.registerLayerDefinition(BerserkerModel.LAYER_LOCATION, BerserkerModel::createBodyLayer);
            event.registerLayerDefinition(LillagerModel.LAYER_LOCATION, LillagerModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Maps each entity type to its renderer constructor; Forge calls the constructor later
            // with a render context, not during this event.
            event.registerEntityRenderer(BERSERKER.get(), BerserkerRenderer::new);
            event.registerEntityRenderer(LILLAGER.get(), LillagerRenderer::new);
        }
    }
}
