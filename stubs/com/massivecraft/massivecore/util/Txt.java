// Replaces MassiveCore: turns & codes and colour tags into § codes, and makes title lines.
package com.massivecraft.massivecore.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;

public class Txt {
	private static final Pattern TAG = Pattern.compile("<(\\w+)>");
	private static final Map<String, ChatColor> tags = new HashMap<String, ChatColor>();

	static {
		String[] colours = { "black", "navy", "green", "teal", "red", "purple", "gold", "silver", "gray", "blue", "lime", "aqua", "rose", "pink", "yellow", "white" };
		for (int c = 0; c < colours.length; c++) tags.put(colours[c], ChatColor.values()[c]);
		// Of MassiveCore's short tags, only <i> is defined here. Others, such as <g> or <b>, stay
		// in the text as written.
		tags.put("i", ChatColor.YELLOW); // info
		tags.put("magic", ChatColor.MAGIC);
		tags.put("bold", ChatColor.BOLD);
		tags.put("strong", ChatColor.BOLD);
		tags.put("strike", ChatColor.STRIKETHROUGH);
		tags.put("under", ChatColor.UNDERLINE);
		tags.put("italic", ChatColor.ITALIC);
		tags.put("reset", ChatColor.RESET);
	}

	// "&e" and "<rose>" give their § codes; any other text, "<%playerName%>" among it, stays.
	public static String parse(String text) {
		Matcher matcher = TAG.matcher(text.replaceAll("&([0-9a-fk-or])", ChatColor.COLOR_CHAR + "$1"));
		StringBuffer ret = new StringBuffer();
		while (matcher.find()) {
			ChatColor colour = tags.get(matcher.group(1));
			matcher.appendReplacement(ret, Matcher.quoteReplacement(colour == null ? matcher.group() : colour.toString()));
		}
		return matcher.appendTail(ret).toString();
	}

	public static String titleize(String text) {
		return parse("<gold>_____.[ <green>") + text + parse("<gold> ]._____");
	}
}
