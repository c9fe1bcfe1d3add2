/*
 * Sets one node name as both the view and the chat permission of a channel. The node must be a
 * bare name with no dots, and the reply reads both values back from the channel.
 */
package com.selveza.java.massivechannels.cmd.conf;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

public class CmdConfigurePermission extends ChannelCommand {

    private static CmdConfigurePermission i = new CmdConfigurePermission();

    public static CmdConfigurePermission get() { return i; }

    public CmdConfigurePermission() {
        this.addAliases("perm");
        this.setDesc("change permission");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addParameter(TypeString.get(), "permissionNode");

        this.addRequirements(RequirementHasPerm.get(Perms.CHANGE_PERMISSION.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CChannel target = this.readArg();
        final String node = this.readArg();

        // Any dot rejects the input, so "team" is accepted and "massivechannels.view.team" is
        // refused with the example shown.
        if(node.contains(".")) {
            this.message("<rose>Just put the permission identification. (Ex. /ch configure perm Team team will set Team's permission node to <aqua>massivechannels.view.team<rose>)");
            return;
        }

        // The same bare name goes to both setters; the two permissions cannot be set apart with
        // this command.
        target.setViewPermission(node);
        target.setChatPermission(node);

        // Reads back through the getters, so the reply shows whatever form the setters stored
        // rather than the raw input.
        this.message("<i>The new <pink>viewership <i>and <i>chatting permission nodes for " + target.getColour() + target.getDisplayName() + " <i>is <aqua>"
                + target.getViewPermission() + " <i>and <aqua>" + target.getChatPermission() + " <i>respectively.");
    }

}
