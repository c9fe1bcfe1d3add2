package com.selveza.java.massivechannels.mixin;

import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.ps.PS;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;

import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;

public class ChatMixin
{

	private static ChatMixin i = new ChatMixin();

	public static ChatMixin get()
	{
		return i;
	}

	/**
	 * replaceAll reads these as regular expressions; they contain only literal characters, so each
	 * matches itself.
	 */
	public static String PLAYER_NAME = "%playerName%";
	public static String MESSAGE = "%message%";
	public static String NICKNAME = "%nickName%";
	public static String WORLDNAME = "%worldName%";
	public static String CHANNEL_COLOUR = "%channelColour%";
	public static String CHANNEL_NAME = "%channelName%";
	public static String LOCAL = "%local%";

	public static String parse(CPlayer player, CPlayer viewer, CChannel channel, String text)
	{
		// The format is colour-parsed here and again once every placeholder except the message has
		// been filled.
		String ret = Txt.parse(channel.getFormat());

		if (ret.contains(ChatMixin.NICKNAME))
		{
			// A null or empty nickname falls back to the account name; either way the prefix goes
			// in front, and a null prefix is written as the text 'null' by string concatenation.
			if ((player.getNickname() == null) || player.getNickname().equalsIgnoreCase(""))
			{
				ret = ret.replaceAll(ChatMixin.NICKNAME, Matcher.quoteReplacement(player.getPrefix() + player.getName()));
			} else
			{
				ret = ret.replaceAll(ChatMixin.NICKNAME, Matcher.quoteReplacement(player.getPrefix() + player.getNickname()));
			}
		}
		if (ret.contains(ChatMixin.PLAYER_NAME))
		{
			ret = ret.replaceAll(ChatMixin.PLAYER_NAME, Matcher.quoteReplacement(player.getPrefix() + player.getName()));
		}
		if (ret.contains(ChatMixin.WORLDNAME))
		{
			ret = ret.replaceAll(ChatMixin.WORLDNAME, player.getPlayer().getWorld().getName());
		}
		// The verb comes from the message's ending, checked longest first so that '!!!' is not
		// taken as '!': '!!!' screams and every run of three '!' becomes two, so 'Help!!!' becomes
		// 'Help!!'; '!!' screams, '!' yells, '?' asks, and a trailing '+' is removed and whispers.
		// Anything else says. The text is only altered when the format has this placeholder.
		if (ret.contains(ChatMixin.LOCAL))
		{
			String loc = "says";
			if (text.endsWith("!!!"))
			{
				loc = "screams";
				text = text.replaceAll("!!!", "!!");
			} else if (text.endsWith("!!"))
			{
				loc = "screams";
			} else if (text.endsWith("!"))
			{
				loc = "yells";
			} else if (text.endsWith("?"))
			{
				loc = "asks";
			} else if (text.endsWith("+"))
			{
				text = text.substring(0, text.length() - 1);
				loc = "whispers";
			}

			ret = ret.replaceAll(ChatMixin.LOCAL, loc);
		}
		if (ret.contains(ChatMixin.CHANNEL_COLOUR))
		{
			ret = ret.replaceAll(ChatMixin.CHANNEL_COLOUR, channel.getColour().toString());
		}
		if (ret.contains(ChatMixin.CHANNEL_NAME))
		{
			ret = ret.replaceAll(ChatMixin.CHANNEL_NAME, Matcher.quoteReplacement(channel.getDisplayName()));
		}
		ret = Txt.parse(ret); // parsed before the message is inserted, so the message itself is not parsed

		if (ret.contains(ChatMixin.MESSAGE))
		{
			ret = ret.replaceAll(ChatMixin.MESSAGE, Matcher.quoteReplacement(text));
		}

		return ret;
	}

