package net.mcreator.thestrongvindicator.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.raid.Raider;

/** The Viaxeologer (registry id "photonologer"): the illager shape, its arms crossed while idle. */
public class ViaxeologerModel<T extends Raider> extends IllagerEntityModel<T> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "photonologer"), "main");

	public ViaxeologerModel(ModelPart root) {
		super(root);
	}
}
