/*
 * Draws the gigantager mob with GigantagerModel, built from the layer at
 * GigantagerModel.LAYER_LOCATION, and paints every instance with one fixed texture.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.GigantagerModel;
import net.mcreator.thestrongvindicator.entity.GigantagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GigantagerRenderer extends MobRenderer<GigantagerEntity, GigantagerModel<GigantagerEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/asdqwd.png");

	public GigantagerRenderer(EntityRendererProvider.Context context) {
		// The 1.8f argument is the shadow radius, far wider than the 0.5f used by the smaller mobs
		// here.
		super(context, new GigantagerModel<>(context.m_174023_(GigantagerModel.LAYER_LOCATION)), 1.8f);
	}

	@Override
	public ResourceLocation m_5478_(GigantagerEntity entity) {
		// Every entity gets the same texture, whatever its state.
		return TEXTURE;
	}
}
