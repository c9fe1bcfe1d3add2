/*
 * Starts a player listening to a channel. It refuses if the player is already listening, then
 * fires a cancellable join event, and only after that calls joinChannel and confirms.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.event.EventChannelJoin;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;

public class CmdJoin extends ChannelCommand {
    // The CmdJoin instance
    private static CmdJoin i = new CmdJoin();

    public static CmdJoin get() {
        return i;
    }

    public CmdJoin() {
        this.addAliases("join");
        this.setDesc("join a channel");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addRequirements(RequirementHasPerm.get(Perms.JOIN.toString()), RequirementIsPlayer.get());
    }

    @Override
    public void perform() throws MassiveException {
        CChannel target = this.readArg();
        if (target == null)
            return;
        CPlayer player = CPlayer.get(me);
        // Checked before the event, so listeners never see joins that would change nothing.
        if (player.isListening(target)) {
            message("<rose>You are already listening to this channel.");
            return;
        }
        EventChannelJoin channelJoinEvent = new EventChannelJoin(player, target);
        channelJoinEvent.run();
        // If a listener cancels, the player is not joined and gets no message.
        if (channelJoinEvent.isCancelled())
            return;
        player.joinChannel(target);
        message("<i>You are now <pink>listening <i>to the " + target.getColour() + target.getDisplayName() + " Channel<i>.");
    }
}
