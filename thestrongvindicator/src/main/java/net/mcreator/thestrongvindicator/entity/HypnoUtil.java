/*
 * Keeps hypnosis state in each mob's persistent NBT as expiry times compared against the level's
 * m_46467_ value, so the state lapses without the tag being removed. makeHostile stamps a hostile
 * expiry and installs HypnotizedAttackGoal at most once. recruit stamps an owner UUID with its own
 * expiry and then passes null to m_6710_ and m_6703_, and getOwner returns that owner only until
 * the expiry passes.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;

/**
 * Shared hypnosis helpers that keep the per-mob state in persistent NBT and goals.
 */
public final class HypnoUtil {
    /**
     * Values stored under the two Until keys are absolute expiry times, not remaining durations.
     */
    public static final String KEY_HOSTILE_UNTIL = "HypnoHostileUntil";
    public static final String KEY_OWNER = "HypnoOwner";
    public static final String KEY_OWNER_UNTIL = "HypnoOwnerUntil";

    private HypnoUtil() {
    }

    /** True if {@code mob} is eligible to be hypnotized this tick. */
    public static boolean canBeMadeHostile(Mob mob) {
        // Only living PathfinderMobs qualify; enemies, raiders, hypnotists, tamables for which
        // m_21824_ is true, and mobs already made hostile are all refused.
        if (!(mob instanceof PathfinderMob) || !mob.m_6084_())
            return false;
        if (mob instanceof Enemy || mob instanceof Raider || mob instanceof HypnotistEntity)
            return false;
        if (mob instanceof TamableAnimal tame && tame.m_21824_())
            return false;
        return !isMadeHostile(mob);
    }

    public static boolean isMadeHostile(Mob mob) {
        // Hostile while the stored expiry is later than the current m_46467_ value; once it
        // passes, the check fails and the tag is left in place.
        return mob.getPersistentData().m_128454_(KEY_HOSTILE_UNTIL) > mob.m_9236_().m_46467_();
    }

    public static void makeHostile(Mob mob, int durationTicks) {
        // Overwrites any earlier expiry, so a repeat call restarts the full duration rather than
        // adding to it.
        mob.getPersistentData().m_128356_(KEY_HOSTILE_UNTIL, mob.m_9236_().m_46467_() + durationTicks);
        ensureGoals(mob);
    }

    public static void ensureGoals(Mob mob) {
        if (mob instanceof PathfinderMob pathfinder) {
            // Scans the existing goals so repeated calls never stack a second
            // HypnotizedAttackGoal; a mob that is not a PathfinderMob gets no goal.
            boolean present = pathfinder.f_21345_.m_148105_().stream()
                    .anyMatch(w -> w.m_26015_() instanceof HypnotizedAttackGoal);
            if (!present) {
                pathfinder.f_21345_.m_25352_(0, new HypnotizedAttackGoal(pathfinder, 1.2D));
            }
        }
    }

    public static void recruit(Mob mob, Player owner, int durationTicks) {
        CompoundTag tag = mob.getPersistentData();
        tag.m_128362_(KEY_OWNER, owner.m_20148_());
        tag.m_128356_(KEY_OWNER_UNTIL, mob.m_9236_().m_46467_() + durationTicks);
        mob.m_6710_(null);
        mob.m_6703_(null);
    }

    @Nullable
    public static UUID getOwner(Mob mob) {
        CompoundTag tag = mob.getPersistentData();
        // Requires both the owner key and an unexpired owner expiry, so a stale owner reads as
        // null.
        if (tag.m_128403_(KEY_OWNER) && tag.m_128454_(KEY_OWNER_UNTIL) > mob.m_9236_().m_46467_()) {
            return tag.m_128342_(KEY_OWNER);
        }
        return null;
    }
}
