// Replaces MassiveCore: a plugin that activates its colls, engines and commands.
package com.massivecraft.massivecore;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.store.Coll;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class MassivePlugin extends JavaPlugin {
	private final List<Coll<?>> colls = new ArrayList<Coll<?>>();

	@Override
	public void onEnable() {
		onEnableInner();
	}

	public void onEnableInner() {
	}

	// Saves and deactivates the colls.
	@Override
	public void onDisable() {
		for (Coll<?> coll : colls) coll.setActive(false);
		colls.clear();
	}

	// A Coll is set active, an Engine listens, a MassiveCommand is registered under its aliases.
	public void activate(Object... objects) {
		for (Object object : objects) {
			if (object instanceof Coll) {
				((Coll<?>) object).setActive(true);
				colls.add((Coll<?>) object);
			}
			if (object instanceof Engine) Bukkit.getPluginManager().registerEvents((Engine) object, this);
			if (object instanceof MassiveCommand) Bukkit.getCommandMap().register(((MassiveCommand) object).getAliases(), (MassiveCommand) object);
		}
	}

	public void log(String message) {
		System.out.println("[" + getName() + "] " + message);
	}
}
