/*
 * Declares the four ominous armor items through a Forge deferred item register. Once register is
 * called with the mod bus, it puts the items on that bus together with a listener that adds them
 * to one creative tab. The items are built from their suppliers when the register fires, not when
 * the fields are initialized.
 */
package net.mcreator.thestrongvindicator.armor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OminousArmorRegistry {

    public static final String MODID = "the_strong_vindicator";

    /**
     * Every entry is registered under the namespace in MODID.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final RegistryObject<Item> OMINOUS_HELMET =
            ITEMS.register("ominous_helmet",
                    () -> new OminousArmorItem(ArmorItem.Type.HELMET));
    public static final RegistryObject<Item> OMINOUS_CHESTPLATE =
            ITEMS.register("ominous_chestplate",
                    () -> new OminousArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> OMINOUS_LEGGINGS =
            ITEMS.register("ominous_leggings",
                    () -> new OminousArmorItem(ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> OMINOUS_BOOTS =
            ITEMS.register("ominous_boots",
                    () -> new OminousArmorItem(ArmorItem.Type.BOOTS));

    /**
     * Must be called once with the mod event bus, before registration runs; OminousArmorInit does
     * this from its static initializer.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
        modEventBus.addListener(OminousArmorRegistry::addToCreativeTab);
    }

    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared by identity, and any other tab gets nothing; the pieces are
        // offered helmet first and boots last.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(OMINOUS_HELMET);
            event.accept(OMINOUS_CHESTPLATE);
            event.accept(OMINOUS_LEGGINGS);
            event.accept(OMINOUS_BOOTS);
        }
    }
}
