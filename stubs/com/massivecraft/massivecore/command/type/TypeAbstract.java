// Replaces MassiveCore: reads a command argument as a value of its class.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public abstract class TypeAbstract<T> {
	private final Class<T> valueClass;

	public TypeAbstract(Class<T> valueClass) {
		this.valueClass = valueClass;
	}

	public abstract T read(String arg, CommandSender sender) throws MassiveException;

	public Collection<String> getTabList(CommandSender sender, String arg) {
		return Collections.emptyList();
	}

	// The failure that names a bad argument.
	protected MassiveException invalid(String arg) {
		return new MassiveException(ChatColor.RED + "\"" + arg + "\" is not a valid " + valueClass.getSimpleName() + ".");
	}
}
