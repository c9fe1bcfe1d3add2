// Replaces MassiveCore: reads a command argument as a Long.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeLong extends TypeAbstract<Long> {
	private static TypeLong i = new TypeLong();

	public static TypeLong get() {
		return i;
	}

	public TypeLong() {
		super(Long.class);
	}

	@Override
	public Long read(String arg, CommandSender sender) throws MassiveException {
		try {
			return Long.valueOf(arg);
		} catch (NumberFormatException e) {
			throw invalid(arg);
		}
	}
}
