// Replaces MassiveCore: a command with aliases, parameters, requirements and children.
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.Requirement;
import com.massivecraft.massivecore.command.type.TypeAbstract;
import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MassiveCommand implements CommandExecutor {
	private static class Parameter {
		final TypeAbstract<?> type;
		final String name;
		final String defaultDesc; // null: the argument is required
		final boolean concatFromHere;

		Parameter(TypeAbstract<?> type, String name, String defaultDesc, boolean concatFromHere) {
			this.type = type;
			this.name = name;
			this.defaultDesc = defaultDesc;
			this.concatFromHere = concatFromHere;
		}
	}

	private final List<String> aliases = new ArrayList<String>();
	private final List<Parameter> parameters = new ArrayList<Parameter>();
	private final List<Requirement> requirements = new ArrayList<Requirement>();
	private final List<MassiveCommand> children = new ArrayList<MassiveCommand>();
	MassiveCommand parent;
	private String desc = "";
	private Visibility visibility = Visibility.VISIBLE;
	private String label; // the alias last typed
	private List<String> args;
	private int argIndex;

	public CommandSender sender;
	public Player me; // the sender as a player, or null

	public void addChild(MassiveCommand child) {
		child.parent = this;
		children.add(child);
	}

	public void addAliases(String... aliases) {
		this.aliases.addAll(Arrays.asList(aliases));
	}

	public List<String> getAliases() {
		return aliases;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	public void addParameter(TypeAbstract<?> type, String name) {
		parameters.add(new Parameter(type, name, null, false));
	}

	public void addParameter(TypeAbstract<?> type, String name, String defaultDesc) {
		parameters.add(new Parameter(type, name, defaultDesc, false));
	}

	public void addParameter(TypeAbstract<?> type, String name, boolean concatFromHere) {
		parameters.add(new Parameter(type, name, null, concatFromHere));
	}

	public void addRequirements(Requirement... requirements) {
		this.requirements.addAll(Arrays.asList(requirements));
	}

	public void perform() throws MassiveException {
	}

	public void onCommand(CommandSender sender, String label, String[] args) {
		execute(sender, label, Arrays.asList(args));
	}

	// A child whose alias is the first word takes the rest; with children and no match, the help.
	private void execute(CommandSender sender, String label, List<String> args) {
		this.label = label;
		if (!children.isEmpty()) {
			for (MassiveCommand child : children) {
				if (args.isEmpty()) break;
				for (String alias : child.getAliases()) {
					if (alias.equalsIgnoreCase(args.get(0))) {
						child.execute(sender, args.get(0), args.subList(1, args.size()));
						return;
					}
				}
			}
			showHelp(sender);
			return;
		}
		Requirement failed = failedRequirement(sender);
		if (failed != null) {
			sender.sendMessage(failed.createErrorMessage(sender));
			return;
		}
		int required = 0;
		for (Parameter parameter : parameters) {
			if (parameter.defaultDesc == null) required++;
		}
		boolean concat = !parameters.isEmpty() && parameters.get(parameters.size() - 1).concatFromHere;
		if (args.size() < required || (args.size() > parameters.size() && !concat)) {
			sender.sendMessage(Txt.parse(args.size() < required ? "<rose>Too few arguments. <i>Use: <aqua>" : "<rose>Too many arguments. <i>Use: <aqua>") + getUsage());
			return;
		}
		this.sender = sender;
		this.me = sender instanceof Player ? (Player) sender : null;
		this.args = args;
		this.argIndex = 0;
		try {
			perform();
		} catch (MassiveException e) {
			sender.sendMessage(e.getMessage());
		}
	}

	public <T> T readArg() throws MassiveException {
		return readArg(null);
	}

	// The next argument read through its parameter's type; the default when it is absent.
	@SuppressWarnings("unchecked")
	public <T> T readArg(T defaultValue) throws MassiveException {
		int index = argIndex++;
		if (index >= args.size()) return defaultValue;
		Parameter parameter = parameters.get(index);
		String arg = parameter.concatFromHere ? String.join(" ", args.subList(index, args.size())) : args.get(index);
		return (T) parameter.type.read(arg, sender);
	}

	protected void message(String message) {
		sender.sendMessage(message);
	}

	// The line that reaches this command, as last typed: "/ch create".
	public String getPath() {
		String name = label != null ? label : getAliases().get(0);
		return parent == null ? "/" + name : parent.getPath() + " " + name;
	}

	public String getUsage() {
		StringBuilder ret = new StringBuilder(getPath());
		for (Parameter parameter : parameters) {
			ret.append(parameter.defaultDesc == null ? " <" + parameter.name + ">" : " [" + parameter.name + "=" + parameter.defaultDesc + "]");
		}
		return ret.toString();
	}

	// The children this sender may see: VISIBLE ones, and SECRET ones whose requirements the sender meets.
	public void showHelp(CommandSender sender) {
		sender.sendMessage(Txt.titleize("Help for command \"" + getPath().substring(1) + "\""));
		for (MassiveCommand child : children) {
			child.label = null; // listed by its first alias, not the one somebody typed last
			if (child.visibility == Visibility.VISIBLE || child.failedRequirement(sender) == null) {
				sender.sendMessage(Txt.parse("<aqua>") + child.getUsage() + " " + Txt.parse("<i>") + child.desc);
			}
		}
	}

	private Requirement failedRequirement(CommandSender sender) {
		for (Requirement requirement : requirements) {
			if (!requirement.apply(sender)) return requirement;
		}
		return null;
	}
}
