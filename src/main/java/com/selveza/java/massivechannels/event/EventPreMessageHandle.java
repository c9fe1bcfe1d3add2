/*
 * Event holding a sender, the channel they are focused on and the message text before it is
 * handled. Sender and channel are fixed, while setMessage lets listeners rewrite the text that
 * later code reads back through getMessage.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventPreMessageHandle extends EventMassiveCore
{

	public static final HandlerList handlers = new HandlerList();

	public static HandlerList getHandlerList()
	{
		return handlers;
	}

	@Override
	public HandlerList getHandlers()
	{
            return EventPreMessageHandle.handlers;
	}

	private String message;
	private CPlayer sender;
	private CChannel focused;

	public EventPreMessageHandle(CPlayer sender, CChannel focused, String message)
	{
		this.sender = sender;
		this.focused = focused;
		this.message = message;
	}

	public CPlayer getSender()
	{
		return this.sender;
	}

	public CChannel getChannel()
	{
		return this.focused;
	}

	public String getMessage()
	{
		return this.message;
	}

	/**
	 * Replaces the text with no null, empty or length check, so later handling must cope with
	 * whatever a listener sets.
	 */
	public void setMessage(String text)
	{
		this.message = text;
	}
}
