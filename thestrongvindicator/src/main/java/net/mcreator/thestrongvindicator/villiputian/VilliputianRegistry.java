/*
 * Declares the mod's entities, items, blocks, block entity, effects, potions and world feature as
 * lazy entries in seven Forge deferred registers, and fills in the extra data the game needs for
 * them through mod-bus events. Each static field holds a supplier that runs only when Forge fires
 * the matching registry event, which happens after register(bus) has attached all seven registers.
 * The event handlers and randomHouse then read the finished objects through get(), so none of them
 * may run before registration is done. Attribute creation, brewing setup and creative tab filling
 * each read the same RegistryObject fields, so those fields are the single source of truth.
 */
package net.mcreator.thestrongvindicator.villiputian;

import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = VilliputianRegistry.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class VilliputianRegistry {
    /**
     * The id for every register below, and also the prefix of each entity type's string id built
     * as MODID + ":name".
     */
    public static final String MODID = "the_strong_vindicator";

    /**
     * Nothing queued on these registers exists in the game until register(bus) attaches them to
     * the mod event bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, MODID);
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, MODID);

    // ---- Entities ----
    public static final RegistryObject<EntityType<VilliputianEntity>> VILLIPUTIAN =
            ENTITIES.register("villiputian", () -> EntityType.Builder
                    .<VilliputianEntity>m_20704_(VilliputianEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 1.1f)
                    .m_20702_(10)
                    .m_20712_(MODID + ":villiputian"));

    /**
     * Uses MobCategory.MONSTER, unlike VILLIPUTIAN and MINI_STONE_GOLEM, which use MISC.
     */
    public static final RegistryObject<EntityType<IlliputianEntity>> ILLIPUTIAN =
            ENTITIES.register("illiputian", () -> EntityType.Builder
                    .<IlliputianEntity>m_20704_(IlliputianEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.5f, 1.1f)
                    .m_20702_(8)
                    .m_20712_(MODID + ":illiputian"));

    /**
     * Same MONSTER category as ILLIPUTIAN but with a larger first value of 0.8f instead of 0.5f in
     * m_20699_.
     */
    public static final RegistryObject<EntityType<ScavengerEntity>> SCAVENGER =
            ENTITIES.register("scavenger", () -> EntityType.Builder
                    .<ScavengerEntity>m_20704_(ScavengerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8f, 1.1f)
                    .m_20702_(8)
                    .m_20712_(MODID + ":scavenger"));

    public static final RegistryObject<EntityType<MiniStoneGolemEntity>> MINI_STONE_GOLEM =
            ENTITIES.register("mini_stone_golem", () -> EntityType.Builder
                    .<MiniStoneGolemEntity>m_20704_(MiniStoneGolemEntity::new, MobCategory.MISC)
                    .m_20699_(0.9f, 1.6f)
                    .m_20702_(10)
                    .m_20712_(MODID + ":mini_stone_golem"));

    // ---- Items ----
    public static final RegistryObject<Item> EMERALD_SHARD =
            ITEMS.register("emerald_shard", () -> new Item(new Item.Properties()));

    /**
     * The RegistryObject itself is passed, not get(), so the egg can be built before its entity
     * type is resolved; the two hex ints are the egg's colours.
     */
    public static final RegistryObject<Item> VILLIPUTIAN_SPAWN_EGG =
            ITEMS.register("villiputian_spawn_egg",
                    () -> new ForgeSpawnEggItem(VILLIPUTIAN, 0x7FB069, 0xE8D8A8, new Item.Properties()));
    public static final RegistryObject<Item> ILLIPUTIAN_SPAWN_EGG =
            ITEMS.register("illiputian_spawn_egg",
                    () -> new ForgeSpawnEggItem(ILLIPUTIAN, 0x8F8A82, 0x3E8E6E, new Item.Properties()));
    public static final RegistryObject<Item> SCAVENGER_SPAWN_EGG =
            ITEMS.register("scavenger_spawn_egg",
                    () -> new ForgeSpawnEggItem(SCAVENGER, 0x6B6560, 0xC9B8A0, new Item.Properties()));
    public static final RegistryObject<Item> MINI_STONE_GOLEM_SPAWN_EGG =
            ITEMS.register("mini_stone_golem_spawn_egg",
                    () -> new ForgeSpawnEggItem(MINI_STONE_GOLEM, 0x7F7F7F, 0x5E7E4B, new Item.Properties()));

    // ---- Blocks & BlockItems ----
    public static final RegistryObject<Block> MINI_HOUSE_STONE = BLOCKS.register("mini_house_stone",
            () -> new MiniHouseBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_).m_60978_(2.0f).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> MINI_HOUSE_BRICK = BLOCKS.register("mini_house_brick",
            () -> new MiniHouseBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_).m_60978_(2.0f).m_60918_(SoundType.f_56742_)));
    public static final RegistryObject<Block> MINI_HOUSE_WOOD = BLOCKS.register("mini_house_wood",
            () -> new MiniHouseBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_).m_60978_(1.5f).m_60918_(SoundType.f_56736_)));

    /**
     * Each block item takes the same name as its block; its supplier calls get() on the block, so
     * the block must already be registered when the item register fires.
     */
    public static final RegistryObject<Item> MINI_HOUSE_STONE_ITEM = ITEMS.register("mini_house_stone",
            () -> new BlockItem(MINI_HOUSE_STONE.get(), new Item.Properties()));
    public static final RegistryObject<Item> MINI_HOUSE_BRICK_ITEM = ITEMS.register("mini_house_brick",
            () -> new BlockItem(MINI_HOUSE_BRICK.get(), new Item.Properties()));
    public static final RegistryObject<Item> MINI_HOUSE_WOOD_ITEM = ITEMS.register("mini_house_wood",
            () -> new BlockItem(MINI_HOUSE_WOOD.get(), new Item.Properties()));

    /**
     * One block entity type serves all three house blocks; a house block added later must also be
     * listed here, or it will not be valid for this type.
     */
    public static final RegistryObject<BlockEntityType<MiniHouseBlockEntity>> MINI_HOUSE_BE =
            BLOCK_ENTITIES.register("mini_house", () -> BlockEntityType.Builder
                    .m_155273_(MiniHouseBlockEntity::new,
                            MINI_HOUSE_STONE.get(), MINI_HOUSE_BRICK.get(), MINI_HOUSE_WOOD.get())
                    .m_58966_(null));

    /**
     * Picks one of the three house blocks from a draw of rng.m_188503_(3): 0 gives stone, 1 gives
     * brick, and any other value gives wood.
     */
    public static Block randomHouse(RandomSource rng) {
        int r = rng.m_188503_(3);
        return r == 0 ? MINI_HOUSE_STONE.get() : r == 1 ? MINI_HOUSE_BRICK.get() : MINI_HOUSE_WOOD.get();
    }

    // ---- Effects ----
    public static final RegistryObject<MobEffect> SHRINK = EFFECTS.register("shrink",
            () -> new ShrinkEffect(false, 0x8BD3FF));
    public static final RegistryObject<MobEffect> GROWTH = EFFECTS.register("growth",
            () -> new ShrinkEffect(true, 0xFFB84D));

    // ---- Potions ----
    public static final RegistryObject<Potion> SHRINK_POTION = POTIONS.register("shrink",
            () -> new Potion("shrink",
                    new MobEffectInstance(SHRINK.get(), 200)));
    public static final RegistryObject<Potion> GROWTH_POTION = POTIONS.register("growth",
            () -> new Potion("growth",
                    new MobEffectInstance(GROWTH.get(), 200)));
    /**
     * The long variants last twice as long; the strong ones half as long at amplifier 1.
     */
    public static final RegistryObject<Potion> LONG_SHRINK_POTION = POTIONS.register("long_shrink",
            () -> new Potion("shrink",
                    new MobEffectInstance(SHRINK.get(), 400)));
    /**
     * 100 ticks is 5 seconds; amplifier 1 is one level above the default 0.
     */
    public static final RegistryObject<Potion> STRONG_SHRINK_POTION = POTIONS.register("strong_shrink",
            () -> new Potion("shrink",
                    new MobEffectInstance(SHRINK.get(), 100, 1)));
    public static final RegistryObject<Potion> LONG_GROWTH_POTION = POTIONS.register("long_growth",
            () -> new Potion("growth",
                    new MobEffectInstance(GROWTH.get(), 400)));
    public static final RegistryObject<Potion> STRONG_GROWTH_POTION = POTIONS.register("strong_growth",
            () -> new Potion("growth",
                    new MobEffectInstance(GROWTH.get(), 100, 1)));

    /**
     * Built with NoneFeatureConfiguration.f_67815_, so the feature takes no configuration values.
     */
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> MINI_VILLAGE =
            FEATURES.register("mini_village",
                    () -> new MiniVillageFeature(NoneFeatureConfiguration.f_67815_));

    /**
     * Must run while the mod is being constructed, before Forge fires registry events. Forge fires
     * those events in its own fixed order, so the order of these calls does not decide which
     * registry fills first.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
        ITEMS.register(bus);
        BLOCKS.register(bus);
        BLOCK_ENTITIES.register(bus);
        EFFECTS.register(bus);
        POTIONS.register(bus);
        FEATURES.register(bus);
    }

    /**
     * Forge needs an attribute set for every living entity type it spawns. All four entity types
     * above get one here, and a new entity type added to ENTITIES must get one too.
     */
    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(VILLIPUTIAN.get(), VilliputianEntity.createVilliputianAttributes().m_22265_());
        event.put(ILLIPUTIAN.get(), IlliputianEntity.createIlliputianAttributes().m_22265_());
        event.put(SCAVENGER.get(), ScavengerEntity.createScavengerAttributes().m_22265_());
        event.put(MINI_STONE_GOLEM.get(), MiniStoneGolemEntity.createMiniGolemAttributes().m_22265_());
    }

    // Brewing: awkward potion + emerald shard -> shrink; shrink potion is brewed further into growth.
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // The common setup event can run in parallel with other mods, so the brewing changes are
        // queued to run later on the main thread.
        event.enqueueWork(() -> {
            // Each input and output is a potion item stack tagged with one potion through
            // PotionUtils.m_43549_.
            ItemStack awkwardPotion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_);
            ItemStack shrinkPotion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), SHRINK_POTION.get());
            ItemStack growthPotion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), GROWTH_POTION.get());
            // StrictNBTIngredient matches only a stack whose NBT is exactly the input's, so only a
            // potion carrying that exact tag is accepted, not any stack of the same item.
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(StrictNBTIngredient.of(awkwardPotion),
                    Ingredient.m_43929_(EMERALD_SHARD.get()), shrinkPotion));
            // The output of the first recipe is reused as the input here, so growth is brewed only
            // from the shrink potion and never straight from the first base potion.
            BrewingRecipeRegistry.addRecipe(new BrewingRecipe(StrictNBTIngredient.of(shrinkPotion),
                    Ingredient.m_43929_(Items.f_42592_), growthPotion));
        });
    }

    /**
     * Runs once for each creative tab; each branch checks the tab key, so the content below is
     * added only to three tabs.
     */
    @SubscribeEvent
    public static void onBuildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Tab keys are compared with ==, which works because each key is one shared constant.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            // Places the shard right after the stack of Items.f_42616_ rather than at the end of
            // the tab, and makes it show in both the parent tab and the search tab.
            event.getEntries().putAfter(new ItemStack(Items.f_42616_), new ItemStack(EMERALD_SHARD.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        } else if (event.getTabKey() == CreativeModeTabs.f_256788_) {
            // Adds only the three block items; the blocks themselves have no creative entry.
            event.m_246326_(MINI_HOUSE_STONE_ITEM.get());
            event.m_246326_(MINI_HOUSE_BRICK_ITEM.get());
            event.m_246326_(MINI_HOUSE_WOOD_ITEM.get());
        } else if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            // Shows each base potion in two container items, Items.f_42589_ and Items.f_42736_,
            // giving four entries; the long and strong variants are not listed.
            event.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), SHRINK_POTION.get()));
            event.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), SHRINK_POTION.get()));
            event.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), GROWTH_POTION.get()));
            event.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), GROWTH_POTION.get()));
        }
    }
}
