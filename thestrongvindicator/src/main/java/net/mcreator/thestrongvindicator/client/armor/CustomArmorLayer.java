/*
 * For each armour slot in turn (head, chest, legs, feet), the render method checks whether the
 * worn stack holds an ArmorItem, fetches one buffer for that item's texture, and then draws one
 * piece of a plain humanoid mesh for every model part IArmor lists for that slot. draw isolates
 * each piece in its own pose push, lets the IArmor translate method set up the frame, and clears
 * the piece's own offsets before rendering. texture turns the material name into the texture path.
 * The two humanoid meshes are baked once in the constructor and reused for every entity this layer
 * draws.
 */
package net.mcreator.thestrongvindicator.client.armor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.thestrongvindicator.entity.IArmor;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the vanilla armour an entity wears on a model that is not humanoid-shaped: each armour
 * part (helmet, chestplate body and sleeves, leggings, boots) is drawn in the frame of the model
 * parts IArmor hands for it. Leggings use the inner armour mesh and texture, the rest the outer.
 */
public class CustomArmorLayer<T extends LivingEntity, M extends EntityModel<T> & IArmor> extends RenderLayer<T, M> {
	/**
	 * Inflated by 0.5, less than the outer mesh's 1.0, so the leggings' body piece sits inside a
	 * chestplate drawn over the same body parts.
	 */
	private final HumanoidModel<T> innerModel;
	private final HumanoidModel<T> outerModel;

	public CustomArmorLayer(RenderLayerParent<T, M> renderer, EntityRendererProvider.Context context) {
		super(renderer);
		// Both meshes are baked straight from the vanilla humanoid mesh definition on a 64x32
		// sheet, matching the vanilla armour texture layout.
		this.innerModel = new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5F), 0.0F), 64, 32).m_171564_());
		this.outerModel = new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 32).m_171564_());
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		// The type bound on M guarantees this parent model also implements IArmor.
		M model = this.m_117386_();
		ItemStack head = entity.m_6844_(EquipmentSlot.HEAD);
		// Anything that is not an ArmorItem, including an empty slot, draws nothing for this slot.
		if (head.m_41720_() instanceof ArmorItem armor) {
			// The buffer is fetched once per slot, so every piece drawn for that slot shares it.
			VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(texture(armor, false)));
			for (ModelPart part : model.headPartArmors())
				draw(poseStack, consumer, light, outerModel.f_102808_, p -> model.translateToHead(part, p));
		}
		ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
		if (chest.m_41720_() instanceof ArmorItem armor) {
			VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(texture(armor, false)));
			for (ModelPart part : model.bodyPartArmors())
				draw(poseStack, consumer, light, outerModel.f_102810_, p -> model.translateToChest(part, p));
			// Sleeves use translateToChestPart rather than translateToChest, so they follow the
			// arm-like parts instead of the torso.
			for (ModelPart part : model.rightHandArmors())
				draw(poseStack, consumer, light, outerModel.f_102811_, p -> model.translateToChestPart(part, p));
			for (ModelPart part : model.leftHandArmors())
				draw(poseStack, consumer, light, outerModel.f_102812_, p -> model.translateToChestPart(part, p));
		}
		ItemStack legs = entity.m_6844_(EquipmentSlot.LEGS);
		if (legs.m_41720_() instanceof ArmorItem armor) {
			// Passing true selects the layer_2 texture that goes with the inner mesh.
			VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(texture(armor, true)));
			for (ModelPart part : model.bodyPartArmors())
				draw(poseStack, consumer, light, innerModel.f_102810_, p -> model.translateToChest(part, p));
			for (ModelPart part : model.rightLegPartArmors())
				draw(poseStack, consumer, light, innerModel.f_102813_, p -> model.translateToLeg(part, p));
			for (ModelPart part : model.leftLegPartArmors())
				draw(poseStack, consumer, light, innerModel.f_102814_, p -> model.translateToLeg(part, p));
		}
		ItemStack feet = entity.m_6844_(EquipmentSlot.FEET);
		if (feet.m_41720_() instanceof ArmorItem armor) {
			VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(texture(armor, false)));
			// Boots reuse the same leg parts as leggings but use the outer mesh and the layer_1
			// texture.
			for (ModelPart part : model.rightLegPartArmors())
				draw(poseStack, consumer, light, outerModel.f_102813_, p -> model.translateToLeg(part, p));
			for (ModelPart part : model.leftLegPartArmors())
				draw(poseStack, consumer, light, outerModel.f_102814_, p -> model.translateToLeg(part, p));
		}
	}

	/** Draws the armour part, unmoved, in the frame the translation sets up. */
	private static void draw(PoseStack poseStack, VertexConsumer consumer, int light, ModelPart armorPart, java.util.function.Consumer<PoseStack> translate) {
		// The push and pop pair keeps one piece's translation from leaking into the next draw.
		poseStack.m_85836_();
		translate.accept(poseStack);
		// Without this reset, the vanilla piece's own humanoid offset and rotation would be added
		// on top of the frame that IArmor set up.
		armorPart.m_104227_(0.0F, 0.0F, 0.0F);
		armorPart.m_171327_(0.0F, 0.0F, 0.0F);
		// Rendered with no tint, full alpha and the default overlay.
		armorPart.m_104306_(poseStack, consumer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		poseStack.m_85849_();
	}

	private static ResourceLocation texture(ArmorItem armor, boolean inner) {
		// A material name may carry a namespace, "minecraft" when it has none.
		ResourceLocation material = new ResourceLocation(armor.m_40401_().m_6082_());
		// Example: the ominous material name "the_strong_vindicator:ominous" with inner false
		// gives the_strong_vindicator:textures/models/armor/ominous_layer_1.png, and "diamond" for
		// leggings gives minecraft:textures/models/armor/diamond_layer_2.png.
		return new ResourceLocation(material.m_135827_(), "textures/models/armor/" + material.m_135815_() + "_layer_" + (inner ? 2 : 1) + ".png");
	}
}
