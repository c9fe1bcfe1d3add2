/*
 * Lets a player set another player's nickname. The target and the nickname are read in parameter
 * order, and the nickname is stored on the target's record. The target's board prefix and suffix
 * are then refreshed. Unlike the change subcommand, it fires no nickname-change event, so
 * listeners cannot veto the new name.
 */
package com.selveza.java.massivechannels.cmd.nick;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.mixin.BoardMixin;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;
import com.massivecraft.massivecore.command.type.primitive.TypeString;
import com.massivecraft.massivecore.command.type.sender.TypePlayer;

public class CmdNicknameSet extends ChannelCommand
{
	// -------------------------------------------- //
		// FIELDS
		// -------------------------------------------- //
		
		private static CmdNicknameSet i = new CmdNicknameSet();
		public static CmdNicknameSet get() { return i; }
	// -------------------------------------------- //
		// CONSTRUCT
		// -------------------------------------------- //

		public CmdNicknameSet()
		{
			// Aliases
			addAliases("set");

			// Desc
			setDesc("set nickname");

			// Args
			this.addParameter(TypePlayer.get(), "playerName");
			// readArg returns values in the order the parameters were added, so the player
			// parameter must stay first and the nickname second.
			this.addParameter(TypeString.get(), "nick", true);
			
			
			// Requirements
			addRequirements(RequirementIsPlayer.get());
			// Console senders are refused here, even though the target is passed as an argument.
			addRequirements(RequirementHasPerm.get(Perms.NICK_SET.toString()));
		}
		
	// -------------------------------------------- //
		// OVERRIDE
		// -------------------------------------------- //

		@Override
		public void perform() throws MassiveException
		{
			
			CPlayer player = CPlayer.get(this.readArg());
			String nick = this.readArg();
			//Sets the nickname
			player.setNick(nick);
			// The cut applies only above 12 characters. A 12-character nick is shown whole, while
			// a 13-character one is shown as its first 11.
			if (nick.length() > 12)
			{
				nick = nick.substring(0, 11);
			}
			// UPDATES THE PLAYER HEADER
			BoardMixin.get().updatePrefix(player, player.getPrefix());
			BoardMixin.get().updateSuffix(player, nick);
		}
}
