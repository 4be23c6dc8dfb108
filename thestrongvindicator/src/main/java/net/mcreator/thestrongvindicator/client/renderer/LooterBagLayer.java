/*
 * Draws a separate bag model on the looter at a fixed offset, using a texture from the item
 * textures folder. The bag model is built once in the constructor from the model set. It is drawn
 * on every frame, whatever the entity's state.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.client.model.LooterBagModel;
import net.mcreator.thestrongvindicator.client.model.LooterModel;
import net.mcreator.thestrongvindicator.entity.LooterEntity;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class LooterBagLayer extends RenderLayer<LooterEntity, LooterModel<LooterEntity>> {
   private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/item/looter_bag.png");
   private final LooterBagModel<LooterEntity> bagModel;

   public LooterBagLayer(RenderLayerParent<LooterEntity, LooterModel<LooterEntity>> parent, EntityModelSet modelSet) {
      super(parent);
      this.bagModel = new LooterBagModel<>(modelSet.m_171103_(LooterBagModel.LAYER_LOCATION));
   }

   @Override
   public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, LooterEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      poseStack.m_85836_();
      // The offset is fixed in the entity's pose space at -1/32, -10/16 and 7.5/16 of a unit.
      // Nothing copies the parent model's pose onto the bag, so the bag does not follow animated
      // parts.
      poseStack.m_252880_(-0.03125F, -0.625F, 0.46875F);
      // Colour arguments of 1.0F leave the texture untinted and fully opaque.
      this.bagModel.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110458_(TEXTURE)), packedLight, LivingEntityRenderer.m_115338_(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
      poseStack.m_85849_();
   }
}
