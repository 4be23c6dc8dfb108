// Stand-in for Minecraft's ThrownItemRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws a thrown thing as its item (one small box with the item's render type). */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
	private static final ModelPart.Cube ITEM = new ModelPart.Cube(-0.25F, -0.25F, -0.25F, 0.25F, 0.25F, 0.25F);

	public ThrownItemRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int light) {
		// One fixed box is drawn at the current pose. Minecraft's renderer instead turns the item
		// to face the camera, scales it, draws its item model, and skips it during its first ticks
		// when close to the camera.
		ITEM.emit(poseStack.m_85850_().m_252922_(), buffer.m_6299_(RenderType.item(ForgeRegistries.ITEMS.getKey(entity.m_7846_().m_41720_()))), light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		super.m_7392_(entity, yaw, partialTick, poseStack, buffer, light);
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return TextureAtlas.f_118259_;
	}
}
