// Stand-in for Minecraft's EntityDataAccessor (host): plain behaviour, only what this mod calls.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
	private final int id;
	private final Class<?> owner;
	private final EntityDataSerializer<T> serializer;

	EntityDataAccessor(int id, Class<?> owner, EntityDataSerializer<T> serializer) {
		this.id = id;
		this.owner = owner;
		this.serializer = serializer;
	}

	public int m_135015_() {
		return id;
	}

	/** The class that defined it. */
	public Class<?> owner() {
		return owner;
	}

	public EntityDataSerializer<T> m_135016_() {
		return serializer;
	}
}
