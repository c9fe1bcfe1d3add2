/*
 * Keeps one shared Bukkit scoreboard with a team per player and writes name tag prefixes and
 * suffixes into those teams. updatePrefix and updateSuffix each get or create the player's team
 * through est, fire an EventNametagUpdate that may veto the change, cut the text, fit it into the
 * configured format with parsePrefix or parseSuffix, and set the colour-parsed result on the team.
 * The scoreboard is created once when the class loads, and clear unregisters every team on it.
 */
package com.selveza.java.massivechannels.mixin;

import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.entity.Conf;
import com.selveza.java.massivechannels.event.EventNametagUpdate;
import com.massivecraft.massivecore.util.Txt;

import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class BoardMixin
{

	/**
	 * These placeholders are passed to replaceAll as regular expressions; they hold only literal
	 * characters, so each one matches itself.
	 */
	public static String suffixFormat = "%suffix%";
        public static String prefixFormat = "%prefix%";
	/**
	 * Placeholder in the suffix format that parseSuffix replaces with the last colour code of the
	 * player's parsed prefix, or white when the prefix is null.
	 */
	public static String suffixVal = "&v";

	private static BoardMixin i = new BoardMixin();

	public static BoardMixin get()
	{
		return i;
	}

	/**
	 * Built once when the class is loaded, from the server's scoreboard manager; every method here
	 * reads and writes this one scoreboard.
	 */
	private static Scoreboard usedScoreboard = Bukkit.getScoreboardManager().getNewScoreboard();

	public Scoreboard getUsedScoreboard()
	{
            return BoardMixin.usedScoreboard;
	}

	public void clear()
	{
		for (Team all : this.getUsedScoreboard().getTeams())
		{
			all.unregister();
		}
	}

	public boolean containsTeam(String id)
	{
		if (this.getUsedScoreboard().getTeam(id) == null)
		{
			return false;
		} else
		{
			return true;
		}
	}

	public String teamId(CPlayer player)
	{
		// The team name is the first 14 characters of the player's id, so an id shorter than 14
		// throws StringIndexOutOfBoundsException, and two ids with the same first 14 characters
		// share one team.
		return player.getId().substring(0, 14);
	}

	/**
	 * Gets or registers the player's team and makes sure the player's name is an entry, so the
	 * team's prefix and suffix show on that player; the update methods call it before the event,
	 * so the team exists even when the update is cancelled.
	 */
	public Team est(CPlayer player)
	{
		String id = this.teamId(player);
		Team target;
		if (!this.containsTeam(id))
		{
			target = this.getUsedScoreboard().registerNewTeam(id);
		} else
		{
			target = this.getUsedScoreboard().getTeam(id);
		}

		if (!target.hasEntry(player.getName()))
		{
			target.addEntry(player.getName());
		}
                return target;
	}

	public boolean updateSuffix(CPlayer player, String suffix)
	{
		Team target = this.est(player);

		// Fired with the untrimmed suffix; a cancel returns false before any trimming and before
		// the team is touched.
		EventNametagUpdate eventNametagUpdate = new EventNametagUpdate(player, false, suffix);
		eventNametagUpdate.run();

		if (eventNametagUpdate.isCancelled()) return false;

		// Cut to its first 15 characters here; parseSuffix may cut it further so the filled format
		// fits.
		if (suffix.length() >= 16)
		{
			suffix = suffix.substring(0, 15);
		}

		// Any exception from parsing or from setSuffix is printed to standard output and reported
		// as false instead of being thrown.
		try
		{
			target.setSuffix(Txt.parse(this.parseSuffix(player, suffix, Conf.get().getSuffixFormat())));
			return true;
		} catch (Exception exc)
		{
			System.out.println("Exception at: suffix");
			return false;
		}
	}

	public boolean updatePrefix(CPlayer player, String prefix)
	{
		Team target = this.est(player);

		EventNametagUpdate eventNametagUpdate = new EventNametagUpdate(player, true, prefix);
		eventNametagUpdate.run();

		if (eventNametagUpdate.isCancelled()) return false;

		if (prefix.length() >= 16)
		{
			prefix = prefix.substring(0, 15);
		}

		try
		{
			// Unlike the suffix path, the prefix format gets no colour value for the &v
			// placeholder.
			target.setPrefix(Txt.parse(this.parsePrefix(prefix, Conf.get().getPrefixFormat())));
			return true;
		} catch (Exception exc)
		{
			System.out.println("Exception at: prefix");
			return false;
		}
	}

	public String parseSuffix(CPlayer player, String suffix, String format)
	{
		String ret = format;
		if (ret.contains(suffixVal))
		{
			String val = ChatColor.WHITE.toString();
			if (player.getPrefix() != null)
			{
				val = ChatColor.getLastColors(Txt.parse(player.getPrefix()));
			}
			ret = ret.replaceAll(suffixVal, val);
		}
		if (ret.contains(BoardMixin.suffixFormat))
		{
			// Room is 16 minus the length of the raw format without the placeholder, and the
			// suffix keeps at most one less than that: for '&7[%suffix%]' four characters remain,
			// room is 12, so a 15-character suffix becomes its first 11. A format of 16 or more
			// other characters gives a negative end index, and substring throws, which the update
			// methods catch.
			int length = format.replaceAll(BoardMixin.suffixFormat, "").length();
			length = 16 - length;
			if (suffix.length() >= length - 1)
			{
				suffix = suffix.substring(0, length - 1);
			}
			// quoteReplacement makes a dollar sign or backslash in the suffix appear literally
			// instead of being read as a group reference.
			ret = ret.replaceAll(BoardMixin.suffixFormat, Matcher.quoteReplacement(suffix));
		}
		return ret;
	}

	public String parsePrefix(String pref, String format)
	{
		String ret = format;

		if (ret.contains(prefixFormat))
		{
			// Same sizing as the suffix: for '%prefix%&f' two characters remain, room is 14, and a
			// prefix of 13 or more characters is cut to 13.
			int length = format.replaceAll(prefixFormat, "").length();
			length = 16 - length;
			if (pref.length() >= length - 1)
			{
				pref = pref.substring(0, length - 1);
			}
			ret = ret.replaceAll(BoardMixin.prefixFormat, Matcher.quoteReplacement(pref));
		}
		return ret;
		
	}

}
