/*
 * Registers the fire saber item and adds it to one built-in creative tab when that tab's contents
 * are built. register() is the only entry point: it attaches the item register, adds the tab
 * listener and passes the same bus on to NomadRegistry.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.item.FireSaberItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FireSaberRegistry {
    public static final String MODID = "the_strong_vindicator";
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // Register the Fire Saber item
    public static final RegistryObject<Item> FIRE_SABER = ITEMS.register("fire_saber", FireSaberItem::new);

    /**
     * Must be given the mod event bus and called before registration, or FIRE_SABER never gets a
     * value and the listener never runs.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);

        // Add listener to register items in the creative tab
        eventBus.addListener(FireSaberRegistry::addToCreativeTab);
        
        NomadRegistry.register(eventBus);
    }

    // Add items to the creative tab
    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.accept(FIRE_SABER);
        }
    }
}
