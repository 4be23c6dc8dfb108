/*
 * Moves five spawn eggs between creative tabs while each tab's contents are built. The handler
 * runs once per tab. It takes the eggs out of one tab named in CreativeModeTabs and adds them to
 * every tab whose key matches the mod's namespace string.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.init.TheStrongVindicatorModItems;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the mod event bus, where Forge posts this tab-building event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpawnEggTabEvents
{		
    /**
     * Lowest priority makes this run after higher-priority handlers, so entries they add are
     * already in place when the removals run.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBuildTabContents(BuildCreativeModeTabContentsEvent tabData)
    {
        //removes the mod's spawn eggs from the vanilla spawn egg tab
    	if (tabData.getTabKey() == CreativeModeTabs.f_256731_)
        {

            // Each removal builds a fresh stack of the egg item and needs the entries collection
            // to match it against an existing entry; nothing changes if none matches.
            tabData.getEntries().remove(new ItemStack(TheStrongVindicatorModItems.VIAXEOLOGER_SPAWN_EGG.get()));

            tabData.getEntries().remove(new ItemStack(TheStrongVindicatorModItems.GUNSLINGER_SPAWN_EGG.get()));

            tabData.getEntries().remove(new ItemStack(TheStrongVindicatorModItems.VINDICATIONER_SPAWN_EGG.get()));

            tabData.getEntries().remove(new ItemStack(TheStrongVindicatorModItems.BOMBER_SPAWN_EGG.get()));

            tabData.getEntries().remove(new ItemStack(TheStrongVindicatorModItems.CODER_SPAWN_EGG.get()));

        }
        //adds them to the mod's own tabs instead
        if (tabData.getTabKey().m_135782_().m_135827_().equals("the_strong_vindicator"))
        {
            tabData.m_246326_(TheStrongVindicatorModItems.VIAXEOLOGER_SPAWN_EGG.get());
            tabData.m_246326_(TheStrongVindicatorModItems.GUNSLINGER_SPAWN_EGG.get());
            tabData.m_246326_(TheStrongVindicatorModItems.VINDICATIONER_SPAWN_EGG.get());
            tabData.m_246326_(TheStrongVindicatorModItems.BOMBER_SPAWN_EGG.get());
            tabData.m_246326_(TheStrongVindicatorModItems.CODER_SPAWN_EGG.get());
        }
    }
}
