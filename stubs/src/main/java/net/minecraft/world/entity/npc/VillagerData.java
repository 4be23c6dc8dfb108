// Stand-in for Minecraft's VillagerData (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.npc;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.DynamicOps;

import net.minecraft.nbt.CompoundTag;

/** A villager's type, profession and level. */
public class VillagerData {
	/** Written as {type, profession, level}. */
	public static final Codec<VillagerData> f_35550_ = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, VillagerData input) {
			return DataResult.success(ops.fromTag(input.save()));
		}

		@Override
		public <T> DataResult<VillagerData> parse(Dynamic<T> input) {
			return input.getOps().toTag(input.getValue()) instanceof CompoundTag tag ? DataResult.success(load(tag)) : DataResult.error("villager data is not a compound");
		}
	};
	private final VillagerType type;
	private final VillagerProfession profession;
	private final int level;

	public VillagerData(VillagerType type, VillagerProfession profession, int level) {
		this.type = type;
		this.profession = profession;
		this.level = level;
	}

	public VillagerProfession m_35571_() {
		return profession;
	}

	/** Host: as saved. */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("type", "minecraft:" + type);
		tag.m_128359_("profession", "minecraft:" + profession);
		tag.m_128405_("level", level);
		return tag;
	}

	/** Host: read back from a save; what is missing is plains, no profession, level 1. */
	public static VillagerData load(CompoundTag tag) {
		return new VillagerData(VillagerType.byName(tag.m_128461_("type")), VillagerProfession.byName(tag.m_128461_("profession")), tag.m_128441_("level") ? tag.m_128451_("level") : 1);
	}
}
