/*
 * Drives the plugin end to end through the ServerTest helpers. Each test joins players holding
 * chosen permission nodes and types commands or chat lines as them. It then checks both the
 * colour-stripped replies and the state read back through CChannelColl, CPlayer, Conf and
 * BoardMixin. Every test starts in an empty server folder, so General is the only channel until a
 * test creates more. restart and editStore stop and start the server, so Player and CPlayer
 * handles taken earlier must be fetched again with join and CPlayer.get, which is why several
 * tests reassign alice and bob.
 */
package com.selveza.java.massivechannels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selveza.java.massivechannels.api.IntegratedChannel;
import com.selveza.java.massivechannels.api.IntegrationManager;
import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.entity.Conf;
import com.selveza.java.massivechannels.event.EventChannelLeave;
import com.selveza.java.massivechannels.event.EventPlayerMute;
import com.selveza.java.massivechannels.mixin.BoardMixin;
import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.Test;

// One test for each thing the plugin offers, as players and the console use it.
class JobsTest extends ServerTest {
	private static CChannel channel(String name) {
		// Gives null when no channel has the name, which several assertions use to prove a
		// removal, rename or restart took the channel away.
		return CChannelColl.get().getChannelByName(name);
	}

	@Test
	void enableMakesGeneralAndRegistersCommands() {
		// Alice is op and so holds every node; the loop therefore tests only that each label is
		// registered, not permissions.
		Player alice = join("Alice", "op");
		assertEquals("General", CChannelColl.get().getDefaultChannel().getDisplayName());
		assertTrue(channel("General").containsShortcut("g"));
		for (String command : new String[] { "/channel", "/ch", "/mute", "/unmute", "/nick" }) {
			// A registered label answers with anything but the server's unknown-command line; the
			// label is the assertion message, so a failure names the command.
			assertFalse(plain(type(alice, command)).startsWith("Unknown command"), command);
		}
		// The control case: an unregistered label gets exactly the server's reply, which shows the
		// check above can fail.
		assertEquals("Unknown command. Type \"/help\" for help.", plain(type(alice, "/foo")));
	}

	@Test
	void createMakesAChannelEveryoneListensTo() {
		Player alice = join("Alice", "op");
		Player bob = join("Bob");
		// The colour is given by name, so "gold" becomes ChatColor.GOLD, and the shortcut "t" is
		// picked without being asked for.
		assertEquals("You have created the Trade Channel!", plain(type(alice, "/ch create Trade gold")));
		CChannel trade = channel("Trade");
		assertEquals(ChatColor.GOLD, trade.getColour());
		assertTrue(trade.containsShortcut("t"));
		// Bob joined before Trade existed yet listens to it, so creating a channel makes players
		// already online listen to it.
		assertTrue(CPlayer.get(bob).isListening(trade));
		// Names clash without regard to case: "trade" is refused while "Trade" exists.
		assertTrue(plain(type(alice, "/ch create trade")).startsWith("This channel already exists."));
		// Bob holds no nodes, so the refusal names the node he lacks and nothing is created.
		assertTrue(plain(type(bob, "/ch create Pub")).contains("massivechannels.channel.create"));
		assertNull(channel("Pub"));
	}

	@Test
	void removeSendsListenersBackToGeneral() {
		Player alice = join("Alice", "op");
		Player bob = join("Bob", "op");
		type(alice, "/ch create Trade");
		// Bob's focus on Trade is what the removal below has to move.
		type(bob, "/ch focus Trade");
		// The default channel can't be removed, and the refusal leaves Bob listening to it.
		assertEquals("Cannot delete the default channel from the registry!", plain(type(alice, "/ch remove General")));
		assertTrue(CPlayer.get(bob).isListening(channel("General")));
		assertEquals("Removed the Trade Channel!", plain(type(alice, "/ch remove Trade")));
		assertNull(channel("Trade"));
		assertEquals(1, CChannelColl.get().getAll().size());
		// Removal moves Bob's focus to the General entity itself rather than leaving it on the
		// removed channel.
		assertSame(channel("General"), CPlayer.get(bob).getFocusedChannel());
	}

