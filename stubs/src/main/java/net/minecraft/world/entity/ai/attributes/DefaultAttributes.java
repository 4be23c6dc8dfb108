// Stand-in for Minecraft's DefaultAttributes (host): plain behaviour, only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Skeleton;

/** Vanilla types' attributes, and those mods put in EntityAttributeCreationEvent. */
public class DefaultAttributes {
	/**
	 * Holds only the types put below and through put; Minecraft's own table covers every vanilla
	 * living type.
	 */
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	static {
		SUPPLIERS.put(EntityType.f_20501_, Zombie.m_34328_().m_22265_());
		SUPPLIERS.put(EntityType.f_20530_, Zombie.m_34328_().m_22265_());
		SUPPLIERS.put(EntityType.f_20513_, Pillager.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20558_, Creeper.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20566_, EnderMan.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20492_, Villager.m_35503_().m_22265_());
		SUPPLIERS.put(EntityType.f_20460_, IronGolem.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20532_, Player.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20493_, Vindicator.m_34104_().m_22265_());
		SUPPLIERS.put(EntityType.f_20495_, Witch.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20457_, Horse.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20518_, Ravager.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20496_, WitherBoss.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20524_, Skeleton.createAttributes().m_22265_());
		SUPPLIERS.put(EntityType.f_20568_, Evoker.createAttributes().m_22265_());
	}

	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = SUPPLIERS.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes were put for " + type);
		return supplier;
	}

	public static boolean m_22301_(EntityType<?> type) {
		return SUPPLIERS.containsKey(type);
	}

	/** From EntityAttributeCreationEvent: a type given attributes twice is an error, as in Forge. */
	public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
		if (SUPPLIERS.containsKey(type))
			throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
		SUPPLIERS.put(type, supplier);
	}

}
