/*
 * Shows a paged list of every channel to a player. Each row has a clickable L button to listen or
 * leave, a clickable F button to focus, and the channel's name, shortcuts and description, which
 * open its info when clicked. The Pager is built in the command call with a Msonifier that renders
 * rows through toMson for the captured player. The channel list is fetched and sent later, in an
 * asynchronous task.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.MassiveChannels;
import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.mixin.ChatMixin;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;
import com.massivecraft.massivecore.command.type.primitive.TypeInteger;
import com.massivecraft.massivecore.mson.Mson;
import com.massivecraft.massivecore.pager.Msonifier;
import com.massivecraft.massivecore.pager.Pager;
import com.massivecraft.massivecore.util.Txt;

import org.bukkit.Bukkit;

public class CmdList extends ChannelCommand {
    // The CmdList instance
    private static CmdList i = new CmdList();

    public static CmdList get() {
        return i;
    }

    public CmdList() {
        this.addAliases("list");
        this.setDesc("list all channels");
        // Page 1 is used when no page is given; readArg(1) below applies the same default.
        this.addParameter(TypeInteger.get(), "page", "1");
        this.addRequirements(RequirementIsPlayer.get(), RequirementHasPerm.get(Perms.LIST.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        int page = this.readArg(1);
        final CPlayer player = CPlayer.get(me);

        // The anonymous Msonifier captures the player, so each row's buttons reflect that player's
        // listening and focus state.
        final Pager<CChannel> lister = new Pager<CChannel>(this, "Channel List", page,
                new Msonifier<CChannel>() {
                    @Override
                    public Mson toMson(CChannel item, int index) {
                        return CmdList.this.toMson(player, item, index);
                    }
                });

        Bukkit.getScheduler().runTaskAsynchronously(MassiveChannels.get(), new Runnable() {
            @Override
            public void run() {
                // Items are collected when the task runs, so the list shows the channels that
                // exist at that moment.
                lister.setItems(CChannelColl.get().getAll());
                lister.message();
            }
        });
    }

    /**
     * Builds one row: listen button, focus button, then the channel details, joined by Mson.mson.
     */
    private Mson toMson(CPlayer player, CChannel item, int index) {
        // Both buttons start in the "not listening" and "not focused" form, with join and focus
        // commands. The checks below replace them when needed.
        Mson joined = Mson.parse("<silver>[ <rose>L <silver>] ").tooltip(Txt.parse("<rose>You are not listening to this channel. <lime>Click to listen!")).command(CmdJoin.get(), item.getDisplayName());
        Mson focused = Mson.parse("<silver>[ <rose>F <silver>] ").tooltip(Txt.parse("<rose>You are not focused on this channel. <lime>Click to chat!")).command(CmdFocus.get(), item.getDisplayName());
        if (player.isListening(item)) {
            // A channel the player listens to shows a pink L whose click runs leave instead of
            // join.
            joined = Mson.parse("<silver>[ <pink>L <silver>] ").tooltip(Txt.parse("<lime>You are litsening to this channel! <rose>Click to mute it.")).command(CmdLeave.get(), item.getDisplayName());
        }
        // Ids are compared ignoring case. The focused form has no command attached, so clicking it
        // only shows the tooltip.
        if (player.getFocusedChannel().getId().equalsIgnoreCase(item.getId())) {
            focused = Mson.parse("<silver>[ <pink>F <silver>] ").tooltip(Txt.parse("<lime>You are focused on this channel."));
        }
        // Shortcuts are joined by ChatMixin.commaSeparate, each in the channel's colour with "<i>,
        // " between them. Clicking this part runs info for the channel.
        Mson channel = Mson.parse(item.getColour() + item.getDisplayName() + "<i>, <silver>(" + ChatMixin.commaSeparate(item.getShortcuts(), item.getColour().toString(), "<i>, ") + "<silver>)<i>, " + item.getDesc()).command(CmdInfo.get(), item.getDisplayName());
        return Mson.mson(joined, focused, channel);
    }
}
