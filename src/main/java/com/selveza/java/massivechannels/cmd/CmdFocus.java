/*
 * The command is player-only. It reads a channel, fires a cancellable focus event, and then checks
 * that the channel lets the player chat. Only then does it make the channel the player's focus.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.event.EventChannelFocus;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;

/**
 * Used to focus people on a certain channel they can talk to.
 *
 */

public class CmdFocus extends ChannelCommand {
    // The CmdFocus instance
    private static CmdFocus i = new CmdFocus();

    public static CmdFocus get() {
        return i;
    }

    public CmdFocus() {
        this.addAliases("focus");
        this.setDesc("focus a channel");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addRequirements(RequirementIsPlayer.get(), RequirementHasPerm.get(Perms.FOCUS.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        CChannel target = this.readArg();
        // Ends quietly if no channel was read.
        if (target == null)
            return;
        CPlayer player = CPlayer.get(me);
        EventChannelFocus focusChannelEvent = new EventChannelFocus(player, target);
        focusChannelEvent.run();
        // The event runs before the chat check, so listeners also see requests that will be
        // refused.
        if (focusChannelEvent.isCancelled())
            return;
        // Checking allowChatting here means a player can't focus a channel they are unable to
        // speak in.
        if (!target.allowChatting(player)) {
            message("<rose>This channel <pink>does not <rose>permit <aqua>you <rose>to chat.");
            return;
        }
        player.focusChannel(target);
        message("<i>Focused the " + target.getColour() + target.getDisplayName() + " Channel<i>.");
    }
}
