// Stand-in for Minecraft's Villager (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.npc;

import com.mojang.serialization.Dynamic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/** Wanders; no trades or schedules here. Its data, trades, gossips and experience are kept and saved. */
public class Villager extends AbstractVillager {
	private VillagerData villagerData = new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35585_, 1);
	private MerchantOffers offers = new MerchantOffers();
	private final GossipContainer gossips = new GossipContainer();
	private int xp;

	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_35503_() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5D).m_22268_(Attributes.f_22277_, 48.0D);
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6D));
	}

	@Override
	@SuppressWarnings("unchecked")
	public Brain<Villager> m_6274_() {
		return (Brain<Villager>) super.m_6274_();
	}

	protected Brain<?> m_8075_(Dynamic<?> dynamic) {
		return m_5490_().m_22073_(dynamic);
	}

	/** Makes its brain afresh (as a profession change does). */
	public void m_35483_(ServerLevel level) {
		// This builds the brain from an empty tag, so all memories are dropped, unlike Minecraft,
		// which stops the old brain and keeps its memories in the copy.
		this.f_20939_ = m_8075_(new Dynamic<>(NbtOps.f_128958_, new CompoundTag()));
	}

	public VillagerData m_7141_() {
		return villagerData;
	}

	public void m_34375_(VillagerData data) {
		this.villagerData = data;
	}

	public MerchantOffers m_6616_() {
		return offers;
	}

	public void m_35476_(MerchantOffers offers) {
		this.offers = offers;
	}

	public GossipContainer m_35517_() {
		return gossips;
	}

	public void m_35455_(Tag gossips) {
		this.gossips.load(gossips);
	}

	public int m_7809_() {
		return xp;
	}

	public void m_35546_(int xp) {
		this.xp = xp;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128365_("VillagerData", villagerData.save());
		tag.m_128365_("Offers", offers.m_45388_());
		tag.m_128365_("Gossips", gossips.m_262795_(NbtOps.f_128958_));
		tag.m_128405_("Xp", xp);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128425_("VillagerData", 10))
			villagerData = VillagerData.load(tag.m_128469_("VillagerData"));
		if (tag.m_128425_("Offers", 10))
			offers = new MerchantOffers(tag.m_128469_("Offers"));
		if (tag.m_128425_("Gossips", 9))
			gossips.load(tag.m_128423_("Gossips"));
		xp = tag.m_128451_("Xp");
	}
}
