package com.selveza.java.massivechannels;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.massivecraft.massivecore.event.EventMassiveCore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.TestInfo;

// Each test runs the stand-in server, from plugin.yml, in a fresh folder under target/servers.
abstract class ServerTest {
	protected Server server;
	private File folder;

	@BeforeEach
	void startServer(TestInfo info) throws Exception {
		// Each class and test gets its own folder, emptied first so no store is left from an
		// earlier run.
		folder = new File("target/servers/" + getClass().getSimpleName() + "/" + info.getTestMethod().get().getName());
		if (folder.exists()) {
			try (Stream<Path> paths = Files.walk(folder.toPath())) {
				// Reverse order deletes files before the folders holding them, since File.delete
				// fails on a folder that is not empty.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		start();
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	private void start() throws Exception {
		server = new Server(folder);
		server.start();
	}

	protected void restart() throws Exception {
		server.stop();
		start();
	}

	// A player who joins holding these nodes ("op": every node).
	protected Player join(String name, String... nodes) {
		// Nodes are granted before the join so the player holds them from the start.
		for (String node : nodes) server.console(node.equals("op") ? "op " + name : "perm " + name + " " + node);
		server.console("join " + name);
		return Bukkit.getPlayer(name);
	}

	// What the player is sent for typing the line; every online player's messages start afresh.
	protected List<String> type(Player player, String line) {
		// Clearing every player's messages lets a test read anyone's messages as caused by this
		// line alone.
		for (Player online : Bukkit.getOnlinePlayers()) online.getMessages().clear();
		server.console(player.getName() + ": " + line);
		return new ArrayList<String>(player.getMessages());
	}

	// The messages without their colour codes, a line each.
	protected static String plain(List<String> messages) {
		// This drops each section sign and the code character after it.
		return String.join("\n", messages).replaceAll("\u00a7.", "");
	}

	// A server owner's edit of a store file, with the server stopped.
	protected void editStore(String file, String from, String to) throws Exception {
		// Stopping first means the file is current and no later save writes over the edit; the
		// start then reads it back.
		server.stop();
		Path path = new File(folder, "mstore/" + file).toPath();
		String json = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
		// The test fails and prints the file if the text is missing, so a changed store format
		// cannot silently skip an edit.
		assertTrue(json.contains(from), json);
		Files.write(path, json.replace(from, to).getBytes(StandardCharsets.UTF_8));
		start();
	}

	// Another plugin's listener that cancels every event of the type.
	protected void cancel(final Class<? extends EventMassiveCore> type) {
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void on(EventMassiveCore event) {
				// One handler takes every MassiveCore event and filters by type.
				if (type.isInstance(event)) event.setCancelled(true);
			}
		}, MassiveChannels.get());
	}
}
