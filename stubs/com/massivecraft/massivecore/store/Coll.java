// Replaces MassiveCore: the entities of one class, each kept as a JSON file mstore/<class>/<id>.json of the server's folder.
package com.massivecraft.massivecore.store;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;

public class Coll<E extends Entity<E>> {
	private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
	private final Class<E> entityClass;
	private final Map<String, E> entities = new LinkedHashMap<String, E>();

	// The entity class is the one the subclass names: CChannelColl extends Coll<CChannel>.
	@SuppressWarnings("unchecked")
	public Coll() {
		entityClass = (Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
	}

	// mstore/ of the server's folder
	static File store() {
		return new File(Bukkit.getWorldContainer(), "mstore");
	}

	private File folder() {
		return new File(store(), entityClass.getSimpleName());
	}

	private File file(String id) {
		return new File(folder(), id + ".json");
	}

	// Active: the saved entities are read back afresh, each through load(that). Inactive: all are saved.
	public void setActive(boolean active) {
		if (!active) {
			for (E entity : entities.values()) save(entity);
			return;
		}
		entities.clear();
		File[] files = folder().listFiles();
		if (files == null) return;
		Arrays.sort(files);
		for (File file : files) {
			if (!file.getName().endsWith(".json")) continue;
			attach(file.getName().substring(0, file.getName().length() - 5)).load(Coll.<E>read(file, entityClass));
		}
	}

	static <T> T read(File file, Type type) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return gson.fromJson(reader, type);
		} catch (IOException e) {
			throw new IllegalStateException("Could not read " + file, e);
		}
	}

	static void write(File file, Object value) {
		file.getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			gson.toJson(value, writer);
		} catch (IOException e) {
			throw new IllegalStateException("Could not write " + file, e);
		}
	}

	private E attach(String id) {
		try {
			E entity = entityClass.getDeclaredConstructor().newInstance();
			entity.id = id;
			entity.coll = this;
			entities.put(id, entity);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	// A new entity with a random id, saved.
	public E create() {
		return create(UUID.randomUUID().toString());
	}

	public E create(Object id) {
		E entity = attach(id.toString());
		save(entity);
		return entity;
	}

	// null if absent
	public E get(Object id) {
		return entities.get(id);
	}

	// A copy: callers may detach while they walk it.
	public Collection<E> getAll() {
		return new ArrayList<E>(entities.values());
	}

	public boolean containsId(Object id) {
		return entities.containsKey(id);
	}

	void save(Entity<E> entity) {
		write(file(entity.id), entity);
	}

	void detach(Entity<E> entity) {
		entities.remove(entity.id);
		file(entity.id).delete();
		entity.coll = null;
	}
}
