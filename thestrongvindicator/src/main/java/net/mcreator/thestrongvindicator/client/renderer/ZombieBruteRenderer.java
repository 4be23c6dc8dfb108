/*
 * Draws the zombie brute mob with ZombieBruteModel, built from ZombieBruteModel.LAYER, and one
 * fixed zombie_brute.png texture.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.ZombieBruteModel;
import net.mcreator.thestrongvindicator.entity.ZombieBruteEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ZombieBruteRenderer extends MobRenderer<ZombieBruteEntity, ZombieBruteModel<ZombieBruteEntity>> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/zombie_brute.png");

	public ZombieBruteRenderer(EntityRendererProvider.Context context) {
		// The 0.8f shadow radius sits between the 0.5f of the normal-sized mobs and the
		// gigantager's 1.8f.
		super(context, new ZombieBruteModel<>(context.m_174023_(ZombieBruteModel.LAYER)), 0.8f);
	}

	@Override
	public ResourceLocation m_5478_(ZombieBruteEntity entity) {
		// Every zombie brute is drawn with this texture, whatever its state.
		return TEXTURE;
	}
}
