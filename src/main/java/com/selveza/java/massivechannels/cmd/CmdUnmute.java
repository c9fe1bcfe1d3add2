/*
 * Lifts a player's mute at once, with no cancellable event. It writes -1 through the same setMuted
 * call that CmdMute feeds a minute count, and tells only the sender.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.sender.TypePlayer;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;

public class CmdUnmute extends ChannelCommand {

    private static CmdUnmute i = new CmdUnmute();

    public static CmdUnmute get() { return i; }

    public CmdUnmute() {
        this.setDesc("unmute a player");
        this.addParameter(TypePlayer.get(), "playerName");

        this.addRequirements(RequirementHasPerm.get(Perms.UNMUTE.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CPlayer target = CPlayer.get(this.readArg());

        // -1 replaces any stored minute count, whether or not the player was muted before.
        target.setMuted(-1L);
        this.message("<aqua>" + target.getPrefix() + target.getName() + " <i>has been <pink>unmuted<i>.");
    }

    @Override
    public List<String> getAliases() {
        return MUtil.list("unmute");
    }

}
