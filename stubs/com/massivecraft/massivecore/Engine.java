// Replaces MassiveCore: an engine, a listener that a plugin activates.
package com.massivecraft.massivecore;

import org.bukkit.event.Listener;

public abstract class Engine implements Listener {
}
