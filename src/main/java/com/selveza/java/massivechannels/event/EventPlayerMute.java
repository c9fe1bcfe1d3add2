/*
 * Event carrying one player for a mute, set once in the constructor and read through getPlayer.
 * Its static HandlerList is shared by all instances and returned by both handler accessors.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventPlayerMute extends EventMassiveCore
{
	
	public static final HandlerList handlers = new HandlerList();

	public static HandlerList getHandlerList()
	{
		return handlers;
	}

	@Override
	public HandlerList getHandlers()
	{
            return EventPlayerMute.handlers;
	}
	
	private CPlayer player;
	
	public EventPlayerMute(CPlayer player)
	{
		this.player = player;
	}
	
	public CPlayer getPlayer()
	{
		return this.player;
	}

}
