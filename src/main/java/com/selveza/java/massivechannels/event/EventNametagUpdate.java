/*
 * Event fired before a player's scoreboard name tag prefix or suffix is changed. BoardMixin runs
 * it in updatePrefix and updateSuffix and skips the change when it comes back cancelled, and
 * EventNicknameChange runs it before itself.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventNametagUpdate extends EventMassiveCore
{
	
	public static final HandlerList handlers = new HandlerList();
	
	public static HandlerList getHandlerList()
	{
		return handlers;
	}

	@Override
	public HandlerList getHandlers()
	{
            return EventNametagUpdate.handlers;
	}
	
	private CPlayer player;
	/**
	 * True for the prefix slot and false for the suffix; EventNicknameChange always passes false
	 * with the new nickname.
	 */
	private boolean isPrefix;
	/**
	 * The text as the caller gave it, before BoardMixin cuts it to 15 characters or fits it into a
	 * format.
	 */
	private String update;
	
	public EventNametagUpdate(CPlayer player, boolean isPrefix, String updatedText)
	{
		this.player = player;
		this.isPrefix = isPrefix;
		this.update = updatedText;
	}
	
	public CPlayer getPlayer()
	{
		return this.player;
	}
	
	public boolean isPrefix()
	{
		return this.isPrefix;
	}
	
	public String getUpdatedText()
	{
		return this.update;
	}
}
