/*
 * Declares the Instrumentor entity type, the lute item and the Instrumentor spawn egg in deferred
 * registers, and answers two mod-bus events for them. Nothing here takes effect until register is
 * given the mod event bus, which attaches both registers. After that, the attribute handler and
 * the creative-tab handler can resolve the registry objects through get().
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.entity.InstrumentorEntity;
import net.mcreator.thestrongvindicator.item.LuteItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class InstrumentorRegistry {
    /**
     * Both registers use the mod's namespace, so the entries below get names such as
     * the_strong_vindicator:instrumentor.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    /**
     * The supplier runs only when the entity register fires. The id string given to the builder's
     * last call is built from the same namespace and path as the registry name.
     */
    public static final RegistryObject<EntityType<InstrumentorEntity>> INSTRUMENTOR = ENTITIES.register("instrumentor",
            () -> EntityType.Builder.<InstrumentorEntity>m_20704_(InstrumentorEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20702_(8)
                    .m_20712_(new ResourceLocation("the_strong_vindicator", "instrumentor").toString()));

    public static final RegistryObject<Item> LUTE = ITEMS.register("lute", () -> new LuteItem(new Item.Properties().m_41487_(1)));

    /**
     * The egg receives the RegistryObject itself rather than its value, so the entity type is
     * looked up when the egg needs it, after registration.
     */
    public static final RegistryObject<Item> INSTRUMENTOR_SPAWN_EGG = ITEMS.register("instrumentor_spawn_egg",
            () -> new ForgeSpawnEggItem(INSTRUMENTOR, 0x6B4A2B, 0xE8C25A, new Item.Properties()));

    /**
     * Call this once with the mod bus during mod construction. Without it none of the objects
     * above exist, and every get() on them fails.
     */
    public static void register(IEventBus modBus) {
        ENTITIES.register(modBus);
        ITEMS.register(modBus);
    }

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Pairs the Instrumentor type with the result of m_22265_ on the builder from
        // createAttributes. The type must be registered by then for get() to resolve.
        event.put(INSTRUMENTOR.get(), InstrumentorEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so this key check limits the lute to a single tab. The
        // spawn egg is not placed in any tab by this handler.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(LUTE);
        }

    }
}
