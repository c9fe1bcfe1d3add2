// Replaces MassiveCore: sends a message to one sender.
package com.massivecraft.massivecore.mixin;

import org.bukkit.command.CommandSender;

public class MixinMessage {
	private static MixinMessage i = new MixinMessage();

	public static MixinMessage get() {
		return i;
	}

	public void messageOne(CommandSender sendee, String message) {
		sendee.sendMessage(message);
	}
}
