/*
 * Persistent chat channel stored through MassiveCore's entity store, holding its colour, name,
 * description, chat format, local radii, per-player cooldowns, restricted worlds, view and chat
 * permissions and shortcuts. Every setter calls changed() so the store knows the entity needs
 * saving. Cooldowns are kept as absolute expiry timestamps keyed by player id. autoShortcut asks
 * CChannelColl which shortcuts are already taken by any channel, and getInfo turns the settings
 * into ordered, colour-tagged label/value pairs for display.
 */
package com.selveza.java.massivechannels.entity;

import com.selveza.java.massivechannels.api.IntegratedChannel;
import com.selveza.java.massivechannels.api.IntegrationManager;
import com.selveza.java.massivechannels.mixin.ChatMixin;
import com.massivecraft.massivecore.store.Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.World;

public class CChannel extends Entity<CChannel> {

	public boolean isIntegrated() {
		return IntegrationManager.get().isIntegrated(this);
	}
	
	public IntegratedChannel getIntegration() {
		// The integration check runs first, so a channel with no integration gets null rather than
		// a lookup.
		if(!isIntegrated()) return null;
		return IntegrationManager.get().getIntegration(this);
	}
	
	/**
	 * Kept as the enum constant's name; getColour converts it back with valueOf, which throws
	 * IllegalArgumentException if the stored text is not a ChatColor constant name.
	 */
	private String colour = ChatColor.WHITE.name();
	public void setColour(ChatColor color) {
		colour = color.name();
		changed();
	}
	public ChatColor getColour() {
		return ChatColor.valueOf(colour);
	}
	
	private String displayName;
	public String getDisplayName() {
		// Without a display name the entity id is used, so name lookups and autoShortcut still
		// have text to work with.
		if(displayName == null) return id;
		return displayName;
	}
	public void setDisplayName(String name) {
		displayName = name;
		changed();
	}
	
	private String desc = "Generic Channel Type";
	public void setDesc(String description) {
		desc = description;
		changed();
	}
	public String getDesc() {
		return desc;
	}
	
	/**
	 * The default of -1 means no delay; hasDelay is true only for one second or more.
	 */
	private long secondsDelayed = -1;
	public long getSecondsDelayed() {
		return secondsDelayed;
	}
	public boolean hasDelay() {
		if(secondsDelayed < 1) return false;
		else return true;
	}
	public void setDelay(long seconds) {
		secondsDelayed = seconds;
		changed();
	}
	
	private double innerRadius = 0;
	public void setInnerRadius(double inner) {
		innerRadius = inner;
		changed();
	}
	public double getInnerRadius() {
		return innerRadius;
	}
	
	private double outerRadius = 0;
	public void setOuterRadius(double outer) {
		outerRadius = outer;
		changed();
	}
	public double getOuterRadius() {
		return outerRadius;
	}
	public boolean isLocalChannel() {
		// A positive value for either radius makes the channel local; both at the default of 0
		// means it is not.
		if(outerRadius > 0 || innerRadius > 0) return true;
		else return false;
	}
	
	private boolean obfuscates = false;
	public boolean doesObfuscate() {
		return obfuscates;
	}
	public void triggerObfuscation(boolean set) {
		obfuscates = set;
		changed();
	}
	
	private String chatFormat = "<%channelColour%%channelName%&f - %playerName%> %message%";
	public String getFormat() {
		return chatFormat;
	}
	public void setFormat(String format) {
		chatFormat = format;
		changed();
	}
	
	private Map<String, Long> playersDelayed = new HashMap<String, Long>();
	public void clearDelay() {
		playersDelayed.clear();
		changed();
	}
	public void registerDelayedPlayer(CPlayer player) {
		// Stores an absolute expiry in milliseconds and overwrites any earlier entry, e.g. a 5
		// second delay at now = 10000 gives 15000; with the default of -1 the expiry is a second
		// in the past, so the player is never held.
		playersDelayed.put(player.getId(), System.currentTimeMillis() + (1000 * secondsDelayed));
		changed();
	}
	public boolean isTimedOut(CPlayer player) {
		if(!playersDelayed.containsKey(player.getId())) return false;
		// Players with no entry are never held; others are held only while the clock is before
		// their stored expiry.
		if(System.currentTimeMillis() < playersDelayed.get(player.getId())) return true;
		return false;
	}
	public long getTimeLeft(CPlayer player) {
		if(!playersDelayed.containsKey(player.getId())) return 0;
		// Entries are not removed when they expire, so this goes negative after expiry.
		return (playersDelayed.get(player.getId()) - System.currentTimeMillis());
	}
	
