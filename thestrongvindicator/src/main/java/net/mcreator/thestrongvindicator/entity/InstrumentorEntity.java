/*
 * Defines a support illager that, once allies are within 16 blocks and it, an ally or m_37885_
 * signals a fight, stands still and performs one of three songs, playing each note on a fixed tick
 * interval and giving itself and its allies the song's effect. The current song lives in the
 * synced DATA_SONG value, read through getSong and isPlaying. PlaySongGoal asks wantsToPlay
 * whether to start and chooseSong what to play, and on stop it sets songCooldown, which m_8107_
 * counts down on the server. StayNearAlliesGoal keeps it within reach of non-Instrumentor allies
 * between songs.
 */
package net.mcreator.thestrongvindicator.entity;

import java.util.EnumSet;
import java.util.List;

import net.mcreator.thestrongvindicator.InstrumentorRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Support illager. Plays songs note by note and applies the song's status
 * effect to itself and to nearby allies.
 */
public class InstrumentorEntity extends AbstractIllager {

	/**
	 * Holds the current song as its ordinal plus one, with 0 meaning no song, so reordering the
	 * Song constants changes what stored numbers mean.
	 */
	private static final EntityDataAccessor<Integer> DATA_SONG =
			SynchedEntityData.m_135353_(InstrumentorEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * The rare drop in m_7472_ picks one of these seven at random.
	 */
	private static final Item[] DROP_DISCS = {
			Items.f_42701_, Items.f_42702_, Items.f_42703_, Items.f_42704_, Items.f_42705_,
			Items.f_42706_, Items.f_42707_};
	/** Server-only: ticks until the next song may start. */
	private int songCooldown = 60;
	/** Song last played, to avoid repeating it back to back. */
	private Song lastSong = null;

	/**
	 * A song lasts its note count times its interval in ticks: WAR_MARCH 16 × 8 = 128, SWIFT_JIG
	 * 20 × 5 = 100, LULLABY 16 × 10 = 160.
	 */
	public enum Song {
		/** Steady march. */
		WAR_MARCH(MobEffects.f_19600_, 8, 0.0F,
				new int[]{0, 0, 7, 7, 5, 5, 3, 0, 0, 0, 7, 7, 10, 8, 7, 0}),
		/** Faster tune with the shortest note interval. */
		SWIFT_JIG(MobEffects.f_19596_, 5, 0.6F,
				new int[]{12, 14, 16, 14, 12, 9, 12, 14, 16, 19, 16, 14, 12, 14, 16, 12, 9, 12, 14, 16}),
		/** Slow tune, usually chosen when an ally is hurt. */
		LULLABY(MobEffects.f_19605_, 10, 0.35F,
				new int[]{12, 16, 19, 16, 14, 17, 21, 17, 12, 16, 19, 24, 21, 19, 17, 14});

		public final MobEffect effect;
		public final int interval;   // ticks between notes
		public final float color;    // particle hue
		/**
		 * Semitone offsets with 12 as base pitch; playNote maps 0 to half pitch and 24 to double
		 * pitch.
		 */
		public final int[] notes;

		Song(MobEffect effect, int interval, float color, int[] notes) {
			this.effect = effect;
			this.interval = interval;
			this.color = color;
			this.notes = notes;
		}

		/**
		 * Runs one full interval past the last note's start, so the final note gets as much time
		 * as the others before the goal's continuation check fails.
		 */
		public int length() {
			return notes.length * interval;
		}
	}

	public InstrumentorEntity(EntityType<? extends InstrumentorEntity> type, Level level) {
		super(type, level);
		this.f_21364_ = 10;
		if (this.m_21573_() instanceof GroundPathNavigation gpn)
			gpn.m_26477_(true);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Monster's base attribute set and overrides four values.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.35)
				.m_22268_(Attributes.f_22277_, 12)
				.m_22268_(Attributes.f_22276_, 24)
				.m_22268_(Attributes.f_22281_, 3);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Starts at 0, so a new entity reports no song until PlaySongGoal sets one.
		this.f_19804_.m_135372_(DATA_SONG, 0);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// At priority 1 with MOVE and LOOK claimed, a running song holds off the lower-priority
		// goals that need those flags, such as avoiding, melee, following allies and strolling.
		this.f_21345_.m_25352_(1, new PlaySongGoal(this));
		this.f_21345_.m_25352_(2, new OpenDoorGoal(this, false));
		this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Player.class, 7F, 0.6D, 0.9D));
		this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, false));
		this.f_21345_.m_25352_(6, new StayNearAlliesGoal(this));
		this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Raider.class).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Only the server side counts down, matching the field's server-only rule.
		if (!this.m_9236_().f_46443_ && this.songCooldown > 0)
			this.songCooldown--;
	}

	// --- song state sync (id > 0 = playing that song) ---

	public boolean isPlaying() {
		return this.f_19804_.m_135370_(DATA_SONG) > 0;
	}

	public void setSong(Song song) {
		// For example LULLABY, ordinal 2, is stored as 3, and null stores 0.
		this.f_19804_.m_135381_(DATA_SONG, song == null ? 0 : song.ordinal() + 1);
	}

	public Song getSong() {
		int v = this.f_19804_.m_135370_(DATA_SONG);
		// Numbers outside 1 to the constant count read as null instead of throwing.
		return (v > 0 && v <= Song.values().length) ? Song.values()[v - 1] : null;
	}

	/** Living raiders (by class or entity tag) within range, excluding itself. */
	public List<LivingEntity> findAllies(double range) {
		// StayNearAlliesGoal searches 32 blocks; every other caller uses 16.
		return this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(range),
				e -> e != this && e.m_6084_() && (e instanceof Raider || e.m_6095_().m_204039_(EntityTypeTags.f_13121_)));
	}

	/** Server AI: when to start (and re-start) the song. */
	private boolean wantsToPlay() {
		// The m_37888_ state that blocks a song here is the same one that switches the arm pose to
		// celebrating.
		if (this.songCooldown > 0 || this.m_37888_())
			return false;
		// This 6-block check is stricter than the 4-block check that ends a song, so a player
		// between 4 and 6 blocks prevents new songs but lets a running one finish.
		if (this.m_9236_().m_45930_(this, 6.0D) != null)
			return false; // player too close
		List<LivingEntity> allies = findAllies(16.0D);
		if (allies.isEmpty())
			return false;
		// With allies present, any one of three signals starts a song: m_37885_ set, its own
		// target, or a Mob ally with a target; a quiet group gets no song.
		if (this.m_37885_() != null)
			return true;
		if (this.m_5448_() != null) // engaged
			return true;
		for (LivingEntity ally : allies)
			if (ally instanceof Mob mob && mob.m_5448_() != null) // ally is fighting
				return true;
		return false;
	}

	private Song chooseSong(List<LivingEntity> allies) {
		boolean someoneHurt = false;
		for (LivingEntity ally : allies) {
			// An ally counts as hurt when m_21223_ is below 60% of m_21233_, for example 14
			// against 24 because 14 < 14.4; one such ally is enough.
			if (ally.m_21223_() < ally.m_21233_() * 0.6F) {
				someoneHurt = true;
				break;
			}
		}
		// With someone hurt, LULLABY wins 80% of the time; otherwise the choice falls through to
		// the coin flip.
		if (someoneHurt && this.f_19796_.m_188501_() < 0.8F)
			return Song.LULLABY;
		Song pick = this.f_19796_.m_188499_() ? Song.WAR_MARCH : Song.SWIFT_JIG;
		// Because a repeat is swapped, after WAR_MARCH the next non-lullaby song is always
		// SWIFT_JIG and the reverse; only after LULLABY or on the first song is the flip left as
		// drawn.
		if (pick == lastSong)
			pick = (pick == Song.WAR_MARCH) ? Song.SWIFT_JIG : Song.WAR_MARCH;
		return pick;
	}

	/**
	 * Stands still, plays the song note by note and buffs allies in range
	 * once a second.
	 */
	static class PlaySongGoal extends Goal {

		private final InstrumentorEntity mob;
		/**
		 * Set at start and cleared on stop; tick and continuation treat null as finished.
		 */
		private Song song;
		/**
		 * Ticks since the song began; the note index is elapsed divided by the interval.
		 */
		private int elapsed;

		PlaySongGoal(InstrumentorEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			return this.mob.wantsToPlay();
		}

		@Override
		public boolean m_183429_() {
			return true; // tick every game tick so the notes keep time
		}

		@Override
		public void m_8056_() {
			// Allies are fetched again here so the hurt check sees the group as it is when the
			// song begins.
			this.song = this.mob.chooseSong(this.mob.findAllies(16.0D));
			this.elapsed = 0;
			// Recording the pick here feeds chooseSong's no-repeat rule for the next song.
			this.mob.lastSong = this.song;
			this.mob.setSong(this.song);
			this.mob.m_21573_().m_26573_();
		}

		/**
		 * Any non-zero f_20916_ ends the song early, and m_8041_ still applies the full cooldown
		 * in that case.
		 */
		@Override
		public boolean m_8045_() {
			// bail if hit mid-song or a player comes close, finish the performance otherwise
			return this.mob.m_6084_() && this.song != null && this.elapsed < this.song.length()
					&& this.mob.f_20916_ == 0 && this.mob.m_9236_().m_45930_(this.mob, 4.0D) == null;
		}

		@Override
		public void m_8037_() {
			// Keeps an extra tick after the last note from playing or buffing again.
			if (this.song == null || this.elapsed >= this.song.length())
				return;
			// Navigation is stopped every tick, not just at start, so the mob stays put for the
			// whole song.
			this.mob.m_21573_().m_26573_();
			LivingEntity target = this.mob.m_5448_();
			if (target != null)
				this.mob.m_21563_().m_24960_(target, 30F, 30F);
			// For example SWIFT_JIG, interval 5, plays note 0 at tick 0, note 1 at tick 5 and note
			// 19 at tick 95, all 20 notes within its 100 ticks.
			if (this.elapsed % this.song.interval == 0)
				playNote(this.elapsed / this.song.interval);
			// Buffs land at ticks 0, 20, 40 and so on, so a 128-tick WAR_MARCH buffs 7 times; each
			// 60-tick effect outlasts the 20-tick gap, leaving no break while the song runs.
			if (this.elapsed % 20 == 0)
				buffAllies();
			this.elapsed++;
		}

		@Override
		public void m_8041_() {
			this.mob.setSong(null);
			// The next song waits at least 80 ticks plus a random bonus drawn with bound 80.
			this.mob.songCooldown = 80 + this.mob.f_19796_.m_188503_(80);
			this.song = null;
		}

		private void playNote(int index) {
			// Since elapsed stays below length(), the index never passes notes.length - 1 from the
			// tick path; this guard covers other callers.
			if (index < 0 || index >= this.song.notes.length)
				return;
			int n = this.song.notes[index];
			// For example n = 7 gives 2^(-5/12), about 0.75, and n = 19 gives about 1.50.
			float pitch = (float) Math.pow(2.0D, (n - 12) / 12.0D); // semitones, 12 = base pitch
			this.mob.m_9236_().m_6263_(null, this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(),
					SoundEvents.f_12213_.m_203334_(), SoundSource.HOSTILE, 2.0F, pitch);
			// Particles are sent only when the level is a ServerLevel.
			if (this.mob.m_9236_() instanceof ServerLevel level) {
				// Jitters the song's hue by a small random amount scaled by 0.06 so repeated notes
				// vary slightly in color.
				double color = this.song.color + (this.mob.f_19796_.m_188501_() - 0.5D) * 0.06D;
				level.m_8767_(ParticleTypes.f_123758_,
						this.mob.m_20185_() + (this.mob.f_19796_.m_188500_() - 0.5D) * 1.2D,
						this.mob.m_20186_() + 2.3D + this.mob.f_19796_.m_188500_() * 0.3D,
						this.mob.m_20189_() + (this.mob.f_19796_.m_188500_() - 0.5D) * 1.2D,
						0, color, 0.0D, 0.0D, 1.0D);
			}
		}

		private void buffAllies() {
			// The mob buffs itself separately because findAllies leaves it out; it gets the same
			// 60-tick effect at amplifier 0 as its allies.
			this.mob.m_7292_(new MobEffectInstance(this.song.effect, 60, 0, true, true));
			for (LivingEntity ally : this.mob.findAllies(16.0D)) {
				// The mob is passed along as the source of each ally's effect.
				ally.m_147207_(new MobEffectInstance(this.song.effect, 60, 0, true, true), this.mob);
				// Marks each buffed ally with a particle above its head in the song's hue, without
				// jitter.
				if (this.mob.m_9236_() instanceof ServerLevel level)
					level.m_8767_(ParticleTypes.f_123758_, ally.m_20185_(),
							ally.m_20186_() + ally.m_20206_() + 0.4D, ally.m_20189_(),
							0, this.song.color, 0.0D, 0.0D, 1.0D);
			}
		}
	}

	/** Walks toward the nearest non-Instrumentor ally when it is farther than 9 blocks away. */
	static class StayNearAlliesGoal extends Goal {

		private final InstrumentorEntity mob;
		/**
		 * Chosen in m_8036_, reused by start and continuation, and cleared on stop.
		 */
		private LivingEntity ally;

		StayNearAlliesGoal(InstrumentorEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			// The search below runs only when the random draw with bound 10 comes up 0.
			if (this.mob.m_217043_().m_188503_(10) != 0)
				return false; // cheap throttle
			LivingEntity best = null;
			double bestDist = Double.MAX_VALUE;
			for (LivingEntity a : this.mob.findAllies(32.0D)) {
				if (a instanceof InstrumentorEntity)
					continue; // instrumentors don't tailgate each other
				// Distances are squared throughout: 81 = 9 × 9 to start and 36 = 6 × 6 to keep
				// going, so the goal starts beyond 9 blocks and stops within 6, and that gap keeps
				// it from starting and stopping on alternate checks.
				double d = this.mob.m_20280_(a);
				if (d < bestDist) {
					bestDist = d;
					best = a;
				}
			}
			if (best == null || bestDist < 9.0D * 9.0D)
				return false;
			// Stored so that start and continuation act on the same ally that was found here.
			this.ally = best;
			return true;
		}

		/**
		 * Ends when the ally dies, comes within 6 blocks, or m_26571_ reports true.
		 */
		@Override
		public boolean m_8045_() {
			return this.ally != null && this.ally.m_6084_() && this.mob.m_20280_(this.ally) > 36.0D
					&& !this.mob.m_21573_().m_26571_();
		}

		@Override
		public void m_8056_() {
			this.mob.m_21573_().m_5624_(this.ally, 1.0D);
		}

		@Override
		public void m_8041_() {
			// Clearing both navigation and the ally keeps a stale target from carrying into the
			// next start.
			this.mob.m_21573_().m_26573_();
			this.ally = null;
		}
	}

	// --- illager wiring ---

	@Override
	public void m_7895_(int wave, boolean unused) {
		// no raid buffs
	}

	@Override
	public IllagerArmPose m_6768_() {
		// The same state also keeps wantsToPlay from starting a new song.
		if (this.m_37888_())
			return IllagerArmPose.CELEBRATING;
		return IllagerArmPose.NEUTRAL;
	}

	@Override
	public SoundEvent m_7930_() {
		return SoundEvents.f_11863_;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12048_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12051_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12050_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// Always drops between 1 and 3 of f_42401_, from 1 plus a draw with bound 3.
		this.m_19983_(new ItemStack(Items.f_42401_, 1 + this.f_19796_.m_188503_(3)));
		// The bound is 2 at looting 0 and grows by one per looting level; a draw of 0 drops no
		// emeralds.
		int emeralds = this.f_19796_.m_188503_(2 + looting);
		if (emeralds > 0)
			this.m_19983_(new ItemStack(Items.f_42616_, emeralds));
		// Three independent rolls scale with looting; at looting 3 their chances are 35%, 14% and
		// 30%.
		if (this.f_19796_.m_188501_() < 0.20F + 0.05F * looting)
			this.m_19983_(new ItemStack(Items.f_41859_));
		if (this.f_19796_.m_188501_() < 0.08F + 0.02F * looting)
			this.m_19983_(new ItemStack(DROP_DISCS[this.f_19796_.m_188503_(DROP_DISCS.length)]));
		if (this.f_19796_.m_188501_() < 0.15F + 0.05F * looting)
			this.m_19983_(new ItemStack(InstrumentorRegistry.LUTE.get()));
	}
}
