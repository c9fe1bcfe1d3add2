// Stand-in for the Bukkit server API: the chat colours and formats, written as § codes.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	public static final char COLOR_CHAR = '\u00a7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	// The codes in force at the end of the text: the last colour (or reset) and the formats after it.
	public static String getLastColors(String input) {
		StringBuilder ret = new StringBuilder();
		for (int at = input.lastIndexOf(COLOR_CHAR, input.length() - 2); at >= 0; at = input.lastIndexOf(COLOR_CHAR, at - 1)) {
			char c = Character.toLowerCase(input.charAt(at + 1));
			if ("0123456789abcdefr".indexOf(c) >= 0) return "" + COLOR_CHAR + c + ret;
			if ("klmno".indexOf(c) >= 0) ret.insert(0, "" + COLOR_CHAR + c);
			if (at == 0) break;
		}
		return ret.toString();
	}
}
