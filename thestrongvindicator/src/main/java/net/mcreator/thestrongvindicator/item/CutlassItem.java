/*
 * An unstackable-by-default iron-tier sword that adds 3 attack damage and a -1.4 attack speed
 * modifier, giving 2.6 swings per second.
 */
package net.mcreator.thestrongvindicator.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * Cutlass, beginner weapon.
 */
public class CutlassItem extends SwordItem {

    public CutlassItem() {
        super(Tiers.IRON, 3, -1.4F, new Properties());
    }
}
