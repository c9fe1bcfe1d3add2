/*
 * Keeps players' channel membership and focus in line with channel events. Removing a channel
 * detaches its members, and creating one subscribes every stored player. A delay change clears the
 * channel's delay state. Joining players who have no focus are given the default channel.
 */
package com.selveza.java.massivechannels.engine;

import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.entity.CPlayerColl;
import com.selveza.java.massivechannels.event.EventChannelDelayChange;
import com.selveza.java.massivechannels.event.EventChannelRemove;
import com.selveza.java.massivechannels.event.EventPostChannelCreate;
import com.massivecraft.massivecore.Engine;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class ChannelEngine extends Engine
{
	// -------------------------------------------- //
		// FIELDS
		// -------------------------------------------- //
		
		private static ChannelEngine i = new ChannelEngine();
		public static ChannelEngine get() { return i; }
	// -------------------------------------------- //
		// EVENTS
		// -------------------------------------------- //
	
		
		@EventHandler
		public void channelRemove(EventChannelRemove event)
		{
			for (CPlayer players : CPlayerColl.get().getAllIn(event.getChannel()))
			{
				players.leaveChannel(event.getChannel());
				// Focus is compared by id, ignoring case. A player whose focus was the removed
				// channel is moved to the default channel.
				if (players.getFocusedChannel().getId().equalsIgnoreCase(event.getChannel().getId())) players.focusChannel(CChannelColl.get().getDefaultChannel());
			}
		}
		
		@EventHandler
		public void channelLinkAll(EventPostChannelCreate event)
		{
			// Iterates every player record in the collection, not only players who are online.
			for (CPlayer players : CPlayerColl.get().getAll())
			{
				players.joinChannel(event.getNewChannel());
			}
		}
		
		@EventHandler
		public void channelDelayReset(EventChannelDelayChange event)
		{
			// Every delay change, whatever its new value, calls clearDelay on the affected
			// channel.
			event.getChannel().clearDelay();
		}
		
		@EventHandler
		public void playerResetChannel(PlayerJoinEvent event)
		{
			// An existing focus is kept across logins; only players without one get the default
			// channel.
			if (CPlayer.get(event.getPlayer()).getFocusedChannel() != null) {return;}
			CPlayer.get(event.getPlayer()).focusChannel(CChannelColl.get().getDefaultChannel());
		}
}
