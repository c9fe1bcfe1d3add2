// Replaces MassiveCore: units of time, from years down to milliseconds.
package com.massivecraft.massivecore.util;

import java.util.EnumSet;
import java.util.Set;

public enum TimeUnit {
	YEAR(31556952000L, "y"), MONTH(2629746000L, "mo"), WEEK(604800000L, "w"), DAY(86400000L, "d"), HOUR(3600000L, "h"),
	MINUTE(60000L, "m"), SECOND(1000L, "s"), MILLISECOND(1L, "ms");

	final long millis;
	final String shortName;

	TimeUnit(long millis, String shortName) {
		this.millis = millis;
		this.shortName = shortName;
	}

	// Years down to seconds, largest first.
	public static Set<TimeUnit> getAllButMillis() {
		return EnumSet.range(YEAR, SECOND);
	}
}
