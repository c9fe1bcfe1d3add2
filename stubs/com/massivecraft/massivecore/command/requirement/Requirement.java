// Replaces MassiveCore: a condition checked before a command performs.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;

public interface Requirement {
	boolean apply(CommandSender sender);

	String createErrorMessage(CommandSender sender);
}
