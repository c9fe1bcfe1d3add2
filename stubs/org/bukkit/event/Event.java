// Stand-in for the Bukkit server API: something that happens, called through the plugin manager.
package org.bukkit.event;

public abstract class Event {
	public abstract HandlerList getHandlers();
}
