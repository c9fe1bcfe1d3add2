/*
 * Turns a command argument into a channel for commands that take one, and offers channel display
 * names as tab completions.
 */
package com.selveza.java.massivechannels.cmd.type;

import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;
import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;

public class TypeChannel extends TypeAbstract<CChannel>
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private static TypeChannel i = new TypeChannel();
	public static TypeChannel get() { return i; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public TypeChannel()
	{
		super(CChannel.class);
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public CChannel read(String arg, CommandSender sender) throws MassiveException
	{
		// An unknown name is reported to the sender, and read then returns null instead of
		// throwing, so commands using this type must cope with a null channel.
		if (!CChannelColl.get().containsName(arg))
		{
			CPlayer.get(sender).message(Txt.parse("<rose>The <aqua>" + arg + " Channel <rose>does not exist."));
			return null;
		}
		
		return CChannelColl.get().getChannelByName(arg);
	}
	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		List<String> tabList = new ArrayList<String>();
		// Completions list every channel's display name, while read resolves arguments through
		// containsName and getChannelByName.
		for (CChannel channels : CChannelColl.get().getAll())
		{
			tabList.add(channels.getDisplayName());
		}
		return tabList;
	}
}
