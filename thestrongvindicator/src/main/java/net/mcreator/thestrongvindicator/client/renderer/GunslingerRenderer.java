/*
 * Draws the gunslinger mob with the MarkModel geometry and the marksman.png texture, casting a
 * 0.5f shadow.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.MarkModel;
import net.mcreator.thestrongvindicator.entity.GunslingerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GunslingerRenderer extends MobRenderer<GunslingerEntity, MarkModel<GunslingerEntity>> {

	/**
	 * Unlike the other renderers here this is an instance field, but it is still built once per
	 * renderer and never changed.
	 */
	private final ResourceLocation entityTexture = new ResourceLocation("the_strong_vindicator", "textures/entities/marksman.png");

	public GunslingerRenderer(EntityRendererProvider.Context context) {
		super(context, new MarkModel<>(context.m_174023_(MarkModel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(GunslingerEntity entity) {
		// The same texture is returned for every entity regardless of its state.
		return entityTexture;
	}
}
