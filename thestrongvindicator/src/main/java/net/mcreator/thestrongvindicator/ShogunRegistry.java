/*
 * Declares the Shogun entity type, its spawn egg and the katana item, and wires their registration
 * and listeners onto a given event bus. Nothing here takes effect until register is called.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.entity.ShogunEntity;
import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.mcreator.thestrongvindicator.item.KatanaItem;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ShogunRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    /**
     * The builder sits inside a supplier, so the entity type is only built when the deferred
     * register fires. SHOGUN.get() has nothing to return before that.
     */
    public static final RegistryObject<EntityType<ShogunEntity>> SHOGUN =
            ENTITIES.register("shogun", () -> EntityType.Builder
                    .m_20704_(ShogunEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 2.3f)
                    .m_20702_(10)
                    .m_20712_("shogun"));

    /**
     * The egg receives the SHOGUN registry object rather than a built type, so the item can be
     * created before the entity type is resolved.
     */
    public static final RegistryObject<Item> SHOGUN_SPAWN_EGG =
            ITEMS.register("shogun_spawn_egg", () -> new ForgeSpawnEggItem(SHOGUN, 0x111111, 0xD4AF37, new Item.Properties()));

    public static final RegistryObject<Item> KATANA =
            ITEMS.register("katana", () -> new KatanaItem(new Item.Properties()));

    /**
     * The bus passed in must be the one that fires this mod's registry and setup events. The two
     * listeners are added by hand because this class carries no subscriber annotation.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
        ITEMS.register(bus);

        bus.addListener(ShogunRegistry::onAttributes);
        bus.addListener(ShogunRegistry::onBuildCreativeTabs);
    }

    private static void onAttributes(EntityAttributeCreationEvent event) {
        // Without this put the Shogun type would have no attribute set. The attributes are built
        // from ShogunEntity.createAttributes when the event fires.
        event.put(SHOGUN.get(), ShogunEntity.createAttributes().m_22265_());
    }

    private static void onBuildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Only the tab whose key matches this constant gets the katana and the mallet; every other
        // tab passes through unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(KATANA);
            event.accept(TheStrongVindicatorModItems.MALLET);
        }
    }
}
