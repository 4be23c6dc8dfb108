/*
 * Declares the deferred registers for the vampire content, the tag that marks mobs for lightning
 * conversion, and the attribute hookup for both entity types. register must be given the mod bus
 * for the entity, effect and item entries to be created. The nested ModEvents class subscribes to
 * the mod bus on its own through its annotation. VampireEvents, VampireClientSetup and
 * RaidWaveMembers read VAMPIRE, FLEDER, CURSE and CONVERTIBLE_TAG from here.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.effect.VampireCurseEffect;
import net.mcreator.thestrongvindicator.entity.FlederEntity;
import net.mcreator.thestrongvindicator.entity.VampireEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the Vampire and Fleder entities, the Vampire Curse effect, and their spawn eggs.
 */
public class VampireRegistry {

    public static final String MODID = "the_strong_vindicator";

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /** Entities that turn into a Vampire when struck by lightning. */
    public static final TagKey<EntityType<?>> CONVERTIBLE_TAG = TagKey.m_203882_(Registries.f_256939_,
            new ResourceLocation(MODID, "vampire_convertible"));

    /**
     * Vampire and Fleder use the same builder arguments; only the factory and the name differ.
     */
    public static final RegistryObject<EntityType<VampireEntity>> VAMPIRE = ENTITIES.register("vampire",
            () -> EntityType.Builder.m_20704_(VampireEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 2.1f).m_20702_(10).m_20712_("vampire"));

    public static final RegistryObject<EntityType<FlederEntity>> FLEDER = ENTITIES.register("fleder",
            () -> EntityType.Builder.m_20704_(FlederEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 2.1f).m_20702_(10).m_20712_("fleder"));

    /**
     * The effect is constructed when the register fires. VampireEvents checks for this effect when
     * a player starts using an item.
     */
    public static final RegistryObject<MobEffect> CURSE = EFFECTS.register("vampire_curse", VampireCurseEffect::new);

    /**
     * Both spawn eggs take registry objects rather than built types, so creating the items does
     * not require the entity entries to have resolved.
     */
    public static final RegistryObject<Item> VAMPIRE_SPAWN_EGG = ITEMS.register("vampire_spawn_egg",
            () -> new ForgeSpawnEggItem(VAMPIRE, 0x2A0A14, 0xB01030, new Item.Properties()));
    public static final RegistryObject<Item> FLEDER_SPAWN_EGG = ITEMS.register("fleder_spawn_egg",
            () -> new ForgeSpawnEggItem(FLEDER, 0x3B2A2A, 0x7A1020, new Item.Properties()));

    /**
     * All three registers must be added to the same mod bus before registration runs. Leaving one
     * out means its entries are never created, and get on them fails.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
        EFFECTS.register(bus);
        ITEMS.register(bus);
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void attributes(EntityAttributeCreationEvent event) {
            // Both types get an attribute map here. The event fires after the entity types exist,
            // so get is valid at this point.
            event.put(VAMPIRE.get(), VampireEntity.createAttributes().m_22265_());
            event.put(FLEDER.get(), FlederEntity.createAttributes().m_22265_());
        }
    }
}
