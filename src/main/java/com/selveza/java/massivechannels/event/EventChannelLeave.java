/*
 * Event pairing a player with a channel for a leave, with both references fixed at construction
 * and read back through getters. Its single static HandlerList is shared by every instance, as
 * Bukkit's event registration expects.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventChannelLeave extends EventMassiveCore
{

	public static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers()
	{
		return EventChannelLeave.handlers;
	}

	public static HandlerList getHandlerList()
	{
		return EventChannelLeave.handlers;
	}
	
	private CPlayer player;
	private CChannel channel;
	
	/**
	 * No null checks are made, so listeners should be ready for whatever the caller passed.
	 */
	public EventChannelLeave(CPlayer player, CChannel channel)
	{
		this.player = player;
		this.channel = channel;
	}
	
	public CPlayer getPlayer()
	{
		return this.player;
	}
	
	public CChannel getChannel()
	{
		return this.channel;
	}
	
}
