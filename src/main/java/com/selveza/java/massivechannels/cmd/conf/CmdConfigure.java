package com.selveza.java.massivechannels.cmd.conf;

import com.selveza.java.massivechannels.cmd.ChannelCommand;

/**
 * Parent command for the channel settings. It has no permission of its own, because each child
 * checks its own.
 */
public class CmdConfigure extends ChannelCommand {

    private static CmdConfigure i = new CmdConfigure();

    public static CmdConfigure get() { return i; }

    public CmdConfigure() {
        this.addAliases("configure", "conf");
        this.setDesc("configure channel");

        this.addChild(CmdConfigureColour.get());
        this.addChild(CmdConfigureFormat.get());
        this.addChild(CmdConfigureDistance.get());
        this.addChild(CmdConfigurePermission.get());
        this.addChild(CmdConfigureObf.get());
    }

}
