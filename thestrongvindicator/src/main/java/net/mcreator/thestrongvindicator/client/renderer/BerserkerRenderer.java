/*
 * Draws the berserker mob with BerserkerModel, one fixed texture and a wide 0.9 shadow radius. It
 * extends the inherited m_5936_ check so that the entity's own dying state can also make it true.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.BerserkerModel;
import net.mcreator.thestrongvindicator.entity.BerserkerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BerserkerRenderer extends MobRenderer<BerserkerEntity, BerserkerModel<BerserkerEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/berserker.png");

	public BerserkerRenderer(EntityRendererProvider.Context context) {
		super(context, new BerserkerModel(context.m_174023_(BerserkerModel.LAYER_LOCATION)), 0.9f);
	}

	@Override
	protected boolean m_5936_(BerserkerEntity entity) {
		// Because && binds before ||, this is true when isDying() holds and m_21224_() is false,
		// or else whenever super is true. For example, dying with m_21224_ true falls through to
		// super.
		return entity.isDying() && !entity.m_21224_() || super.m_5936_(entity);
	}

	@Override
	public ResourceLocation m_5478_(BerserkerEntity entity) {
		return TEXTURE;
	}
}
