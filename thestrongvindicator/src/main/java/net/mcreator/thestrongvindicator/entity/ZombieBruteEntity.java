/*
 * Zombie variant with its own attribute values, a fixed footstep sound and f_21364_ set to 10. Its
 * static m_34328_ starts from Zombie's builder and replaces five values.
 */
package net.mcreator.thestrongvindicator.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ZombieBruteEntity extends Zombie {

    public ZombieBruteEntity(EntityType<? extends ZombieBruteEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 10;
    }

    /**
     * Static, so this hides Zombie's method of the same name instead of overriding it; callers get
     * these values only through ZombieBruteEntity.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return Zombie.m_34328_()
            .m_22268_(Attributes.f_22276_, 20.0)
            .m_22268_(Attributes.f_22281_, 7.0)
            .m_22268_(Attributes.f_22284_, 4.0)
            .m_22268_(Attributes.f_22278_, 0.50)
            .m_22268_(Attributes.f_22279_, 0.23);
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Custom footstep sound
        this.m_5496_(SoundEvents.f_12010_, 1.0f, 1.0f);
    }

    @Override
    protected boolean m_5884_() {
        // Returns false unconditionally.
        return false;
    }
}
