/*
 * Registers two Bulker entity types in one deferred register and supplies their attributes. Unlike
 * BruteRegistry, this class has no static block and no subscriber annotation, so both steps happen
 * only when register is called with the mod bus.
 */
package net.mcreator.thestrongvindicator.init;

import net.mcreator.thestrongvindicator.entity.BulkerEntity;
import net.mcreator.thestrongvindicator.entity.BulkerPhase2Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BulkerEntities {
    /**
     * The namespace is written as a literal, equal to the MODID in the other registry classes.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
                    "the_strong_vindicator");

    public static final RegistryObject<EntityType<BulkerEntity>> BULKER =
            ENTITY_TYPES.register("bulker",
                    () -> EntityType.Builder.m_20704_(BulkerEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.95F)
                            .m_20702_(8)
                            .m_20712_("bulker"));

    /**
     * The phase 2 type is larger than BULKER (1.3 by 2.9 against 0.6 by 1.95) and uses 10 instead
     * of 8 in m_20702_.
     */
    public static final RegistryObject<EntityType<BulkerPhase2Entity>> BULKER_PHASE2 =
            ENTITY_TYPES.register("bulker_phase2",
                    () -> EntityType.Builder.m_20704_(BulkerPhase2Entity::new, MobCategory.MONSTER)
                            .m_20699_(1.3F, 2.9F)
                            .m_20702_(10)
                            .m_20712_("bulker_phase2"));

    /**
     * Must be called with the mod bus before the registry events fire. addListener lets the
     * private handler work without a SubscribeEvent annotation.
     */
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
        bus.addListener(BulkerEntities::onAttributes);
    }

    /**
     * Each type registered above gets an attribute entry built from its own createAttributes.
     */
    private static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(BULKER.get(), BulkerEntity.createAttributes().m_22265_());
        event.put(BULKER_PHASE2.get(), BulkerPhase2Entity.createAttributes().m_22265_());
    }
}
