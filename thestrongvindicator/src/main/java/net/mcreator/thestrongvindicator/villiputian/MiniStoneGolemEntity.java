package net.mcreator.thestrongvindicator.villiputian;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * The Mini Stone Golem: a small iron golem (33 HP) that can be set on a player
 * who breaks a mini house, and that heals when fed its repair item.
 */
public class MiniStoneGolemEntity extends IronGolem {

	public MiniStoneGolemEntity(EntityType<? extends IronGolem> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createMiniGolemAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 33)
				.m_22268_(Attributes.f_22279_, 0.25)
				.m_22268_(Attributes.f_22278_, 0.5)
				.m_22268_(Attributes.f_22281_, 5);
	}

	/** Targets the player and becomes persistently angry at them. */
	public void alertAbout(Player player) {
		this.m_6710_(player);
		// Keeps the player as the golem's anger target even after the current target changes.
		this.m_6925_(player.m_20148_());
		this.m_6825_();
	}

	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		// Restores 11 health; the item is consumed unless the player is in creative.
		if (!held.m_150930_(Items.f_42594_))
			return InteractionResult.PASS;
		float before = this.m_21223_();
		this.m_5634_(11);
		// Health did not change (e.g. already full), so the item is kept and the interaction
		// passes.
		if (this.m_21223_() == before)
			return InteractionResult.PASS;
		this.m_5496_(SoundEvents.f_12009_, 1, 1.5F);
		// Consumed only outside creative.
		if (!player.m_150110_().f_35937_)
			held.m_41774_(1);
		return InteractionResult.m_19078_(this.m_9236_().f_46443_);
	}
}
