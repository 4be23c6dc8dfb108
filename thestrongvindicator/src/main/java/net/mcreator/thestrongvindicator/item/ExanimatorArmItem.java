/*
 * Defines a hand-held item with its own main-hand attribute modifiers. Each hit costs one
 * durability and knocks the target along the attacker's facing. All three enchanting hooks refuse.
 * The modifier map is built once in the constructor and shared by every stack of the item.
 */
package net.mcreator.thestrongvindicator.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Exanimator Arm — a heavy gauntlet whose melee hit knocks the target back along the
 * attacker's facing. It cannot be enchanted.
 */
public class ExanimatorArmItem extends Item {

    /**
     * Immutable and returned only for the main hand, so carrying the item in any other slot gives
     * no bonus.
     */
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public ExanimatorArmItem(Properties properties) {
        super(properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Adds 13.0 attack damage and -3.2 attack speed, which leaves 0.8 swings per second from
        // the player's base of 4.0.
        builder.put(Attributes.f_22281_,
                new AttributeModifier(f_41374_, "Weapon modifier", 13.0, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_,
                new AttributeModifier(f_41375_, "Weapon modifier", -3.2, AttributeModifier.Operation.ADDITION));
        this.modifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.modifiers : super.m_7167_(slot);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each melee hit costs one point of durability.
        stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));

        // Knock the target back along the attacker's facing.
        float radY = attacker.m_146908_() * ((float) Math.PI / 180F);
        // Knockback pushes opposite the given (x, z), so the target moves along (-sin, cos), the
        // attacker's look direction; yaw 0 pushes toward +z.
        target.m_147240_(2.0D, Mth.m_14031_(radY), -Mth.m_14089_(radY));
        return true;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        // Returning false here and in the two hooks below blocks both the enchanting table and
        // books.
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment ench) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }
}
