/*
 * Declares the Gigas Golem mob, its rock projectile, a tremor mob effect and the golem's spawn
 * egg, each in a deferred register under the mod namespace, plus a boolean game rule read through
 * isEnabled. register() attaches the three registers to the bus it is given, which
 * CustomCreativeTab does from its static block. Two nested subscriber classes then handle later
 * mod-bus events. One gives the golem its attribute set, and the client-only one binds renderers
 * to both entity types and supplies the golem model's layer.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.client.model.GigasGolemModel;
import net.mcreator.thestrongvindicator.client.renderer.GigasGolemRenderer;
import net.mcreator.thestrongvindicator.client.renderer.GigasRockRenderer;
import net.mcreator.thestrongvindicator.effect.GigasTremorEffect;
import net.mcreator.thestrongvindicator.entity.GigasGolemEntity;
import net.mcreator.thestrongvindicator.entity.GigasRockEntity;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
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

/**
 * Registry holder for the Gigas Golem.
 */
public class GigasGolemRegistry {
    /**
     * Shared by all three registers and both subscriber annotations; changing it moves every entry
     * here to another namespace.
     */
    public static final String MODID = "the_strong_vindicator";

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // --- Entity ---
    public static final RegistryObject<EntityType<GigasGolemEntity>> GIGAS_GOLEM = ENTITIES.register("gigas_golem",
            () -> EntityType.Builder.m_20704_(GigasGolemEntity::new, MobCategory.MONSTER)
                    .m_20699_(4.0f, 8.6f)
                    .m_20719_()
                    .m_20702_(16)
                    .m_20717_(3)
                    .m_20712_("gigas_golem"));

    // Gigas Rock projectile
    public static final RegistryObject<EntityType<GigasRockEntity>> GIGAS_ROCK = ENTITIES.register("gigas_rock",
            () -> EntityType.Builder.<GigasRockEntity>m_20704_(GigasRockEntity::new, MobCategory.MISC)
                    .m_20699_(1.5f, 1.5f)
                    .m_20702_(10)
                    .m_20717_(1)
                    .m_20712_("gigas_rock"));

    // --- Mob effect ---
    public static final RegistryObject<MobEffect> TREMOR = EFFECTS.register("gigas_tremor", GigasTremorEffect::new);


    // --- Spawn egg ---
    public static final RegistryObject<Item> GIGAS_GOLEM_SPAWN_EGG = ITEMS.register("gigas_golem_spawn_egg",
            () -> new ForgeSpawnEggItem(GIGAS_GOLEM, 0x8E8E8E, 0x7A1F1F, new Item.Properties()));


	/**
	 * Attaches the entity, effect and item registers to the given bus; leaving any one out leaves
	 * its RegistryObjects without values. The spawn egg is given the GIGAS_GOLEM RegistryObject as
	 * a supplier rather than its value, so the egg can be built without the entity type being
	 * looked up first.
	 */
	public static void register(IEventBus bus) {
        ENTITIES.register(bus);
        EFFECTS.register(bus);
        ITEMS.register(bus);
            }

    // --- Dedicated game rule ---
    // Default: enabled. Configurable in game via /gamerule.
    public static final GameRules.Key<GameRules.BooleanValue> RULE_ENABLED =
            GameRules.m_46189_("gigasGolemEnabled", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));

    /**
     * Looks up RULE_ENABLED through the level it is given, so the answer follows that level's game
     * rules; a null level throws.
     */
    public static boolean isEnabled(Level level) {
        return level.m_46469_().m_46207_(RULE_ENABLED);
    }


    /**
     * No Dist is given, so this subscriber is loaded on both client and server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class GigasGolemCommonModEvents {

@SubscribeEvent
public static void onGigasGolemAttributes(EntityAttributeCreationEvent event) {
    // Only the golem gets attributes here; the rock projectile is registered as a MISC entity and
    // gets none.
    event.put(GIGAS_GOLEM.get(), GigasGolemEntity.createAttributes().m_22265_());
}
}
/**
 * Limited to Dist.CLIENT so the renderer and model classes are loaded only on the client.
 */
@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public static class GigasGolemClientModEvents {
    @SubscribeEvent
    public static void onGigasGolemRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Both .get() calls need the entity register to have been attached through register()
        // beforehand.
        event.registerEntityRenderer(GIGAS_GOLEM.get(), (ctx) -> new GigasGolemRenderer(ctx));
        event.registerEntityRenderer(GIGAS_ROCK.get(), (ctx) -> new GigasRockRenderer(ctx));
            }

    @SubscribeEvent
    public static void onGigasGolemLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The method reference is handed over rather than called, so createBodyLayer runs only
        // when the layer is built.
        event.registerLayerDefinition(GigasGolemModel.LAYER_LOCATION, GigasGolemModel::createBodyLayer);
            }
    }

}
