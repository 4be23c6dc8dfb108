/*
 * Answers three mod-bus events for the Plunderer: it attaches the attribute set, sets the natural
 * spawn placement and puts the cutlass in one creative tab. Each handler reads PlundererRegistry's
 * registry objects, so PlundererRegistry.register must have attached those registers first.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.entity.PlundererEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlundererModEvents {

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(PlundererRegistry.PLUNDERER.get(), PlundererEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onSpawnPlacement(SpawnPlacementRegisterEvent e) {
        // REPLACE overrides any placement already registered for this type. Spawns are then placed
        // on the ground using the motion-blocking-no-leaves heightmap and gated by
        // checkPlundererSpawnRules.
        e.register(PlundererRegistry.PLUNDERER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                PlundererEntity::checkPlundererSpawnRules,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

    @SubscribeEvent
    public static void onBuildTabs(BuildCreativeModeTabContentsEvent e) {
        // The event fires once per tab, so only this key receives the cutlass. The spawn egg is
        // not added to any tab here.
        if (e.getTabKey() == CreativeModeTabs.f_256797_) {
            e.m_246326_(PlundererRegistry.CUTLASS.get());
        }
    }
}
