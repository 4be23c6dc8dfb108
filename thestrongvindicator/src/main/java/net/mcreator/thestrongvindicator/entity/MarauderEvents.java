/*
 * Clears a mob's new target on the Forge event bus whenever that target is an unrevealed
 * MarauderEntity; once the flag is set, targeting passes through unchanged.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator")
public class MarauderEvents {

    // Mobs cannot target a marauder while it is still disguised
    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        if (event.getEntity() instanceof Mob
                && event.getNewTarget() instanceof MarauderEntity marauder
                && !marauder.isRevealed()) {
            // Only Mob attackers are affected; players are not Mob, so they can still attack a
            // disguised marauder.
            event.setNewTarget(null);
        }
    }

}
