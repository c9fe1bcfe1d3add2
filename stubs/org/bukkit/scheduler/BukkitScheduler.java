// Stand-in for the Bukkit server API: the scheduler; this server runs a task at once, on the caller's thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		task.run();
	}
}
