// Replaces MassiveCore: reads a command argument as a Double.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeDouble extends TypeAbstract<Double> {
	private static TypeDouble i = new TypeDouble();

	public static TypeDouble get() {
		return i;
	}

	public TypeDouble() {
		super(Double.class);
	}

	@Override
	public Double read(String arg, CommandSender sender) throws MassiveException {
		try {
			return Double.valueOf(arg);
		} catch (NumberFormatException e) {
			throw invalid(arg);
		}
	}
}
