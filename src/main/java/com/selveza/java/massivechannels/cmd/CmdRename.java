/*
 * Renames a channel's display name. The channel and then the new name are read in parameter order,
 * and the reply shows the old name and the new name in the channel's colour.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

public class CmdRename extends ChannelCommand {

    private static CmdRename i = new CmdRename();

    public static CmdRename get() { return i; }

    public CmdRename() {
        this.addAliases("rename");
        this.setDesc("rename a channel");
        this.addParameter(TypeChannel.get(), "channel");
        this.addParameter(TypeString.get(), "newName");

        this.addRequirements(RequirementHasPerm.get(Perms.RENAME.toString()));
    }

    public void perform() throws MassiveException {
        final CChannel target = readArg();
        if(target == null) return;

        // Read after the channel because arguments come back in the order the parameters were
        // added.
        final String newName = this.readArg();

        // Sent before setDisplayName, so getDisplayName still gives the old name: renaming "Trade"
        // to "Market" reads "renamed Trade to Market".
        this.message("<i>You have <pink>renamed " + target.getColour() + target.getDisplayName() + " <i>to " + target.getColour() + newName);
        target.setDisplayName(newName);
    }

}
