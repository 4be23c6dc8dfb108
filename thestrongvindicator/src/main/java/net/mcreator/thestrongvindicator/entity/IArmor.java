package net.mcreator.thestrongvindicator.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;

/**
 * A model whose own parts carry worn armour. It names the parts each armour piece covers, and
 * moves the pose stack into one such part's frame, so CustomArmorLayer can draw the matching
 * vanilla armour part there.
 */
public interface IArmor {
	/** Into the frame of a head part, for the helmet. */
	void translateToHead(ModelPart armorPart, PoseStack poseStack);

	/** Into the frame of a body part, for the chestplate's and the leggings' body. */
	void translateToChest(ModelPart armorPart, PoseStack poseStack);

	/** Into the frame of a part nested under the body (the arms), for the chestplate's sleeves. */
	void translateToChestPart(ModelPart armorPart, PoseStack poseStack);

	/** Into the frame of a leg, for leggings and boots. */
	void translateToLeg(ModelPart armorPart, PoseStack poseStack);

	Iterable<ModelPart> headPartArmors();

	Iterable<ModelPart> bodyPartArmors();

	Iterable<ModelPart> rightHandArmors();

	Iterable<ModelPart> leftHandArmors();

	Iterable<ModelPart> rightLegPartArmors();

	Iterable<ModelPart> leftLegPartArmors();
}