	private List<String> restrictedWorlds = new ArrayList<String>();
	public void addWorld(World world) {
		// Duplicates are not checked; removeWorld takes out one occurrence of the name per call.
		restrictedWorlds.add(world.getName());
		changed();
	}
	public void removeWorld(World world) {
		if(!restrictedWorlds.contains(world.getName())) return;
		restrictedWorlds.remove(world.getName());
		changed();
	}
	public void openUniversally() {
		restrictedWorlds.clear();
		changed();
	}
	
	private String viewPermission;
	public void setViewPermission(String permission) {
		// Callers pass only the last part of the node, e.g. "staff" becomes
		// "massivechannels.view.staff".
		viewPermission = "massivechannels.view." + permission;
		changed();
	}
	public void allowUniversalViewing() {
		viewPermission = null;
		changed();
	}
	public String getViewPermission() {
		return viewPermission;
	}
	public boolean allowViewership(CPlayer player) {
		if(viewPermission == null) return true;
		// Either the exact node or the view wildcard node grants viewing; a null permission lets
		// everyone view.
		if(!player.getPlayer().hasPermission(viewPermission) && !player.getPlayer().hasPermission("massivechannels.view.*")) return false;
		return true;
	}
	
	private String chatPermission;
	public void setChatPermission(String permission) {
		chatPermission = "massivechannels.chat." + permission;
		changed();
	}
	public String getChatPermission() {
		return chatPermission;
	}
	public void allowUniversalChatting() {
		chatPermission = null;
		changed();
	}
	public boolean allowChatting(CPlayer player) {
		if(chatPermission == null) return true;
		// Same rule as viewing: the exact chat node or the chat wildcard node.
		if(!player.getPlayer().hasPermission(chatPermission) && !player.getPlayer().hasPermission("massivechannels.chat.*")) return false;
		return true;
	}
	
	private List<String> chatShortcuts = new ArrayList<String>();
	public boolean addShortcut(String shortcut) {
		// Spaces, colons and slashes are rejected; the shortcut is stored lowercase and is added
		// even if already present.
		if(shortcut.contains(" ") || shortcut.contains(":") || shortcut.contains("/")) return false;
		chatShortcuts.add(shortcut.toLowerCase());
		changed();
		return true;
	}
	public boolean removeShortcut(String shortcut) {
		if(!chatShortcuts.contains(shortcut.toLowerCase())) return false;
		else chatShortcuts.remove(shortcut.toLowerCase());
		changed();
		return true;
	}
	public boolean containsShortcut(String shortcut) {
		return chatShortcuts.contains(shortcut.toLowerCase());
	}
	public String autoShortcut() {
		String ret = "";
		// Tries prefixes of length 1 up to one less than the full name and returns the first one
		// no channel uses, e.g. "General" with "g" taken gives "Ge"; a one-letter name or all
		// prefixes taken gives "".
		for(int i = 1; i < getDisplayName().length(); i++) {
			if(!CChannelColl.get().containsShortcut(getDisplayName().substring(0, i).toLowerCase())) {
				ret = getDisplayName().substring(0, i);
				break;
			}
		}
		return ret;
	}
	public List<String> getShortcuts() {
		// The live list is returned, so edits made through it do not call changed().
		return chatShortcuts;
	}
	
	public Map<String, String> getInfo() {
		// Insertion order is kept for display; putting "Local" again replaces its value but keeps
		// its slot after the shortcuts.
		Map<String, String> ret = new LinkedHashMap<>();
		ret.put("Name", getColour() + getDisplayName());
		ret.put("Description", getColour() + getDesc());
		ret.put("Id", "<pink>" + getId());
		ret.put("Shortcut(s)", ChatMixin.commaSeparate(getShortcuts(), getColour().toString(), "<i>, "));
		ret.put("Local", "<rose>No");
		if(isLocalChannel()) ret.put("Local", "<lime><strong>Yes <silver>(<aqua>" + innerRadius + "<silver>, <aqua>" + outerRadius + "<silver>)");
		return ret;
	}
	
	/**
	 * There are no setters for these three values; they come from the defaults or the stored data.
	 */
	private double yellAdd = 7;
	public double getYellAddition() {
		return yellAdd;
	}
	
	private double screamAdd = 15;
	public double getScreamAddition() {
		return screamAdd;
	}
	
	private double whisperInner = 3; 
	public double getWhisperInner() {
		return whisperInner;
	}
	
	
}
