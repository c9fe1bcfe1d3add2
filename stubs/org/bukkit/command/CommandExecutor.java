// Stand-in for the Bukkit server API: what the command map runs for a registered label.
package org.bukkit.command;

public interface CommandExecutor {
	void onCommand(CommandSender sender, String label, String[] args);
}
