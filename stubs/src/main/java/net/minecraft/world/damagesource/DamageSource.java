// Stand-in for Minecraft's DamageSource (host): plain behaviour, only what this mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final String msgId;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Entity causingEntity;

	public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.msgId = msgId;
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

	public String m_19385_() {
		return msgId;
	}

	@Override
	public String toString() {
		return "DamageSource (" + msgId + ")";
	}
}
