// Replaces MassiveCore: the entities of command senders; a sender not seen before gets one.
package com.massivecraft.massivecore.store;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SenderColl<E extends SenderEntity<E>> extends Coll<E> {
	// Takes a player, a command sender, an entity or an id.
	@Override
	public E get(Object senderObject) {
		String id = String.valueOf(senderObject);
		if (senderObject instanceof Player) id = ((Player) senderObject).getUniqueId().toString();
		else if (senderObject instanceof CommandSender) id = ((CommandSender) senderObject).getName();
		else if (senderObject instanceof Entity) id = ((Entity<?>) senderObject).getId();
		E entity = super.get(id);
		if (entity == null && senderObject instanceof CommandSender) entity = create(id);
		return entity;
	}
}
