// Stand-in for the Bukkit server API: something with a place in a world.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.World;

public interface Entity {
	World getWorld();

	double getX();

	double getY();

	double getZ();

	List<Entity> getNearbyEntities(double x, double y, double z);
}
