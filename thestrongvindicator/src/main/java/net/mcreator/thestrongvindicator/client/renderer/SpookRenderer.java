/*
 * Renders the Spook. It swaps the normal body render type for one built from its texture by
 * RenderType.m_110473_, and it answers m_6086_ with a constant. Both overrides apply to every
 * Spook the same way.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import javax.annotation.Nullable;

import net.mcreator.thestrongvindicator.client.model.SpookModel;
import net.mcreator.thestrongvindicator.entity.SpookEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SpookRenderer extends MobRenderer<SpookEntity, SpookModel<SpookEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/spook.png");

	public SpookRenderer(EntityRendererProvider.Context ctx) {
		// 0.3f gives the smallest shadow radius among the mobs here.
		super(ctx, new SpookModel<>(ctx.m_174023_(SpookModel.LAYER_LOCATION)), 0.3f);
	}

	@Override
	public ResourceLocation m_5478_(SpookEntity entity) {
		return TEXTURE;
	}

	@Nullable
	@Override
	protected RenderType m_7225_(SpookEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		// The parent's choice is computed first, so its null result and the glowing flag decide
		// whether the swap happens.
		RenderType vanilla = super.m_7225_(entity, bodyVisible, translucent, glowing);
		// Worked case: if the parent returns a type and glowing is false, the m_110473_ type is
		// used; if the parent returns null or glowing is true, the parent's result comes back
		// unchanged.
		if (vanilla != null && !glowing) {
			return RenderType.m_110473_(m_5478_(entity));
		}
		return vanilla;
	}

	@Override
	protected int m_6086_(SpookEntity entity, BlockPos pos) {
		// The block position and the entity are ignored, so the value is 15 everywhere.
		return 15;
	}

}
