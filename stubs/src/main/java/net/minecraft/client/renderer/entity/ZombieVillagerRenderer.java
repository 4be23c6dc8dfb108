// Stand-in for Minecraft's ZombieVillagerRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieVillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.ZombieVillager;

public class ZombieVillagerRenderer extends MobRenderer<ZombieVillager, ZombieVillagerModel<ZombieVillager>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie_villager/zombie_villager.png");

	public ZombieVillagerRenderer(EntityRendererProvider.Context context) {
		// No layers are added here, so neither profession clothes nor armour are drawn.
		// Minecraft's renderer adds both.
		super(context, new ZombieVillagerModel<>(context.m_174023_(ModelLayers.f_171228_)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(ZombieVillager entity) {
		return TEXTURE;
	}
}
