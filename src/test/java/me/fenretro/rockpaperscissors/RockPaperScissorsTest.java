/*
 * Plays the plug-in through StandInServer: each test types console lines such as "Alice
 * rockpaperscissors Bob rock", then checks the chat messages those lines logged, in order. The
 * config file is deleted once before the server starts, so the bundled default is written and its
 * messages are the ones expected. Before every test Alice and Bob join again with the use
 * permission. The server, the plug-in's game data and the config stay shared between tests.
 */
package me.fenretro.rockpaperscissors;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import me.fenretro.rockpaperscissors.utils.Data;

import org.bukkit.*;
import org.junit.*;

public class RockPaperScissorsTest {

	private static final Path
			config = Paths.get("plugins/RockPaperScissors/config.yml");
	private static final String
			sent = "[Alice] §bChallenge sent!";
	private static final String
			played = "[Bob] §bAlice challenged you! Answer: /rockpaperscissors <rock|paper|scissors>";
	private static final String
			notInAGame = "[Bob] §cNobody has challenged you!";

	@BeforeClass
	public static void start() throws Exception {
		Files.deleteIfExists(config);
		StandInServer.start();
	}

	@Before
	public void join() throws Exception {
		run("join Alice rockpaperscissors.use", "join Bob rockpaperscissors.use");
	}

	private static void run(String... lines) throws Exception {
		// Clearing here means expect sees only the messages of the latest run call.
		StandInServer.log.clear();
		for(String line : lines) {
			StandInServer.run(line);
		}
	}

	private static void expect(String... messages) {
		assertEquals(Arrays.asList(messages), StandInServer.log);
	}

	@Test
	public void challengeThenAnswer() throws Exception {
		run("Alice rockpaperscissors Bob rock", "Alice rockpaperscissors rock");
		// Alice cannot answer her own challenge, so she gets the not-challenged reply.
		expect(played, sent, "[Alice] §cNobody has challenged you!");
		run("Bob rockpaperscissors paper", "Bob rockpaperscissors paper");
		expect("[Alice] §cBob beat you with paper!", "[Bob] §aYou beat Alice with paper!", notInAGame);
	}

	@Test
	public void everyPairOfMoves() throws Exception {
		String[] moves = {"rock", "paper", "scissors"};
		String[][] results = {{"[Alice] §eTie with Bob: %s!", "[Bob] §eTie with Alice: %s!"},
				{"[Alice] §cBob beat you with %s!", "[Bob] §aYou beat Alice with %s!"},
				{"[Alice] §aBob played %s: you won!", "[Bob] §cAlice beat your %s!"}};
		for(int c = 0; c < 3; c++) {
			for(int a = 0; a < 3; a++) {
				run("Alice rockpaperscissors Bob " + moves[c]);
				run("Bob rockpaperscissors " + moves[a]);
				// Java's % keeps the sign, so adding 3 keeps the index in 0..2. For example, rock
				// (c=0) answered by paper (a=1) gives 1, so Bob wins; paper answered by rock gives
				// (0-1+3)%3 = 2, so Alice wins.
				String[] r = results[(a - c + 3) % 3];
				expect(String.format(r[0], moves[a]), String.format(r[1], moves[a]));
			}
		}
	}

	@Test
	public void mistakesAreAnswered() throws Exception {
		run("Alice rockpaperscissors", "Alice rockpaperscissors Bob lizard");
		String use = "[Alice] §cUse: /rockpaperscissors [player] <rock|paper|scissors>";
		expect(use, use);
		run("Alice rockpaperscissors Carol rock", "Alice rockpaperscissors Alice rock");
		expect("[Alice] §cCannot challenge Carol!", "[Alice] §cCannot challenge Alice!");
		run("join Dave", "Dave rockpaperscissors Bob rock", "Dave rockpaperscissors reload");
		expect("[Dave] §cYou do not have permission!", "[Dave] §cYou do not have permission!");
		run("console rockpaperscissors Bob rock", "Bob rockpaperscissors rock");
		expect("[CONSOLE] §cOnly players can play!", notInAGame);
	}

	@Test
	public void quitEndsTheGame() throws Exception {
		// Fetched before the quit, since getPlayer gives null once Alice is removed from the
		// online map.
		Object alice = Bukkit.getPlayer("Alice");
		run("Alice rockpaperscissors Bob rock", "quit Alice", "Bob rockpaperscissors paper");
		expect(played, sent, notInAGame);
		assertFalse(Data.datas.containsKey(alice));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		byte[] original = Files.readAllBytes(config);
		Files.write(config, Arrays.asList("UsePermissionNode: rockpaperscissors.use", "NotInAGame: '&dEdited'"));
		run("console rockpaperscissors reload", "Bob rockpaperscissors rock");
		expect("[CONSOLE] §7[§b§lRockPaperScissors§7]: Reloaded the config!", "[Bob] §dEdited");
		// Restore and reload so tests run later still see the default messages.
		Files.write(config, original);
		run("console rockpaperscissors reload");
	}
}
