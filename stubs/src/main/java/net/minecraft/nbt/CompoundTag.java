// Stand-in for Minecraft's CompoundTag (host): plain behaviour, only what this mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Values are kept as Java objects; a UUID is kept as four ints, as the game writes it. */
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	@Override
	public byte m_7060_() {
		return 10;
	}

	private static byte typeOf(Object value) {
		if (value instanceof Byte || value instanceof Boolean)
			return 1;
		if (value instanceof Short)
			return 2;
		if (value instanceof Integer)
			return 3;
		if (value instanceof Long)
			return 4;
		if (value instanceof Float)
			return 5;
		if (value instanceof Double)
			return 6;
		if (value instanceof String)
			return 8;
		if (value instanceof int[])
			return 11;
		if (value instanceof long[])
			return 12;
		return ((Tag) value).m_7060_();
	}

	/** Type 99 matches any number. */
	public boolean m_128425_(String key, int type) {
		Object value = values.get(key);
		if (value == null)
			return false;
		byte t = typeOf(value);
		return t == type || (type == 99 && t >= 1 && t <= 6);
	}

	public void m_128473_(String key) {
		values.remove(key);
	}

	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public int m_128451_(String key) {
		return values.get(key) instanceof Number n ? n.intValue() : 0;
	}

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
	}

	public void m_128350_(String key, float value) {
		values.put(key, value);
	}

	public float m_128457_(String key) {
		return values.get(key) instanceof Number n ? n.floatValue() : 0.0F;
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return Boolean.TRUE.equals(values.get(key)) || values.get(key) instanceof Number n && n.intValue() != 0;
	}

	public void m_128385_(String key, int[] value) {
		values.put(key, value.clone());
	}

	/** The int array under the key, or an empty one. */
	public int[] m_128465_(String key) {
		return values.get(key) instanceof int[] a ? a.clone() : new int[0];
	}

	public void m_128362_(String key, UUID id) {
		long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
		values.put(key, new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least });
	}

	public boolean m_128403_(String key) {
		return values.get(key) instanceof int[] a && a.length == 4;
	}

	public UUID m_128342_(String key) {
		int[] a = (int[]) values.get(key);
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	public Tag m_128365_(String key, Tag tag) {
		values.put(key, tag);
		return tag;
	}

	/** The tag under the key, or null (also for values kept as plain numbers or arrays). */
	public Tag m_128423_(String key) {
		return values.get(key) instanceof Tag tag ? tag : null;
	}

	public CompoundTag m_128469_(String key) {
		return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** The list under the key when its elements have the given type; an empty list otherwise. */
	public ListTag m_128437_(String key, int elementType) {
		if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == elementType))
			return list;
		return new ListTag();
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String v ? v : "";
	}

	/** The keys, in the order they were put. */
	public java.util.Set<String> m_128431_() {
		return values.keySet();
	}

	public void m_128356_(String key, long value) {
		values.put(key, value);
	}

	public long m_128454_(String key) {
		return values.get(key) instanceof Number n ? n.longValue() : 0L;
	}

	public void m_128388_(String key, long[] value) {
		values.put(key, value.clone());
	}

	public long[] m_128467_(String key) {
		return values.get(key) instanceof long[] a ? a.clone() : new long[0];
	}

	/** Puts every value of the other tag in this one, merging compounds key by key. */
	public CompoundTag m_128391_(CompoundTag other) {
		other.values.forEach((k, v) -> {
			if (v instanceof CompoundTag c && values.get(k) instanceof CompoundTag mine)
				mine.m_128391_(c);
			else
				values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v);
		});
		return this;
	}

	/** A deep copy. */
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag c ? c.m_6426_() : v instanceof ListTag l ? l.copy() : v));
		return copy;
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
