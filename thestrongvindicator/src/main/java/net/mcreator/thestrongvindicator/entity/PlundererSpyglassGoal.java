package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Items;

/**
 * When a Plunderer holds a Spyglass in its offhand, watches a distant player and, after a short
 * "spotting" window, shouts, gives them Glowing for 5 seconds and sets them as the target of
 * itself and nearby idle raiders. Followed by a long cooldown so it stays occasional.
 */
public class PlundererSpyglassGoal extends Goal {

	private static final double MIN_DIST		= 16.0;		// only consider players at least this far
	private static final double MAX_DIST		= 64.0;		// and no farther than this
	private static final int SPOT_TICKS			= 50;		// ~2.5s "looking" before it spots them
	private static final int GLOW_TICKS			= 100;		// 5 s
	private static final boolean INCLUDE_CREATIVE = true;

	private final PlundererEntity plunderer;
	@Nullable
	private Player watched;
	/**
	 * Starts at 0, so the first check pre-decrements it to -1 and scans at once.
	 */
	private int scanDelay;
	private int cooldown;
	private int watchTicks;
	private int lostSightTicks;
	private boolean done;

	public PlundererSpyglassGoal(PlundererEntity plunderer) {
		this.plunderer = plunderer;
		// MOVE + LOOK: we freeze it (navigation stop) and face the target while spying.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (this.plunderer.m_5448_() != null || this.plunderer.m_37888_() || this.plunderer.m_37886_()
				|| this.plunderer.m_20159_())
			return false;
		if (!this.plunderer.m_21206_().m_150930_(Items.f_151059_)) // Items.SPYGLASS
			return false;
		// gate expensive far-player scans; scan moderately, long cooldown between uses
		if (this.cooldown > 0) {
			this.cooldown--;
			return false;
		}
		if (--this.scanDelay > 0)
			return false;
		// next scan in 20-39 ticks
		this.scanDelay = 20 + this.plunderer.m_217043_().m_188503_(20);

		// Only the closest player within 64 blocks is tried; if that one is under 16 blocks, no
		// farther player is considered this scan.
		Player candidate = this.plunderer.m_9236_().m_5788_(this.plunderer.m_20185_(), this.plunderer.m_20188_(),
				this.plunderer.m_20189_(), MAX_DIST, EntitySelector.f_20408_);
		if (candidate == null)
			return false;
		// Squared distance, compared against 16 * 16 = 256 rather than taking a square root.
		double d = this.plunderer.m_20280_(candidate);
		if (d < MIN_DIST * MIN_DIST)
			return false;
		if (!this.plunderer.m_142582_(candidate))
			return false;
		this.watched = candidate;
		return true;
	}

	@Override
	public boolean m_8045_() {
		return !this.done && this.watched != null && this.watched.m_6084_()
				&& !this.watched.m_5833_()
				// bail if pulled into combat before it spots them
				&& this.plunderer.m_5448_() == null
				// bail if the spyglass leaves its offhand
				&& this.plunderer.m_21206_().m_150930_(Items.f_151059_)
				// bail if it gets hurt
				&& this.plunderer.f_20916_ <= 0
				// bail if the watched player moves beyond 72 blocks
				&& this.plunderer.m_20280_(this.watched) <= 5184.0
				// bail if it loses line of sight for 20 ticks
				&& this.lostSightTicks < 20;
	}

	@Override
	public void m_8056_() {
		// done is set by spot, so it must be cleared here or a restarted goal would end at once.
		this.done = false;
		this.watchTicks = 0;
		this.lostSightTicks = 0;
		this.plunderer.m_21573_().m_26573_(); // stand still while spying
		this.plunderer.setSpying(true);
		this.plunderer.m_5496_(SoundEvents.f_144231_, 1.0F, 1.0F); // spyglass USE
	}

	@Override
	public void m_8037_() {
		if (this.watched == null)
			return;
		this.plunderer.m_21573_().m_26573_(); // keep standing still while spying
		this.plunderer.m_21563_().m_24960_(this.watched, 30.0F, 30.0F);
		if (this.plunderer.m_142582_(this.watched))
			this.lostSightTicks = 0;
		else
			this.lostSightTicks++;
		this.watchTicks++;
		// From tick 50 on, spot runs; it sets done, so m_8045_ fails on the next check.
		if (this.watchTicks >= SPOT_TICKS)
			this.spot(this.watched);
	}

	@Override
	public void m_8041_() {
		this.plunderer.setSpying(false);
		this.plunderer.m_5496_(SoundEvents.f_144232_, 1.0F, 1.0F); // spyglass STOP_USING
		this.watched = null;
		this.done = false;
		// m_188503_(200) gives 0-199, so the cooldown is 200-399.
		this.cooldown = 200 + this.plunderer.m_217043_().m_188503_(200); // ~10-20s between uses
	}

	private void spot(Player player) {
		this.done = true;
		// shout, plus an extra sound if a parrot is on its shoulder
		this.plunderer.m_5496_(SoundEvents.f_12308_, 1.5F, 0.8F);
		if (this.plunderer.hasParrot())
			this.plunderer.m_5496_(SoundEvents.f_12188_, 1.2F, 1.3F);
		// tell the target they've been spotted
		if (player instanceof ServerPlayer serverPlayer)
			serverPlayer.m_5661_(Component.m_237115_("message.the_strong_vindicator.plunderer_spotted"), true);
		// Creative or spectator players still get the message and sounds, but no Glowing and no
		// targeting.
		if (!player.m_7500_() && !player.m_5833_()) {
			// glow the target (amplifier 0)
			player.m_7292_(new MobEffectInstance(MobEffects.f_19619_, GLOW_TICKS, 0, false, false, true));
			// target them itself
			this.plunderer.m_6710_(player);
			// force nearby idle raiders onto the target so they actually converge
			List<Raider> allies = this.plunderer.m_9236_().m_6443_(Raider.class,
					this.plunderer.m_20191_().m_82400_(32.0),
					r -> r != this.plunderer && r.m_6084_() && r.m_5448_() == null);
			for (Raider ally : allies)
				ally.m_6710_(player);
		}
	}
}
