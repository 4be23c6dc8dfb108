/*
 * Draws villagers with one fixed texture for all of them and adds a small shiver: a sideways
 * offset and a yaw change, both computed from the bob value that the base renderer passes to its
 * rotation step.
 */
package net.mcreator.thestrongvindicator.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.npc.Villager;

/** Vanilla villager with its own texture plus a subtle shiver. */
public class InfectedVillagerRenderer extends VillagerRenderer {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_strong_vindicator", "textures/entities/infected_villager.png");

	public InfectedVillagerRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);
	}

	@Override
	public ResourceLocation m_5478_(Villager villager) {
		return TEXTURE;
	}

	// A subtle shiver (a few degrees of rotation + micro lateral drift) to *feel* the infection.

	private static final float SHIVER_YAW = 4.0F;

	/**
	 * Scale for the sideways drift, in blocks.
	 */
	private static final double SHIVER_OFFSET = 0.02D;

	protected void setupRotations(Villager villager, PoseStack poseStack, float bob, float rotY, float partialTick) {
		// Different multipliers on X and Z (5.3 and 4.1) keep the two drift axes out of step, so
		// the offset wanders instead of moving along one line.
		poseStack.m_85837_(Mth.m_14031_(bob * 5.3F) * SHIVER_OFFSET, 0.0D, Mth.m_14089_(bob * 4.1F) * SHIVER_OFFSET);
		float jitter = Mth.m_14089_(bob * 3.25F) * SHIVER_YAW;
		// The jitter is added to the yaw handed to the parent, so the whole body turns with the
		// shiver; the drift translate above comes before the parent's rotations.
		super.m_7523_(villager, poseStack, bob, rotY + jitter, partialTick);
	}

	@Override
	protected void m_7523_(Villager entity, PoseStack poseStack, float bob, float rotY, float partialTick) {
		// The override only delegates, so all of the shiver logic stays in setupRotations.
		setupRotations(entity, poseStack, bob, rotY, partialTick);
	}
}
