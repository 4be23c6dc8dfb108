/*
 * Draws the automatologer mob with an AutomatologerModel built from LAYER_LOCATION and one fixed
 * texture, then overlays a charged swirl. The constructor hands the main model to MobRenderer and
 * registers ChargeLayer with this renderer as its parent. ChargeLayer draws its own second model,
 * built from CHARGED_LAYER, with a creeper armor texture.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.AutomatologerModel;
import net.mcreator.thestrongvindicator.entity.AutomatologerEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;

public class AutomatologerRenderer extends MobRenderer<AutomatologerEntity, AutomatologerModel<AutomatologerEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/automatologer.png");

	public AutomatologerRenderer(EntityRendererProvider.Context context) {
		// The 0.5f passed to MobRenderer is the shadow radius.
		super(context, new AutomatologerModel(context.m_174023_(AutomatologerModel.LAYER_LOCATION)), 0.5f);
		this.m_115326_(new ChargeLayer(this, context.m_174027_()));
	}

	@Override
	public ResourceLocation m_5478_(AutomatologerEntity entity) {
		return TEXTURE;
	}

	private static class ChargeLayer extends EnergySwirlLayer<AutomatologerEntity, AutomatologerModel<AutomatologerEntity>> {
		/**
		 * The one-argument ResourceLocation has no namespace, so it resolves to the base game's
		 * creeper texture rather than to a file of this mod.
		 */
		private static final ResourceLocation POWER_LOCATION = new ResourceLocation("textures/entity/creeper/creeper_armor.png");
		private final AutomatologerModel<AutomatologerEntity> model;

		ChargeLayer(RenderLayerParent<AutomatologerEntity, AutomatologerModel<AutomatologerEntity>> parent, EntityModelSet modelSet) {
			super(parent);
			this.model = new AutomatologerModel<AutomatologerEntity>(modelSet.m_171103_(AutomatologerModel.CHARGED_LAYER));
		}

		protected float m_7631_(float tickCount) {
			// The value grows linearly with tickCount: 100 ticks give 1.0 and 250 give 2.5.
			return tickCount * 0.01F;
		}

		protected ResourceLocation m_7029_() {
			return POWER_LOCATION;
		}

		protected EntityModel<AutomatologerEntity> m_7193_() {
			return this.model;
		}
	}
}
