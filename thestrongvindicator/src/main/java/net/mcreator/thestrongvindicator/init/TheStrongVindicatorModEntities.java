/*
 * Declares the mod's entity types in a deferred register and wires them into two mod-bus events.
 * Each static field builds an EntityType.Builder and passes it to register, which defers the build
 * until the registry runs. Common setup then runs per-entity init on the main thread. The
 * attribute creation event attaches an attribute map to each mob type, including SPOOK from
 * SpookRegistry.
 */
package net.mcreator.thestrongvindicator.init;

import net.mcreator.thestrongvindicator.entity.BlademasterEntity;
import net.mcreator.thestrongvindicator.entity.BombEntity;
import net.mcreator.thestrongvindicator.entity.BomberEntity;
import net.mcreator.thestrongvindicator.entity.CoderEntity;
import net.mcreator.thestrongvindicator.entity.GunslingerEntity;
import net.mcreator.thestrongvindicator.entity.SpookEntity;
import net.mcreator.thestrongvindicator.entity.SpookRegistry;
import net.mcreator.thestrongvindicator.entity.ViaxeologerEntity;
import net.mcreator.thestrongvindicator.entity.VindicationerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheStrongVindicatorModEntities {
    /**
     * This must be declared before the entity fields. Static initializers run top to bottom, and
     * register reads REGISTRY, which would still be null for any field declared above it.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
            "the_strong_vindicator");

    /**
     * The registry path is "photonologer", not the field name, and that path is what forms the
     * type's ID. In the same way, GUNSLINGER registers as "marksman".
     */
    public static final RegistryObject<EntityType<ViaxeologerEntity>> VIAXEOLOGER = register("photonologer",
            EntityType.Builder.<ViaxeologerEntity>m_20704_(ViaxeologerEntity::new, MobCategory.MONSTER)
                    .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
                    .setCustomClientFactory(ViaxeologerEntity::new)
                    .m_20699_(0.6f, 1.8f));

    public static final RegistryObject<EntityType<GunslingerEntity>> GUNSLINGER = register("marksman",
            EntityType.Builder.<GunslingerEntity>m_20704_(GunslingerEntity::new, MobCategory.MONSTER)
                    .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
                    .setCustomClientFactory(GunslingerEntity::new)
                    .m_20699_(0.6f, 1.8f));

    public static final RegistryObject<EntityType<VindicationerEntity>> VINDICATIONER = register("vindicationer",
            EntityType.Builder.<VindicationerEntity>m_20704_(VindicationerEntity::new, MobCategory.MONSTER)
                    .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
                    .setCustomClientFactory(VindicationerEntity::new)
                    .m_20699_(0.6f, 1.8f));

    /**
     * Uses the same settings as the other mobs except for the last argument, which is 1.95f
     * instead of 1.8f.
     */
    public static final RegistryObject<EntityType<CoderEntity>> CODER = register("coder",
            EntityType.Builder.<CoderEntity>m_20704_(CoderEntity::new, MobCategory.MONSTER)
                    .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
                    .setCustomClientFactory(CoderEntity::new)
                    .m_20699_(0.6f, 1.95f));

    public static final RegistryObject<EntityType<BomberEntity>> BOMBER = register("bomber",
            EntityType.Builder.<BomberEntity>m_20704_(BomberEntity::new, MobCategory.MONSTER)
                    .setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
                    .setCustomClientFactory(BomberEntity::new)
                    .m_20699_(0.6f, 1.8f));

    /**
     * Unlike the mobs, the bomb is in MobCategory.MISC, uses update interval 1 instead of 3, and
     * passes 0.5f for both m_20699_ arguments.
     */
    public static final RegistryObject<EntityType<BombEntity>> BOMB = register("bomb",
            EntityType.Builder.<BombEntity>m_20704_(BombEntity::new, MobCategory.MISC)
                    .setCustomClientFactory(BombEntity::new).setShouldReceiveVelocityUpdates(true)
                    .setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));

    public static final RegistryObject<EntityType<BlademasterEntity>> BLADEMASTER = register("blademaster",
            EntityType.Builder.<BlademasterEntity>m_20704_(BlademasterEntity::new, MobCategory.MONSTER)
                    .setShouldReceiveVelocityUpdates(true)
                    .setTrackingRange(64)
                    .setUpdateInterval(3)
                    .setCustomClientFactory(BlademasterEntity::new)
                    .m_20699_(0.6f, 1.8f));

    private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
            EntityType.Builder<T> entityTypeBuilder) {
        // The builder is captured and only built inside the supplier when the deferred register
        // runs, so the returned RegistryObject cannot be resolved with get() before then. m_20712_
        // receives the same registryname that is given to REGISTRY.register.
        return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
    }

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // Queued work runs on the main thread after parallel common setup, so each listed init
        // call runs once, in the order shown, away from the concurrent loading threads.
        event.enqueueWork(() -> {
            ViaxeologerEntity.init();
            GunslingerEntity.init();
            VindicationerEntity.init();
            BomberEntity.init();
            BlademasterEntity.init();
        });
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // get() is valid here because the attribute event fires after entity types are registered.
        // Each put pairs a type with its own class's createAttributes builder, finished by
        // m_22265_. BOMB is not listed.
        event.put(VIAXEOLOGER.get(), ViaxeologerEntity.createAttributes().m_22265_());
        event.put(CODER.get(), CoderEntity.createAttributes().m_22265_());
        event.put(GUNSLINGER.get(), GunslingerEntity.createAttributes().m_22265_());
        event.put(VINDICATIONER.get(), VindicationerEntity.createAttributes().m_22265_());
        event.put(SpookRegistry.SPOOK.get(), SpookEntity.createAttributes().m_22265_());
        event.put(BOMBER.get(), BomberEntity.createAttributes().m_22265_());
        event.put(BLADEMASTER.get(), BlademasterEntity.createAttributes().m_22265_());
    }

}
