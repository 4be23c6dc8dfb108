/*
 * Forge game-event handlers that create warriors from villagers and keep warriors on the
 * villagers' side. A main-hand interaction with a sword, axe, bow or crossbow on a qualifying
 * villager uses up one of that weapon, unless the player's ability flag is set. It also replaces
 * the villager with a warrior holding the weapon, placed with the same position, rotation and
 * name. Attack handling cancels any hit that a warrior makes on an iron golem, villager or
 * warrior. When a player hits one of those, every warrior within 24 blocks takes that player as
 * its target.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WarriorEvents {

    /**
     * Matches by item class, so subclasses of these four item types count too.
     */
    private static boolean isWarriorWeapon(ItemStack stack) {
        Item item = stack.m_41720_();
        return item instanceof SwordItem ||
               item instanceof AxeItem ||
               item instanceof BowItem ||
               item instanceof CrossbowItem;
    }

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        // Each failed check returns before the event is cancelled, so other interactions proceed
        // as normal.
        if (!(event.getTarget() instanceof Villager villager)) return;
        // Main hand only, so the off-hand pass of the same interaction cannot spawn a second
        // warrior.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        Player player = event.getEntity();
        if (!player.m_6144_()) return;

        ItemStack held = player.m_21120_(event.getHand());
        if (!isWarriorWeapon(held)) return;
        // The villager must fail the m_6162_ check and have one of the two listed professions.
        if (villager.m_6162_()) return;

        VillagerProfession prof = villager.m_7141_().m_35571_();
        boolean qualifies =
                prof == VillagerProfession.f_35585_ ||
                prof == VillagerProfession.f_35596_;
        if (!qualifies) return;

        // Cancellation happens on both sides, before the server-only check, so the client also
        // skips the villager's own handling; the result is m_19078_ of the client flag.
        event.setCanceled(true);
        event.setCancellationResult(
                InteractionResult.m_19078_(player.m_9236_().f_46443_));

        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        // If creation returns null nothing spawns, although the event is already cancelled.
        WarriorEntity warrior = WarriorRegistry.WARRIOR.get().m_20615_(level);
        if (warrior == null) return;

        warrior.m_7678_(villager.m_20185_(), villager.m_20186_(), villager.m_20189_(),
                villager.m_146908_(), villager.m_146909_());
        warrior.m_5616_(villager.m_6080_());
        if (villager.m_8077_()) warrior.m_6593_(villager.m_7770_());

        warrior.m_21530_();

        // Only one item from the held stack becomes the weapon, so the rest of a larger stack
        // stays with the player.
        ItemStack weapon = held.m_41777_();
        weapon.m_41764_(1);
        warrior.m_8061_(EquipmentSlot.MAINHAND, weapon);

        if (!player.m_150110_().f_35937_) {
            held.m_41774_(1);
        }

        // The villager is removed before the warrior is added. Ten particles and a sound then mark
        // the warrior's position.
        villager.m_146870_();

        level.m_7967_(warrior);
        level.m_8767_(ParticleTypes.f_123748_,
                warrior.m_20185_(), warrior.m_20186_() + 1.0, warrior.m_20189_(),
                10, 0.4, 0.6, 0.4, 0.02);
        level.m_5594_(null, warrior.m_20183_(),
                SoundEvents.f_11671_, SoundSource.NEUTRAL, 0.6f, 1.4f);
    }
    
    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        LivingEntity victim = event.getEntity();
        // Uses the source's entity, so attacks without one stop at the null check.
        Entity attacker = event.getSource().m_7639_();
        if (attacker == null) return;

        boolean victimIsFriend =
                victim instanceof IronGolem
                || victim instanceof Villager
                || victim instanceof WarriorEntity;

        // The attack is cancelled before any damage, so warriors cannot hurt golems, villagers or
        // each other.
        if (attacker instanceof WarriorEntity && victimIsFriend) {
            event.setCanceled(true);
            return;
        }
        // Only on the server: the victim's box, grown by 24, is searched, and every warrior in it
        // takes the player as its target, including a warrior that was itself the victim.
        if (attacker instanceof Player player && victimIsFriend && !victim.m_9236_().f_46443_) {
            AABB area = victim.m_20191_().m_82400_(24);
            for (WarriorEntity warrior : victim.m_9236_()
                    .m_45976_(WarriorEntity.class, area)) {
                warrior.m_6710_(player);
            }
        }
    }
}
