/*
 * Registers the iron_gladiator entity type, its club item and a spawn egg through two deferred
 * registers under the the_strong_vindicator namespace. It then wires the mob's attributes and its
 * ground spawn rule through mod-bus events. The registers only take effect once register is handed
 * the mod event bus. The nested event handlers call IRON_GLADIATOR.get(), so they rely on that
 * registration having happened first.
 */
package net.mcreator.thestrongvindicator.entity;

import net.mcreator.thestrongvindicator.TheStrongVindicatorMod;
import net.mcreator.thestrongvindicator.item.IronGladiatorClubItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * iron_gladiator の EntityType・アイテム・スポーンエッグを DeferredRegister で登録する。
 */
public class IronGladiatorRegistry {

    /**
     * Holds entity types; nothing queued here reaches the game registry until
     * ENTITIES.register(eventBus) runs inside register.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    /**
     * The supplier builds the type only when the register fires, sized 1.1 by 2.6. The id string
     * passed to the last builder call is the_strong_vindicator:iron_gladiator.
     */
    public static final RegistryObject<EntityType<IronGladiatorEntity>> IRON_GLADIATOR = ENTITIES.register(
            "iron_gladiator",
            () -> EntityType.Builder.<IronGladiatorEntity> m_20704_(IronGladiatorEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.1F, 2.6F).m_20702_(10)
                    .m_20712_(
                            new ResourceLocation("the_strong_vindicator", "iron_gladiator").toString()));

    public static final RegistryObject<Item> IRON_GLADIATOR_CLUB =
            ITEMS.register("iron_gladiator_club", () -> new IronGladiatorClubItem(new Item.Properties()));

    /**
     * The egg takes the RegistryObject itself rather than its value, so it can be created in the
     * same register pass without the entity type being resolved yet.
     */
    public static final RegistryObject<Item> IRON_GLADIATOR_SPAWN_EGG = ITEMS.register(
            "iron_gladiator_spawn_egg",
            () -> new ForgeSpawnEggItem(IRON_GLADIATOR, 4868682, 13222584, new Item.Properties()));

    /**
     * Must receive the mod event bus, since both deferred registers attach their listeners to
     * whatever bus is passed here.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
        ITEMS.register(eventBus);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributes(EntityAttributeCreationEvent event) {
            try {
                // Builds the attributes from IronGladiatorEntity.createAttributes. An
                // IllegalStateException raised while doing so is logged as a warning instead of
                // stopping mod loading.
                event.put(IRON_GLADIATOR.get(), IronGladiatorEntity.createAttributes().m_22265_());
            } catch (IllegalStateException e) {
                TheStrongVindicatorMod.LOGGER.warn("iron_gladiator の属性は既に別の場所で登録されています: {}",
                        e.getMessage());
            }
        }

        @SubscribeEvent
        public static void onSpawnPlacement(SpawnPlacementRegisterEvent event) {
            // REPLACE overrides any placement already registered for this type, so this ground
            // rule, with the no-leaves heightmap and checkSpawnRules, is the one in force.
            event.register(IRON_GLADIATOR.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, IronGladiatorEntity::checkSpawnRules,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }
}
