/*
 * Describes the plain illager mesh as one flat layer and hands its parts to
 * BlockbenchIllagerModel, which poses them. createBodyLayer builds each part directly under the
 * root, and the constructor fetches six of them back by name; the body is not passed on by itself.
 */
package net.mcreator.thestrongvindicator.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.raid.Raider;

/**
 * The illager shape: head with nose, robed body, arms that cross while idle (or hang apart when it
 * holds something, swings or casts), two legs. BlockbenchIllagerModel poses it from the arm pose.
 */
public class IllagerEntityModel<T extends Raider> extends BlockbenchIllagerModel<T> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "illager"), "main");

	public IllagerEntityModel(ModelPart root) {
		// These names must match createBodyLayer's parts, and the order is fixed by the superclass
		// constructor, with the crossed piece, arms, going last.
		super(root, root.m_171324_("head"), root.m_171324_("right_arm"), root.m_171324_("left_arm"), root.m_171324_("right_leg"), root.m_171324_("left_leg"), root.m_171324_("arms"));
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 0).m_171488_(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.f_171404_);

		// The 20-tall outer cube, inflated by 0.5, reaches y 20, 8 units past the leg pivots at
		// 12.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 38).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 20.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.f_171404_);

		// One piece: an 8-wide bar between two 4-wide blocks at x -8 to -4 and 4 to 8, pivoted at
		// (0, 3, -1) and tilted -0.75 rad, about -43 degrees.
		partdefinition.m_171599_("arms", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171488_(-8.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(40, 38).m_171488_(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(44, 22).m_171480_().m_171488_(4.0F, -2.0F, -2.0F, 4.0F, 8.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 3.0F, -1.0F, -0.75F, 0.0F, 0.0F));

		// The separate arms pivot at x ±5 and y 2, so their 4-wide cubes cover x -8 to -4 and 4 to
		// 8, flush against the 8-wide body's sides.
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 46).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 46).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		// The legs pivot at x ±2 and y 12, so each 4-wide leg covers one half of the body's width.
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
}
