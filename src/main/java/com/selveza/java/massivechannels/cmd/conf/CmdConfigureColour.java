/*
 * Sets the chat colour of a channel. The colour argument is optional and falls back to white, and
 * the reply shows the new colour both as formatting and by its enum name.
 */
package com.selveza.java.massivechannels.cmd.conf;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.enumeration.TypeChatColor;

import org.bukkit.ChatColor;

public class CmdConfigureColour extends ChannelCommand {

    private static CmdConfigureColour i = new CmdConfigureColour();

    public static CmdConfigureColour get() { return i; }

    public CmdConfigureColour() {
        this.addAliases("colour");
        this.setDesc("set channel colour");
        this.addParameter(TypeChannel.get(), "channelName");
        // The "white" default shown in help matches the ChatColor.WHITE fallback passed to readArg
        // below.
        this.addParameter(TypeChatColor.get(), "colour", "white");

        this.addRequirements(RequirementHasPerm.get(Perms.SET_COLOUR.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CChannel target = this.readArg();
        final ChatColor colour = this.readArg(ChatColor.WHITE);

        target.setColour(colour);
        // The colour prefixes the text and also names itself, so choosing RED prints the channel
        // name in red followed by "RED".
        this.message("<i>The " + colour + target.getDisplayName() + " Channel <i>is now displayed in " + colour + colour.name() + "<i>!");
    }

}
