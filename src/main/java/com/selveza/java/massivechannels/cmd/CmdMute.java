/*
 * Mutes a player for a given number of minutes, defaulting to 5. A target who is already muted is
 * refused, then an EventPlayerMute is fired that listeners may cancel, and only then is the mute
 * stored and both sender and target told.
 */
package com.selveza.java.massivechannels.cmd;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.event.EventPlayerMute;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeLong;
import com.massivecraft.massivecore.command.type.sender.TypePlayer;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;

import java.util.List;

public class CmdMute extends ChannelCommand {

    /**
     * One shared instance, created when the class loads; get returns it for every registration.
     */
    private static CmdMute i = new CmdMute();

    public static CmdMute get() { return i; }

    public CmdMute() {
        this.setDesc("mute a player");
        this.addParameter(TypePlayer.get(), "mutedPlayer");
        this.addParameter(TypeLong.get(), "minutes", "5");

        this.addRequirements(RequirementHasPerm.get(Perms.MUTE.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CPlayer target = CPlayer.get(readArg());
        // The optional second argument falls back to 5L, matching the "5" shown in help, so "/mute
        // Steve" mutes for five minutes.
        final long minutes = this.readArg(5L);

        if(target.isMuted()) {
            message("<aqua>" + target.getName() + " <rose>is already <pink>muted<rose>.");
            return;
        }

        // The event fires before setMuted, so a cancelling listener leaves the player unmuted; the
        // check above means a repeat mute never fires it.
        EventPlayerMute playerMuteEvent = new EventPlayerMute(target);
        playerMuteEvent.run();
        if(playerMuteEvent.isCancelled()) return;

        target.setMuted(minutes);

        message("<i>You have <pink>muted <aqua>" + target.getName() + "<i>.");
        target.message(Txt.parse("<rose>You have been <pink>muted <rose>by <aqua>" + sender.getName() + "<rose>."));
    }

    @Override
    public List<String> getAliases() {
        return MUtil.list("mute");
    }

}
