/*
 * Base class for a channel that another plugin supplies. It keeps the host plugin, colour, name
 * and format given when it is built. The linked CChannel is set later by IntegrationManager once
 * it creates the channel. Subclasses still need to implement chat from Integration.
 */
package com.selveza.java.massivechannels.api;

import com.selveza.java.massivechannels.entity.CChannel;

import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

public abstract class IntegratedChannel implements Integration {
    private Plugin plugin;
    private String channelName;
    private ChatColor colour;
    private String format;
    /**
     * Stays null until IntegrationManager.addIntegratedChannel sets it. It remains null if the
     * name was already taken.
     */
    private CChannel channel;

    public IntegratedChannel(Plugin hostPlugin, ChatColor colour, String channelName, String format) {
        this.plugin = hostPlugin;
        this.colour = colour;
        this.channelName = channelName;
        this.format = format;
    }

    public ChatColor getColour() {
        return colour;
    }

    public String getChannelName() {
        return channelName;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public String getFormat() {
        return format;
    }

    public void setChannel(CChannel channel) {
        this.channel = channel;
    }

    public CChannel getChannel() {
        return channel;
    }
}
