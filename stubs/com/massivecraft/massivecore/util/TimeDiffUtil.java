// Replaces MassiveCore: a span of time as counts of units, written short.
package com.massivecraft.massivecore.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class TimeDiffUtil {
	// How many of each unit the span holds, largest first; units it holds none of are left out.
	public static LinkedHashMap<TimeUnit, Long> unitcounts(long millis, Collection<TimeUnit> units) {
		LinkedHashMap<TimeUnit, Long> ret = new LinkedHashMap<TimeUnit, Long>();
		for (TimeUnit unit : units) {
			long count = millis / unit.millis;
			if (count <= 0) continue;
			ret.put(unit, count);
			millis -= count * unit.millis;
		}
		return ret;
	}

	// The first n counts.
	public static LinkedHashMap<TimeUnit, Long> limit(LinkedHashMap<TimeUnit, Long> counts, int n) {
		LinkedHashMap<TimeUnit, Long> ret = new LinkedHashMap<TimeUnit, Long>();
		for (Map.Entry<TimeUnit, Long> count : counts.entrySet()) {
			if (ret.size() == n) break;
			ret.put(count.getKey(), count.getValue());
		}
		return ret;
	}

	// Written like "4m 59s", each count in the colour given.
	public static String formatedMinimal(LinkedHashMap<TimeUnit, Long> counts, String colour) {
		StringBuilder ret = new StringBuilder();
		for (Map.Entry<TimeUnit, Long> count : counts.entrySet()) {
			ret.append(ret.length() == 0 ? "" : " ").append(colour).append(count.getValue()).append(count.getKey().shortName);
		}
		return Txt.parse(ret.toString());
	}
}
