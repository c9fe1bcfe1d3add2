// Replaces MassiveCore: a place, the world and position of a player.
package com.massivecraft.massivecore.ps;

import org.bukkit.entity.Player;

public final class PS {
	private final String world;
	private final double x, y, z;

	private PS(String world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static PS valueOf(Player player) {
		return new PS(player.getWorld().getName(), player.getX(), player.getY(), player.getZ());
	}

	// Between places in two worlds, infinite.
	public static double locationDistance(PS one, PS two) {
		if (!one.world.equals(two.world)) return Double.POSITIVE_INFINITY;
		double dx = one.x - two.x, dy = one.y - two.y, dz = one.z - two.z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
