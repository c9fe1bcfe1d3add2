// Stand-in for the Bukkit server API: a scoreboard and its teams.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class Scoreboard {
	final Map<String, Team> teams = new LinkedHashMap<String, Team>();

	public Set<Team> getTeams() {
		return new HashSet<Team>(teams.values());
	}

	// null if there is no such team
	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) throw new IllegalArgumentException("Team " + name + " already exists");
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}
}
