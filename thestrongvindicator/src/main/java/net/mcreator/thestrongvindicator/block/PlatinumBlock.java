/*
 * Defines a block whose properties come from one chained builder and whose m_49635_ result always
 * yields the block itself.
 */
package net.mcreator.thestrongvindicator.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;

public class PlatinumBlock extends Block {
	public PlatinumBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60999_());
	}

	/**
	 * Ignores both the state and the loot builder and returns a one-element list holding a single
	 * stack of this block.
	 */
	public List<ItemStack> m_49635_(BlockState blockstate, LootParams.Builder loot) {
		return Collections.singletonList(new ItemStack(this, 1));
	}
}
