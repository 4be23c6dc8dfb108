/*
 * Registers the brute entity types and three spawn eggs under the_strong_vindicator through
 * deferred registers, which a static block attaches to the mod event bus. The @SubscribeEvent
 * handlers on the MOD bus then supply attributes for both types and a spawn placement rule for the
 * zombie variant only. The GIGANTOLOGER egg points at GigantagerRegistry.GIGANTOLOGER, whose
 * entity type is registered by that class's own deferred register.
 */
package net.mcreator.thestrongvindicator.init;

import net.mcreator.thestrongvindicator.entity.BruteEntity;
import net.mcreator.thestrongvindicator.entity.ZombieVillagerBruteEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = BruteRegistry.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class BruteRegistry {
    /**
     * Used both as the registry namespace and in the subscriber annotation. The same literal
     * appears in the other registry classes.
     */
    public static final String MODID = "the_strong_vindicator";

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * MISC category, unlike the MONSTER zombie variant. ZombieVillagerBruteEntity.finishConversion
     * resolves this entry with BRUTE.get().
     */
    public static final RegistryObject<EntityType<BruteEntity>> BRUTE = ENTITY_TYPES.register("brute",
            () -> EntityType.Builder.m_20704_(BruteEntity::new, MobCategory.MISC)
                    .m_20699_(1.6f, 3.4f)
                    .m_20702_(10)
                    .m_20712_("brute"));

    /**
     * Same size and m_20702_ value as BRUTE. Its MONSTER category fits the spawn placement rule
     * set in onSpawnPlacements.
     */
    public static final RegistryObject<EntityType<ZombieVillagerBruteEntity>> ZOMBIE_VILLAGER_BRUTE = ENTITY_TYPES.register("zombie_villager_brute",
            () -> EntityType.Builder.m_20704_(ZombieVillagerBruteEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.6f, 3.4f)
                    .m_20702_(10)
                    .m_20712_("zombie_villager_brute"));

    /**
     * The egg is given the RegistryObject rather than the resolved type. Its two ints are the base
     * and spot colours.
     */
    public static final RegistryObject<Item> BRUTE_SPAWN_EGG =
            ITEMS.register("brute_spawn_egg",
                    () -> new ForgeSpawnEggItem(
                            BRUTE,
                            0x8C6A48,
                            0x3E7A3E,
                            new Item.Properties()
                    ));

    public static final RegistryObject<Item> ZOMBIE_VILLAGER_BRUTE_SPAWN_EGG =
            ITEMS.register("zombie_villager_brute_spawn_egg",
                    () -> new ForgeSpawnEggItem(
                            ZOMBIE_VILLAGER_BRUTE,
                    0x4F7A4F,     // temiz zombi yeşilimsi
                    0x2B3A2B,
                            new Item.Properties()
                    ));

    /**
     * Lives in this register even though its entity type comes from GigantagerRegistry.
     */
    public static final RegistryObject<Item> GIGANTOLOGER_SPAWN_EGG =
            ITEMS.register("gigantologer_spawn_egg",
                    () -> new ForgeSpawnEggItem(
                            GigantagerRegistry.GIGANTOLOGER,
                            0x5E5E5E,      // Gigantager ile aynı temel
                            0x3E7A3E,
                            new Item.Properties()
                    ));

    static {
        // Because the class is a Mod.EventBusSubscriber, Forge loads it when it attaches the
        // handlers, which runs this block. That attaches both registers to the mod bus before the
        // registry events fire.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ENTITY_TYPES.register(bus);
        ITEMS.register(bus);
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Every registered living type needs an entry here. The zombie variant uses its own static
        // m_34328_, called by class name, not the Zombie version.
        event.put(BRUTE.get(), BruteEntity.createAttributes().m_22265_());
        event.put(ZOMBIE_VILLAGER_BRUTE.get(), ZombieVillagerBruteEntity.m_34328_().m_22265_());
    }

    @SubscribeEvent
    public static void onSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // OR combines this rule with any predicate already registered for the type. BRUTE gets no
        // placement rule here.
        event.register(
                ZOMBIE_VILLAGER_BRUTE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Monster::m_219013_,
                SpawnPlacementRegisterEvent.Operation.OR
        );
    }
}
