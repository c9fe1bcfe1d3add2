/*
 * Shows a titled block with the channel's details to the player who asked. It sends one line for
 * each entry in the channel's getInfo map. The lines are built and sent inside an asynchronous
 * scheduler task, not in the command call itself.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.MassiveChannels;
import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;
import com.massivecraft.massivecore.mixin.MixinMessage;
import com.massivecraft.massivecore.util.Txt;

import org.bukkit.Bukkit;

public class CmdInfo extends ChannelCommand {
    // The CmdInfo instance
    private static CmdInfo i = new CmdInfo();

    public static CmdInfo get() {
        return i;
    }

    public CmdInfo() {
        this.addAliases("info");
        this.setDesc("channel info");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addRequirements(RequirementIsPlayer.get(), RequirementHasPerm.get(Perms.INFO.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        // Declared final so the anonymous Runnable below can capture them. Both are resolved on
        // the command thread before the task is scheduled.
        final CChannel target = this.readArg();
        final CPlayer player = CPlayer.get(me);
        // The task runs later, off the command thread. player.getPlayer() is looked up when each
        // line is sent.
        Bukkit.getScheduler().runTaskAsynchronously(MassiveChannels.get(), new Runnable() {
            @Override
            public void run() {
                MixinMessage.get().messageOne(player.getPlayer(), Txt.titleize(target.getColour() + target.getDisplayName() + " Channel"));
                // Lines follow the map's iteration order, and each value is shown in the channel's
                // colour.
                for (String component : target.getInfo().keySet()) {
                    MixinMessage.get().messageOne(player.getPlayer(), Txt.parse("<i>" + component + ": " + target.getColour() + target.getInfo().get(component)));
                }
            }
        });
    }
}
