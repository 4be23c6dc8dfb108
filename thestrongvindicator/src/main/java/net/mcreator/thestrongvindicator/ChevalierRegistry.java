/*
 * Holds the deferred registers for the chevalier mob, its mace weapon, its spawn egg and two sound
 * events, all under the the_strong_vindicator namespace. Nothing is created until
 * register(IEventBus) attaches the three registers to the mod bus, which ChevalierEvents does from
 * a static initializer. Other code reaches the entries through the RegistryObject fields once
 * registration has run.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.entity.ChevalierEntity;
import net.mcreator.thestrongvindicator.item.MaceItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ChevalierRegistry {

    /**
     * Kept apart from the registers in BerserkerLillagerRegistry; both can share the namespace as
     * long as their entry names differ.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "the_strong_vindicator");

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "the_strong_vindicator");

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_strong_vindicator");

    // =========================
    // 🧭 ENTITÉ
    // =========================
    public static final RegistryObject<EntityType<ChevalierEntity>> CHEVALIER =
            ENTITIES.register("chevalier", () ->
                    EntityType.Builder.<ChevalierEntity>m_20704_(ChevalierEntity::new,
                                    MobCategory.MONSTER)
                            .m_20699_(0.7F, 2.1F)
                            .m_20702_(8)
                            .m_20712_(new ResourceLocation("the_strong_vindicator", "chevalier")
                                    .toString()));

    // =========================
    // ⚔️ ITEM (ARME)
    // =========================
    public static final RegistryObject<Item> MACE =
            ITEMS.register("mace", () ->
                    new MaceItem(new Item.Properties()));

    // =========================
    // 🧭 ITEM SPAWN EGG
    // =========================
    public static final RegistryObject<Item> CHEVALIER_SPAWN_EGG =
            ITEMS.register("chevalier_spawn_egg", () ->
                    new ForgeSpawnEggItem(CHEVALIER,
                            0x9AA0A6, 0x7A1F2B,
                            new Item.Properties()));

    // =========================
    // 🔊 SONS
    // =========================
    public static final RegistryObject<SoundEvent> CHEVALIER_DEATH = registerSound("entity.chevalier.death");
    /**
     * Both sounds are created through registerSound, so their ids follow its naming rule.
     */
    public static final RegistryObject<SoundEvent> CHEVALIER_STEP = registerSound("entity.chevalier.step");

    /**
     * Uses the name as both the registry path and the sound's location, so
     * "entity.chevalier.death" becomes the_strong_vindicator:entity.chevalier.death in both
     * places; sound definitions must use that id.
     */
    private static RegistryObject<SoundEvent> registerSound(String name) {
        return SOUNDS.register(name,
                () -> SoundEvent.m_262824_(
                        new ResourceLocation("the_strong_vindicator", name)));
    }

    // =========================
    // ⚙️ REGISTER
    // =========================
    public static void register(IEventBus bus) {
        // All three registers must be attached before the registry events fire; leaving out SOUNDS
        // would leave both sound fields empty.
        ENTITIES.register(bus);
        ITEMS.register(bus);
        SOUNDS.register(bus);
    }
}
