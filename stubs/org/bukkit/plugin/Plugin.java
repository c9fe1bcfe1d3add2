// Stand-in for the Bukkit server API: a plugin, known by its name and its plugin.yml.
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	PluginDescriptionFile getDescription();
}
