package com.selveza.java.massivechannels.cmd.conf;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.cmd.type.TypeChannel;
import com.selveza.java.massivechannels.entity.CChannel;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeBooleanOn;

public class CmdConfigureObf extends ChannelCommand {

    private static CmdConfigureObf i = new CmdConfigureObf();

    public static CmdConfigureObf get() { return i; }

    public CmdConfigureObf() {
        this.addAliases("obfuscate", "obf");
        this.setDesc("obfuscation setting");
        this.addParameter(TypeChannel.get(), "channelName");
        this.addParameter(TypeBooleanOn.get(), "on/off");

        this.addRequirements(RequirementHasPerm.get(Perms.SET_OBF.toString()));
    }

    @Override
    public void perform() throws MassiveException {
        final CChannel target = this.readArg();
        final boolean set = this.readArg();

        // Both arguments are read before this null check, so a missing channel still ends quietly.
        if(target == null) return;
        if(target.getOuterRadius() <= 0 && set) {
            this.message("<rose>This must be a <pink>local <rose>channel before obfuscation can be set to true.");
            return;
        }

        target.triggerObfuscation(set);
        this.message("<i>Successfully updated channel obfuscation settings to <aqua>" + set + "<rose>.");
    }

}
