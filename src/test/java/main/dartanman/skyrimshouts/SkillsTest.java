/*
 * Checks pickpocketing and the archery bonus through console lines. Each test sets Alice's levels
 * in the in-memory skill data, and the listeners read them on each event.
 */
package main.dartanman.skyrimshouts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SkillsTest extends ConsoleTest {
	Player alice;
	Player bob;

	@BeforeEach
	void players() {
		run("join Alice", "join Bob");
		alice = player("Alice");
		bob = player("Bob");
		// Bob's slots 0 to 3 each hold a book, so every take has an item to move.
		for (int slot = 0; slot < 4; slot++) {
			bob.getInventory().setItem(slot, new ItemStack(Material.BOOK));
		}
	}

	/** Alice's Pickpocket level, read by each click; a roll is 0 to 99, so -1 fails every roll. */
	void pickpocket(int level) {
		plugin.getPlayerSkillDataConfig().set("Pickpocket." + alice.getUniqueId(), level);
	}

	@Test
	void sneakingRightClickOpensTheTargetsInventory() {
		// A right click on a player opens nothing unless the clicker is sneaking.
		run("Alice click-player Bob");
		assertNull(alice.getOpenInventory());
		run("Alice sneak", "Alice click-player Bob");
		assertSame(bob.getInventory(), alice.getOpenInventory());

		run("Alice close");
		// EnablePickpocket is read on each click, so switching it off stops the opening at once.
		plugin.getConfig().set("EnablePickpocket", false);
		run("Alice click-player Bob");
		assertNull(alice.getOpenInventory());
	}

	@Test
	void clicksTakeItemsUntilAFailedRollIsCaught() {
		// A level of 100 beats every roll from 0 to 99, so the take succeeds and prints nothing.
		pickpocket(100);
		assertEquals(List.of(), run("Alice sneak", "Alice click-player Bob", "Alice take 0"));
		assertNull(bob.getInventory().getItem(0));
		assertEquals(Material.BOOK, alice.getInventory().getItem(0).getType());

		// The second click fails unnoticed and still takes the item; the third is caught.
		pickpocket(-1);
		assertEquals(List.of(), run("Alice take 1"));
		assertNull(bob.getInventory().getItem(1));
		assertEquals(List.of("[Bob] Alice is pickpocketing you!", "[Alice] You have been caught pickpocketing!"), run("Alice take 2"));
		// The caught click leaves the item with Bob and closes Alice's view of his inventory.
		assertEquals(Material.BOOK, bob.getInventory().getItem(2).getType());
		assertNull(alice.getOpenInventory());
	}

	@Test
	void closingStartsTheClickCountAgain() {
		pickpocket(-1);
		run("Alice sneak", "Alice click-player Bob");
		// The first click after opening, when failed, is caught: two lines print and the book
		// stays.
		assertEquals(2, run("Alice take 0").size());
		assertEquals(Material.BOOK, bob.getInventory().getItem(0).getType());

		pickpocket(100);
		// One successful take, then a close and a reopen, so the failed click below is again the
		// first of its session and is caught.
		run("Alice click-player Bob", "Alice take 0", "Alice close", "Alice click-player Bob");
		pickpocket(-1);
		assertEquals(2, run("Alice take 1").size());
	}

	@Test
	void archeryAddsATenthOfTheLevelToArrowsOnly() {
		plugin.getPlayerSkillDataConfig().set("Archery." + alice.getUniqueId(), 7);
		// Base arrow damage 6 plus 7 / 10 gives 6.7.
		assertEquals(List.of("[world] an arrow shot by Alice hits Bob for 6.7 damage"), run("Alice shoot Bob"));
		EntityDamageByEntityEvent hand = new EntityDamageByEntityEvent(alice, 6);
		console.server.getPluginManager().callEvent(hand);
		// A hit from Alice herself is not an arrow, so the damage stays 6.
		assertEquals(6, hand.getDamage());

		plugin.getConfig().set("EnableArcherySkill", false);
		// With the flag off the arrow deals only its base 6.
		assertEquals(List.of("[world] an arrow shot by Alice hits Bob for 6.0 damage"), run("Alice shoot Bob"));
	}
}
