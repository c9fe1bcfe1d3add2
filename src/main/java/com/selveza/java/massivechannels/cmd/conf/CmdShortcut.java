/*
 * Groups the add and remove shortcut subcommands under "sc" or "shortcut"; it does nothing by
 * itself.
 */
package com.selveza.java.massivechannels.cmd.conf;

import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;

public class CmdShortcut extends ChannelCommand {

    private static CmdShortcut i = new CmdShortcut();

    public static CmdShortcut get() { return i; }

    public CmdShortcut() {
        this.setDesc("shortcut options");
        this.addChild(CmdShortcutAdd.get());
        this.addChild(CmdShortcutRemove.get());
    }

    /**
     * Aliases come from this override rather than addAliases, which the other groups use.
     */
    @Override
    public List<String> getAliases() {
        return MUtil.list("sc", "shortcut");
    }

}
