// Stand-in for Minecraft's ArmorItem (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A piece of armour: worn in its slot, it adds its material's protection for that piece. */
public class ArmorItem extends Item {
	private final ArmorMaterial material;
	private final Type type;
	private final Multimap<Attribute, AttributeModifier> modifiers;

	public ArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
		super(properties.m_41487_(1));
		this.material = material;
		this.type = type;
		this.modifiers = ImmutableMultimap.of(Attributes.f_22284_,
				new AttributeModifier(UUID.nameUUIDFromBytes(("armor " + type).getBytes()), "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION));
	}

	/** Right-clicked: worn at once, swapped with whatever was worn in its slot. */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		ItemStack worn = player.m_6844_(type.slot);
		player.m_8061_(type.slot, held);
		player.setItemInHand(hand, worn);
		return InteractionResultHolder.m_19096_(worn);
	}

	public EquipmentSlot m_40402_() {
		return type.slot;
	}

	/** The sound of putting it on, its material's. */
	public SoundEvent m_150681_() {
		return material.m_7344_();
	}

	public ArmorMaterial m_40401_() {
		return material;
	}

	public Type m_266204_() {
		return type;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		return slot == type.slot ? modifiers : super.m_7167_(slot);
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

		private final EquipmentSlot slot;

		Type(EquipmentSlot slot) {
			this.slot = slot;
		}

		public EquipmentSlot m_266308_() {
			return slot;
		}
	}
}
