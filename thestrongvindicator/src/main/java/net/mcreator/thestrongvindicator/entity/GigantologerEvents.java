/*
 * Forge event handlers that connect other mobs to the giant. Hostile mobs entering a level gain a
 * goal to target giants. A player hitting a village_side entity angers nearby giants. Village_side
 * entities are blocked from switching their target to a giant.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.Iterator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "the_strong_vindicator"
)
public class GigantologerEvents {
    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        if (!event.getLevel().m_5776_()) {
            if (event.getEntity() instanceof Mob mob) {
                // The same filter as isHostileMob, plus a GigantologerEntity exclusion so that
                // giants never get a goal to hunt each other.
                if (mob instanceof Enemy && !(mob instanceof Creeper) && !(mob instanceof GigantologerEntity) && !GigantologerEntity.isVillageSide(mob)) {
                    // Added at priority 3 alongside whatever target goals the mob already has.
                    mob.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(mob, GigantologerEntity.class, true));
                }

            }
        }
    }

    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        LivingEntity victim = event.getEntity();
        if (!victim.m_9236_().m_5776_()) {
            if (event.getSource().m_7639_() instanceof Player player) {
                // Hits on entities outside the tag do nothing here. The g == victim case below
                // only applies when the giant's own type is in the tag.
                if (!GigantologerEntity.isVillageSide(victim)) {
                    return;
                }

                // Grows the victim's box by 32 in every direction, so giants up to 32 blocks past
                // its edges are found.
                AABB box = victim.m_20191_().m_82400_(32.0);
                Iterator iterator = victim.m_9236_().m_45976_(GigantologerEntity.class, box).iterator();

                while (iterator.hasNext()) {
                    GigantologerEntity g = (GigantologerEntity) iterator.next();
                    // A giant is angered if it is the victim itself or if m_142582_ holds for the
                    // attacking player.
                    if (g == victim || g.m_142582_(player)) {
                        g.angerAt(player);
                    }
                }
            }

        }
    }

    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        if (event.getNewTarget() instanceof GigantologerEntity && GigantologerEntity.isVillageSide(event.getEntity())) {
            // Cancelling keeps a village_side entity on its old target instead of turning on a
            // giant.
            event.setCanceled(true);
        }

    }
}
