// Stand-in for the Bukkit server API: a player, with a name, a UUID made from it, permissions, a place and a scoreboard.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, CommandSender {
	private final String name;
	private final UUID uuid;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private boolean op;
	private World world;
	private double x, y, z;
	private Scoreboard scoreboard;

	public Player(String name, World world) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	// Printed for the person at the console, and kept.
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void teleport(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// The other online players in this world inside the box x, y, z around this one.
	public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
		List<Entity> ret = new ArrayList<Entity>();
		for (Player other : Bukkit.getOnlinePlayers()) {
			if (other == this || other.world != world) continue;
			if (Math.abs(other.x - x) <= dx && Math.abs(other.y - y) <= dy && Math.abs(other.z - z) <= dz) ret.add(other);
		}
		return ret;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
