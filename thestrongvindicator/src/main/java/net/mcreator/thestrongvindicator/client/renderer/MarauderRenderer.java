/*
 * Draws the marauder in two states chosen by isRevealed. While disguised it uses the base-game
 * villager texture, shrinks to 15/16 size, paints the disguise's type and profession clothing over
 * the body and hides held items. Once revealed it switches to its own texture at full size and
 * shows held items. The combined model is given both a marauder model and a villager model.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.client.model.MarauderDisguiseModel;
import net.mcreator.thestrongvindicator.client.model.MarauderModel;
import net.mcreator.thestrongvindicator.entity.MarauderEntity;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class MarauderRenderer extends MobRenderer<MarauderEntity, MarauderDisguiseModel<MarauderEntity>> {
   /**
    * No namespace is given, so this points to the base game's villager texture.
    */
   private static final ResourceLocation VILLAGER       = new ResourceLocation("textures/entity/villager/villager.png");
   private static final ResourceLocation REVEALED       = new ResourceLocation("the_strong_vindicator", "textures/entities/marauder.png");

   public MarauderRenderer(EntityRendererProvider.Context context) {
      super(context,
            new MarauderDisguiseModel<>(
                  new MarauderModel<>(context.m_174023_(MarauderModel.LAYER_LOCATION)),
                  new VillagerModel(context.m_174023_(ModelLayers.f_171210_))),
            0.5F);

      this.m_115326_(new DisguiseClothesLayer(this));
      // An anonymous subclass lets the standard held-item drawing run only after the reveal check.
      this.m_115326_(new ItemInHandLayer<MarauderEntity, MarauderDisguiseModel<MarauderEntity>>(this, context.m_234598_()) {
         @Override
         public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, MarauderEntity entity,
               float limbSwing, float limbSwingAmount, float partialTicks,
               float ageInTicks, float netHeadYaw, float headPitch) {
            if (!entity.isRevealed()) return;
            super.m_6494_(poseStack, buffer, packedLight, entity,
                  limbSwing, limbSwingAmount, partialTicks,
                  ageInTicks, netHeadYaw, headPitch);
         }
      });
   }

   @Override
   protected void m_7546_(MarauderEntity entity, PoseStack poseStack, float partialTick) {
      if (!entity.isRevealed()) {
         // 0.9375 is 15/16. Revealed marauders skip this branch and keep a scale of 1.
         float scale = 0.9375F;
         poseStack.m_85841_(scale, scale, scale);
      }
   }

   @Override
   public ResourceLocation m_5478_(MarauderEntity entity) {
      // The texture switches on the same flag that both layers check, so body, clothes and items
      // all change together on reveal.
      return entity.isRevealed() ? REVEALED : VILLAGER;
   }

   /** Paints the villager's type biome + profession on top of the marauder body. */
   private static class DisguiseClothesLayer extends RenderLayer<MarauderEntity, MarauderDisguiseModel<MarauderEntity>> {
      DisguiseClothesLayer(RenderLayerParent<MarauderEntity, MarauderDisguiseModel<MarauderEntity>> parent) {
         super(parent);
      }

      @Override
      public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, MarauderEntity entity,
            float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch) {
         if (entity.isRevealed()) return;
         if (entity.m_20145_()) return; // hide clothes when invisible

         // The type name goes straight into the path, so a type of plains gives
         // textures/entity/villager/type/plains.png. Nothing here falls back if the file is
         // missing.
         ResourceLocation type = new ResourceLocation("textures/entity/villager/type/" + entity.getDisguiseType() + ".png");
         // Draws the parent model again with this texture, untinted, so the type clothing lies
         // over the body.
         m_117376_(this.m_117386_(), type, poseStack, buffer, packedLight, entity, 1f, 1f, 1f);

         String prof = entity.getDisguiseProfession();
         // The profession overlay is drawn after the type overlay, so it lies on top. A value of
         // "none" skips it, and equals is called on the result, so the profession must not be
         // null.
         if (!prof.equals("none")) {
            ResourceLocation profession = new ResourceLocation("textures/entity/villager/profession/" + prof + ".png");
            m_117376_(this.m_117386_(), profession, poseStack, buffer, packedLight, entity, 1f, 1f, 1f);
         }
      }
   }
}
