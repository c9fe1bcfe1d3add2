/*
 * Removes one shortcut from a channel. The shortcut must be known to the collection and also
 * belong to this channel, and the last shortcut on a channel is never removed, so each channel
 * keeps at least one.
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

public class CmdShortcutRemove extends ChannelCommand {

    private static CmdShortcutRemove i = new CmdShortcutRemove();

    public static CmdShortcutRemove get() { return i; }

    public CmdShortcutRemove() {
        this.addAliases("remove");
        this.setDesc("remove shortcut");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addParameter(TypeString.get(), "shortcut");

        this.addRequirements(RequirementHasPerm.get(Perms.REMOVE_SHORTCUT.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CChannel target = this.readArg();
        final String shortcut = this.readArg();

        // Both tests are needed: a shortcut in use by another channel passes the collection check
        // but fails the one for this channel.
        if(!CChannelColl.get().containsShortcut(shortcut) || !target.containsShortcut(shortcut)) {
            this.message("<rose>This shortcut cannot be removed if it isn't used!");
            return;
        }

        // A channel with only ["g"] is refused; with ["g", "gl"] one can go, leaving a single
        // shortcut.
        if(target.getShortcuts().size() <= 1) {
            this.message("<rose>This list is too small to remove a shortcut.");
            return;
        }

        target.removeShortcut(shortcut);
        this.message("<i>Successfully deleted the shortcut!");
    }

}
