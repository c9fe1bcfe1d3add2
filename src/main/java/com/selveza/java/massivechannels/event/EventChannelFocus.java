/*
 * Event tying a player to a channel for a focus change, holding both references from construction
 * and exposing them read-only. It keeps one static HandlerList for all instances, which is what
 * Bukkit's listener registration reads.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventChannelFocus extends EventMassiveCore
{

	public static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers()
	{
		return EventChannelFocus.handlers;
	}

	public static HandlerList getHandlerList()
	{
		return EventChannelFocus.handlers;
	}

	private CPlayer player;
	private CChannel channel;

	/**
	 * Neither argument is checked, so a null passed here comes back from the getter as null.
	 */
	public EventChannelFocus(CPlayer player, CChannel channel)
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
