/*
 * Renders the Plunderer with its own model and a single texture. Two custom layers, one for held
 * items and one for a parrot, are attached in the constructor, and m_7546_ applies a constant
 * factor on each frame.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.client.model.PlundererModel;
import net.mcreator.thestrongvindicator.client.renderer.layer.PlundererHeldItemLayer;
import net.mcreator.thestrongvindicator.client.renderer.layer.PlundererParrotLayer;
import net.mcreator.thestrongvindicator.entity.PlundererEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlundererRenderer extends MobRenderer<PlundererEntity, PlundererModel<PlundererEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/plunderer.png");

	public PlundererRenderer(EntityRendererProvider.Context ctx) {
		super(ctx, new PlundererModel<>(ctx.m_174023_(PlundererModel.LAYER_LOCATION)), 0.5f);
		// The held-item layer is given the context's m_234598_ result, while the parrot layer
		// below gets m_174027_. Each layer takes only the piece of the context it needs.
		m_115326_(new PlundererHeldItemLayer<>(this, ctx.m_234598_()));
		m_115326_(new PlundererParrotLayer<>(this, ctx.m_174027_()));
	}

	@Override
	protected void m_7546_(PlundererEntity entity, PoseStack matrixStack, float partialTickTime) {
		// This is the same 15/16 factor as NomadRenderer, applied equally on all three axes.
		matrixStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
	}

	@Override
	public ResourceLocation m_5478_(PlundererEntity entity) {
		// The same texture is returned whatever the entity's state.
		return TEXTURE;
	}

}
