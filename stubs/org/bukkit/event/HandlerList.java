// Stand-in for the Bukkit server API: each event class keeps one, as Bukkit asks; this server's plugin manager holds the handlers.
package org.bukkit.event;

public class HandlerList {
}
