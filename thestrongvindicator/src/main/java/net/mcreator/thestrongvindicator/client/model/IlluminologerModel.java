/*
 * Defines a small humanoid entity model. createBodyLayer builds the part tree and cube geometry on
 * a 64 by 64 texture, and the constructor looks those parts back up by name from the baked root.
 * Each frame, m_6973_ turns head angles and walking inputs into part rotations, and m_7695_ draws
 * the model by rendering the Illuminologer root, which carries its children with it. The part-name
 * strings are the only link between the layer definition and the constructor, so they must stay
 * identical in both places.
 */
package net.mcreator.thestrongvindicator.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class IlluminologerModel<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "illuminologer"), "main");
	/**
	 * The fields keep the hierarchy of createBodyLayer: Upper_Body89 and both legs hang from
	 * Illuminologer, Head115 and Body119 from Upper_Body89, and Arms4 from Body119, so rotating a
	 * parent also moves its children.
	 */
	private final ModelPart Illuminologer;
	private final ModelPart Upper_Body89;
	private final ModelPart Head115;
	private final ModelPart Body119;
	private final ModelPart Arms4;
	private final ModelPart Right_Leg109;
	private final ModelPart Left_Leg107;

	public IlluminologerModel(ModelPart root) {
		// Each lookup goes one level down from a parent already fetched, so a part can only be
		// reached through the parent it was added under in createBodyLayer.
		this.Illuminologer = root.m_171324_("Illuminologer");
		this.Upper_Body89 = this.Illuminologer.m_171324_("Upper_Body89");
		this.Head115 = this.Upper_Body89.m_171324_("Head115");
		this.Body119 = this.Upper_Body89.m_171324_("Body119");
		this.Arms4 = this.Body119.m_171324_("Arms4");
		this.Right_Leg109 = this.Illuminologer.m_171324_("Right_Leg109");
		this.Left_Leg107 = this.Illuminologer.m_171324_("Left_Leg107");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Child offsets are relative to their parent; the head pivot ends up at 24 + 0 - 14 = 10
		// on y in model space.
		PartDefinition Illuminologer = partdefinition.m_171599_("Illuminologer", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		PartDefinition Upper_Body89 = Illuminologer.m_171599_("Upper_Body89", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// Head115 combines three cubes, each from its own texture offset: a 6x8x6 head, a flat 6x4
		// plate with zero depth reaching up to y -12, and a 2x4x2 block extending to z -5.
		Upper_Body89.m_171599_("Head115",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -8.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(24, 8).m_171488_(-3.0F, -12.0F, 0.0F, 6.0F, 4.0F, 0.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 25).m_171488_(-1.0F, -3.0F, -5.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -14.0F, 0.5F));
		PartDefinition Body119 = Upper_Body89.m_171599_("Body119",
				CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-1.0F, -2.0F, -2.0F, 6.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.0F, -12.0F, 0.5F));
		// Arms4 is tilted -1.0908 radians about x at its pivot, so both 2x5x3 arm cubes and the
		// 6x3x3 crosspiece between them are drawn already angled. m_6973_ does not rotate Arms4,
		// so this tilt is its only pose.
		Body119
				.m_171599_(
						"Arms4", CubeListBuilder.m_171558_()
								.m_171514_(24, 0).m_171488_(3.0F, -1.5F, -1.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
								.m_171514_(20, 14).m_171488_(-3.0F, 0.5F, -1.5F, 6.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
								.m_171514_(24, 0).m_171480_().m_171488_(-5.0F, -1.5F, -1.5F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
						PartPose.m_171423_(2.0F, 0.5F, -1.0F, -1.0908F, 0.0F, 0.0F));
		// The legs share texture offset 20,20 and identical 3x7x3 cubes placed at x -1.5 and 1.5.
		// The right leg adds the m_171480_ call before its cube.
		Illuminologer.m_171599_("Right_Leg109",
				CubeListBuilder.m_171558_().m_171514_(20, 20).m_171480_().m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(-1.5F, -7.0F, 0.5F));
		Illuminologer.m_171599_("Left_Leg107",
				CubeListBuilder.m_171558_().m_171514_(20, 20).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(1.5F, -7.0F, 0.5F));
		// The 64 by 64 size must match the texture the renderer binds, or the offsets above land
		// on the wrong pixels.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Multiplying by π/180 converts the degree inputs to radians; for example, netHeadYaw 90
		// gives about 1.5708.
		this.Head115.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.Head115.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// The swing scales with limbSwingAmount, so at amount 0 both legs rest at 0. The 0.6662
		// factor sets how fast the cycle runs per unit of limbSwing, and 1.4 sets the peak. Adding
		// π on the left leg puts it half a cycle out of step with the right.
		this.Right_Leg109.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.Left_Leg107.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The other parts are drawn through this root, so the remaining fields exist only for
		// posing.
		Illuminologer.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
