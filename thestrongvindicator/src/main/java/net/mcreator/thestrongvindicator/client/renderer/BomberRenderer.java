/*
 * Renders the bomber mob on the client with BomberModel and one fixed texture, and hands an
 * ItemInHandLayer built from this renderer to m_115326_.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.BomberModel;
import net.mcreator.thestrongvindicator.entity.BomberEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class BomberRenderer extends MobRenderer<BomberEntity, BomberModel<BomberEntity>> {

	/**
	 * Created once per renderer and returned for every bomber, whatever its state.
	 */
	private final ResourceLocation entityTexture = new ResourceLocation("the_strong_vindicator","textures/entities/bomber.png");

	public BomberRenderer(EntityRendererProvider.Context context) {
		// The 0.5f is MobRenderer's shadow radius.
		super(context, new BomberModel<>(context.m_174023_(BomberModel.LAYER_LOCATION)), 0.5f);
		m_115326_(new ItemInHandLayer(this, context.m_234598_()));
	}


	@Override
	public ResourceLocation m_5478_(BomberEntity entity) {
		return entityTexture;
	}
}
