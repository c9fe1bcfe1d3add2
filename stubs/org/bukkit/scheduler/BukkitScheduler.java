// Stand-in for the Bukkit server API: the scheduler; this server has one thread, its console's, and runs a task at once on it.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	public void runTask(Plugin plugin, Runnable task) {
		task.run();
	}

	/**
	 * Runs now on the caller's thread, unlike Bukkit, which runs it later on another thread.
	 */
	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		task.run();
	}
}
