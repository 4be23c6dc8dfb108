/*
 * Builds and animates a small four-legged entity model on a 32 by 32 texture. createBodyLayer
 * describes the part tree and its boxes, and the constructor looks up the same parts by their
 * string names. m_6973_ sets head and leg angles each frame, and m_7695_ draws the tree from the
 * Creeperling part down. The names passed to m_171324_ in the constructor must match the names
 * given to m_171599_ in createBodyLayer, or the lookups cannot find their parts.
 */
package net.mcreator.thestrongvindicator.agrologer;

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

// La hiérarchie est : Creeperling > { group4 > Head4, leg16, leg17, leg18, leg19 }
public class CreeperlingModel<T extends Entity> extends EntityModel<T> {

	/**
	 * Layer key that CreeperlingRenderer hands to its context to get the root part passed to the
	 * constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "creeperling"), "main");

	private final ModelPart root;
	private final ModelPart creeperling;
	private final ModelPart body;
	private final ModelPart head;
	private final ModelPart leg16;
	private final ModelPart leg17;
	private final ModelPart leg18;
	private final ModelPart leg19;

	public CreeperlingModel(ModelPart root) {
		this.root = root;
		this.creeperling = root.m_171324_("Creeperling");
		this.body = creeperling.m_171324_("group4");
		// Head4 is a child of group4, so it is looked up from body, while the four legs hang
		// directly off creeperling.
		this.head = body.m_171324_("Head4");
		this.leg16 = creeperling.m_171324_("leg16");
		this.leg17 = creeperling.m_171324_("leg17");
		this.leg18 = creeperling.m_171324_("leg18");
		this.leg19 = creeperling.m_171324_("leg19");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Offsets worked through: the legs sit at y 25 - 6 = 19 and their 5-tall boxes reach y 24.
		// The body box spans y 12 to 19, and the head, placed 7 higher, spans y 5 to 12.
		PartDefinition Creeperling = partdefinition.m_171599_("Creeperling", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 25.0F, 0.0F));

		// group4's x offset of 1 cancels the parent's -1, so the 6-wide body spans x -3 to 3 and
		// the 7-wide head, shifted by -0.5, spans x -3.5 to 3.5.
		PartDefinition group4 = Creeperling.m_171599_("group4", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(-3.0F, -7.0F, -2.0F, 6.0F, 7.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, -6.0F, 0.0F));

		group4.m_171599_("Head4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -7.0F, -3.0F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, -7.0F, -0.5F));

		// leg16 and leg18 add m_171480_ before their box and m_171555_(false) after it, which
		// leg17 and leg19 do not; all four share the texture area at (20, 14). Front boxes run z 0
		// to 3 from z 2 and back boxes z -3 to 0 from z -2, so the legs stand just outside the
		// 4-deep body (z -2 to 2).
		Creeperling.m_171599_("leg16", CubeListBuilder.m_171558_().m_171514_(20, 14).m_171480_().m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-0.5F, -6.0F, 2.0F));

		Creeperling.m_171599_("leg17", CubeListBuilder.m_171558_().m_171514_(20, 14).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.5F, -6.0F, 2.0F));

		Creeperling.m_171599_("leg18", CubeListBuilder.m_171558_().m_171514_(20, 14).m_171480_().m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-0.5F, -6.0F, -2.0F));

		Creeperling.m_171599_("leg19", CubeListBuilder.m_171558_().m_171514_(20, 14).m_171488_(-1.5F, 0.0F, -3.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.5F, -6.0F, -2.0F));

		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs m_233569_ on every part under root before any angle is written, so the assignments
		// below are the values that hold for this frame.
		root.m_171331_().forEach(ModelPart::m_233569_);
		// Yaw and pitch arrive in degrees and are converted to radians, e.g. netHeadYaw 90 gives
		// about 1.5708.
		head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// Example: limbSwing 1 and limbSwingAmount 0.5 give step 0.8 and swing 0.8, so every leg
		// angle is scaled by 0.8. A limbSwingAmount of 0 leaves all four legs at 0.
		float step = limbSwing * 0.8F;
		float swing = limbSwingAmount * 1.6F;
		// leg16 and leg19 sit at diagonal corners and share phase step, while leg17 and leg18, the
		// other diagonal, use step plus π, half a period apart.
		leg16.f_104203_ = Mth.m_14089_(step) * swing;
		leg17.f_104203_ = Mth.m_14089_(step + (float) Math.PI) * swing;
		leg18.f_104203_ = Mth.m_14089_(step + (float) Math.PI) * swing;
		leg19.f_104203_ = Mth.m_14089_(step) * swing;
	}

	@Override
	public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
		// Drawing starts at creeperling rather than root; creeperling is the only part
		// createBodyLayer adds under root.
		creeperling.m_104306_(ps, vc, light, overlay, r, g, b, a);
	}
}