	@Test
	void renameAndDescribe() {
		Player alice = join("Alice", "op");
		type(alice, "/ch create Trade");
		// The rename's reply is not checked; its effect shows below when the old name no longer
		// resolves.
		type(alice, "/ch rename Trade Market");
		// Every word after the channel name becomes the description, so "buy and sell" stays one
		// argument.
		assertEquals("Changed channel description to \"buy and sell\".", plain(type(alice, "/ch desc Market buy and sell")));
		assertNull(channel("Trade"));
		assertEquals("buy and sell", channel("Market").getDesc());
	}

	@Test
	void joinAndLeave() {
		Player alice = join("Alice", "op");
		// Bob holds only the join and leave nodes, so these replies are what a plain player sees.
		Player bob = join("Bob", "massivechannels.default.join", "massivechannels.default.leave");
		type(alice, "/ch create Trade");
		assertEquals("You have left the Trade Channel.", plain(type(bob, "/ch leave Trade")));
		assertFalse(CPlayer.get(bob).isListening(channel("Trade")));
		// Leaving twice gets its own refusal instead of passing silently.
		assertEquals("You are already not listening to this channel", plain(type(bob, "/ch leave Trade")));
		assertEquals("You are now listening to the Trade Channel.", plain(type(bob, "/ch join Trade")));
		// The lower-case name still finds Trade, so the already-listening check is reached.
		assertEquals("You are already listening to this channel.", plain(type(bob, "/ch join trade")));
		assertEquals("The Nope Channel does not exist.", plain(type(bob, "/ch join Nope")));
		// From here another listener cancels every EventChannelLeave: the command then sends
		// nothing and Bob stays a listener, so leaving happens only when the event is not
		// cancelled.
		cancel(EventChannelLeave.class);
		assertEquals("", plain(type(bob, "/ch leave Trade")));
		assertTrue(CPlayer.get(bob).isListening(channel("Trade")));
	}

	@Test
	void focusNeedsTheChatPermission() {
		Player alice = join("Alice", "op");
		Player bob = join("Bob", "massivechannels.default.focus");
		type(alice, "/ch create Trade");
		type(alice, "/ch create Staff");
		// As configureEachSetting shows, one perm argument sets both massivechannels.view.staff
		// and massivechannels.chat.staff, and Bob holds neither.
		type(alice, "/ch conf perm Staff staff");
		assertEquals("Focused the Trade Channel.", plain(type(bob, "/ch focus Trade")));
		// Focus is refused for lack of the chat node, and Bob's focus stays on Trade.
		assertEquals("This channel does not permit you to chat.", plain(type(bob, "/ch focus Staff")));
		assertSame(channel("Trade"), CPlayer.get(bob).getFocusedChannel());
	}

	@Test
	void listShowsMarksAndShortcuts() {
		Player alice = join("Alice", "op");
		type(alice, "/ch create Trade");
		// Leaving Trade gives the two rows different states, which only their colours show.
		type(alice, "/ch leave Trade");
		// Both rows carry L and F whatever Alice's state: she listens to and has focused General
		// (pink, checked below) and neither for Trade (rose).
		assertEquals("_____.[ Channel List 1/1 ]._____\n"
				+ "[ L ] [ F ] General, (g), Generic Channel Type\n"
				+ "[ L ] [ F ] Trade, (t), Generic Channel Type", plain(type(alice, "/ch list")));
		List<String> lines = type(alice, "/ch list");
		assertTrue(lines.get(1).startsWith(Txt.parse("<silver>[ <pink>L <silver>] <silver>[ <pink>F")));
		assertTrue(lines.get(2).startsWith(Txt.parse("<silver>[ <rose>L <silver>] <silver>[ <rose>F")));
		// One page holds both rows, so page 2 is out of range.
		assertEquals("Invalid page. Must be between 1 and 1.", plain(type(alice, "/ch list 2")));
	}

