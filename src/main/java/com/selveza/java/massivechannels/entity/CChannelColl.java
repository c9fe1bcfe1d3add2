/*
 * Singleton store of channels, with case-insensitive name lookups and shortcut checks done by
 * scanning every channel. Activation also ensures a channel carrying the configured default name
 * exists, which reads Conf, so ConfColl has to be active first.
 */
package com.selveza.java.massivechannels.entity;

import com.massivecraft.massivecore.store.Coll;

import java.util.ArrayList;
import java.util.List;

public class CChannelColl extends Coll<CChannel> {

	private static CChannelColl i = new CChannelColl();
	public static CChannelColl get() {
		return i;
	}
	
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		
		if(!active) return;
		// Skipped when a channel with that name already exists, ignoring case, so activating again
		// does not create a second default.
		if(get().containsName(Conf.get().getDefaultChannelName())) return;
		CChannel def = get().create();
		def.setDisplayName(Conf.get().getDefaultChannelName());
		def.openUniversally();
		// For "General" with no shortcuts yet, autoShortcut returns "G", which addShortcut stores
		// as "g".
		def.addShortcut(def.autoShortcut());
	}
	
	public CChannel getDefaultChannel() {
		return get().getChannelByName(Conf.get().getDefaultChannelName());
	}
	
	public List<String> getListIds(){
		List<String> ret = new ArrayList<String>();
		for(CChannel part : get().getAll()) {
			ret.add(part.getId());
		}
		return ret;
	}
	
	public CChannel getChannelByName(String name) {
		CChannel ret = null;
		for(CChannel all : get().getAll()) {
			if(all.getDisplayName().equalsIgnoreCase(name)) {
				ret = all;
				break;
			}
		}
		return ret;
	}
	
	public boolean containsName(String name) {
		boolean ret = false;
		for(CChannel channel : get().getAll()) {
			if(channel.getDisplayName().equalsIgnoreCase(name)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	public boolean containsShortcut(String shortcut) {
		boolean ret = false;
		shortcut = shortcut.toLowerCase();
		for(CChannel channels : get().getAll()) {
			if(channels.containsShortcut(shortcut)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
}
