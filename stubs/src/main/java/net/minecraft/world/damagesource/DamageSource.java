// Stand-in for Minecraft's DamageSource (host): plain behaviour, only what this mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/** A kind of damage, the entity that struck and the entity to blame. */
public class DamageSource {
	private final ResourceKey<DamageType> type;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Entity causingEntity;

	public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	/** The entity to blame (the shooter of an arrow, say). */
	@Nullable
	public Entity m_7639_() {
		return causingEntity;
	}

	/** The entity that struck (the arrow itself, say). */
	@Nullable
	public Entity m_7640_() {
		return directEntity;
	}

	public boolean m_276093_(ResourceKey<DamageType> key) {
		return type == key;
	}

	public boolean m_269533_(TagKey<DamageType> tag) {
		return tag.contains(type.m_135782_());
	}

	public String m_19385_() {
		return type.m_135782_().m_135815_();
	}

	@Override
	public String toString() {
		return "DamageSource (" + m_19385_() + ")";
	}
}
