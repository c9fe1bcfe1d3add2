// Replaces MassiveCore: answers with the plugin's name and version.
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.util.Txt;

import org.bukkit.plugin.Plugin;

public class MassiveCommandVersion extends MassiveCommand {
	private final Plugin plugin;

	public MassiveCommandVersion(Plugin plugin) {
		this.plugin = plugin;
		addAliases("version", "v");
		setDesc("show the plugin version");
	}

	@Override
	public void perform() {
		message(Txt.parse("<i>" + plugin.getName() + " version <aqua>" + plugin.getDescription().getVersion()));
	}
}
