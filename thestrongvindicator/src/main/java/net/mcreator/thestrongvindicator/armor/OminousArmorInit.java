/*
 * Hooks the ominous armor registry onto the mod event bus when this class is initialized.
 */
package net.mcreator.thestrongvindicator.armor;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class OminousArmorInit {

    static {
        // This is a static initializer, so it runs once, on class load.
        OminousArmorRegistry.register(
                FMLJavaModLoadingContext.get().getModEventBus()
        );
    }
}
