/*
 * Sets a channel's description and needs the SET_DESC permission. The text is run through
 * Txt.parse before it is stored, so tags such as "<i>" are turned into colour codes when written,
 * not when shown. The confirmation message echoes the parsed text back to the sender.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;
import com.massivecraft.massivecore.util.Txt;

public class CmdDesc extends ChannelCommand {
    // The CmdDesc instance
    private static CmdDesc i = new CmdDesc();

    public static CmdDesc get() {
        return i;
    }

    public CmdDesc() {
        this.addAliases("desc");
        this.setDesc("set channel description");
        this.addParameter(TypeChannel.get(), "channelName");
        // The true flag lets the description take the rest of the arguments, so it can contain
        // spaces.
        this.addParameter(TypeString.get(), "description", true);
        this.addRequirements(RequirementHasPerm.get(Perms.SET_DESC.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        CChannel target = this.readArg();
        String desc = this.readArg();
        target.setDesc(Txt.parse(desc));
        message("<i>Changed channel description to \"" + Txt.parse(desc) + "<i>\".");
    }
}
