/*
 * Builds and animates a bat shape with two-stage wings. createBodyLayer lays out the parts and the
 * constructor fetches them by the same names. m_6973_ turns the head from the look and flaps the
 * wings from ageInTicks alone, and m_7695_ draws the whole tree from the kept root. Each tip is a
 * child of its wing, so it moves with the wing and then adds its own turn.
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

/**
 * The vampire's bat form: head with two ears, body, and a wing on each side with an outer wing
 * hung from it. Drawn by VampireRenderer's bat layer, which poses it every frame.
 */
public class VampireBatModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "vampire_bat"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart rightWing;
	private final ModelPart leftWing;
	private final ModelPart rightWingTip;
	private final ModelPart leftWingTip;

	public VampireBatModel(ModelPart root) {
		// Unlike the parts below, root is the tree passed in rather than a child, so drawing it
		// covers both head and body.
		this.root = root;
		this.head = root.m_171324_("head");
		ModelPart body = root.m_171324_("body");
		this.rightWing = body.m_171324_("right_wing");
		this.leftWing = body.m_171324_("left_wing");
		this.rightWingTip = this.rightWing.m_171324_("right_wing_tip");
		this.leftWingTip = this.leftWing.m_171324_("left_wing_tip");
	}

	/**
	 * The body hangs below the head; each 10-long wing is flat and its tip carries on from its
	 * outer edge. The texture sheet is 64x64.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The head pivots at y 10 and its cube spans y 7 to 13. The ears, at y -6 to -2, overlap
		// the head's top by 1 and stand at x -4 to -1 and 1 to 4.
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 0).m_171488_(-4.0F, -6.0F, -2.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 0).m_171480_().m_171488_(1.0F, -6.0F, -2.0F, 3.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 10.0F, 0.0F));

		// This shares the head's pivot but is a separate part, so head turns leave it still. Its
		// cube runs from y 14 to 26, leaving a 1-unit gap below the head.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(0, 16).m_171488_(-3.0F, 4.0F, -3.0F, 6.0F, 12.0F, 6.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 10.0F, 0.0F));

		PartDefinition rightWing = body.m_171599_("right_wing", CubeListBuilder.m_171558_()
				.m_171514_(42, 0).m_171488_(-12.0F, 1.0F, 1.5F, 10.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.f_171404_);
		// The tip's pivot at x -12 is the wing cube's outer edge, and its cube runs a further 8
		// outward to x -20. The left side mirrors this at 12 and 20.
		rightWing.m_171599_("right_wing_tip", CubeListBuilder.m_171558_()
				.m_171514_(24, 16).m_171488_(-8.0F, 1.0F, 0.0F, 8.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-12.0F, 1.0F, 1.5F));

		PartDefinition leftWing = body.m_171599_("left_wing", CubeListBuilder.m_171558_()
				.m_171514_(42, 0).m_171480_().m_171488_(2.0F, 1.0F, 1.5F, 10.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.f_171404_);
		leftWing.m_171599_("left_wing_tip", CubeListBuilder.m_171558_()
				.m_171514_(24, 16).m_171480_().m_171488_(0.0F, 1.0F, 0.0F, 8.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(12.0F, 1.0F, 1.5F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/** The wings beat with age, the tips trailing; the head turns with the look. */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.root.m_171331_().forEach(ModelPart::m_233569_);
		// Multiplying by π/180 turns degrees into radians, so 90 gives about 1.571.
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// π * 0.25 scales the wave to at most about 0.785 rad, or 45 degrees, and ageInTicks * 1.3
		// sets its speed. Each tip adds half a beat on top of its wing's turn, for a total of 1.5
		// times the wing's angle.
		float beat = Mth.m_14089_(ageInTicks * 1.3F) * (float) Math.PI * 0.25F;
		this.rightWing.f_104204_ = beat;
		this.leftWing.f_104204_ = -beat;
		this.rightWingTip.f_104204_ = beat * 0.5F;
		this.leftWingTip.f_104204_ = -beat * 0.5F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing the kept root draws the head, the body, both wings and both tips.
		this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
