/*
 * Replaces a channel's chat format with the text given. The channel is read first and the format
 * second, then the sender is told, in the channel's colour, that the format changed.
 */
package com.selveza.java.massivechannels.cmd.conf;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

public class CmdConfigureFormat extends ChannelCommand {

    private static CmdConfigureFormat i = new CmdConfigureFormat();

    public static CmdConfigureFormat get() { return i; }

    public CmdConfigureFormat() {
        this.addAliases("format");
        this.setDesc("set new format");
        this.addParameter(TypeChannel.get(), "channelName");
        // The true flag lets the format take the rest of the input, so a format with spaces
        // arrives as one string.
        this.addParameter(TypeString.get(), "newFormat", true);

        this.addRequirements(RequirementHasPerm.get(Perms.SET_FORMAT.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CChannel target = this.readArg();
        final String format = this.readArg();

        // The string is stored as typed; no check is made on its contents here.
        target.setFormat(format);
        this.message(target.getColour() + target.getDisplayName() + "'s <pink>chat format <i>was updated!");
    }

}
