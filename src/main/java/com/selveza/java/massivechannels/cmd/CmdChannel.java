/*
 * Root command, reached as "channel" or "ch". It groups help, join, leave, list, info, focus,
 * create, desc, rename, remove, shortcut, configure and version as subcommands. One shared
 * instance is built when the class loads, and MassiveChannels activates it.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.MassiveChannels;
import com.selveza.java.massivechannels.cmd.conf.CmdConfigure;
import com.selveza.java.massivechannels.cmd.conf.CmdShortcut;
import com.massivecraft.massivecore.command.MassiveCommandHelp;
import com.massivecraft.massivecore.command.MassiveCommandVersion;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;

public class CmdChannel extends ChannelCommand {
    // The CmdChannel instance
    private static CmdChannel i = new CmdChannel();

    public static CmdChannel get() {
        return i;
    }

    public CmdChannel() {
        this.addChild(new MassiveCommandHelp());
        this.addChild(CmdJoin.get());
        this.addChild(CmdLeave.get());
        this.addChild(CmdList.get());
        this.addChild(CmdInfo.get());
        this.addChild(CmdFocus.get());
        this.addChild(CmdCreate.get());
        this.addChild(CmdDesc.get());
        this.addChild(CmdRename.get());
        this.addChild(CmdRemove.get());
        this.addChild(CmdShortcut.get());
        this.addChild(CmdConfigure.get());
        this.addChild(new MassiveCommandVersion(MassiveChannels.get()));
    }

    public List<String> getAliases() {
        return MUtil.list("channel", "ch");
    }
}
