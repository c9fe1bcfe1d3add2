/*
 * Reports which player holds a given nickname, without changing any state.
 */
package com.selveza.java.massivechannels.cmd.nick;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.entity.CPlayerColl;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

public class CmdNicknameSee extends ChannelCommand
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private static CmdNicknameSee i = new CmdNicknameSee();
	public static CmdNicknameSee get() { return i; }
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public CmdNicknameSee()
	{
		// Aliases
		addAliases("see");
		
		// Desc
		setDesc("see holder of a nick");
		
		// Args
		addParameter(TypeString.get(), "nickname", true);
		
		// Requirements
		addRequirements(RequirementHasPerm.get(Perms.NICK_SEE.toString()));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		// Args
		String nick = this.readArg();
		// Lookup goes by nickname alone. A null result means no player record holds it, and the
		// command answers with an error and stops.
		CPlayer found = CPlayerColl.get().getByNick(nick);
		
		if (found == null)
		{
			message("<rose>There is no player with the nickname <pink>" + nick + "<rose>.");
			
			return;
		}
		
		// The reply shows the holder's account name next to the nickname exactly as the sender
		// typed it.
		message("<pink>" + found.getName() + " <i>has the nickname <aqua>" + nick + "<i>.");
	}
}
