// Stand-in for Minecraft's Player (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** The player, in survival mode. A dead player stays where it fell. */
public abstract class Player extends LivingEntity {
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private final List<String> messages = new ArrayList<>();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final Inventory inventory = new Inventory(this);
	private final Map<Stat<?>, Integer> stats = new HashMap<>();

	protected Player(Level level) {
		super(EntityType.f_20532_, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22266_(Attributes.f_22283_);
	}

	/** The menu it has open: its own inventory's (null) unless it opened another. */
	@javax.annotation.Nullable
	public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;
	private int menuCounter;

	/** Opens the provider's menu. */
	public java.util.OptionalInt m_5893_(@javax.annotation.Nullable net.minecraft.world.MenuProvider provider) {
		if (provider == null)
			return java.util.OptionalInt.empty();
		containerMenu = provider.createMenu(++menuCounter, inventory, this);
		return java.util.OptionalInt.of(menuCounter);
	}

	/** Closes the open menu; what it carried on the cursor goes back into the inventory. */
	public void closeContainer() {
		if (containerMenu != null)
			containerMenu.removed(this);
		containerMenu = null;
	}

	/** The one player here is called Player. */
	@Override
	public Component m_7755_() {
		return Component.m_237113_("Player");
	}

	/** Throws the stack on the ground in front of it (or all around it when scattered). */
	@Nullable
	public ItemEntity m_36176_(ItemStack stack, boolean scatter) {
		return m_19983_(stack);
	}

	/** Counts one more of the statistic. */
	public void m_36246_(Stat<?> stat) {
		stats.merge(stat, 1, Integer::sum);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	/** The hands are the first hotbar slot and the offhand slot of the inventory. */
	@Override
	protected ItemStack stored(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_8020_(0);
			case OFFHAND -> inventory.m_8020_(40);
			default -> super.stored(slot);
		};
	}

	@Override
	protected void store(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.set(0, stack);
			case OFFHAND -> inventory.set(40, stack);
			default -> super.store(slot, stack);
		}
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	@Override
	public void m_8119_() {
		if (containerMenu != null && !containerMenu.m_6875_(this))
			closeContainer();
		cooldowns.tick();
		super.m_8119_();
	}

	/** Shows the player a message, in chat or above the hotbar; here it waits until `render` shows it. */
	public void m_5661_(Component message, boolean actionBar) {
		messages.add((actionBar ? "actionbar " : "chat ") + message.getString());
	}

	/** Host: the messages shown since the last call. */
	public List<String> takeMessages() {
		List<String> out = new ArrayList<>(messages);
		messages.clear();
		return out;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public boolean m_7500_() {
		return abilities.f_35937_;
	}

	@Override
	public boolean m_5833_() {
		return false;
	}

	@Override
	public boolean m_6673_(net.minecraft.world.damagesource.DamageSource source) {
		return abilities.f_35934_ && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_) || super.m_6673_(source);
	}

	@Override
	protected void m_6153_() {
	}

	/**
	 * Right-click on an entity: PlayerInteractEvent.EntityInteract first (canceled, it answers);
	 * then the mob's own answer, then the held item's.
	 */
	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		ItemStack stack = m_21120_(hand);
		if (entity instanceof Mob mob) {
			InteractionResult result = mob.m_6096_(this, hand);
			if (result.m_19077_())
				return result;
		}
		if (!stack.m_41619_() && entity instanceof LivingEntity living)
			return stack.m_41720_().m_6880_(stack, this, living, hand);
		return InteractionResult.PASS;
	}

	/** A melee hit with the attack damage and the weapon's sharpness, setting the target alight by its fire aspect; the held item then does its own work on a hit. */
	public void attack(Entity target) {
		ItemStack stack = m_21205_();
		float damage = (float) m_21133_(Attributes.f_22281_);
		if (target instanceof LivingEntity)
			damage += EnchantmentHelper.damageBonus(stack);
		if (target.m_6469_(m_269291_().m_269075_(this), damage)) {
			int fireAspect = EnchantmentHelper.level(Enchantments.f_44981_, stack);
			if (fireAspect > 0)
				target.m_20254_(fireAspect * 4);
			if (!stack.m_41619_() && target instanceof LivingEntity living)
				stack.m_41720_().m_7579_(stack, living, this);
		}
	}
}
