/*
 * A hostile mob that carries a copy of a villager's state (villager data, trade offers, gossip tag
 * and xp) and turns back into a villager on the server once its master is found dead. The copy is
 * filled in through the public setters, passes through save and load unchanged, and is applied to
 * the new villager in revertToVillager. The master is kept only as a UUID, so each check looks it
 * up again in the server level. Conversion is triggered by the periodic check in m_8119_ or by any
 * direct call to revertToVillager.
 */
package net.mcreator.thestrongvindicator.entity;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Dynamic;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;

/**
 * Флейдер — враждебный моб, хранящий данные жителя, из которого он получился.
 *
 * Когда его мастер погибает, флейдер превращается обратно в жителя
 * с той же профессией, торговлей, репутацией и опытом.
 */
public class FlederEntity extends Monster {

    /**
     * Receives the DataResult error messages from encoding and decoding villagerData in save and
     * load.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /** UUID мастера флейдера. */
    @Nullable
    private UUID masterUUID;

    /** Данные жителя (профессия, уровень). */
    private VillagerData villagerData = new VillagerData(
            VillagerType.f_35821_, // PLAINS
            VillagerProfession.f_35585_, // NONE
            1);
    /** Сохранённые предложения торговли. */
    @Nullable
    private CompoundTag storedOffers;
    /** Сохранённые данные репутации. */
    @Nullable
    private Tag storedGossips;
    /** Накопленный опыт. */
    private int storedXp;

    public FlederEntity(EntityType<? extends FlederEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster base attribute set and overrides four values on top of it.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0) // здоровье
                .m_22268_(Attributes.f_22279_, 0.26) // скорость
                .m_22268_(Attributes.f_22281_, 3.0)  // урон
                .m_22268_(Attributes.f_22277_, 35.0); // follow range
    }

    @Override
    protected void m_8099_() {
        // In a goal selector, lower numbers run first, and the two priority-8 look goals share a
        // level. The last two calls fill a second selector with target goals, where retaliation at
        // 1 is tried before seeking the nearest player at 2.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    // === Master tracking ===

    @Nullable
    public UUID getMasterUUID() {
        return masterUUID;
    }

    public void setMaster(LivingEntity master) {
        // Only the UUID is kept, so the master does not have to stay loaded; a null master throws
        // a NullPointerException here.
        this.masterUUID = master.m_20148_();
    }

    public void setVillagerData(VillagerData data) {
        this.villagerData = data;
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }

    public void setStoredOffers(@Nullable CompoundTag offers) {
        this.storedOffers = offers;
    }

    public void setStoredGossips(@Nullable Tag gossips) {
        this.storedGossips = gossips;
    }

    public void setStoredXp(int xp) {
        this.storedXp = xp;
    }

    @Override
    public void m_8107_() {
        // Горит на солнце
        if (m_6084_() && m_21527_()) {
            m_20254_(8);
        }
        super.m_8107_();
    }

    /**
     * Если мастер флейдера загружен, но мёртв, флейдер превращается обратно в жителя.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Проверяем, жив ли мастер, каждые 20 тиков
        if (!m_9236_().f_46443_ && masterUUID != null && f_19797_ % 20 == 0) {
            Entity master = ((ServerLevel) m_9236_()).m_8791_(masterUUID);
            // A null lookup result, when no entity with that UUID is loaded, leaves the fleder
            // unchanged, and it retries at the next check.
            if (master != null && !master.m_6084_()) {
                // Мастер мёртв — флейдер не может оставаться злым
                revertToVillager();
            }
        }
    }

    // === Конверсия обратно ===

    /**
     * Превращает флейдера обратно в жителя.
     */
    public void revertToVillager() {
        // Both conditions must hold, otherwise the call does nothing.
        if (m_9236_() instanceof ServerLevel level && !m_213877_()) {
            Villager villager = this.m_21406_(EntityType.f_20492_, false);
            // If m_21406_ yields no villager, the stored data is dropped and nothing else runs.
            if (villager == null) {
                return;
            }

            // Восстанавливаем данные жителя
            villager.m_34375_(villagerData);
            // Восстанавливаем репутацию
            if (storedGossips != null) {
                // Without stored gossips or offers, the villager keeps whatever it was created
                // with.
                villager.m_35455_(storedGossips);
            }
            // Восстанавливаем торговлю
            if (storedOffers != null) {
                villager.m_35476_(new MerchantOffers(storedOffers));
            }
            // Applied unconditionally, so a fleder whose xp was never set yields a villager with
            // 0.
            villager.m_35546_(storedXp);

            // Runs only after all data has been copied, passing MobSpawnType.CONVERSION and null
            // for the last two arguments.
            villager.m_6518_(level, level.m_6436_(villager.m_20183_()),
                    MobSpawnType.CONVERSION, null, null);

            // Событие превращения
            level.m_5898_(null, 1027, villager.m_20183_(), 0);
        }
    }

    // === NBT сохранение ===

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (masterUUID != null) {
            // The key is written only when a master exists, matching the presence check on load.
            tag.m_128362_("MasterUUID", masterUUID);
        }
        // resultOrPartial logs any encode error and still writes a partial result if one exists;
        // with no result, the key is skipped.
        VillagerData.f_35550_.encodeStart(NbtOps.f_128958_, villagerData)
                .resultOrPartial(LOGGER::error)
                .ifPresent(nbt -> tag.m_128365_("VillagerData", nbt));
        if (storedOffers != null) {
            tag.m_128365_("Offers", storedOffers);
        }
        if (storedGossips != null) {
            tag.m_128365_("Gossips", storedGossips);
        }
        // Always written, unlike the nullable fields.
        tag.m_128405_("Xp", storedXp);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("MasterUUID")) {
            this.masterUUID = tag.m_128342_("MasterUUID");
        }
        // 10 and 9 are the NBT compound and list type ids. A key stored with another type is
        // skipped, and the field keeps its current value.
        if (tag.m_128425_("VillagerData", 10)) {
            VillagerData.f_35550_.parse(
                    new Dynamic<>(NbtOps.f_128958_, tag.m_128423_("VillagerData")))
                    .resultOrPartial(LOGGER::error)
                    .ifPresent(this::setVillagerData);
        }
        if (tag.m_128425_("Offers", 10)) {
            this.storedOffers = tag.m_128469_("Offers");
        }
        if (tag.m_128425_("Gossips", 9)) {
            // Each list element is read as a compound (type 10).
            this.storedGossips = tag.m_128437_("Gossips", 10);
        }
        // Read without a presence check, unlike every other key in this method.
        this.storedXp = tag.m_128451_("Xp");
    }

    // === Звуки ===

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12615_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12646_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12645_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Plays at volume 0.15 and pitch 1.0 for every step, ignoring pos and state.
        this.m_5496_(SoundEvents.f_12647_, 0.15f, 1.0f);
    }
}
