// Replaces MassiveCore: a cancellable event that runs itself through the server's plugin manager.
package com.massivecraft.massivecore.event;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public abstract class EventMassiveCore extends Event implements Cancellable {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public void run() {
		Bukkit.getPluginManager().callEvent(this);
	}
}
