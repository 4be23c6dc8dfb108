/*
 * Creates and registers the Necrologer, Exanimator and electric ball entity types, the shocking
 * effect and five items inside RegisterEvent callbacks, and keeps each one in a public static
 * field for the rest of the mod. The entity and item fields start null and are assigned only
 * inside the callback for their registry key. Any code that reads them, including the attribute
 * handler, the spawn egg suppliers, the creative-tab handler and the client renderers, depends on
 * that callback having run first. The effect, by contrast, is built when the class loads and is
 * only registered later.
 */
package net.mcreator.thestrongvindicator;

import net.mcreator.thestrongvindicator.effect.ShockingEffect;
import net.mcreator.thestrongvindicator.entity.ElectricBallEntity;
import net.mcreator.thestrongvindicator.entity.ExanimatorEntity;
import net.mcreator.thestrongvindicator.entity.NecrologerEntity;
import net.mcreator.thestrongvindicator.item.BonesawItem;
import net.mcreator.thestrongvindicator.item.ExanimatorArmItem;
import net.mcreator.thestrongvindicator.item.ExanimatorHeadItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class NecrocusRegistry {
    /**
     * Private constructor: the class holds only static state and is not instantiated.
     */
    private NecrocusRegistry() {}

    /**
     * Builds the namespaced key for every object registered below, e.g. id("bonesaw") yields
     * the_strong_vindicator:bonesaw.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("the_strong_vindicator", path);
    }

    /* ---------------- entities ---------------- */
    public static EntityType<NecrologerEntity> NECROLOGER;
    public static EntityType<ExanimatorEntity> EXANIMATOR;
    public static EntityType<ElectricBallEntity> ELECTRIC_BALL;

    /* ---------------- effects ---------------- */
    public static final MobEffect SHOCKING = new ShockingEffect();

    /* ---------------- items ---------------- */
    public static Item BONESAW;
    public static Item EXANIMATOR_HEAD;
    public static Item EXANIMATOR_ARM;

    public static Item NECROLOGER_SPAWN_EGG;
    public static Item EXANIMATOR_SPAWN_EGG;

    /* ================= REGISTER ================= */

    @SubscribeEvent
    public static void onRegister(RegisterEvent event) {

        /* ---------- ENTITIES ---------- */
        event.register(ForgeRegistries.Keys.ENTITY_TYPES, helper -> {

            // Each type is built inside the callback, so it is created only while the entity-type
            // registry is being filled. The id string given to the builder matches the key used in
            // helper.register below.
            NECROLOGER = EntityType.Builder.<NecrologerEntity>m_20704_(
                            NecrologerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_("the_strong_vindicator:necrologer");

            EXANIMATOR = EntityType.Builder.<ExanimatorEntity>m_20704_(
                            ExanimatorEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.8F, 3.4F)
                    .m_20702_(10)
                    .m_20712_("the_strong_vindicator:exanimator");

            // The projectile uses MobCategory.MISC and an extra m_20717_(10) step that the two
            // mobs lack. It also receives no attribute set in onAttributes.
            ELECTRIC_BALL = EntityType.Builder.<ElectricBallEntity>m_20704_(
                            ElectricBallEntity::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("the_strong_vindicator:electric_ball");

            // register is given the field's current object, so each field must be assigned above
            // before it is passed here.
            helper.register(id("necrologer"), NECROLOGER);
            helper.register(id("exanimator"), EXANIMATOR);
            helper.register(id("electric_ball"), ELECTRIC_BALL);
        });

        /* ---------- EFFECTS ---------- */
        event.register(ForgeRegistries.Keys.MOB_EFFECTS, helper ->
                helper.register(id("shocking"), SHOCKING));

        /* ---------- ITEMS ---------- */
        event.register(ForgeRegistries.Keys.ITEMS, helper -> {

            // Items are built inside the item callback, so their constructors run only at item
            // registration time.
            BONESAW = new BonesawItem(new Item.Properties());

            // Both Exanimator parts get an m_41503_ value (64 here, 500 for the arm) and epic
            // rarity.
            EXANIMATOR_HEAD = new ExanimatorHeadItem(
                    new Item.Properties()
                            .m_41503_(64)
                            .m_41497_(Rarity.EPIC));

            EXANIMATOR_ARM = new ExanimatorArmItem(
                    new Item.Properties()
                            .m_41503_(500)
                            .m_41497_(Rarity.EPIC));

            // The egg gets a lambda that reads NECROLOGER each time it is called, not when the egg
            // is built. It therefore returns the entity type once the entity callback has assigned
            // the field.
            NECROLOGER_SPAWN_EGG = new ForgeSpawnEggItem(
                    () -> NECROLOGER,
                    0x3B3B3B,
                    0xC9C2A5,
                    new Item.Properties());

            EXANIMATOR_SPAWN_EGG = new ForgeSpawnEggItem(
                    () -> EXANIMATOR,
                    0x4F5F4A,
                    0x66CCFF,
                    new Item.Properties());

            helper.register(id("bonesaw"), BONESAW);
            helper.register(id("exanimator_head"), EXANIMATOR_HEAD);
            helper.register(id("exanimator_arm"), EXANIMATOR_ARM);
            helper.register(id("necrologer_spawn_egg"), NECROLOGER_SPAWN_EGG);
            helper.register(id("exanimator_spawn_egg"), EXANIMATOR_SPAWN_EGG);
        });
    }

    /* ================= ATTRIBUTES ================= */

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Only the two mobs get attribute sets here. NECROLOGER and EXANIMATOR must already be
        // assigned by onRegister when this event fires.
        event.put(NECROLOGER, NecrologerEntity.createAttributes().m_22265_());
        event.put(EXANIMATOR, ExanimatorEntity.createAttributes().m_22265_());
    }

    /* ================= CREATIVE TABS ================= */

    @SubscribeEvent
    public static void onCreativeTab(BuildCreativeModeTabContentsEvent e) {

        // remove spawn eggs 
        if (e.getTabKey() == CreativeModeTabs.f_256731_) {
            // Entries matching a fresh single stack of each egg are removed, so the registered
            // eggs do not show in that tab.
            e.getEntries().remove(new ItemStack(NECROLOGER_SPAWN_EGG));
            e.getEntries().remove(new ItemStack(EXANIMATOR_SPAWN_EGG));
        }

        //  add weapons
        if (e.getTabKey() == CreativeModeTabs.f_256797_) {
            // The event fires once per tab, so this key check keeps the bonesaw, head and arm out
            // of every other tab.
            e.m_246326_(BONESAW);
            e.m_246326_(EXANIMATOR_HEAD);
            e.m_246326_(EXANIMATOR_ARM);
        }
    }
}
