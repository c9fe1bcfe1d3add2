/*
 * Event that pairs a channel with a delay value and exposes both through getters. The fields are
 * set once in the constructor and have no setters, so listeners can read them but cannot change
 * them.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventChannelDelayChange extends EventMassiveCore
{

	public static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers()
	{
		return EventChannelDelayChange.handlers;
	}

	public static HandlerList getHandlerList()
	{
		return EventChannelDelayChange.handlers;
	}

	private CChannel channel;
	/**
	 * Stored exactly as given; nothing here sets a unit or range, and negative values are not
	 * rejected.
	 */
	private long delay;

	public EventChannelDelayChange(CChannel toDelay, long delay)
	{
		this.channel = toDelay;
		this.delay = delay;
	}

	public CChannel getChannel()
	{
		return this.channel;
	}

	public long getDelay()
	{
		return this.delay;
	}

}
