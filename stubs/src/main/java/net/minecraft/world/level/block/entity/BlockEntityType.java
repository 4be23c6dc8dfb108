// Stand-in for Minecraft's BlockEntityType (host): plain behaviour, only what this mod calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of block entity. */
public class BlockEntityType<T extends BlockEntity> {
	public static final BlockEntityType<BarrelBlockEntity> BARREL = ((net.minecraftforge.registries.ForgeRegistry<BlockEntityType<?>>) ForgeRegistries.BLOCK_ENTITY_TYPES)
			.register(new net.minecraft.resources.ResourceLocation("barrel"), Builder.m_155273_(BarrelBlockEntity::new, net.minecraft.world.level.block.Blocks.f_50618_).m_58966_(null));

	private BlockEntityType() {
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(this));
	}

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}

	public static final class Builder<T extends BlockEntity> {
		/** The block's EntityBlock makes the block entity, so factory and blocks are not kept. */
		public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
			return new Builder<>();
		}

		/** The type; the data fixer argument is not used. */
		public BlockEntityType<T> m_58966_(@Nullable Object dataFixerType) {
			return new BlockEntityType<>();
		}
	}
}
