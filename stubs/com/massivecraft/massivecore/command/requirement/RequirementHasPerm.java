// Replaces MassiveCore: the sender has a permission node.
package com.massivecraft.massivecore.command.requirement;

import com.massivecraft.massivecore.util.Txt;

import org.bukkit.command.CommandSender;

public class RequirementHasPerm implements Requirement {
	private final String node;

	private RequirementHasPerm(String node) {
		this.node = node;
	}

	public static RequirementHasPerm get(String node) {
		return new RequirementHasPerm(node);
	}

	public boolean apply(CommandSender sender) {
		return sender.hasPermission(node);
	}

	public String createErrorMessage(CommandSender sender) {
		return Txt.parse("<rose>You lack the permission <pink>" + node + "<rose>.");
	}
}
