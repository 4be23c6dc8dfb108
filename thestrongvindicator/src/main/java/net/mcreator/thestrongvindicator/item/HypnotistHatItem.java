/*
 * Lets a player spend a durability point to hand a hostile mob to HypnoUtil for timed recruitment
 * under that player. A chain of guards returns PASS without spending anything: non-hostile
 * targets, bosses, mobs this player already owns, or an active cooldown. The client then just
 * swings. The server recruits, sets a one-second cooldown, shows particles and a sound, and spends
 * one durability. The tooltip shows uses left out of the maximum.
 */
package net.mcreator.thestrongvindicator.item;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.entity.HypnoUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.Tags;

/**
 * Hypnotist's Hat. 6 uses. Use it on a hostile mob to recruit it for 6000 ticks.
 * Does nothing on bosses.
 */
public class HypnotistHatItem extends Item {

    public static final int RECRUIT_TICKS = 6000; // 5 minutes
    public static final int MAX_CHARGES = 6;

    public HypnotistHatItem() {
        // Durability doubles as the charge count: max damage 6, one point spent per recruit.
        super(new Item.Properties().m_41503_(MAX_CHARGES).m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Needs both a Mob and an Enemy; a player or a passive animal falls through to default
        // handling.
        if (!(target instanceof Mob mob) || !(target instanceof Enemy))
            return InteractionResult.PASS;
        // Bosses cannot be recruited; no use is spent.
        if (mob.m_6095_().m_204039_(Tags.EntityTypes.BOSSES))
            return InteractionResult.PASS;
        // Already recruited by this player — nothing to do (and don't eat a use).
        UUID current = HypnoUtil.getOwner(mob);
        // current may be null for an unowned mob; calling equals on the player's UUID returns
        // false then instead of throwing.
        if (player.m_20148_().equals(current))
            return InteractionResult.PASS;
        // Still on cooldown.
        if (player.m_36335_().m_41519_(this))
            return InteractionResult.PASS;

        // The client stops here; everything below runs only on the server.
        if (player.m_9236_().f_46443_)
            return InteractionResult.m_19078_(true); // swing on client

        HypnoUtil.recruit(mob, player, RECRUIT_TICKS);
        // 1s cooldown after each use.
        player.m_36335_().m_41524_(this, 20);
        if (mob.m_9236_() instanceof ServerLevel sl)
            sl.m_8767_(ParticleTypes.f_123748_,
                    mob.m_20185_(), mob.m_20186_() + mob.m_20206_() * 0.6, mob.m_20189_(),
                    12, 0.4, 0.4, 0.4, 0.0);
        mob.m_9236_().m_5594_(null, mob.m_20183_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.2F);
        // Spent last, only after recruiting went through; the break callback uses the hand holding
        // the hat.
        stack.m_41622_(1, player, p -> p.m_21190_(hand));

        return InteractionResult.m_19078_(false);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Uses left are max damage minus damage taken, e.g. after two recruits 6 - 2 = 4, shown as
        // 4 of 6.
        int remaining = stack.m_41776_() - stack.m_41773_();
        tooltip.add(Component.m_237115_("tooltip.the_strong_vindicator.hypnotist_hat.use"));
        tooltip.add(Component.m_237110_("tooltip.the_strong_vindicator.hypnotist_hat.charges", remaining, stack.m_41776_()));
    }
}
