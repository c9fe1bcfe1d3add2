/*
 * Event carrying one channel for a removal, set in the constructor and exposed read-only. The
 * static getHandlerList and the instance getHandlers both return the same list, which Bukkit needs
 * to find this event's listeners.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventChannelRemove extends EventMassiveCore
{

	public static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers()
	{
		return EventChannelRemove.handlers;
	}

	public static HandlerList getHandlerList()
	{
		return EventChannelRemove.handlers;
	}
	
	private CChannel channel;
	
	public EventChannelRemove(CChannel channel)
	{
		this.channel = channel;
	}
	
	public CChannel getChannel()
	{
		return this.channel;
	}

}
