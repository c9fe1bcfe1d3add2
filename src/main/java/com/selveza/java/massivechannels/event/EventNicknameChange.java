/*
 * Event for a player's nickname change carrying the old and new names. Running it first runs an
 * EventNametagUpdate for the new name in the suffix slot, and a cancel of that inner event cancels
 * this one too.
 */
package com.selveza.java.massivechannels.event;

import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.event.EventMassiveCore;

import org.bukkit.event.HandlerList;

public class EventNicknameChange extends EventMassiveCore
{

	public static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers()
	{
		return EventNicknameChange.handlers;
	}

	public static HandlerList getHandlerList()
	{
		return EventNicknameChange.handlers;
	}

	private CPlayer player;
	private String oldName;
	private String newName;

	public EventNicknameChange(CPlayer player, String oldName, String newName)
	{
		this.player = player;
		this.oldName = oldName;
		this.newName = newName;
	}
	
	/**
	 * The inner event is built from newName as it is at this moment, so setNewName must be called
	 * before run for a shortened name to reach it. On a cancel, super.run is skipped and this
	 * event's own listeners are not reached.
	 */
	@Override
	public void run()
	{
		EventNametagUpdate nametagUpdateEvent = new EventNametagUpdate(this.player, false, this.newName);
		nametagUpdateEvent.run();
		if(nametagUpdateEvent.isCancelled())
		{
			this.setCancelled(true);
			return;
		}
		super.run();
	}

	public CPlayer getPlayer()
	{
		return this.player;
	}

	public String getOldName()
	{
		return this.oldName;
	}

	public String getNewName()
	{
		return this.newName;
	}

	public void setNewName(String newName)
	{
		// Names of 12 or more characters are cut to their first 11, so 'abcdefghijkl' becomes
		// 'abcdefghijk'; the constructor applies no such cut, and a null argument throws
		// NullPointerException.
		if (newName.length() >= 12)
		{
			newName = newName.substring(0, 11);
		}
		this.newName = newName;
	}

}