	@Test
	void infoDescribesTheChannel() {
		Player alice = join("Alice", "op");
		type(alice, "/ch create Trade");
		// Inner radius 5 and outer radius 20 make Trade local; info prints them as doubles.
		type(alice, "/ch conf distance Trade 5 20");
		// The id is read from the entity because it is generated rather than chosen.
		assertEquals("_____.[ Trade Channel ]._____\nName: Trade\nDescription: Generic Channel Type\nId: " + channel("Trade").getId()
				+ "\nShortcut(s): t\nLocal: Yes (5.0, 20.0)", plain(type(alice, "/ch info Trade")));
	}

	@Test
	void shortcutsAddedAndRemoved() {
		Player alice = join("Alice", "op");
		// sc is an alias of shortcut; the refusal of "XX" below shows shortcuts are matched
		// without regard to case.
		type(alice, "/ch sc add General xx");
		assertEquals("This shortcut already exists!", plain(type(alice, "/ch shortcut add General XX")));
		assertTrue(channel("General").containsShortcut("xx"));
		assertEquals("Successfully deleted the shortcut!", plain(type(alice, "/ch sc remove General g")));
		// With g removed only xx is left, and a channel must keep at least one shortcut.
		assertEquals("This list is too small to remove a shortcut.", plain(type(alice, "/ch sc remove General xx")));
		// g is already gone, so removing it again is refused and exactly one shortcut remains.
		assertEquals("This shortcut cannot be removed if it isn't used!", plain(type(alice, "/ch sc remove General g")));
		assertEquals(1, channel("General").getShortcuts().size());
	}

	@Test
	void configureEachSetting() {
		Player alice = join("Alice", "op");
		CChannel general = channel("General");
		type(alice, "/ch conf colour General red");
		type(alice, "/ch conf format General %channelName%: %message%");
		assertEquals(ChatColor.RED, general.getColour());
		assertEquals("%channelName%: %message%", general.getFormat());
		assertEquals("This must be a local channel before obfuscation can be set to true.", plain(type(alice, "/ch conf obf General on")));
		// An outer radius of 5 below an inner radius of 20 is refused.
		assertTrue(plain(type(alice, "/ch conf distance General 20 5")).startsWith("The outer radius cannot be less"));
		// Given only the inner radius, 5, the outer radius becomes 18.0, as asserted next.
		type(alice, "/ch conf distance General 5");
		assertEquals(18.0, general.getOuterRadius());
		type(alice, "/ch conf obfuscate General on");
		assertTrue(general.doesObfuscate());
		// A dotted node is refused and nothing is set; the command wants only the last part of the
		// node.
		assertTrue(plain(type(alice, "/ch conf perm General a.b")).startsWith("Just put the permission identification."));
		assertNull(general.getViewPermission());
		type(alice, "/ch conf perm General team");
		// One perm argument sets both the view and the chat node under their fixed prefixes.
		assertEquals("massivechannels.view.team", general.getViewPermission());
		assertEquals("massivechannels.chat.team", general.getChatPermission());
	}

	@Test
	void helpShowsWhatTheSenderMayUse() {
		Player alice = join("Alice", "op");
		Player bob = join("Bob", "massivechannels.default.join");
		// Alice types the conf alias first, so the help check below proves children are listed by
		// their first alias, configure, not by the alias last typed.
		type(alice, "/ch conf");
		String help = plain(type(bob, "/ch"));
		// Bob sees join and configure but not create, so the help is filtered per sender.
		assertTrue(help.contains("/ch join <channelName> join a channel"), help);
		assertTrue(help.contains("/ch configure configure channel"), help);
		assertFalse(help.contains("/ch create"), help);
		// Typed as /channel, each usage line starts with that label and shows an optional
		// parameter with its default.
		assertTrue(plain(type(alice, "/channel help")).contains("/channel create <channelName> [channelColor=white] create a channel"));
		assertEquals("MassiveChannels version 1.0", plain(type(bob, "/ch version")));
	}

