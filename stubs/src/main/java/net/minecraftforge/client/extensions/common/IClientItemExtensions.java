// Stand-in for Forge's IClientItemExtensions (host): plain behaviour, only what this mod calls.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** How an item is drawn on the client, as the item itself hands it over once (Item.initializeClient). */
public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};

	/** The model armour is drawn with when worn in the slot; the renderer's own by default. */
	default HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
		return original;
	}

	/** The item's extensions, asked for once per item. */
	static IClientItemExtensions of(ItemStack stack) {
		return Cache.BY_ITEM.computeIfAbsent(stack.m_41720_(), item -> {
			IClientItemExtensions[] found = { DEFAULT };
			item.initializeClient(extensions -> found[0] = extensions);
			return found[0];
		});
	}

	final class Cache {
		private static final Map<Item, IClientItemExtensions> BY_ITEM = new ConcurrentHashMap<>();
	}
}
