/*
 * Lets a player rename themselves. The requested nickname is first offered to listeners through a
 * nickname-change event, which may veto it. If it is not vetoed, it is stored on the player's
 * record and shown, shortened if long, as the board suffix beside the refreshed prefix.
 */
package com.selveza.java.massivechannels.cmd.nick;

import com.selveza.java.massivechannels.Perms;
import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.event.EventNicknameChange;
import com.selveza.java.massivechannels.mixin.BoardMixin;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;

public class CmdNicknameChange extends ChannelCommand
{
	// -------------------------------------------- //
		// FIELDS
		// -------------------------------------------- //
		
		private static CmdNicknameChange i = new CmdNicknameChange();
		public static CmdNicknameChange get() { return i; }
	// -------------------------------------------- //
		// CONSTRUCT
		// -------------------------------------------- //

		public CmdNicknameChange()
		{
			// Aliases
			addAliases("change");

			// Desc
			setDesc("change your nickname");
			
			// Args
			addParameter(TypeString.get(), "nickname", true);

			// Requirements
			addRequirements(RequirementHasPerm.get(Perms.NICK_CHANGE.toString()));
		}
		
		@Override
		public void perform() throws MassiveException
		{
			// Args
			String nick = this.readArg();
			CPlayer player = CPlayer.get(me);
			
			// The requested nick fills both name slots, so a listener reading either one, such as
			// the banned-term check in TagEngine, inspects that nick.
			EventNicknameChange ev = new EventNicknameChange(player, nick, nick);
			ev.run();
			if (ev.isCancelled())
			{
				return;
			}
			
			//Sets the nickname
			player.setNick(nick);
			// The full nick is stored above; only the displayed suffix is cut. Any nick of 12 or
			// more characters is shown as its first 11, so a 15-character nick displays 11.
			if (nick.length() >= 12)
			{
				nick = nick.substring(0, 11);
			}
			// UPDATES THE PLAYER HEADER
			BoardMixin.get().updatePrefix(player, player.getPrefix());
			BoardMixin.get().updateSuffix(player, nick);
			
			message("<i>Your nickname has been updated!");
		}
}