	@Test
	void globalChatReachesListenersWhoMayView() {
		Player alice = join("Alice", "op");
		Player bob = join("Bob", "massivechannels.view.team");
		Player carl = join("Carl", "massivechannels.view.team", "massivechannels.default.leave");
		Player dan = join("Dan");
		type(alice, "/ch conf perm General team");
		type(carl, "/ch leave General");
		type(alice, "hello");
		// Only Bob gets the line. The yellow + before Alice is the tag that Conf's
		// massivechannels.tag.admin entry gives her as op. Carl has left General and Dan lacks the
		// view node.
		assertEquals("<" + ChatColor.WHITE + "General" + ChatColor.WHITE + " - " + ChatColor.YELLOW + "+Alice> hello", String.join("\n", bob.getMessages()));
		assertTrue(carl.getMessages().isEmpty());
		assertTrue(dan.getMessages().isEmpty());
	}

	@Test
	void shortcutFocusesThenSends() {
		Player alice = join("Alice", "op");
		Player bob = join("Bob");
		type(alice, "/ch create Trade");
		// A shortcut and a colon focus that channel and send the rest; the sender gets both the
		// focus notice and her own line.
		assertEquals("You have focused onto the Trade Channel.\n<Trade - +Alice> hi", plain(type(alice, "t: hi")));
		assertEquals("<Trade - +Alice> hi", plain(bob.getMessages()));
		// A shortcut with nothing after the colon only focuses; nothing is sent, so Bob's list
		// stays empty.
		assertEquals("You have focused onto the General Channel.", plain(type(alice, "g:")));
		assertTrue(bob.getMessages().isEmpty());
		assertSame(channel("General"), CPlayer.get(alice).getFocusedChannel());
		// Only the first colon splits, so "big: news" is sent whole.
		assertEquals("You have focused onto the General Channel.\n<General - +Alice> big: news", plain(type(alice, "g: big: news")));
		// A $ in a channel name must pass through the format unchanged, and its shortcut c must
		// still resolve.
		type(alice, "/ch create Ca$h");
		assertEquals("You have focused onto the Ca$h Channel.\n<Ca$h - +Alice> hi", plain(type(alice, "c: hi")));
	}

	@Test
	void localChatReachesOnlyThoseNearby() {
		Player alice = join("Alice", "op");
		Player bob = join("Bob");
		Player carl = join("Carl");
		Player dan = join("Dan");
		server.console("tp Bob 3 0 0");
		server.console("tp Carl 19 0 19");
		server.console("tp Dan 21 0 0");
		type(alice, "/ch conf distance General 5 20");
		type(alice, "/ch conf obf General on");
		type(alice, "/ch conf format General %playerName% %local%: %message%");
		// %local% turns the trailing ? into "asks".
		assertEquals("+Alice asks: who is there?", plain(type(alice, "who is there?")));
		// Bob, 3 blocks away and inside the inner radius, reads the line whole.
		assertEquals("+Alice asks: who is there?", plain(bob.getMessages()));
		// Each of the 12 characters of "who is there", spaces included, becomes a comma, while the
		// ? is kept; Dan gets nothing at all.
		assertEquals("+Alice asks: ,,,,,,,,,,,,?", plain(carl.getMessages()));
		assertTrue(dan.getMessages().isEmpty());
		// A trailing + makes a whisper and is dropped from the text; the inner + is kept.
		assertEquals("+Alice whispers: C++ is fun", plain(type(alice, "C++ is fun+")));
	}

	@Test
	void chatDelayFromTheStoreFile() throws Exception {
		// General is stored with secondsDelayed -1, and other tests chat repeatedly under it; 90
		// makes each sender wait 90 seconds.
		editStore("CChannel/" + channel("General").getId() + ".json", "\"secondsDelayed\": -1", "\"secondsDelayed\": 90");
		Player alice = join("Alice");
		assertEquals("<General - Alice> one", plain(type(alice, "one")));
		// The second line follows at once, so 1m 30s or 1m 29s remains, depending on where the
		// clock's second boundary falls.
		assertTrue(plain(type(alice, "two")).matches("You have already chatted in this channel recently. You next message can be sent in: 1m (29|30)s"));
	}

