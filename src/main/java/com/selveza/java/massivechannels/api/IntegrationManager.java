/*
 * Tracks channels that other plugins supply, in one shared instance keyed by channel id. Adding an
 * integration creates a new channel from its name and colour and gives it an automatic shortcut.
 * It then links the integration and the channel to each other. Removing one fires a cancellable
 * remove event and, unless the event is cancelled, detaches the channel. removeAllIntegrations is
 * called when the plugin is disabled; it walks every channel and handles only those that are
 * integrated.
 */
package com.selveza.java.massivechannels.api;

import com.selveza.java.massivechannels.MassiveChannels;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.event.EventChannelRemove;
import com.massivecraft.massivecore.util.Txt;

import java.util.HashMap;
import java.util.Map;

public class IntegrationManager {
    private static IntegrationManager i = new IntegrationManager();

    public static IntegrationManager get() {
        return i;
    }

    private Map<String, IntegratedChannel> integratedChannels = new HashMap<String, IntegratedChannel>();

    public void addIntegratedChannel(IntegratedChannel integration) {
        // If the name is already taken, it only logs and returns. No channel is created and the
        // integration's channel stays unset.
        if (CChannelColl.get().containsName(integration.getChannelName())) {
            MassiveChannels.get().log(Txt.parse("<aqua>" + integration.getPlugin().getName() + " <rose>attempted to load the channel <purple>" + integration.getChannelName() + "<rose>."));
            return;
        }
        CChannel ic = CChannelColl.get().create();
        ic.setDisplayName(integration.getChannelName());
        ic.setColour(integration.getColour());
        ic.addShortcut(ic.autoShortcut());
        // The map is keyed by id, not by name, so renaming the channel keeps the link.
        integratedChannels.put(ic.getId(), integration);
        integration.setChannel(ic);
        MassiveChannels.get().log(Txt.parse("<aqua>" + integration.getPlugin().getName() + " <i>integrated a " + integration.getColour() + integration.getChannelName() + " Channel<i>."));
    }

    public boolean isIntegrated(CChannel channel) {
        if (integratedChannels.containsKey(channel.getId()))
            return true;
        return false;
    }

    public IntegratedChannel getIntegration(CChannel channel) {
        if (!isIntegrated(channel))
            return null;
        return integratedChannels.get(channel.getId());
    }

    public boolean removeIntegration(CChannel channel) {
        if (!isIntegrated(channel))
            return false;
        integratedChannels.remove(channel.getId());
        EventChannelRemove channelRemoveEvent = new EventChannelRemove(channel);
        channelRemoveEvent.run();
        if (channelRemoveEvent.isCancelled()) {
            return false;
        }
        MassiveChannels.get().log(Txt.parse("<i>Unloaded the " + channel.getColour() + channel.getDisplayName() + " Channel<i>."));
        // The channel is detached only after the remove event has run and was not cancelled.
        channel.detach();
        return true;
    }

    public void removeAllIntegrations() {
        // Channels that are not integrated make removeIntegration return false and are left alone.
        for (CChannel all : CChannelColl.get().getAll()) {
            removeIntegration(all);
        }
    }
}
