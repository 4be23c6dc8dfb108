// Stand-in for Minecraft's ItemInHandRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws an item held by an entity; here an item is drawn as one box with the item's own render type. */
public class ItemInHandRenderer {
	private static final ModelPart.Cube ITEM = new ModelPart.Cube(-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F);

	public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light) {
		if (stack.m_41619_())
			return;
		ITEM.emit(poseStack.m_85850_().m_252922_(), buffer.m_6299_(RenderType.item(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