	@Test
	void muteAndUnmute() throws Exception {
		Player alice = join("Alice", "op");
		Player bob = join("Bob");
		// 5 is read as minutes, as the 5m reply after the restart shows.
		assertEquals("You have muted Bob.", plain(type(alice, "/mute Bob 5")));
		restart(); // the mute is kept in the store
		alice = join("Alice", "op");
		bob = join("Bob");
		// 5m or 4m 59s, depending on how much of a second has passed since the mute.
		assertTrue(plain(type(bob, "hi")).matches("You are unable to chat if you are muted! You can chat again in (4m 59s|5m)\\."));
		// A muted line reaches nobody else.
		assertTrue(alice.getMessages().isEmpty());
		assertEquals("Bob has been unmuted.", plain(type(alice, "/unmute Bob")));
		type(bob, "hi");
		assertEquals("<General - Bob> hi", plain(alice.getMessages()));
		bob.getMessages().clear();
		// The console can mute too, and Bob is told who muted him.
		server.console("/mute Bob 1");
		assertEquals("You have been muted by CONSOLE.", plain(bob.getMessages()));
		assertEquals("Bob has been unmuted.", plain(type(alice, "/unmute Bob")));
		cancel(EventPlayerMute.class);
		// With EventPlayerMute cancelled, /mute sends nothing and Bob stays unmuted; the duration
		// can be left out.
		assertEquals("", plain(type(alice, "/mute Bob")));
		assertFalse(CPlayer.get(bob).isMuted());
	}

	@Test
	void nicknames() throws Exception {
		Player alice = join("Alice", "op");
		Player bob = join("Bob", "massivechannels.nick.see");
		assertEquals("Your nickname has been updated!", plain(type(alice, "/nick change Ace")));
		// The second change gives no reply and Alice keeps Ace; RulesTest shows frick is a banned
		// term.
		assertEquals("", plain(type(alice, "/nick change Frick")));
		type(alice, "/nick set Bob Bee");
		assertEquals("Ace", CPlayer.get(alice).getNickname());
		assertEquals("Bee", CPlayer.get(bob).getNickname());
		// The nickname appears in the name tag's suffix after a yellow }.
		assertEquals(Txt.parse("<yellow>} Ace"), BoardMixin.get().est(CPlayer.get(alice)).getSuffix());
		// The lookup ignores case, and the reply repeats the nickname as typed.
		assertEquals("Alice has the nickname ace.", plain(type(bob, "/nick see ace")));
		assertEquals("There is no player with the nickname Zed.", plain(type(bob, "/nick see Zed")));
		type(alice, "/ch conf format General %nickName%: %message%");
		assertEquals("+Ace: hi", plain(type(alice, "hi")));
		type(alice, "/nick change Ca$h");
		// A $ in a nickname survives both the chat format and the tag suffix.
		assertEquals("+Ca$h: hi", plain(type(alice, "hi")));
		assertEquals(Txt.parse("<yellow>} Ca$h"), BoardMixin.get().est(CPlayer.get(alice)).getSuffix());
		// Bob offline after a start: his name is the one the store remembers (an edit shows it is read back).
		editStore("names.json", "\"Bob\"", "\"Bobby\"");
		// The restart inside editStore leaves nobody online, so Bob is offline and his name comes
		// from names.json.
		assertEquals("Bobby has the nickname Bee.", plain(type(join("Alice", "op"), "/nick see Bee")));
	}

	@Test
	void joinSetsTheBoardAndResetsARemovedFocus() throws Exception {
		Player alice = join("Alice", "op");
		Player bob = join("Bob", "op");
		type(alice, "/nick change Ace");
		type(alice, "/ch create Trade");
		type(bob, "/ch focus Trade");
		// Bob leaves Trade before it is removed, so the removal has him stored with his focus
		// still on Trade; the join after the restart is what resets it to General.
		type(bob, "/ch leave Trade");
		type(alice, "/ch remove Trade");
		restart();
		// Clearing the board means the prefix and suffix checked below must be rebuilt by the
		// join.
		BoardMixin.get().clear();
		alice = join("Alice", "op");
		// Bob rejoins without op, so his line carries no + tag.
		bob = join("Bob");
		assertSame(BoardMixin.get().getUsedScoreboard(), alice.getScoreboard());
		assertEquals(Txt.parse("<yellow>+ {"), BoardMixin.get().est(CPlayer.get(alice)).getPrefix());
		assertEquals(Txt.parse("<yellow>} Ace"), BoardMixin.get().est(CPlayer.get(alice)).getSuffix());
		assertSame(channel("General"), CPlayer.get(bob).getFocusedChannel());
		assertEquals("<General - Bob> back", plain(type(bob, "back")));
	}

