// Replaces MassiveCore: the help child of a command, listing its parent's children.
package com.massivecraft.massivecore.command;

public class MassiveCommandHelp extends MassiveCommand {
	public MassiveCommandHelp() {
		addAliases("help", "h", "?");
		setDesc("show the commands");
	}

	@Override
	public void perform() {
		parent.showHelp(sender);
	}
}
