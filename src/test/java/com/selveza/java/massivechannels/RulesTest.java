package com.selveza.java.massivechannels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selveza.java.massivechannels.entity.CChannel;
import com.selveza.java.massivechannels.entity.CChannelColl;
import com.selveza.java.massivechannels.entity.CPlayer;
import com.selveza.java.massivechannels.entity.Conf;
import com.selveza.java.massivechannels.mixin.BoardMixin;
import com.selveza.java.massivechannels.mixin.ChatMixin;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

// The rules that the commands and the chat rest on.
class RulesTest extends ServerTest {
	private static CChannel general() {
		return CChannelColl.get().getDefaultChannel();
	}

	@Test
	void bannedTermsAreWholeWordsUnlessAllowed() throws Exception {
		// Matching ignores case and needs whole words, so frickin and uruguayan don't match.
		assertTrue(Conf.get().containsBannedTerm("oh FRICK no"));
		assertFalse(Conf.get().containsBannedTerm("frickin uruguayan"));
		editStore("Conf/config.json", "\"banTermsInChat\": false", "\"banTermsInChat\": true");
		// With banTermsInChat set to true, containsBannedTerm no longer reports frick.
		assertFalse(Conf.get().containsBannedTerm("frick"));
	}

	@Test
	void shortcutsRefuseSeparatorsAndAutoShortcutSkipsTakenOnes() {
		// Space, colon and slash are refused; the colon is what separates a shortcut from its
		// message in chat.
		assertFalse(general().addShortcut("a b"));
		assertFalse(general().addShortcut("a:b"));
		assertFalse(general().addShortcut("a/b"));
		assertTrue(general().addShortcut("GE"));
		assertTrue(general().containsShortcut("ge"));
		CChannel gecko = CChannelColl.get().create();
		gecko.setDisplayName("Gecko");
		// g and ge are taken, so the automatic shortcut grows to Gec, keeping the name's case.
		assertEquals("Gec", gecko.autoShortcut());
	}

	@Test
	void viewingAndChattingNeedTheirNodeOrTheWildcard() {
		CPlayer bob = CPlayer.get(join("Bob", "massivechannels.view.team", "massivechannels.chat.*"));
		CPlayer carl = CPlayer.get(join("Carl", "massivechannels.view.*"));
		CPlayer dan = CPlayer.get(join("Dan", "massivechannels.chat.team"));
		CPlayer eve = CPlayer.get(join("Eve"));
		// With no permission set, anyone may view and chat.
		assertTrue(general().allowViewership(eve) && general().allowChatting(eve));
		general().setViewPermission("team");
		general().setChatPermission("team");
		assertTrue(general().allowViewership(bob) && general().allowChatting(bob));
		assertTrue(general().allowViewership(carl) && !general().allowChatting(carl));
		assertTrue(!general().allowViewership(dan) && general().allowChatting(dan));
		assertTrue(!general().allowViewership(eve) && !general().allowChatting(eve));
	}

	@Test
	void localFormatNamesTheWayOfSpeaking() {
		CPlayer alice = CPlayer.get(join("Alice"));
		general().setFormat("%local%: %message%");
		String[][] cases = { { "hi", "says: hi" }, { "hi!", "yells: hi!" }, { "hi!!", "screams: hi!!" }, { "hi!!!", "screams: hi!!" },
				{ "hi?", "asks: hi?" }, { "hi+", "whispers: hi" }, { "costs $5 \\o/", "says: costs $5 \\o/" } };
		// The ending picks the verb: ! yells, !! screams, and three or more are cut to two; ?
		// asks; a trailing + whispers and is dropped; $ and the backslash pass through untouched.
		for (String[] sent : cases) assertEquals(sent[1], ChatMixin.parse(alice, alice, general(), sent[0]));
	}

	@Test
	void obfuscationSparesTheInnerRadiusWidenedByAYell() {
		CPlayer alice = CPlayer.get(join("Alice"));
		CPlayer bob = CPlayer.get(join("Bob"));
		general().setInnerRadius(5);
		general().setOuterRadius(20);
		server.console("tp Bob 4 0 0");
		assertEquals("hello there", ChatMixin.obfuscate("hello there", general(), alice, bob));
		server.console("tp Bob 0 0 25");
		// At 25, beyond the outer radius 20, a yell still comes through whole.
		assertEquals("hello there!", ChatMixin.obfuscate("hello there!", general(), alice, bob));
		// Without the yell the same distance garbles: letters and the dot become commas while the
		// brackets stay.
		assertEquals(",,,,(,,)", ChatMixin.obfuscate("hell(o.)", general(), alice, bob));
	}

	@Test
	void nametagPartsFitSixteenCharacters() {
		CPlayer alice = CPlayer.get(join("Alice", "op"));
		CPlayer bob = CPlayer.get(join("Bob"));
		// The 26-letter prefix keeps its first 13 letters, 15 characters with " {"; a short prefix
		// is kept whole.
		assertEquals("abcdefghijklm {", BoardMixin.get().parsePrefix("abcdefghijklmnopqrstuvwxyz", "%prefix% {"));
		assertEquals("abc {", BoardMixin.get().parsePrefix("abc", "%prefix% {"));
		// &v becomes yellow for op Alice and nothing for Bob; the suffix keeps 11 letters, 15
		// characters with the two-character colour code and "} ".
		assertEquals(ChatColor.YELLOW + "} abcdefghijk", BoardMixin.get().parseSuffix(alice, "abcdefghijklmnop", "&v} %suffix%"));
		assertEquals("} bee", BoardMixin.get().parseSuffix(bob, "bee", "&v} %suffix%"));
	}

	@Test
	void muteExpires() {
		CPlayer bob = CPlayer.get(join("Bob"));
		bob.setMuted(1);
		assertTrue(bob.isMuted());
		// Muting for 0 ends the mute at once, and the stored time drops to -1.
		bob.setMuted(0);
		assertFalse(bob.isMuted());
		assertEquals(-1, bob.getMutedTime());
	}

	@Test
	void chatDelayHoldsOnlyRegisteredPlayersUntilItEnds() {
		CPlayer alice = CPlayer.get(join("Alice"));
		CPlayer bob = CPlayer.get(join("Bob"));
		assertFalse(general().isTimedOut(alice));
		general().setDelay(60);
		// Registering starts the 60-second wait for Alice only; Bob, never registered, is free to
		// chat.
		general().registerDelayedPlayer(alice);
		assertTrue(general().isTimedOut(alice));
		assertFalse(general().isTimedOut(bob));
		general().setDelay(0);
		// With the delay at 0, a registration no longer holds Alice back.
		general().registerDelayedPlayer(alice);
		assertFalse(general().isTimedOut(alice));
	}
}