	/*
	 * This obfuscates the message if the two input players are outside of the
	 * provided channel's inner radius.
	 */
	public static String obfuscate(String text, CChannel channel, CPlayer from, CPlayer to)
	{
		int inner = (int) channel.getInnerRadius();
		int outer = (int) channel.getOuterRadius();

		// Endings change the radii: '!!' adds the scream bonus to outer and sets inner to that
		// outer plus the yell bonus, '!' adds the yell bonus and makes inner equal outer, leaving
		// no partial zone, and '+' uses the channel's inner radius as outer and its whisper inner
		// as inner.
		if (text.endsWith("!!"))
		{
			outer = (int) (outer + channel.getScreamAddition());
			inner = (int) (outer + channel.getYellAddition());
		} else if (text.endsWith("!"))
		{
			outer = (int) (outer + channel.getYellAddition());
			inner = outer;
		} else if (text.endsWith("+"))
		{
			outer = (int)channel.getInnerRadius();
			inner = (int)channel.getWhisperInner();
		}

		// Distance between the two players' locations, truncated to an int for the inner check and
		// for each roll.
		double distanceBetween = PS.locationDistance(PS.valueOf(from.getPlayer()), PS.valueOf(to.getPlayer()));

		int outerRange = outer - inner;

		StringBuilder obfBuilder = new StringBuilder(text);

		// At or within the inner radius the text comes back untouched.
		if ((int) distanceBetween <= inner)
		{
			return text;
		}
		// nextInt needs a positive bound, so with no band between inner and outer the loops are
		// skipped and the text is returned unchanged.
		if (outerRange > 0)
		{
			// Each character becomes '.' when a roll r in 0..outerRange-1 is at least outer minus
			// distance: with inner 10, outer 30 and distance 25, dis is 5 and 15 of 20 values hit,
			// a 75% chance. Past outer, dis is negative and every character is replaced; special
			// characters and existing dots are kept.
			for (int i = 0; i < text.length(); i++)
			{
				int r = (new Random().nextInt(outerRange));
				int dis = (int) (outer - distanceBetween);

				if ((r) >= (dis))
				{
					if (!specialCharacters().contains(obfBuilder.charAt(i)) && obfBuilder.charAt(i) != '.')
					{
						obfBuilder.setCharAt(i, '.');
					}
				}
			}
			// A second, independent roll turns some dots into commas, including dots that were in
			// the original text, so the hidden letters show as a mix of both marks.
			for (int i = 0; i < text.length(); i++)
			{
				int r = (new Random().nextInt(outerRange));
				int dis = (int) (outer - distanceBetween);

				if ((r) >= (dis))
				{
					if (!specialCharacters().contains(obfBuilder.charAt(i)) && obfBuilder.charAt(i) == '.')
					{
						obfBuilder.setCharAt(i, ',');
					}
				}
			}
		}
		return obfBuilder.toString();
	}

	public static List<Character> specialCharacters()
	{
		return MUtil.list('^', '?', '!', '*', ')', '(', '[', ']');
	}

	public static String commaSeparate(List<String> list, String preText, String separator)
	{
		// Copies the list into an array and delegates, so the same empty-input rule applies.
		return ChatMixin.commaSeparate(list.toArray(new String[list.size()]), preText, separator);
	}

	/**
	 * Appends preText, the part and then the separator for each element, removes the last
	 * separator, and colour-parses the result: ['a','b'] with '&7' and ', ' gives '&7a, &7b'
	 * before parsing. An empty array throws, because lastIndexOf returns -1 and replace is given a
	 * negative start.
	 */
	public static String commaSeparate(String[] array, String preText, String separator)
	{
		StringBuilder strBuilder = new StringBuilder();
		for (String part : array)
		{
			strBuilder.append((preText + part));
			strBuilder.append(separator);
		}
		strBuilder.replace(strBuilder.lastIndexOf(separator), strBuilder.lastIndexOf(separator) + separator.length(), "");
		return Txt.parse(strBuilder.toString());
	}
}
