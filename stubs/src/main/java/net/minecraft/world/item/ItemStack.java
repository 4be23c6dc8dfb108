// Stand-in for Minecraft's ItemStack (host): plain behaviour, only what this mod calls.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, a count, wear (damage) and an optional tag. */
public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
	private final Item item;
	private int count;
	private int damage;
	@Nullable
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public boolean m_41619_() {
		return this == f_41583_ || item == Items.f_41852_ || count <= 0;
	}

	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	public boolean m_204117_(TagKey<Item> tag) {
		return tag.contains(ForgeRegistries.ITEMS.getKey(m_41720_()));
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41774_(int amount) {
		m_41764_(count - amount);
	}

	public void m_41769_(int amount) {
		m_41764_(count + amount);
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.tag = tag == null ? null : tag.m_6426_();
		return copy;
	}

	public ItemStack m_255036_(int count) {
		ItemStack copy = m_41777_();
		if (!copy.m_41619_())
			copy.m_41764_(count);
		return copy;
	}

	/** Same item and equal tags. */
	public static boolean m_150942_(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_() && Objects.equals(String.valueOf(a.tag), String.valueOf(b.tag));
	}

	public boolean m_41782_() {
		return tag != null;
	}

	/** Writes it as {id, Count, tag}; its wear goes in the tag as Damage. */
	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
		out.m_128405_("Count", m_41613_());
		if (tag != null || damage > 0) {
			CompoundTag saved = tag == null ? new CompoundTag() : tag.m_6426_();
			if (damage > 0)
				saved.m_128405_("Damage", damage);
			out.m_128365_("tag", saved);
		}
		return out;
	}

	/** Reads back what m_41739_ wrote; an unknown item is the empty stack. */
	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
		if (item == null)
			return f_41583_;
		ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
		if (in.m_128425_("tag", 10)) {
			CompoundTag saved = in.m_128469_("tag").m_6426_();
			stack.damage = saved.m_128451_("Damage");
			saved.m_128473_("Damage");
			stack.tag = saved.m_128431_().isEmpty() ? null : saved;
		}
		return stack;
	}

	/** Its own name if it was given one, else the item's. */
	public Component m_41786_() {
		return tag != null && tag.m_128441_("display") ? Component.m_237113_(tag.m_128469_("display").m_128461_("Name")) : m_41720_().name();
	}

	@Nullable
	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	/** Gives the stack a name of its own, kept in its tag. */
	public ItemStack m_41714_(@Nullable Component name) {
		if (name == null)
			m_41784_().m_128473_("display");
		else {
			CompoundTag display = m_41784_().m_128469_("display");
			display.m_128359_("Name", name.getString());
			m_41784_().m_128365_("display", display);
		}
		return this;
	}

	/** Adds the enchantment at the level to the list kept in its tag. */
	public void m_41663_(Enchantment enchantment, int level) {
		ListTag list = m_41784_().m_128437_("Enchantments", 10);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
		entry.m_128405_("lvl", level);
		list.add(entry);
		m_41784_().m_128365_("Enchantments", list);
	}

	/** Adds an attribute change for the slot to the list kept in its tag. */
	public void m_41643_(Attribute attribute, AttributeModifier modifier, @Nullable EquipmentSlot slot) {
		ListTag list = m_41784_().m_128437_("AttributeModifiers", 10);
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("AttributeName", attribute.m_22087_());
		entry.putDouble("Amount", modifier.m_22218_());
		entry.m_128405_("Operation", modifier.m_22217_().ordinal());
		entry.m_128362_("UUID", modifier.m_22209_());
		if (slot != null)
			entry.m_128359_("Slot", slot.m_20751_());
		list.add(entry);
		m_41784_().m_128365_("AttributeModifiers", list);
	}

	/* -------------------------------------------------------------- wear */

	public boolean m_41763_() {
		return m_41776_() > 0;
	}

	public int m_41776_() {
		return item.getMaxDamage(this);
	}

	public int m_41773_() {
		return damage;
	}

	public void m_41721_(int damage) {
		this.damage = Math.max(0, damage);
	}

	/** Wears the item; at its maximum the stack breaks (one item is used up) and onBroken runs. */
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (!m_41763_() || amount <= 0)
			return;
		damage += amount;
		if (damage >= m_41776_()) {
			onBroken.accept(entity);
			m_41774_(1);
			damage = 0;
		}
	}

	/* -------------------------------------------------------------- food */

	public boolean m_41614_() {
		return m_41720_().m_41472_();
	}

	/** The sound of eating it. */
	public SoundEvent m_41616_() {
		return SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.generic.eat"));
	}

	/** Forge: what is left when it is used up in crafting; nothing here leaves anything. */
	public ItemStack getCraftingRemainingItem() {
		return ItemStack.f_41583_;
	}

	/** Forge: whether the item can do that tool action. */
	public boolean canPerformAction(ToolAction action) {
		return m_41720_().canPerformAction(this, action);
	}

	/** Forge: the food this stack gives to the entity. */
	@Nullable
	public FoodProperties getFoodProperties(@Nullable LivingEntity entity) {
		return m_41720_().m_41473_();
	}

	@Override
	public String toString() {
		String name = tag != null && tag.m_128441_("display") ? " \"" + tag.m_128469_("display").m_128461_("Name") + "\"" : "";
		return m_41619_() ? "-" : item + " x" + count + name + (damage > 0 ? " (worn " + damage + "/" + m_41776_() + ")" : "");
	}
}
