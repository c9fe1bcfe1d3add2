// Replaces MassiveCore: reads a command argument as a ChatColor, by its name in any case.
package com.massivecraft.massivecore.command.type.enumeration;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class TypeChatColor extends TypeAbstract<ChatColor> {
	private static TypeChatColor i = new TypeChatColor();

	public static TypeChatColor get() {
		return i;
	}

	public TypeChatColor() {
		super(ChatColor.class);
	}

	@Override
	public ChatColor read(String arg, CommandSender sender) throws MassiveException {
		try {
			return ChatColor.valueOf(arg.toUpperCase());
		} catch (IllegalArgumentException e) {
			throw invalid(arg);
		}
	}
}
