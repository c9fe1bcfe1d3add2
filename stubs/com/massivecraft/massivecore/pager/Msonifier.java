// Replaces MassiveCore: turns a pager's item into a line.
package com.massivecraft.massivecore.pager;

import com.massivecraft.massivecore.mson.Mson;

public interface Msonifier<T> {
	Mson toMson(T item, int index);
}
