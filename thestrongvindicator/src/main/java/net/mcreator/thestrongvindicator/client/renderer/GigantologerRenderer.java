/*
 * Renders the gigantager entity exactly as its parent renderer does, but with a different base
 * texture; the model and anything else the parent constructor sets up are kept.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.entity.GigantagerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** Recolour of {@link GigantagerRenderer} (main texture only). */
public class GigantologerRenderer extends GigantagerRenderer {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/gigantologer.png");

	public GigantologerRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(GigantagerEntity entity) {
		// Only the texture differs, so the parent's model must fit this texture's layout.
		return TEXTURE;
	}
}
