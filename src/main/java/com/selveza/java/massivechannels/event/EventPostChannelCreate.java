/*
 * Event carrying the CChannel object after creation, unlike the pre-creation event that holds only
 * a name. The channel is fixed in the constructor and read with getNewChannel, and one static
 * HandlerList serves every instance.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventPostChannelCreate extends EventMassiveCore
{

	public static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers()
	{
            return EventPostChannelCreate.handlers;
	}

	public static HandlerList getHandlerList()
	{
            return EventPostChannelCreate.handlers;
	}

	private CChannel channel;

	public EventPostChannelCreate(CChannel newChannel)
	{
		this.channel = newChannel;
	}

	public CChannel getNewChannel()
	{
		return this.channel;
	}

}
