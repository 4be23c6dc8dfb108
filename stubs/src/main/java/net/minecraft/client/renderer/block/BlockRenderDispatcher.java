// Stand-in for Minecraft's BlockRenderDispatcher (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws blocks; here every block is its unit cube, drawn with the block's own render type. */
public class BlockRenderDispatcher {
	private static final ModelPart.Cube BLOCK = new ModelPart.Cube(0.0F, 0.0F, 0.0F, 16.0F, 16.0F, 16.0F);

	public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
		if (state.m_60795_())
			return;
		BLOCK.emit(poseStack.m_85850_().m_252922_(), buffer.m_6299_(RenderType.block(ForgeRegistries.BLOCKS.getKey(state.m_60734_()))), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
