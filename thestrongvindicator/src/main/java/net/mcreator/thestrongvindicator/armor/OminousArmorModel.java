package net.mcreator.thestrongvindicator.armor;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/**
 * The ominous armor as worn: the humanoid shape a little larger than the body, of which only
 * the parts of the piece being drawn are shown.
 */
public class OminousArmorModel extends HumanoidModel<LivingEntity> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_strong_vindicator", "ominous_armor"), "main");

	public OminousArmorModel(ModelPart root) {
		super(root);
	}

	/** Inflated by 1, as armor over the body is; the texture sheet is 64x32. */
	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0F), 0.0F), 64, 32);
	}

	/** Shows the head for a helmet, body and arms for a chestplate, body and legs for leggings, the legs for boots. */
	public void setSlot(EquipmentSlot slot) {
		this.f_102808_.f_104207_ = slot == EquipmentSlot.HEAD;
		this.f_102809_.f_104207_ = slot == EquipmentSlot.HEAD;
		this.f_102810_.f_104207_ = slot == EquipmentSlot.CHEST || slot == EquipmentSlot.LEGS;
		this.f_102811_.f_104207_ = slot == EquipmentSlot.CHEST;
		this.f_102812_.f_104207_ = slot == EquipmentSlot.CHEST;
		this.f_102813_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
		this.f_102814_.f_104207_ = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
	}
}
