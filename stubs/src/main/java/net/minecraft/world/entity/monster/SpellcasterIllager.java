// Stand-in for Minecraft's SpellcasterIllager (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

/** An illager that casts spells: while a spell's ticks last it holds its arms up. */
public abstract class SpellcasterIllager extends AbstractIllager {
	protected int f_33719_;
	private IllagerSpell currentSpell = IllagerSpell.NONE;

	protected SpellcasterIllager(EntityType<? extends SpellcasterIllager> type, Level level) {
		super(type, level);
	}

	public boolean m_33736_() {
		return f_33719_ > 0;
	}

	public void m_33727_(IllagerSpell spell) {
		this.currentSpell = spell;
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		if (f_33719_ > 0)
			f_33719_--;
	}

	@Override
	public IllagerArmPose m_6768_() {
		if (m_33736_())
			return IllagerArmPose.SPELLCASTING;
		return m_37888_() ? IllagerArmPose.CELEBRATING : IllagerArmPose.CROSSED;
	}

	protected abstract SoundEvent m_7894_();

	public enum IllagerSpell {
		NONE, SUMMON_VEX, FANGS, WOLOLO, DISAPPEAR, BLINDNESS
	}

	/** While a spell is being cast the caster stands still (and looks at its target). */
	protected class SpellcasterCastingSpellGoal extends Goal {
		public SpellcasterCastingSpellGoal() {
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			return SpellcasterIllager.this.m_33736_();
		}

		@Override
		public void m_8056_() {
			SpellcasterIllager.this.m_21573_().m_26573_();
		}

		@Override
		public void m_8041_() {
			SpellcasterIllager.this.m_33727_(IllagerSpell.NONE);
		}

		@Override
		public void m_8037_() {
			LivingEntity target = SpellcasterIllager.this.m_5448_();
			if (target != null)
				SpellcasterIllager.this.m_21563_().m_24960_(target, SpellcasterIllager.this.m_8085_(), SpellcasterIllager.this.m_8132_());
		}
	}

	/**
	 * Casting a spell: a warm-up (20 ticks) during which the caster keeps its arms up, then the
	 * spell's work, then no new cast before its interval has passed.
	 */
	protected abstract class SpellcasterUseSpellGoal extends Goal {
		protected int f_33774_;
		protected int f_33775_;

		protected SpellcasterUseSpellGoal() {
			this.m_7021_(EnumSet.noneOf(Goal.Flag.class));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = SpellcasterIllager.this.m_5448_();
			if (target == null || !target.m_6084_())
				return false;
			return !SpellcasterIllager.this.m_33736_() && SpellcasterIllager.this.f_19797_ >= f_33775_;
		}

		@Override
		public boolean m_8045_() {
			LivingEntity target = SpellcasterIllager.this.m_5448_();
			return target != null && target.m_6084_() && f_33774_ > 0;
		}

		@Override
		public void m_8056_() {
			f_33774_ = 20;
			SpellcasterIllager.this.f_33719_ = m_8089_();
			f_33775_ = SpellcasterIllager.this.f_19797_ + m_8067_();
			SoundEvent sound = m_7030_();
			if (sound != null)
				SpellcasterIllager.this.m_5496_(sound, 1.0F, 1.0F);
			SpellcasterIllager.this.m_33727_(m_7269_());
		}

		@Override
		public void m_8037_() {
			--f_33774_;
			if (f_33774_ == 0) {
				m_8130_();
				SpellcasterIllager.this.m_5496_(SpellcasterIllager.this.m_7894_(), 1.0F, 1.0F);
			}
		}

		protected abstract void m_8130_();

		protected abstract int m_8089_();

		protected abstract int m_8067_();

		@Nullable
		protected abstract SoundEvent m_7030_();

		protected abstract IllagerSpell m_7269_();
	}
}
