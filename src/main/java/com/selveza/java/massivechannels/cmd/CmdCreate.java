/*
 * Creates a channel from a name and an optional colour, which defaults to white. It fires a
 * cancellable pre-create event and then refuses names that already exist. Next it creates the
 * channel and sets its name, colour and automatic shortcut. Finally it fires a post-create event
 * that carries the finished channel.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.event.EventChannelCreate;
import com.selveza.java.massivechannels.event.EventPostChannelCreate;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.enumeration.TypeChatColor;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

import org.bukkit.ChatColor;

public class CmdCreate extends ChannelCommand {
    // The CmdCreate instance
    private static CmdCreate i = new CmdCreate();

    public static CmdCreate get() {
        return i;
    }

    public CmdCreate() {
        this.addAliases("create");
        this.setDesc("create a channel");
        this.addParameter(TypeString.get(), "channelName");
        // The "white" default is the text shown to users. readArg(ChatColor.WHITE) below is the
        // value actually used when the colour is left out.
        this.addParameter(TypeChatColor.get(), "channelColor", "white");
        this.addRequirements(RequirementHasPerm.get(Perms.CREATE.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        String channelName = readArg();
        ChatColor colour = readArg(ChatColor.WHITE);
        // The event fires before the duplicate check, so listeners also see attempts that use an
        // existing name.
        EventChannelCreate channelCreateEvent = new EventChannelCreate(channelName);
        channelCreateEvent.run();
        if (channelCreateEvent.isCancelled())
            return;
        if (CChannelColl.get().containsName(channelName)) {
            message("<rose>This channel already exists. Try a different name or remove the existing one.");
            return;
        }
        CChannel ret = CChannelColl.get().create();
        ret.setDisplayName(channelName);
        ret.setColour(colour);
        ret.addShortcut(ret.autoShortcut());
        message("<i>You have created the " + colour + channelName + " Channel<i>!");
        // Fired only after the name, colour and shortcut are set, so listeners get a fully set-up
        // channel.
        EventPostChannelCreate postChannelCreateEvent = new EventPostChannelCreate(ret);
        postChannelCreateEvent.run();
    }
}
