// Stand-in for Minecraft's EntityDataSerializers (host): plain behaviour, only what this mod calls.
package net.minecraft.network.syncher;

/**
 * Each serializer here is an empty marker that cannot read, write or copy a value, unlike the
 * game's.
 */
public class EntityDataSerializers {
	public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<net.minecraft.world.level.block.state.BlockState> f_135034_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<java.util.Optional<java.util.UUID>> f_135041_ = new EntityDataSerializer<>() {
	};
	public static final EntityDataSerializer<org.joml.Vector3f> f_268676_ = new EntityDataSerializer<>() {
	};
}
