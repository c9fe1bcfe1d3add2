// Replaces MassiveCore: the entities of command senders; a sender not seen before gets one. The names of players seen
// online are kept by id in mstore/names.json and read back when the coll starts.
package com.massivecraft.massivecore.store;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SenderColl<E extends SenderEntity<E>> extends Coll<E> {
	static Map<String, String> names = new HashMap<String, String>();

	private static File namesFile() {
		return new File(store(), "names.json");
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (!active) return;
		names = new HashMap<String, String>();
		if (namesFile().exists()) names = read(namesFile(), new TypeToken<Map<String, String>>() {}.getType());
	}

	// Takes a player, a command sender, an entity or an id.
	@Override
	public E get(Object senderObject) {
		String id = String.valueOf(senderObject);
		if (senderObject instanceof Player) {
			id = ((Player) senderObject).getUniqueId().toString();
			String name = ((Player) senderObject).getName();
			if (!name.equals(names.put(id, name))) write(namesFile(), names);
		} else if (senderObject instanceof CommandSender) id = ((CommandSender) senderObject).getName();
		else if (senderObject instanceof Entity) id = ((Entity<?>) senderObject).getId();
		E entity = super.get(id);
		if (entity == null && senderObject instanceof CommandSender) entity = create(id);
		return entity;
	}
}
