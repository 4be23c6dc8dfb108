/*
 * Adds brewing-stand recipes for growth and shrink potions, which it looks up by path in the
 * potion registry. Common setup queues register. register resolves each potion with find and
 * passes each base, ingredient and result to add. add drops any triple with a missing potion and
 * registers a PotionMix for the rest.
 */
package net.mcreator.thestrongvindicator.init;

import java.util.Map;

import net.mcreator.thestrongvindicator.NecrocusRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "the_strong_vindicator", bus = Mod.EventBusSubscriber.Bus.MOD)
public class PotionBrewingSetup {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers register to the main thread until after parallel setup, so
        // BrewingRecipeRegistry is not written from the concurrent loading threads.
        event.enqueueWork(PotionBrewingSetup::register);
    }

    private static void register() {
        Potion growth = find("growth");
        Potion longGrowth = find("long_growth");
        Potion strongGrowth = find("strong_growth");

        Potion shrink = find("shrink");
        Potion longShrink = find("long_shrink");
        Potion strongShrink = find("strong_shrink");

        if (growth != null) {
            add(Potions.f_43602_, Items.f_41953_, growth);
            add(growth, Items.f_42451_, longGrowth);
            add(growth, Items.f_42525_, strongGrowth);
        }

        // This block runs even when growth is missing. In that case the head recipe from growth is
        // skipped inside add, but the other recipes are still added if their potions exist.
        if (shrink != null) {
            add(growth, NecrocusRegistry.EXANIMATOR_HEAD, shrink);
            add(longGrowth, NecrocusRegistry.EXANIMATOR_HEAD, longShrink);
            add(strongGrowth, NecrocusRegistry.EXANIMATOR_HEAD, strongShrink);
            add(shrink, Items.f_42451_, longShrink);
            add(shrink, Items.f_42525_, strongShrink);
        }
    }

    // Looks up a registered potion by its path only, whatever its namespace.
    private static Potion find(String path) {
        // Returns the first match in registry iteration order, so when two namespaces share a
        // path, whichever comes first wins. Returns null when nothing matches.
        for (Map.Entry<ResourceKey<Potion>, Potion> e : ForgeRegistries.POTIONS.getEntries()) {
            if (e.getKey().m_135782_().m_135815_().equals(path)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void add(Potion from, Item ingredient, Potion to) {
        // Only the potions are checked. A null on either side means that potion was not found, so
        // the recipe is skipped.
        if (from == null || to == null) {
            return;
        }

        BrewingRecipeRegistry.addRecipe(new PotionMix(from, ingredient, to));
    }

    private record PotionMix(Potion from, Item ingredient, Potion to) implements IBrewingRecipe {

        @Override
        public boolean isInput(ItemStack input) {
            // Accepts only the three listed container items. It compares the stored potion by
            // reference, which works because registered potions are shared instances.
            return (input.m_150930_(Items.f_42589_) || input.m_150930_(Items.f_42736_) || input.m_150930_(Items.f_42739_))
                    && PotionUtils.m_43579_(input) == from;
        }

        @Override
        public boolean isIngredient(ItemStack ingredient) {
            return ingredient.m_150930_(this.ingredient);
        }

        @Override
        public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
            if (isInput(input) && isIngredient(ingredient)) {
                // A fresh stack of the input's own item keeps the container kind, and only the
                // potion changes to to.
                return PotionUtils.m_43549_(new ItemStack(input.m_41720_()), to);
            }
            return ItemStack.f_41583_;
        }
    }
}
