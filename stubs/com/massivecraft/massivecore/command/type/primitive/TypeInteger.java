// Replaces MassiveCore: reads a command argument as a Integer.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeInteger extends TypeAbstract<Integer> {
	private static TypeInteger i = new TypeInteger();

	public static TypeInteger get() {
		return i;
	}

	public TypeInteger() {
		super(Integer.class);
	}

	@Override
	public Integer read(String arg, CommandSender sender) throws MassiveException {
		try {
			return Integer.valueOf(arg);
		} catch (NumberFormatException e) {
			throw invalid(arg);
		}
	}
}
