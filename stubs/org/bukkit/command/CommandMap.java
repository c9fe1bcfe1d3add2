// Stand-in for the Bukkit server API: the server's commands, found by any of their labels in any case.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandMap {
	private final Map<String, CommandExecutor> commands = new HashMap<String, CommandExecutor>();

	public void register(List<String> labels, CommandExecutor executor) {
		for (String label : labels) commands.put(label.toLowerCase(), executor);
	}

	// Runs a typed line (without its slash); false if no command has its first word.
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		CommandExecutor executor = commands.get(words[0].toLowerCase());
		if (executor == null) return false;
		executor.onCommand(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
