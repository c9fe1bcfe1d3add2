/*
 * Replaces normal chat delivery with channel routing. Three listeners handle the same chat event
 * in priority order. focusChat (NORMAL) switches focus on a "shortcut:" prefix and strips it,
 * chatMuted (HIGH) cancels muted players' chat, and handleChat (HIGHEST) cancels the event and
 * delivers the message itself. Delivery goes to the channel's integration, to every eligible
 * online player for global channels, or, on the main thread, to nearby players for local ones.
 */
package com.selveza.java.massivechannels.engine;

import com.selveza.java.massivechannels.MassiveChannels;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.event.EventChannelFocus;
import com.selveza.java.massivechannels.event.EventPreMessageHandle;
import com.selveza.java.massivechannels.mixin.ChatMixin;
import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.util.TimeDiffUtil;
import com.massivecraft.massivecore.util.TimeUnit;
import com.massivecraft.massivecore.util.Txt;

import java.util.LinkedHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEngine extends Engine
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private static ChatEngine i = new ChatEngine();
	public static ChatEngine get() { return i; }
	// -------------------------------------------- //
	// EVENTS
	// -------------------------------------------- //
	
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void handleChat(AsyncPlayerChatEvent event)
	{
		// Stops on events already cancelled, for example by the mute check, and on messages left
		// empty by a bare "shortcut:". Cancelling here keeps the empty message out of normal chat.
		if (event.isCancelled() || event.getMessage().equalsIgnoreCase(""))
		{
			event.setCancelled(true);
			return;
		}
		
		// Every accepted message is cancelled as well, because each recipient is sent a separately
		// formatted copy below instead of the server broadcast.
		event.setCancelled(true);
		
		CPlayer player = CPlayer.get(event.getPlayer());
		CChannel channel = player.getFocusedChannel();
		String message = event.getMessage();
		
		if (!channel.allowChatting(player))
		{
			player.message(Txt.parse("<rose>You do not have access to chat in " + channel.getColour() + channel.getDisplayName() + " Channel<rose>."));
			return;
		}
		// The remaining wait is split into at most three units above milliseconds. For example,
		// 3,725,000 ms left reads as 1 hour, 2 minutes and 5 seconds.
		if (channel.isTimedOut(player))
		{
			long time = channel.getTimeLeft(player);
			LinkedHashMap<TimeUnit, Long> nextChatTime = TimeDiffUtil.limit(TimeDiffUtil.unitcounts(time, TimeUnit.getAllButMillis()), 3);
			player.message(Txt.parse("<rose>You have already chatted in this channel recently. You next message can be sent in: " + TimeDiffUtil.formatedMinimal(nextChatTime, "<pink>")));
			return;
		}
		// Integrated channels hand the pre-handled message to their integration and skip the
		// radius logic, delay registration and sender echo.
		if (channel.isIntegrated())
		{
			message = callPreHandle(player, message);
			
			channel.getIntegration().chat(player, message);
			return;
		}
		
		// An outer radius of zero or less means a global channel, which is delivered right away on
		// the event's thread.
		if (channel.getOuterRadius() <= 0) //Meaning global chat
		{
			message = callPreHandle(player, message);
			
			handleGlobalChat(event, player, player.getFocusedChannel(), message);
		}
		else if (channel.getOuterRadius() > 0) //Meaning local chat
		{
			final String local = callPreHandle(player, message);
			final CChannel focused = player.getFocusedChannel();
			
			// The nearby players are read on the main thread; this event may run on another.
			Bukkit.getScheduler().runTask(MassiveChannels.get(), () -> handleLocalChat(event, player, focused, local));
		}
	}
	
	/**
	 * Formats the message per recipient for each online player who passes canSee, then registers
	 * the sender's delay if the channel has one. The sender sees the message only if they pass
	 * canSee too.
	 */
	private void handleGlobalChat(AsyncPlayerChatEvent event, CPlayer player, CChannel channel, String message)
	{
		for (Player all : Bukkit.getOnlinePlayers())
		{
			CPlayer target = CPlayer.get(all);
			if (!canSee(channel, target)) continue;
			
			target.message(ChatMixin.parse(player, target, channel, message));
		}
			
		if (channel.hasDelay())
		{
			channel.registerDelayedPlayer(player);
		}
	}
	
	private void handleLocalChat(AsyncPlayerChatEvent event, CPlayer player, CChannel channel, String message)
	{
		event.getRecipients().clear();
		
		for (Entity nearby : player.getPlayer().getNearbyEntities(channel.getOuterRadius(), channel.getOuterRadius(), channel.getOuterRadius()))
		{
			if (!(nearby instanceof Player))
			{
				continue;
			}
			
			CPlayer target = CPlayer.get(nearby);
			
			if (!canSee(channel, target))
			{
				continue;
			}
			
			String tempMessage = message;
			if (channel.doesObfuscate())
			{
				tempMessage = ChatMixin.obfuscate(message, channel, player, target);
			}
			
			tempMessage = ChatMixin.parse(player, target, channel, tempMessage);
			
			target.message(tempMessage);
		}
		
		if (channel.hasDelay())
		{
			channel.registerDelayedPlayer(player);
		}
		player.message(ChatMixin.parse(player, player, channel, message));
	}
	
	//A player sees a channel's messages if listening to it and allowed to view it.
	private boolean canSee(CChannel channel, CPlayer player)
	{
		if (!player.isListening(channel) || !channel.allowViewership(player))
			return false;
		else return true;
	}
	
	/**
	 * Runs after focusChat and before handleChat. A muted player's message is therefore dropped,
	 * although any focus shortcut in it has already taken effect.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void chatMuted(AsyncPlayerChatEvent event)
	{
		if (!CPlayer.get(event.getPlayer()).isMuted()) return;
		
		// getMutedTime is used as an end time in epoch milliseconds, so the difference is the time
		// still muted.
		long timeMillis = CPlayer.get(event.getPlayer()).getMutedTime() - System.currentTimeMillis();
		LinkedHashMap<TimeUnit, Long> nextChatTime = TimeDiffUtil.limit(TimeDiffUtil.unitcounts(timeMillis, TimeUnit.getAllButMillis()), 3);
		String time = TimeDiffUtil.formatedMinimal(nextChatTime, "<aqua>");
		event.getPlayer().sendMessage(Txt.parse("<rose>You are unable to chat if you are muted! You can chat again in " + time + "<i>."));
		event.setCancelled(true);
		return;
	}
	
	/**
	 * Text before the first colon counts as a shortcut when it is non-empty and contains no space.
	 * With shortcut g, both "g: hello" and "g:hello" focus that channel and leave "hello". A bare
	 * "g:" leaves an empty message, which handleChat cancels.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void focusChat(AsyncPlayerChatEvent event)
	{
		CPlayer player = CPlayer.get(event.getPlayer());
		String message = event.getMessage();
		if (!message.contains(":")) 
		{
			return;
		}
		if (message.startsWith(":")) 
		{
			return;
		}
		
		String open = message.substring(0, message.indexOf(":"));
		if (open.contains(" ")) 
		{
			return;
		}
		if (!CChannelColl.get().containsShortcut(open)) 
		{
			return;
		}
		
		CChannel ret = null;

		// If several channels share the shortcut, the first match in getAll order wins.
		for (CChannel channel : CChannelColl.get().getAll())
		{
			if (channel.containsShortcut(open))
			{
				ret = channel;
				
				break;
			}							
		}
		EventChannelFocus ev = new EventChannelFocus(player, ret);
		ev.run();
		// A vetoed focus leaves both the focus and the message unchanged.
		if (ev.isCancelled())
		{
			return;
		}
		
		player.focusChannel(ret);
		player.message(Txt.parse("<i>You have focused onto the " + ret.getColour() + ret.getDisplayName() + " Channel<i>."));
		
		if (message.equalsIgnoreCase(open)) 
		{
			event.setMessage("");
			event.setCancelled(true);
		}
		// The spaced form is tested first, so "g: hi" loses three characters rather than two.
		if (event.getMessage().startsWith(open + ": ")) 
		{
			event.setMessage(event.getMessage().substring(open.length() + 2));
		}
		else if (event.getMessage().startsWith(open + ":")) 
		{
			event.setMessage(event.getMessage().substring(open.length() + 1));
		}
	}
	
	/**
	 * Fires the pre-handle event for the player's focused channel and returns the message the
	 * listeners left, null included.
	 */
	private String callPreHandle(CPlayer player, String message)
	{
		EventPreMessageHandle ev = new EventPreMessageHandle(player, player.getFocusedChannel(), message);
		ev.run();
		if (ev.getMessage() == null)
		{
			return null;
		}
		else
		{
			return ev.getMessage();
		}
	}
}
