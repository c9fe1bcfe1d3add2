/*
 * Base class for the plugin's commands. It marks each command as SECRET visibility. Its message
 * overload passes text through Txt.parse, so subclasses can write tags such as "<rose>" and "<i>".
 */
package com.selveza.java.massivechannels.cmd;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.command.Visibility;
import com.massivecraft.massivecore.util.Txt;

/**
 * The cmdBase from which all MassiveChannels commands will inherit
 *
 */

public class ChannelCommand extends MassiveCommand {

    public ChannelCommand() {
        this.setVisibility(Visibility.SECRET);
    }

    /**
     * Every subclass message goes through this method, so tag parsing happens in one place.
     */
    protected void message(String str) {
        super.message(Txt.parse(str));
    }

}
