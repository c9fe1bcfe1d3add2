// Stand-in for the Bukkit server API: a scoreboard team, its entries, prefix and suffix.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
	private final Scoreboard board;
	private final String name;
	private final Set<String> entries = new HashSet<String>();
	private String prefix = "";
	private String suffix = "";

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	/**
	 * Unlike Bukkit's, this team keeps working after unregistering; Bukkit's throws
	 * IllegalStateException.
	 */
	public void unregister() {
		board.teams.remove(name);
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	public void addEntry(String entry) {
		entries.add(entry);
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
