// Replaces MassiveCore: the sender is a player.
package com.massivecraft.massivecore.command.requirement;

import com.massivecraft.massivecore.util.Txt;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RequirementIsPlayer implements Requirement {
	private static RequirementIsPlayer i = new RequirementIsPlayer();

	public static RequirementIsPlayer get() {
		return i;
	}

	public boolean apply(CommandSender sender) {
		return sender instanceof Player;
	}

	public String createErrorMessage(CommandSender sender) {
		return Txt.parse("<rose>Only a player can use this command.");
	}
}
