/*
 * A netherite-tier sword that sets every entity it hits on fire, then applies normal sword hit
 * handling.
 */
package net.mcreator.thestrongvindicator.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class FireSaberItem extends SwordItem {
    private static final int FIRE_SECONDS = 8;

    public FireSaberItem() {
        super(Tiers.NETHERITE,
                new Item.Properties()
                        .attributes(SwordItem.createAttributes(Tiers.NETHERITE, 4, -2.4F))
                        .fireResistant());
    }

    @Override
    public boolean hurtEnemy(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // Burns the target for eight seconds; the superclass result is returned unchanged.
        entity.igniteForSeconds(FIRE_SECONDS);
        return super.hurtEnemy(itemstack, entity, sourceentity);
    }
}
