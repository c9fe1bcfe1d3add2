// Replaces MassiveCore: lists and maps written in one call.
package com.massivecraft.massivecore.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MUtil {
	@SafeVarargs
	public static <T> List<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	/**
	 * This takes one key and value. MassiveCore's map also takes further key-value pairs after
	 * them.
	 */
	public static <K, V> Map<K, V> map(K key, V value) {
		Map<K, V> ret = new LinkedHashMap<K, V>();
		ret.put(key, value);
		return ret;
	}
}
