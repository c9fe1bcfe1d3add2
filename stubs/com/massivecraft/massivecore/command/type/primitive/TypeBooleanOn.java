// Replaces MassiveCore: reads a command argument as on/off (or true/false).
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeBooleanOn extends TypeAbstract<Boolean> {
	private static TypeBooleanOn i = new TypeBooleanOn();

	public static TypeBooleanOn get() {
		return i;
	}

	public TypeBooleanOn() {
		super(Boolean.class);
	}

	@Override
	public Boolean read(String arg, CommandSender sender) throws MassiveException {
		if (arg.equalsIgnoreCase("on") || arg.equalsIgnoreCase("true")) return true;
		if (arg.equalsIgnoreCase("off") || arg.equalsIgnoreCase("false")) return false;
		throw invalid(arg);
	}
}
