/*
 * Renders the Nomad mob. A model is baked from the layer registered under
 * NomadModel.LAYER_LOCATION, and an armour layer and a held-item layer are added on top. Every
 * Nomad shares one texture, and m_7546_ applies a constant factor on each frame.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.thestrongvindicator.client.armor.CustomArmorLayer;
import net.mcreator.thestrongvindicator.client.model.NomadModel;
import net.mcreator.thestrongvindicator.entity.NomadEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class NomadRenderer extends MobRenderer<NomadEntity, NomadModel<NomadEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/nomad.png");

	public NomadRenderer(EntityRendererProvider.Context ctx) {
		// The model is looked up by NomadModel.LAYER_LOCATION, so a definition must already be
		// registered under that key when this runs. 0.5f is the MobRenderer shadow radius.
		super(ctx, new NomadModel<>(ctx.m_174023_(NomadModel.LAYER_LOCATION)), 0.5f);
		// Layers are kept in the order they are added, so CustomArmorLayer comes before
		// ItemInHandLayer.
		m_115326_(new CustomArmorLayer<>(this, ctx));
		m_115326_(new ItemInHandLayer<>(this, ctx.m_234598_()));
	}

	@Override
	protected void m_7546_(NomadEntity entity, PoseStack matrixStack, float partialTickTime) {
		// 0.9375 is 15/16, and using it on all three axes keeps the model's proportions.
		matrixStack.m_85841_(0.9375F, 0.9375F, 0.9375F);
	}

	@Override
	public ResourceLocation m_5478_(NomadEntity entity) {
		return TEXTURE;
	}

}
