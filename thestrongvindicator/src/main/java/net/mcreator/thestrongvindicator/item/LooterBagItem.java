/*
 * Right-clicking opens the held bag's storage screen, built by LooterBagMenu around that same
 * stack.
 */
package net.mcreator.thestrongvindicator.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LooterBagItem extends Item {
	public LooterBagItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// Only a server player can open a menu; the client just reports success.
		if (!world.f_46443_ && entity instanceof ServerPlayer sp) {
			world.m_5594_(null, entity.m_20183_(), SoundEvents.f_11678_, SoundSource.PLAYERS, 1f, 1f);
			// Passes the held stack itself so the menu's saves land in this bag; the bag's display
			// name titles the screen.
			sp.m_5893_(new SimpleMenuProvider((id, inv, p) -> new LooterBagMenu(id, inv, itemstack), itemstack.m_41786_()));
		}
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