	// Another plugin's channel, as the API's caller writes it.
	static class GuildChannel extends IntegratedChannel {
		/**
		 * Each chat call is recorded as "name: message" so the test can see what the channel
		 * received.
		 */
		final List<String> heard = new ArrayList<String>();

		GuildChannel() {
			super(new Plugin() {
				public String getName() {
					return "Guilds";
				}

				public PluginDescriptionFile getDescription() {
					return null;
				}
			}, ChatColor.GREEN, "Guild", "%message%");
		}

		/**
		 * Receives the chat typed into the integrated channel.
		 */
		public void chat(CPlayer cPlayer, String message) {
			heard.add(cPlayer.getName() + ": " + message);
		}
	}

	@Test
	void integratedChannelTakesItsChat() throws Exception {
		Player alice = join("Alice", "op");
		GuildChannel guild = new GuildChannel();
		// Registering makes a real CChannel named Guild; its shortcut is gu because General holds
		// g.
		IntegrationManager.get().addIntegratedChannel(guild);
		assertSame(guild.getChannel(), channel("Guild"));
		assertTrue(plain(type(alice, "/ch list")).endsWith("Guild, (gu), Generic Channel Type"));
		// Chat typed with the shortcut reaches GuildChannel.chat without the shortcut part.
		type(alice, "gu: for the guild");
		assertEquals("[Alice: for the guild]", guild.heard.toString());
		restart();
		// The integrated channel is not kept in the store: after a restart it is gone until
		// registered again.
		assertNull(channel("Guild"));
	}

	@Test
	void storeKeepsStateAndTakesConfEdits() throws Exception {
		Player alice = join("Alice", "op");
		type(alice, "/ch create Trade");
		type(alice, "/ch leave General");
		type(alice, "/ch focus Trade");
		type(alice, "/nick change Ace");
		// The nickname, the focus and leaving General all have to come back from the store.
		restart();
		alice = join("Alice", "op");
		CPlayer player = CPlayer.get(alice);
		assertEquals("Ace", player.getNickname());
		assertSame(channel("Trade"), player.getFocusedChannel());
		assertFalse(player.isListening(channel("General")));
		// With nickEnabled false the /nick command is not registered at all, as the last assertion
		// shows.
		editStore("Conf/config.json", "\"nickEnabled\": true", "\"nickEnabled\": false");
		// Renaming the default channel in the config renames the channel itself, whose shortcut
		// becomes l.
		editStore("Conf/config.json", "\"General\"", "\"Lobby\"");
		// Replacing an entry of the banned-term list makes the new word banned.
		editStore("Conf/config.json", "\"uruguay\"", "\"heck\"");
		editStore("Conf/config.json", "\"massivechannels.tag.admin\": \"\\u0026e+\"", "\"massivechannels.tag.vip\": \"$\"");
		Player bob = join("Bob", "massivechannels.tag.vip");
		assertEquals("Lobby", Conf.get().getDefaultChannelName());
		assertTrue(channel("Lobby").containsShortcut("l"));
		assertTrue(Conf.get().containsBannedTerm("oh heck"));
		// Bob holds massivechannels.tag.vip, so his prefix is the uncoloured $.
		assertEquals("$", CPlayer.get(bob).getPrefix());
		assertEquals("<Lobby - $Bob> hi", plain(type(bob, "hi")));
		// On the board the tag is followed by " {", as Alice's + is in
		// joinSetsTheBoardAndResetsARemovedFocus.
		assertEquals("$ {", BoardMixin.get().est(CPlayer.get(bob)).getPrefix());
		assertEquals("Unknown command. Type \"/help\" for help.", plain(type(bob, "/nick see Ace")));
	}
}
