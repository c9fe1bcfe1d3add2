// Replaces MassiveCore: a stored entity, one JSON file of its coll.
package com.massivecraft.massivecore.store;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class Entity<E extends Entity<E>> {
	protected transient String id;
	transient Coll<E> coll;

	public String getId() {
		return id;
	}

	// Saves it.
	public void changed() {
		if (coll != null) coll.save(this);
	}

	// Removes it from its coll and deletes its file.
	public void detach() {
		if (coll != null) coll.detach(this);
	}

	// Takes the saved (not static, not transient) fields of a copy read back from the store.
	@SuppressWarnings("unchecked")
	public E load(E that) {
		for (Class<?> type = that.getClass(); type != Entity.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
				field.setAccessible(true);
				try {
					field.set(this, field.get(that));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return (E) this;
	}
}
