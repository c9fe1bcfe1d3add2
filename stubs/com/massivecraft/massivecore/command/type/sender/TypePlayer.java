// Replaces MassiveCore: reads a command argument as an online player, by name.
package com.massivecraft.massivecore.command.type.sender;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TypePlayer extends TypeAbstract<Player> {
	private static TypePlayer i = new TypePlayer();

	public static TypePlayer get() {
		return i;
	}

	public TypePlayer() {
		super(Player.class);
	}

	@Override
	public Player read(String arg, CommandSender sender) throws MassiveException {
		// Bukkit's getPlayer also finds a player by the start of a name. This stub's getPlayer
		// matches only the whole name, in any case.
		Player player = Bukkit.getPlayer(arg);
		if (player == null) throw invalid(arg);
		return player;
	}
}
