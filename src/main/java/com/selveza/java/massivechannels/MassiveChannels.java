/*
 * Sets up the plugin when the server starts and stops it. The constructor stores the instance in a
 * static field that get() returns. Enabling activates the config, channel and player collections,
 * the chat, tag and channel engines, and the root, mute and unmute commands. The nickname command
 * is added only when the config allows it. Disabling removes integrated channels and then runs the
 * parent shutdown.
 */
package com.selveza.java.massivechannels;

import com.selveza.java.massivechannels.api.IntegrationManager;
import com.selveza.java.massivechannels.cmd.CmdChannel;
import com.selveza.java.massivechannels.cmd.CmdMute;
import com.selveza.java.massivechannels.cmd.CmdUnmute;
import com.selveza.java.massivechannels.cmd.nick.CmdNickname;
import com.selveza.java.massivechannels.engine.ChannelEngine;
import com.selveza.java.massivechannels.engine.ChatEngine;
import com.selveza.java.massivechannels.engine.TagEngine;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.entity.CPlayerColl;
import com.selveza.java.massivechannels.entity.Conf;
import com.selveza.java.massivechannels.entity.ConfColl;
import com.massivecraft.massivecore.MassivePlugin;

public class MassiveChannels extends MassivePlugin {

    /**
     * Set by the constructor, so get() returns null until the server has built the plugin.
     */
    private static MassiveChannels i;

    public MassiveChannels() {
        i = this;
    }

    public static MassiveChannels get() {
        return i;
    }

    @Override
    public void onEnableInner() {
        this.activate(ConfColl.get(), CChannelColl.get(), CPlayerColl.get(), ChatEngine.get(), TagEngine.get(), ChannelEngine.get(), CmdChannel.get(), CmdMute.get(), CmdUnmute.get());
        // This runs after the call above has activated ConfColl. The flag is read only while
        // enabling, so changing it takes effect on the next enable.
        if (Conf.get().isNickEnabled())
            this.activate(CmdNickname.get());
    }

    @Override
    public void onDisable() {
        IntegrationManager.get().removeAllIntegrations();
        super.onDisable();
    }
}
