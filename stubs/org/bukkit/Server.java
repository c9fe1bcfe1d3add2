// Stand-in for the Minecraft server (the host): loads the plugin named by plugin.yml, enables it, and runs a console
// where a person types: join NAME, op NAME, perm NAME NODE, tp NAME X Y Z, NAME: TEXT, /COMMAND ARGS, stop.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final File folder;
	final List<Player> online = new ArrayList<Player>();
	final PluginManager pluginManager = new PluginManager();
	final CommandMap commandMap = new CommandMap();
	final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String node) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}
	};
	private final Map<String, Player> players = new HashMap<String, Player>(); // every player seen, by name in lower case
	private final World world = new World("world");
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			server.console(line);
		}
		server.stop();
	}

	public Server(File folder) {
		this.folder = folder;
	}

	// Creates the main class that plugin.yml names, and enables it.
	public void start() throws Exception {
		Bukkit.server = this;
		// Only the plugin.yml on the classpath is read, so just one plugin runs; Bukkit instead
		// loads every plugin jar in its plugins folder.
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugin.onEnable();
		System.out.println("[Server] Enabled " + description.getName() + " v" + description.getVersion());
	}

	public void stop() {
		plugin.onDisable();
		System.out.println("[Server] Disabled " + plugin.getName());
	}

	// One console line.
	public void console(String line) {
		line = line.trim();
		String[] words = line.split(" +");
		int colon = line.indexOf(": ");
		if (line.startsWith("/")) {
			command(console, line.substring(1));
		} else if (colon > 0 && colon == words[0].length() - 1) {
			Player player = Bukkit.getPlayer(words[0].substring(0, colon));
			String text = line.substring(colon + 2);
			if (player == null) System.out.println("[Server] " + words[0].substring(0, colon) + " is not online");
			else if (text.startsWith("/")) command(player, text.substring(1));
			else chat(player, text);
		} else if (words[0].equals("join") && words.length == 2) {
			Player player = player(words[1]);
			if (!online.contains(player)) online.add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("op") && words.length == 2) {
			player(words[1]).setOp(true);
		} else if (words[0].equals("perm") && words.length == 3) {
			player(words[1]).addPermission(words[2]);
		} else if (words[0].equals("tp") && words.length == 5) {
			player(words[1]).teleport(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
		} else if (!line.isEmpty()) {
			System.out.println("[Server] Unknown console line. Use: join NAME, op NAME, perm NAME NODE, tp NAME X Y Z, NAME: TEXT, /COMMAND, stop");
		}
	}

	private Player player(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null) players.put(name.toLowerCase(), player = new Player(name, world));
		return player;
	}

	private void command(CommandSender sender, String line) {
		try {
			if (!commandMap.dispatch(sender, line)) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			e.printStackTrace(System.out);
		}
	}

	// A chat line goes to every online player, unless a handler cancels it.
	private void chat(Player player, String text) {
		// Called on the console thread, where Bukkit usually fires this event asynchronously; the
		// line is built here as <name> text, like Bukkit's default format <%1$s> %2$s, since the
		// stub event carries no format.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text, new HashSet<Player>(online));
		pluginManager.callEvent(event);
		if (event.isCancelled()) return;
		for (Player recipient : event.getRecipients()) recipient.sendMessage("<" + player.getName() + "> " + event.getMessage());
	}
}
