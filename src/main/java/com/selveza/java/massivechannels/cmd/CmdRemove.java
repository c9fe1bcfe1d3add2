/*
 * Deletes a channel from the registry. The default channel named in Conf is refused, then an
 * EventChannelRemove is fired that listeners can cancel. Only if it goes through is the sender
 * told and the channel detached.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.Conf;
import com.selveza.java.massivechannels.event.EventChannelRemove;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;

public class CmdRemove extends ChannelCommand {

    private static CmdRemove i = new CmdRemove();

    public static CmdRemove get() { return i; }

    public CmdRemove() {
        this.addAliases("remove");
        this.setDesc("remove a channel");
        this.addParameter(TypeChannel.get(), "channelName");

        this.addRequirements(RequirementHasPerm.get(Perms.REMOVE.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CChannel target = this.readArg();
        // A missing channel ends the command quietly, without a message of its own.
        if(target == null) return;

        // The match ignores case, so a channel shown as "GLOBAL" is still protected when the
        // configured default is "global".
        if(target.getDisplayName().equalsIgnoreCase(Conf.get().getDefaultChannelName())) {
            this.message("<rose>Cannot delete the <pink>default channel <rose>from the registry!");
            return;
        }

        final EventChannelRemove removeChannelEvent = new EventChannelRemove(target);
        removeChannelEvent.run();
        if(removeChannelEvent.isCancelled()) return;

        // The reply is built before detach, so the name and colour are read while the channel is
        // still registered.
        this.message("<i>Removed the " + target.getColour() + target.getDisplayName() + " Channel<i>!");
        target.detach();
    }
}
