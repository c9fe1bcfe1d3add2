/*
 * Adds a shortcut to a channel. The check goes to the whole channel collection, so a shortcut
 * already used by any channel, not just this one, is refused and each stays unique across
 * channels.
 */
package com.selveza.java.massivechannels.cmd.conf;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

public class CmdShortcutAdd extends ChannelCommand {

    private static CmdShortcutAdd i = new CmdShortcutAdd();

    public static CmdShortcutAdd get() { return i; }

    public CmdShortcutAdd() {
        this.addAliases("add");
        this.setDesc("add a shortcut");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addParameter(TypeString.get(), "shortcut");

        this.addRequirements(RequirementHasPerm.get(Perms.ADD_SHORTCUT.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CChannel target = this.readArg();
        final String shortcut = this.readArg();

        // Checked across all channels: if "g" already belongs to Global, adding "g" to Trade is
        // refused.
        if(CChannelColl.get().containsShortcut(shortcut)) {
            this.message("<rose>This shortcut already exists!");
            return;
        }

        target.addShortcut(shortcut);
        // Sent after addShortcut, so a shortcut that has been refused is never reported.
        this.message("<i>The shortcut for " + target.getColour() + target.getDisplayName() + " Channel <i>has been changed to <pink>" + shortcut + "<i>.");
    }

}
