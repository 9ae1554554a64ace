/*
 * Tests the trolling plugin end to end against the stub server. Before each test, standard output
 * is redirected into a buffer, the server is started from plugin.yml, and Alice joins with
 * Trolling.Troller. Commands are sent as chat lines, and the stub player prints every message it
 * receives, so the captured text is what the plugin answered. Subcommands such as gm are refused
 * outside troll mode, so tests send /trolling toggle first.
 */
package de.Zendadex;

import static org.junit.Assert.*;

import de.Zendadex.main.Main;
import de.Zendadex.utils.ItemBuilder;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class TrollingTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The real standard output, kept so stop can restore it after each test.
	 */
	private final PrintStream console = System.out;
	private final Server server = new Server();
	private Player alice;

	@Before
	public void start() throws Exception {
		// UTF-8 matters because messages carry § colour codes and umlauts, and run decodes the
		// buffer as UTF-8.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// This must run before any join, because start points Bukkit at this server, declares the
		// plugin.yml commands and enables the plugin.
		server.start();
		alice = server.join("Alice", "Trolling.Troller");
	}

	@After
	public void stop() {
		System.setOut(console);
	}

	/**
	 * Resets the buffer first, so the result holds only the output of this one line, with each
	 * message prefixed by the receiver's name in brackets.
	 */
	private String run(Player p, String line) {
		out.reset();
		p.chat(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void usageOnlyForTrollers() {
		String usage = run(alice, "/trolling");
		assertEquals(6, usage.lines().count());
		assertTrue(usage.contains("[Alice] "+Main.pr+"/trolling §3up §9<Spieler> §b<Blöcke>"));
		// Bob lacks Trolling.Troller and gets no output at all.
		assertEquals("", run(server.join("Bob"), "/trolling"));
		// The console goes through dispatchCommand without run, so the buffer still holds earlier
		// output, but contains still finds the reply.
		server.dispatchCommand(server.getConsoleSender(), "trolling");
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("nur Spieler"));
	}

	@Test
	public void toggleSwitchesTrollMode() {
		assertTrue(run(alice, "/trolling toggle").contains("Der Trollmodus ist nun §aaktiviert"));
		assertTrue(run(alice, "/trolling toggle").contains("Der Trollmodus ist nun §cdeaktiviert"));
		// Two toggles turn the mode off again, so gm is refused.
		assertTrue(run(alice, "/trolling gm").contains("Du bist nicht im §4Trollmodus"));
	}

	@Test
	public void gmSwitchesGameMode() {
		run(alice, "/trolling toggle");
		run(alice, "/trolling gm");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		run(alice, "/trolling gm");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	public void vanishHidesFromPlayersWithoutSeeVanish() {
		Player bob = server.join("Bob"), dave = server.join("Dave", "Trolling.seeVanish");
		run(alice, "/trolling toggle");
		run(alice, "/trolling vanish");
		// Carol joins after the vanish, which checks that players joining later are hidden from
		// too.
		Player carol = server.join("Carol");
		assertFalse(bob.canSee(alice) || carol.canSee(alice));
		assertTrue(dave.canSee(alice));
		run(alice, "/trolling vanish");
		assertTrue(bob.canSee(alice) && carol.canSee(alice));
	}

	@Test
	public void pvpReplacesInventoryWithKit() {
		// The list asserted below has only three items, so this bow must be gone: the kit replaces
		// the inventory rather than adding to it.
		alice.getInventory().addItem(new ItemStack(Material.BOW));
		run(alice, "/trolling toggle");
		run(alice, "/trolling pvp");
		List<ItemStack> items = alice.getInventory();
		assertEquals(List.of(Material.DIAMOND_SWORD, Material.BOW, Material.ARROW), items.stream().map(ItemStack::getType).toList());
		assertEquals(List.of("§4§lOberficker Schwert", "§4§lOberficker Bogen", "§4§lPfeil"),
				items.stream().map(item -> item.getItemMeta().getDisplayName()).toList());
		assertEquals(List.of(Map.of(Enchantment.DAMAGE_ALL, 100), Map.of(Enchantment.ARROW_DAMAGE, 100), Map.of()),
				items.stream().map(ItemStack::getEnchantments).toList());
	}

	@Test
	public void burnSetsFireOnOnlinePlayers() {
		Player bob = server.join("Bob");
		run(alice, "/trolling toggle");
		assertTrue(run(alice, "/trolling burn Bob").contains("§aBob §cbrennt §7nun für §c5 §7Sekunden."));
		// 100 ticks are the 5 seconds of the message, at 20 ticks per second.
		assertEquals(100, bob.getFireTicks());
		assertTrue(run(alice, "/trolling burn Zed").contains("Dieser Spieler ist nicht Online!"));
	}

	@Test
	public void upTeleportsByBlocks() {
		Player bob = server.join("Bob");
		run(alice, "/trolling toggle");
		// Players join at height 64, so going up 10 lands at 74.
		assertTrue(run(alice, "/trolling up Bob 10").contains("auf Höhe §a74§7."));
		assertEquals(74, bob.getLocation().getBlockY());
		assertTrue(run(alice, "/trolling up Bob x").contains("§c<Blöcke> §7muss eine §cZahl §7sein!"));
	}

	@Test
	public void unknownSubcommandReprintsUsage() {
		run(alice, "/trolling toggle");
		// Both calls reset the buffer, so an unknown subcommand must print exactly the usage text.
		assertEquals(run(alice, "/trolling"), run(alice, "/trolling foo"));
	}

	@Test
	public void quitLeavesTrollModeAndVanish() {
		run(alice, "/trolling toggle");
		run(alice, "/trolling vanish");
		// The quit event fires while Alice is still listed, and the plugin must drop her from both
		// sets.
		server.quit(alice);
		assertFalse(Main.trollmode.contains(alice) || Main.vanish.contains(alice));
	}

	@Test
	public void itemBuilderEditsLoreDataAndEnchantments() {
		assertEquals(List.of("a", "b"), new ItemBuilder(Material.BOW).lore(List.of("a")).appendLore("b").build().getItemMeta().getLore());
		// On an item without lore, appendLore starts a new list.
		assertEquals(List.of("c"), new ItemBuilder(Material.BOW).appendLore("c").build().getItemMeta().getLore());
		// MaterialData holds a byte, and 257 narrowed to a byte is 1.
		assertEquals(1, new ItemBuilder(Material.BOW).meta(257).build().getData().getData());
		assertTrue(new ItemBuilder(Material.BOW).enchantment(Enchantment.DAMAGE_ALL, 5).enchantment(Enchantment.ARROW_DAMAGE, 1)
				.removeAllEnchantments().build().getEnchantments().isEmpty());
	}
}
