// Stand-in for Minecraft's ModelLayers (host): plain behaviour, only what this mod calls.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation f_171147_ = new ModelLayerLocation(new ResourceLocation("evoker_fangs"), "main");
	public static final ModelLayerLocation f_171203_ = new ModelLayerLocation(new ResourceLocation("parrot"), "main");
	/** The illager body the mod draws its vindicationer with. */
	public static final ModelLayerLocation f_171161_ = new ModelLayerLocation(new ResourceLocation("f_171161_"), "main");
	public static final ModelLayerLocation f_171210_ = new ModelLayerLocation(new ResourceLocation("villager"), "main");
	public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation(new ResourceLocation("zombie"), "main");
	public static final ModelLayerLocation ZOMBIE_INNER_ARMOR = new ModelLayerLocation(new ResourceLocation("zombie"), "inner_armor");
	public static final ModelLayerLocation ZOMBIE_OUTER_ARMOR = new ModelLayerLocation(new ResourceLocation("zombie"), "outer_armor");
	public static final ModelLayerLocation f_171228_ = new ModelLayerLocation(new ResourceLocation("zombie_villager"), "main");
}
