package net.mcreator.thestrongvindicator.client.model;

import net.mcreator.thestrongvindicator.entity.SummonerEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

/** The summoner: the illager shape, arms up while it casts and crossed otherwise. */
public class SummonerModel extends IllagerEntityModel<SummonerEntity> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "summoner"), "main");

	public SummonerModel(ModelPart root) {
		super(root);
	}
}
