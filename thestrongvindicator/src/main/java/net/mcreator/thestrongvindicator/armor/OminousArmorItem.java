/*
 * Defines one armor item class for all four ominous pieces, with the slot chosen by the
 * ArmorItem.Type passed in. Every piece reports the same texture, and on the client it hands out a
 * lazily built OminousArmorModel that is told which slot it is drawing.
 */
package net.mcreator.thestrongvindicator.armor;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class OminousArmorItem extends ArmorItem {

    /**
     * Returned for every stack, entity, slot and layer type.
     */
    private static final String TEXTURE =
            "the_strong_vindicator:textures/armor/ominous_armor.png";

    public OminousArmorItem(ArmorItem.Type type) {
        super(OminousArmorMaterial.OMINOUS, type, new Item.Properties());
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity,
                                  EquipmentSlot slot, String type) {
        return TEXTURE;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {

            // Built on the first call and reused by every later call through this extension
            // object.
            private OminousArmorModel model;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(
                    LivingEntity entity,
                    ItemStack stack,
                    EquipmentSlot slot,
                    HumanoidModel<?> original) {

                if (model == null) {
                    // Looked up by OminousArmorModel.LAYER_LOCATION, so that layer must already be
                    // registered, as OminousArmorClientSetup does.
                    model = new OminousArmorModel(
                            Minecraft.m_91087_()
                                    .m_167973_()
                                    .m_171103_(OminousArmorModel.LAYER_LOCATION)
                    );
                }

                original.m_102872_(model);
                // One model serves every slot, so the slot is set on each call; skipping it would
                // leave the slot from the previous call.
                model.setSlot(slot);
                return model;
            }
        });
    }
}
