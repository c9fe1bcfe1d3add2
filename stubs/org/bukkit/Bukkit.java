// Stand-in for the Bukkit server API: the running server, reached from anywhere.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	private Bukkit() {
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(server.online);
	}

	// The online player of that name, in any case, or null.
	public static Player getPlayer(String name) {
		for (Player player : server.online) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static CommandMap getCommandMap() {
		return server.commandMap;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	// The folder the server runs in.
	public static File getWorldContainer() {
		return server.folder;
	}
}
