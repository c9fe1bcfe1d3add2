package com.selveza.java.massivechannels.entity;

import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;
import java.util.Map;

public class Conf extends Entity<Conf>
{
	/**
	 * Set by ConfColl when it activates. It is null before that.
	 */
	protected static transient Conf i;
	public static Conf get() { return i; }
	
	private String defaultChannel = "General";
	public String getDefaultChannelName() {
		return defaultChannel;
	}
	
	private boolean banTermsInChat = false;
	/**
	 * When true, containsBannedTerm always returns false.
	 */
	public boolean allowBannedTerms() {
		return banTermsInChat;
	}
	
	// Is the setNick command allowed/available to player who run it?
	private boolean nickEnabled = true; 
	public boolean isNickEnabled() {
		return nickEnabled;
	}
	
	private List<String> bannedTerms = MUtil.list("frick", "uruguay");
	public boolean containsBannedTerm(String text) {
		if(allowBannedTerms()) return false;
		boolean ret = false;
		// Splits on single spaces only, so "frick," does not match. List entries must be lower
		// case to ever match.
		for(String word : text.toLowerCase().split(" ")) {
			if(bannedTerms.contains(word)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	/* permissionsPrefix -> Prefixes to use based off of permissions;
	 * the first permission the player has wins, none gives null
	 */
	private Map<String, String> permissionsPrefix = MUtil.map("massivechannels.tag.admin", "&e+");
	public String getPrefix(CPlayer player) {
		String pref = null;
		// Order follows the map's iteration order.
		for(String permissions : permissionsPrefix.keySet()) {
			if(player.getPlayer().hasPermission(permissions)) {
				pref = permissionsPrefix.get(permissions);
				break;
			}
		}
		if(pref == null) return null;
		else if(pref.length() >= 12) pref = pref.substring(0, 11);
		return pref;
	}
	
	// Just the prefix
	private String prefixFormat = "%prefix% {";
	public String getPrefixFormat() {
		return prefixFormat;
	}
	
	// Just the suffix
	private String suffixFormat = "&v} %suffix%";
	public String getSuffixFormat() {
		return suffixFormat;
	}
}
