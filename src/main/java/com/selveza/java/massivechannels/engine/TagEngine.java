/*
 * Keeps board tags in line with player data and checks nicknames against banned terms. On join,
 * the player gets the shared scoreboard, and their prefix and nickname are written as board prefix
 * and suffix. The nickname is written only if a nickname-change event for it is not cancelled. The
 * banned-term listener runs at LOWEST priority, so later listeners already see its cancellation.
 */
package com.selveza.java.massivechannels.engine;

import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.entity.Conf;
import com.selveza.java.massivechannels.event.EventNicknameChange;
import com.selveza.java.massivechannels.mixin.BoardMixin;
import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.util.Txt;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerJoinEvent;

public class TagEngine extends Engine
{
	// -------------------------------------------- //
		// FIELDS
		// -------------------------------------------- //
		
		private static TagEngine i = new TagEngine();
		public static TagEngine get() { return i; }
	// -------------------------------------------- //
		// EVENTS
		// -------------------------------------------- //	
	
		@EventHandler
		public void playerLog(PlayerJoinEvent event)
		{
			//Sets up scoreboard
			event.getPlayer().setScoreboard(BoardMixin.get().getUsedScoreboard());
			
			CPlayer player = CPlayer.get(event.getPlayer());
			// Players with neither a prefix nor a nickname get no prefix or suffix written.
			if (!player.hasPrefix() && player.getNickname() == null) return;
			
			String pref = player.getPrefix();
			// The cut happens before Txt.parse, so markup counts toward the limit. A 12-character
			// "<gold>Knight" becomes "<gold>Knigh".
			if (pref.length() >= 12)
			{
				pref = pref.substring(0,11);
			}
			
			if (player.hasPrefix())
			{
				BoardMixin.get().updatePrefix(player, Txt.parse(pref));
			}
			else if (!player.hasPrefix())
			{
				BoardMixin.get().updatePrefix(player, "");
			}
			if (player.getNickname() != null && !player.getNickname().equalsIgnoreCase(""))
			{
				// If the event is cancelled, for example over a banned term, the suffix is left
				// unwritten; the prefix has already been applied.
				EventNicknameChange ev = new EventNicknameChange(player, player.getName(), player.getNickname());
				ev.run();
				if (ev.isCancelled())
				{
					return;
				}
				
				String dispNick = player.getNickname();
				if (dispNick.length() >= 12)
				{
					dispNick = dispNick.substring(0,11);
				}
				// UPDATES THE PLAYER HEADER
				BoardMixin.get().updateSuffix(player, dispNick);
			}
			else 
			{
				// UPDATES THE PLAYER HEADER
				BoardMixin.get().updateSuffix(player, "");
			}
		}
		
		@EventHandler(priority = EventPriority.LOWEST)
		public void tagChangeVanity(EventNicknameChange event)
		{
			// Cancels when the event's new name contains a term from the configuration's banned
			// list.
			if (Conf.get().containsBannedTerm(event.getNewName())) 
			{
				event.setCancelled(true);
				return;
			}
		}
}
