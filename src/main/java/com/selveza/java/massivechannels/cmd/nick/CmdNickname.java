/*
 * Groups the nickname subcommands (change, set and see) under one parent command reached by the
 * alias "nick", and routes input to them through the framework's child handling.
 */
package com.selveza.java.massivechannels.cmd.nick;

import com.selveza.java.massivechannels.cmd.ChannelCommand;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;

public class CmdNickname extends ChannelCommand
{
	// -------------------------------------------- //
		// FIELDS
		// -------------------------------------------- //
		
		private static CmdNickname i = new CmdNickname();
		public static CmdNickname get() { return i; }
	// -------------------------------------------- //
		// CONSTRUCT
		// -------------------------------------------- //

		public CmdNickname()
		{
			// Each child comes from its own get(), so the shared singleton instances are the ones
			// registered as children.
			this.addChild(CmdNicknameChange.get());
			this.addChild(CmdNicknameSet.get());
			this.addChild(CmdNicknameSee.get());
		}
		
		
	// -------------------------------------------- //
		// OVERRIDE
		// -------------------------------------------- //
		
		@Override
		public List<String> getAliases()
		{
			return MUtil.list("nick");
		}
}
