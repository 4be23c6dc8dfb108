/*
 * Makes the item a bow-style charge weapon. Use only starts holding it; release fires an
 * ElectricBallEntity whose constructor value, launch speed and sound pitch grow with hold time.
 * Firing and durability loss happen only on the server, and a player gets a short cooldown on both
 * sides.
 */
package net.mcreator.thestrongvindicator.item;

import net.mcreator.thestrongvindicator.entity.ElectricBallEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Exanimator Head — charges and fires an electric projectile.
 */
public class ExanimatorHeadItem extends Item {

    public ExanimatorHeadItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // So long that charging never ends by itself; only the release time decides the charge.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand); // start charging
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Ticks held, e.g. released with 71970 left gives 72000 - 71970 = 30.
        int charge = this.m_8105_(stack) - timeLeft;
        if (charge < 10)
            return; // must charge a little before firing

        if (!level.f_46443_) {
            // 30 ticks gives power 0.5, constructor value 4 + 5 = 9 and speed 1.2 + 0.6 = 1.8; 60
            // ticks or more caps at 14 and 2.4.
            float power = Math.min(charge / 60.0F, 1.0F); // 0..1 over 3s of charge
            ElectricBallEntity ball = new ElectricBallEntity(level, entity, 4.0F + 10.0F * power);
            ball.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0.0F, 1.2F + 1.2F * power, 0.5F);
            level.m_7967_(ball);
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_12521_, SoundSource.PLAYERS, 0.6F, 1.0F + 0.4F * power);
            // Durability: one use per shot.
            stack.m_41622_(1, entity, e -> e.m_21190_(e.m_7655_()));
        }

        // Outside the server check so the client also sees the 20-tick cooldown; releases under 10
        // ticks return before this and set none.
        if (entity instanceof Player player)
            player.m_36335_().m_41524_(this, 20); // spam-guard
    }
}
