package net.mcreator.thestrongvindicator.item;

import net.mcreator.thestrongvindicator.entity.BombEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The bomb a bomber holds, throws and drops, and the item a thrown BombEntity shows. Used, it is
 * thrown the way the bomber throws it: a BombEntity whose fuse starts at once.
 */
public class BombItemItem extends Item {
	public BombItemItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!level.f_46443_) {
			BombEntity bomb = new BombEntity(level, player);
			bomb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.2F, 0.0F);
			level.m_7967_(bomb);
		}
		// Creative players keep the bomb they threw.
		if (!player.m_150110_().f_35937_)
			stack.m_41774_(1);
		return InteractionResultHolder.m_19092_(stack, level.f_46443_);
	}
}
