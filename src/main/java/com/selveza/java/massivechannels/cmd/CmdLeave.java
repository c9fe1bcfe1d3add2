/*
 * Stops a player listening to a channel. It refuses if the player is not listening, then fires a
 * cancellable leave event, and only after that confirms and calls leaveChannel.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.event.EventChannelLeave;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;

public class CmdLeave extends ChannelCommand {
    // The CmdLeave instance
    private static CmdLeave i = new CmdLeave();

    public static CmdLeave get() {
        return i;
    }

    public CmdLeave() {
        this.addAliases("leave");
        this.setDesc("leave a channel");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addRequirements(RequirementIsPlayer.get(), RequirementHasPerm.get(Perms.LEAVE.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        CChannel target = this.readArg();
        if (target == null)
            return;
        CPlayer player = CPlayer.get(me);
        // Checked before the event, so listeners never see leaves that would change nothing.
        if (!player.isListening(target)) {
            message("<rose>You are already not listening to this channel");
            return;
        }
        EventChannelLeave channelLeaveEvent = new EventChannelLeave(player, target);
        channelLeaveEvent.run();
        if (channelLeaveEvent.isCancelled())
            return;
        // The confirmation is sent before leaveChannel runs, but both happen only if the event was
        // not cancelled.
        message("<i>You have <pink>left <i>the " + target.getColour() + target.getDisplayName() + " Channel<i>.");
        player.leaveChannel(target);
    }
}
