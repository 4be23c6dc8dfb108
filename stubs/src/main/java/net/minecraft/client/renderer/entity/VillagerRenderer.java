// Stand-in for Minecraft's VillagerRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

/** A villager drawn with the villager model and the plain villager texture. */
public class VillagerRenderer extends MobRenderer<Villager, VillagerModel<Villager>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/villager/villager.png");

	public VillagerRenderer(EntityRendererProvider.Context context) {
		super(context, new VillagerModel<>(context.m_174023_(ModelLayers.f_171210_)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(Villager villager) {
		return TEXTURE;
	}
}
