// Stand-in for Minecraft's ZombieRenderer (host): plain behaviour, only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

/** A zombie: the humanoid model, and the armour it wears over it. */
public class ZombieRenderer extends MobRenderer<Zombie, HumanoidModel<Zombie>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie/zombie.png");

	public ZombieRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.ZOMBIE)), 0.5F);
		m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.ZOMBIE_INNER_ARMOR)), new HumanoidModel<>(context.m_174023_(ModelLayers.ZOMBIE_OUTER_ARMOR))));
	}

	@Override
	public ResourceLocation m_5478_(Zombie entity) {
		return TEXTURE;
	}
}
