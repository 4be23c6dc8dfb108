/*
 * Creates four entity types and three spawn eggs in the mod's registries, gives three of those
 * types their attribute sets, and checks a persistent-data flag on every living-entity tick. A
 * single RegisterEvent handler fills the public static fields. The attribute handler and the eggs
 * then read those same fields, so they depend on the entity-type callback having run first. The
 * outer handlers listen on the mod bus, while the nested class uses the default Forge bus.
 */
package net.mcreator.thestrongvindicator.init;

import net.mcreator.thestrongvindicator.entity.IllagerEntity;
import net.mcreator.thestrongvindicator.entity.SkeletonFangEntity;
import net.mcreator.thestrongvindicator.entity.SummonerEntity;
import net.mcreator.thestrongvindicator.entity.ZombieBruteEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SummonerEntities {

    /**
     * These stay null until onRegister's ENTITY_TYPES callback assigns them; the attribute handler
     * and the egg suppliers read them afterwards.
     */
    public static EntityType<SummonerEntity> SUMMONER;
    public static EntityType<ZombieBruteEntity> ZOMBIE_BRUTE;
    public static EntityType<SkeletonFangEntity> SKELETON_FANG;
    public static EntityType<IllagerEntity> ILLAGER;

    /**
     * Assigned in the ITEMS callback; SKELETON_FANG gets no egg.
     */
    public static Item SUMMONER_EGG;
    public static Item ZOMBIE_BRUTE_EGG;
    public static Item ILLAGER_EGG;

    /**
     * Puts a path under the "the_strong_vindicator" namespace, so "summoner" becomes
     * the_strong_vindicator:summoner, the same text given to that builder's final call.
     */
    private static ResourceLocation rl(String path) {
        return new ResourceLocation("the_strong_vindicator", path);
    }

    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {

        // The callback runs only for the entity-type registry. Types are built first and then
        // registered under rl ids in the same order.
        event.register(ForgeRegistries.Keys.ENTITY_TYPES, helper -> {

            SUMMONER = EntityType.Builder.<SummonerEntity>m_20704_(SummonerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_("the_strong_vindicator:summoner");

            ZOMBIE_BRUTE = EntityType.Builder.<ZombieBruteEntity>m_20704_(ZombieBruteEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 1.9F)
                    .m_20702_(8)
                    .m_20712_("the_strong_vindicator:zombie_brute");

            // Unlike the other three, this type is in MobCategory.MISC, gets a smaller int (6),
            // and has one extra builder call, with 2.
            SKELETON_FANG = EntityType.Builder.<SkeletonFangEntity>m_20704_(SkeletonFangEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.8F)
                    .m_20702_(6)
                    .m_20717_(2)
                    .m_20712_("the_strong_vindicator:skeleton_fang");

            ILLAGER = EntityType.Builder.<IllagerEntity>m_20704_(IllagerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_("the_strong_vindicator:illager");

            helper.register(rl("summoner"), SUMMONER);
            helper.register(rl("zombie_brute"), ZOMBIE_BRUTE);
            helper.register(rl("skeleton_fang"), SKELETON_FANG);
            helper.register(rl("illager"), ILLAGER);
        });

        event.register(ForgeRegistries.Keys.ITEMS, helper -> {

            // The supplier reads SUMMONER when the egg asks for its type, not at construction, so
            // the egg never holds whatever the field contained while items were being registered.
            // The two hex values are the egg's two colours.
            SUMMONER_EGG = new ForgeSpawnEggItem(
                    () -> SUMMONER,
                    0x4A2F6B,
                    0xC9A227,
                    new Item.Properties()
            );

            ZOMBIE_BRUTE_EGG = new ForgeSpawnEggItem(
                    () -> ZOMBIE_BRUTE,
                    0x2F5D3A,
                    0x6B6B6B,
                    new Item.Properties()
            );

            ILLAGER_EGG = new ForgeSpawnEggItem(
                    () -> ILLAGER,
                    0x959B9B,
                    0x5A4A3A,
                    new Item.Properties()
            );

            helper.register(rl("summoner_spawn_egg"), SUMMONER_EGG);
            helper.register(rl("zombie_brute_spawn_egg"), ZOMBIE_BRUTE_EGG);
            helper.register(rl("illager_spawn_egg"), ILLAGER_EGG);
        });
    }

    /**
     * Keyed by the type fields, which must already be set. ZOMBIE_BRUTE takes its builder from
     * m_34328_ instead of a createAttributes method, and SKELETON_FANG gets no entry.
     */
    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(SUMMONER, SummonerEntity.createAttributes().m_22265_());
        event.put(ZOMBIE_BRUTE, ZombieBruteEntity.m_34328_().m_22265_());
        event.put(ILLAGER, IllagerEntity.createAttributes().m_22265_());
    }

    @Mod.EventBusSubscriber(modid = "the_strong_vindicator")
    public static class Events {

        /**
         * Fires for every living entity on every tick. The "tsv_fireproof" flag is the last of
         * three conditions, so m_20095_ runs only when the level field is false, m_6060_ returns
         * true and the flag is set.
         */
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity entity = event.getEntity();
            if (!entity.m_9236_().f_46443_
                    && entity.m_6060_()
                    && entity.getPersistentData().m_128471_("tsv_fireproof")) {

                entity.m_20095_();
            }
        }
    }
}
