// Stand-in host's reader of Minecraft's text NBT (not a Minecraft class), as commands write it.
package standin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/** Reads {key:value,...} with nested compounds, lists of compounds, quoted or bare strings, true and false, whole numbers (with or without b, s or L) and decimal ones. */
final class Snbt {
	private final String text;
	private int pos;

	private Snbt(String text) {
		this.text = text;
	}

	static CompoundTag parse(String text) {
		Snbt reader = new Snbt(text.trim());
		CompoundTag tag = reader.compound();
		reader.skipSpace();
		if (reader.pos != reader.text.length())
			throw new IllegalArgumentException("unexpected text after the compound: " + text.substring(reader.pos));
		return tag;
	}

	private CompoundTag compound() {
		expect('{');
		CompoundTag tag = new CompoundTag();
		skipSpace();
		if (peek() == '}') {
			pos++;
			return tag;
		}
		do {
			skipSpace();
			String key = word(false);
			skipSpace();
			expect(':');
			skipSpace();
			if (peek() == '{') {
				tag.m_128365_(key, compound());
			} else if (peek() == '[') {
				tag.m_128365_(key, list());
			} else if (peek() == '"' || peek() == '\'') {
				tag.m_128359_(key, quoted());
			} else {
				String value = word(true);
				// Minecraft makes byte, short and long tags from the b, s and L suffixes; here
				// each whole number becomes an int, and one beyond int range throws.
				if (value.matches("-?\\d+[bBsSlL]?"))
					tag.m_128405_(key, Integer.parseInt(value.replaceAll("[bBsSlL]$", "")));
				else if (value.equals("true") || value.equals("false"))
					tag.m_128379_(key, Boolean.parseBoolean(value));
				else if (value.matches("-?\\d*\\.?\\d+[dDfF]?"))
					tag.putDouble(key, Double.parseDouble(value.replaceAll("[dDfF]$", "")));
				else
					tag.m_128359_(key, value);
			}
			skipSpace();
		} while (peek() == ',' && pos++ >= 0);
		expect('}');
		return tag;
	}

	/** A list of compounds, as [{...},{...}]. */
	private ListTag list() {
		expect('[');
		ListTag list = new ListTag();
		skipSpace();
		if (peek() != ']')
			do {
				skipSpace();
				list.add(compound());
				skipSpace();
			} while (peek() == ',' && pos++ >= 0);
		expect(']');
		return list;
	}

	private String quoted() {
		char quote = text.charAt(pos++);
		// No backslash escapes are read inside quotes, unlike Minecraft.
		int end = text.indexOf(quote, pos);
		if (end < 0)
			throw new IllegalArgumentException("unclosed quote");
		String s = text.substring(pos, end);
		pos = end + 1;
		return s;
	}

	private String word(boolean value) {
		int start = pos;
		// Unlike Minecraft, a bare value may contain ':'.
		while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "_-.+".indexOf(text.charAt(pos)) >= 0 || (value && text.charAt(pos) == ':')))
			pos++;
		if (start == pos)
			throw new IllegalArgumentException("expected a name or value at " + start);
		return text.substring(start, pos);
	}

	private char peek() {
		return pos < text.length() ? text.charAt(pos) : '\0';
	}

	private void expect(char c) {
		if (peek() != c)
			throw new IllegalArgumentException("expected '" + c + "' at " + pos);
		pos++;
	}

	private void skipSpace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}
}
