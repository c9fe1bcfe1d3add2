// Replaces MassiveCore: the stored entity of a command sender, a player (by UUID) or the console (by name).
package com.massivecraft.massivecore.store;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class SenderEntity<E extends SenderEntity<E>> extends Entity<E> {
	// The online player of this id, or null.
	public Player getPlayer() {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getUniqueId().toString().equals(id)) return player;
		}
		return null;
	}

	private CommandSender getSender() {
		Player player = getPlayer();
		if (player == null && Bukkit.getConsoleSender().getName().equals(id)) return Bukkit.getConsoleSender();
		return player;
	}

	// The sender's name; for a player who is offline, the name last seen online, else the id.
	public String getName() {
		CommandSender sender = getSender();
		if (sender != null) return sender.getName();
		return SenderColl.names.getOrDefault(id, id);
	}

	// To the sender, when online.
	public void message(String message) {
		CommandSender sender = getSender();
		if (sender != null) sender.sendMessage(message);
	}
}
