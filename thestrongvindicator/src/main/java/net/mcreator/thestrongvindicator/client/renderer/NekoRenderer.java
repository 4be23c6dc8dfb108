/*
 * Draws NekoEntity mobs on the client with the ocelot model and a single fixed texture from the
 * the_strong_vindicator namespace.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.entity.NekoEntity;
import net.minecraft.client.model.OcelotModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NekoRenderer extends MobRenderer<NekoEntity, OcelotModel<NekoEntity>> {

	public NekoRenderer(EntityRendererProvider.Context context) {
		// The float passed to MobRenderer is the shadow radius, here half a block.
		super(context, new OcelotModel(context.m_174023_(ModelLayers.f_171201_)), (float) 0.5);
	}

	@Override
	public ResourceLocation m_5478_(NekoEntity entity) {
		// The entity argument is ignored, so every NekoEntity gets this same texture whatever its
		// state.
		return new ResourceLocation("the_strong_vindicator:textures/entities/daunrodo_3.png");
	}
}
