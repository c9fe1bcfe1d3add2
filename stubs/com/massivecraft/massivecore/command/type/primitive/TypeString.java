// Replaces MassiveCore: reads a command argument as a String.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeString extends TypeAbstract<String> {
	private static TypeString i = new TypeString();

	public static TypeString get() {
		return i;
	}

	public TypeString() {
		super(String.class);
	}

	@Override
	public String read(String arg, CommandSender sender) throws MassiveException {
		return arg;
	}
}
