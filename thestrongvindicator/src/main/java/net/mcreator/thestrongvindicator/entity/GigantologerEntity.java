/*
 * Defines a large mob that joins no raids, fights hostile mobs and attacks a player only while it
 * holds a grudge against that player. The goal setup in m_8099_ and the check in m_6779_ both read
 * the same per-player anger map. A player gains a grudge by damaging the mob, or when angerAt is
 * called from outside. Each m_8107_ call counts every grudge down by one, and m_7380_ and m_7378_
 * save and load the map under "AngryPlayers". Damage from other giants and from non-player
 * entities in the village_side tag is refused.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class GigantologerEntity extends GigantagerEntity {
    /**
     * Entity-type tag for the village's own side. Tagged entities are never chosen as targets, and
     * their hits are refused unless they come from a player.
     */
    public static final TagKey<EntityType<?>> VILLAGE_SIDE = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("the_strong_vindicator", "village_side"));
    /**
     * Starting value of a grudge. The value falls by one per m_8107_ call on the server, so a
     * fresh grudge lasts 6000 calls.
     */
    private static final int ANGER_TICKS = 6000;
    /**
     * Maps a player UUID to the calls left on that player's grudge. Having a key at all is what
     * makes the mob angry at that player.
     */
    private final Map<UUID, Integer> angerMap = new HashMap<>();

    public GigantologerEntity(EntityType<? extends GigantagerEntity> type, Level level) {
        super(type, level);
        // Calls super directly with false. The override below would pass false anyway, whatever
        // argument it was given.
        super.m_37897_(false);
        this.m_21530_();
    }

    public boolean m_37882_() {
        return false;
    }

    /**
     * Ignores its argument and always passes false up. Any caller trying to turn this on leaves it
     * off, and spawn setup and loading re-apply it as well.
     */
    public void m_37897_(boolean canJoinRaid) {
        super.m_37897_(false);
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12503_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12506_;
    }

    public float m_6100_() {
        return 0.55F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return GigantagerEntity.createAttributes();
    }

    protected void m_8099_() {
        super.m_8099_();
        // drop the raid goals declared as inner classes of Raider
        this.f_21345_.m_148105_().removeIf(w -> w.m_26015_().getClass().getEnclosingClass() == Raider.class);
        // Empties the inherited target selector entirely, so only the three goals added below can
        // pick targets.
        this.f_21346_.m_148105_().clear();
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        // Players are only picked when the predicate finds a live grudge, so an unprovoked player
        // is never hunted.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, 10, true, false, (e) -> e instanceof Player p && this.isAngryAt(p)));
        // Other mobs are filtered through isHostileMob, which rules out creepers and village_side
        // entities.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Mob.class, 5, true, false, GigantologerEntity::isHostileMob));
    }

    public static boolean isVillageSide(Entity e) {
        return e.m_6095_().m_204039_(VILLAGE_SIDE);
    }

    /**
     * A zombie type passes unless it is in the village_side tag. A creeper always fails, even
     * though it is an Enemy.
     */
    public static boolean isHostileMob(LivingEntity e) {
        return e instanceof Enemy && !(e instanceof Creeper) && !isVillageSide(e);
    }

    /**
     * A player must both hold a grudge and pass the parent check. A tagged entity is always
     * refused, and everything else is decided by the parent.
     */
    public boolean m_6779_(LivingEntity target) {
        if (target instanceof Player p) {
            return this.isAngryAt(p) && super.m_6779_(target);
        } else if (isVillageSide(target)) {
            return false;
        } else {
            return super.m_6779_(target);
        }
    }

    public void angerAt(Player player) {
        // put overwrites any existing entry, so hitting the mob again resets the grudge to the
        // full 6000 rather than adding to it.
        this.angerMap.put(player.m_20148_(), ANGER_TICKS);
    }

    public boolean isAngryAt(LivingEntity entity) {
        return entity instanceof Player p && this.angerMap.containsKey(p.m_20148_());
    }

    public void m_8107_() {
        super.m_8107_();
        // The isEmpty test skips both map passes when no grudge exists.
        if (!this.m_9236_().f_46443_ && !this.angerMap.isEmpty()) {
            this.angerMap.replaceAll((id, ticks) -> ticks - 1);
            // Decrement first, then prune. An entry at 1 drops to 0 and is removed in the same
            // call.
            this.angerMap.values().removeIf((ticks) -> ticks <= 0);
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        Entity attacker = source.m_7639_();
        // Damage from another giant is refused whatever the amount.
        if (attacker instanceof GigantologerEntity) {
            return false;
        } else if (attacker != null && !(attacker instanceof Player) && isVillageSide(attacker)) {
            return false;
        } else {
            // The grudge is recorded before super runs, so it starts even if the parent handler
            // then rejects the damage. An attacker of null, such as a source with no entity, skips
            // straight to super.
            if (attacker instanceof Player p && !this.m_9236_().f_46443_) {
                this.angerAt(p);
            }

            return super.m_6469_(source, amount);
        }
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // Iterates over a copy so that calling m_146870_ on each passenger cannot disturb the loop
        // if it changes the live passenger list.
        Iterator iterator = List.copyOf(this.m_20197_()).iterator();

        while (iterator.hasNext()) {
            Entity passenger = (Entity) iterator.next();
            passenger.m_146870_();
        }

        this.m_37897_(false);
        return data;
    }

    /**
     * Answers false whatever the distance to the nearest player.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ListTag list = new ListTag();
        // Writes one compound per grudge holding the UUID and the remaining count. An empty map
        // writes an empty list.
        this.angerMap.forEach((id, ticks) -> {
            CompoundTag c = new CompoundTag();
            c.m_128362_("Player", id);
            c.m_128405_("Ticks", ticks);
            list.add(c);
        });
        tag.m_128365_("AngryPlayers", list);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Clears first so that grudges already in memory never survive a load. Type 10 is the NBT
        // compound id, so entries of any other type are not read.
        this.angerMap.clear();
        ListTag list = tag.m_128437_("AngryPlayers", 10);

        for (int i = 0; i < list.size(); ++i) {
            CompoundTag c = list.m_128728_(i);
            this.angerMap.put(c.m_128342_("Player"), c.m_128451_("Ticks"));
        }

        this.m_37897_(false);
    }
}
