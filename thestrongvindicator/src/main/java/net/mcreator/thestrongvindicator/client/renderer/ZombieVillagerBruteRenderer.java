/*
 * Renders the zombie villager brute with VillagerBruteModel and one fixed texture, and adds no
 * extra layers.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import net.mcreator.thestrongvindicator.client.model.VillagerBruteModel;
import net.mcreator.thestrongvindicator.entity.ZombieVillagerBruteEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ZombieVillagerBruteRenderer extends MobRenderer<ZombieVillagerBruteEntity, VillagerBruteModel<ZombieVillagerBruteEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/zombie_brute_vil.png");

	public ZombieVillagerBruteRenderer(EntityRendererProvider.Context context) {
		// 0.9f is the shadow radius, larger than the warrior's 0.5f.
		super(context, new VillagerBruteModel(context.m_174023_(VillagerBruteModel.LAYER_LOCATION)), 0.9f);
	}

	@Override
	public ResourceLocation m_5478_(ZombieVillagerBruteEntity entity) {
		// The entity argument is ignored, so every brute shares this texture.
		return TEXTURE;
	}
}
