/*
 * Per-sender chat state: the channels a player listens to, the focused channel, a nickname and a
 * mute expiry. New players start out listening to every channel that exists at construction and
 * focused on the default channel, so CChannelColl must be active and hold that channel before any
 * CPlayer is created. The prefix comes from Conf's permission map.
 */
package com.selveza.java.massivechannels.entity;

import com.massivecraft.massivecore.store.SenderEntity;

import java.util.List;

public class CPlayer extends SenderEntity<CPlayer> {

	public static CPlayer get(Object oid) {
		return CPlayerColl.get().get(oid);
	}
	
	@Override
	public CPlayer load(CPlayer that) {
		// Copies the loaded field references across; the channel list is shared with that entity,
		// not copied.
		this.listeningChannels = that.listeningChannels;
		this.focusedId = that.focusedId;
		this.nick = that.nick;
		this.mutedTime = that.mutedTime;
		return this;
	}
	
	private String nick;
	public String getNickname() {
		return nick;
	}
	public void setNick(String nickname) {
		nick = nickname;
		changed();
	}
	
	private List<String> listeningChannels = CChannelColl.get().getListIds();
	public void joinChannel(CChannel channel) {
		listeningChannels.add(channel.getId());
		changed();
	}
	public void leaveChannel(CChannel channel) {
		if(!listeningChannels.contains(channel.getId())) return;
		listeningChannels.remove(channel.getId());
		changed();
	}
	public boolean isListening(CChannel channel) {
		if(listeningChannels.contains(channel.getId())) return true;
		return false;
	}
	
	/**
	 * Evaluated on each construction; if the default channel is missing, getId is called on null.
	 */
	private String focusedId = CChannelColl.get().getDefaultChannel().getId(); 
	public void focusChannel(CChannel channel) {
		focusedId = channel.getId();
		changed();
	}
	public CChannel getFocusedChannel() {
		return CChannelColl.get().get(focusedId);
	}
	
	public String getPrefix() {
		if(Conf.get().getPrefix(this) == null) return "";
		return Conf.get().getPrefix(this);
	}
	public boolean hasPrefix() {
		if(getPrefix().isEmpty()) return false;
		else return true;
	}
	
	private long mutedTime = -1;
	public void setMuted(long time) {
		// The argument is in minutes: 5 gives now + 300000 ms.
		mutedTime = System.currentTimeMillis() + (time * 60000);
		changed();
	}
	public long getMutedTime() {
		return mutedTime;
	}
	public boolean isMuted() {
		if(mutedTime < 1) return false;
		if(System.currentTimeMillis() >= mutedTime) {
			// An expired mute is reset to -1 here without calling changed().
			mutedTime = -1;
			return false;
		}
		return true;
	}
}
