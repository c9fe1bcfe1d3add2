/*
 * Singleton store of players, with linear scans to find who listens to a channel and who holds a
 * given nickname.
 */
package com.selveza.java.massivechannels.entity;

import com.massivecraft.massivecore.store.SenderColl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CPlayerColl extends SenderColl<CPlayer> {

	private static CPlayerColl i = new CPlayerColl();
	public static CPlayerColl get() {
		return i;
	}
	
	public Collection<CPlayer> getAllIn(CChannel channel){
		List<CPlayer> ret = new ArrayList<CPlayer>();
		for(CPlayer players : get().getAll()) {
			if(!players.isListening(channel)) continue;
			ret.add(players);
		}
		return ret;
	}
	
	public CPlayer getByNick(String nick) {
		CPlayer ret = null;
		for(CPlayer players : get().getAll()) {
			// Players without a nickname are skipped; the first case-insensitive match wins.
			if(players.getNickname() != null && players.getNickname().equalsIgnoreCase(nick)) {
				ret = players;
				break;
			}
		}
		return ret;
	}
}
