// Stand-in for Minecraft's ItemRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws an item in the world; here an item is one box with the item's own render type. */
public class ItemRenderer {
	private static final ModelPart.Cube ITEM = new ModelPart.Cube(-0.5F, -0.5F, -0.0625F, 0.5F, 0.5F, 0.0625F);

	public void m_269491_(@Nullable LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, @Nullable Level level, int light, int overlay, int seed) {
		if (!stack.m_41619_())
			ITEM.emit(poseStack.m_85850_().m_252922_(), buffer.m_6299_(RenderType.item(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
