/*
 * Renders the warrior entity with the WarriorV model, one fixed texture and an extra layer that
 * draws held items. The constructor sets up the model and the layer once for each renderer.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.WarriorV;
import net.mcreator.thestrongvindicator.entity.WarriorEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class WarriorRenderer extends MobRenderer<WarriorEntity, WarriorV<WarriorEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/warrior.png");

	public WarriorRenderer(EntityRendererProvider.Context context) {
		// The model is built from WarriorV.LAYER_LOCATION, and 0.5f is the shadow radius.
		super(context, new WarriorV(context.m_174023_(WarriorV.LAYER_LOCATION)), 0.5f);
		// Held items are drawn only because this layer is added here.
		this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
	}

	@Override
	public ResourceLocation m_5478_(WarriorEntity entity) {
		return TEXTURE;
	}
}
