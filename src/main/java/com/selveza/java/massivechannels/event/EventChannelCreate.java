/*
 * Carries only the requested channel name as a cancellable MassiveCore event, with no channel
 * object; the separate post-creation event is the one that carries the built CChannel.
 */
package com.selveza.java.massivechannels.event;

import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventChannelCreate extends EventMassiveCore
{

	public static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers()
	{
		return EventChannelCreate.handlers;
	}

	public static HandlerList getHandlerList()
	{
		return EventChannelCreate.handlers;
	}

	private String name;

	public EventChannelCreate(String channelName)
	{
		this.name = channelName;
	}

	public String getChannelName()
	{
		return this.name;
	}

}
