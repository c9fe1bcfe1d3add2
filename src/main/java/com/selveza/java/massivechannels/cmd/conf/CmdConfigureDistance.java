/*
 * Sets the inner and outer radius of a channel. The outer radius is optional and defaults to 13
 * more than the inner one. A pair whose outer value does not exceed the inner one is refused
 * before either radius is stored, so a channel is never left half updated.
 */
package com.selveza.java.massivechannels.cmd.conf;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeDouble;

public class CmdConfigureDistance extends ChannelCommand {

    private static CmdConfigureDistance i = new CmdConfigureDistance();

    public static CmdConfigureDistance get() { return i; }

    /**
     * Private, unlike the other commands: only the static instance below is ever built.
     */
    private CmdConfigureDistance() {
        this.addAliases("distance");
        this.setDesc("set distance of channel");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addParameter(TypeDouble.get(), "innerRadius");
        this.addParameter(TypeDouble.get(), "outerRadius", "+13");

        this.addRequirements(RequirementHasPerm.get(Perms.SET_DISTANCE.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CChannel target = this.readArg();

        final double inner = this.readArg();
        // The fallback depends on the value just read: innerRadius 20 with no outer radius gives
        // 33, in line with the "+13" shown in help.
        final double outer = this.readArg(inner + 13);

        // Equal radii are refused too: 10 and 10 stop here, and nothing is written.
        if(outer <= inner) {
            this.message("<rose>The <pink>outer radius <rose>cannot be less than the <pink>inner radius<rose>.");
            return;
        }

        // Both setters run only after the check, so the stored pair always has outer greater than
        // inner.
        target.setInnerRadius(inner);
        target.setOuterRadius(outer);

        this.message("<i>Changed the <pink>inner <i>and <pink>outer <i>radii to <aqua>" + inner + " <i>and <aqua>" + outer + "<i>, respectively.");
    }
}
