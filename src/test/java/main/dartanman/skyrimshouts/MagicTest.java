/*
 * Tests spells end to end. A node is granted through the permission plugin's console command, the
 * spell is equipped with /spell, and it is cast by clicks with an empty hand. Waits in ticks step
 * through durations and cooldowns.
 */
package main.dartanman.skyrimshouts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MagicTest extends ConsoleTest {
	Player alice;

	@BeforeEach
	void players() {
		// This node lets Alice take tomes with /spelltome.
		run("join Alice", "pex user Alice add skyrim.spelltome.create");
		alice = player("Alice");
	}

	/** Grants Alice the spell's node, equips it and gives what a cast with an empty hand printed. */
	List<String> cast(String spell, String click) {
		// The node must be granted before /spell will equip the spell.
		run("pex user Alice add skyrim." + spell, "Alice chat /spell " + spell);
		return run("Alice click " + click);
	}

	@Test
	void tomeTeachesThroughTheConfiguredPermissionsPluginOnce() {
		run("pex user Alice add skyrim.spelltome.use", "Alice chat /spelltome healing");
		List<String> learned = run("Alice click right_click_air");
		// With PermissionsEx on, using the tome makes the console run the grant.
		assertEquals("[console] Granted skyrim.healing to Alice", learned.get(0));
		ItemStack book = alice.getInventory().getItem(0);
		// A used tome becomes a plain book with no lore, so clicking it again teaches nothing and
		// prints nothing.
		assertEquals(Material.BOOK, book.getType());
		assertFalse(book.getItemMeta().hasLore());
		assertEquals(List.of(), run("Alice click right_click_block 0 63 0"));

		// With GroupManager the node comes through manuaddp; with neither plugin no node is granted.
		plugin.getConfig().set("PermissionsEx", false);
		plugin.getConfig().set("GroupManager", true);
		run("Alice chat /spelltome magelight", "Alice hold 1", "Alice click right_click_air");
		assertTrue(alice.getPermissions().contains("skyrim.magelight"));
		plugin.getConfig().set("GroupManager", false);
		// With neither plugin set, the tome is still turned into a book, yet no node is granted.
		run("Alice chat /spelltome fastheal", "Alice hold 2", "Alice click right_click_air");
		assertFalse(alice.hasPermission("skyrim.fastheal"));
		assertEquals(Material.BOOK, alice.getInventory().getItem(2).getType());
	}

	@Test
	void tomeTeachesNothingWithoutTheUseNodeOrWithoutLore() {
		run("Alice chat /spelltome boundsword");
		// Without the use node the tome is kept as it was.
		assertEquals(List.of("[Alice] You do not have permission to use that!"), run("Alice click right_click_air"));
		assertEquals(Material.ENCHANTED_BOOK, alice.getInventory().getItem(0).getType());

		run("pex user Alice add skyrim.spelltome.use");
		ItemStack named = new ItemStack(Material.ENCHANTED_BOOK);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "Spell Tome: BoundSword");
		named.setItemMeta(meta);
		alice.getInventory().setItem(1, named);
		// A tome's name alone teaches nothing: the lore is what marks a book as a tome, and the
		// click prints nothing.
		assertEquals(List.of(), run("Alice hold 1", "Alice click right_click_air"));
		assertFalse(alice.hasPermission("skyrim.boundsword"));
	}

	@Test
	void boundWeaponsAreLentForTheirTicks() {
		// Each row holds the spell command, the weapon's material and the weapon's display name.
		String[][] spells = { { "boundbattleaxe", "DIAMOND_AXE", "Bound Battleaxe" }, { "boundsword", "DIAMOND_SWORD", "Bound Sword" } };
		for (String[] spell : spells) {
			cast(spell[0], "left_click_air");
			ItemStack weapon = alice.getInventory().getItem(0);
			assertEquals(Material.valueOf(spell[1]), weapon.getType());
			assertEquals(spell[2], weapon.getItemMeta().getDisplayName());
			// The lent weapon carries Unbreaking 1000 and no other enchantment.
			assertEquals(Map.of(Enchantment.DURABILITY, 1000), weapon.getEnchantments());
			// Slot 1 is empty, so this is an empty-hand click, and it hits the spell's cooldown.
			assertEquals(List.of("[Alice] That spell is on cooldown!"), run("Alice hold 1", "Alice click right_click_block 0 63 0"));
			// Holding the weapon is not an empty hand, so the click casts nothing.
			assertEquals(List.of(), run("Alice hold 0", "Alice click left_click_air"));
			// After 300 ticks the lent weapon is taken back from slot 0.
			run("wait 300");
			assertNull(alice.getInventory().getItem(0));
		}
	}

	@Test
	void selfSpellsGiveTheCasterTheirEffectUntilCooldownEnds() {
		// Each row holds the spell, the effect it gives and that effect's duration in ticks.
		Object[][] spells = { { "healing", PotionEffectType.REGENERATION, 200 }, { "fastheal", PotionEffectType.HEAL, 1 },
				{ "candlelight", PotionEffectType.NIGHT_VISION, 1200 } };
		for (Object[] spell : spells) {
			// /spell keeps one spell equipped, so each cast in the loop fires only the spell just
			// equipped.
			cast((String) spell[0], "right_click_block 0 63 0");
			assertEquals(spell[2], alice.getPotionEffect((PotionEffectType) spell[1]).getDuration());
			alice.removePotionEffect((PotionEffectType) spell[1]);
			// A right click in the air is not a casting click for these spells, so nothing happens
			// and nothing prints.
			assertEquals(List.of(), run("Alice click right_click_air"));
			// The cooldown ends 60 * 60 = 3600 ticks after the cast, so at tick 3599 it still
			// holds and one more tick frees the next cast.
			assertEquals(List.of("[Alice] That spell is on cooldown!"), run("wait 3599", "Alice click left_click_air"));
			run("wait 1", "Alice click left_click_air");
			assertTrue(alice.hasPotionEffect((PotionEffectType) spell[1]));
		}
	}

	@Test
	void healingHandsRegeneratesTheClickedPlayer() {
		run("join Bob");
		cast("healinghands", "right_click_air");
		// Clicking Bob gives him Regeneration for 200 ticks, and the caster gets none.
		run("Alice click-player Bob");
		assertEquals(200, player("Bob").getPotionEffect(PotionEffectType.REGENERATION).getDuration());
		assertFalse(alice.hasPotionEffect(PotionEffectType.REGENERATION));
	}

	@Test
	void magelightLightsTheClickedBlockForItsTicks() {
		// Magelight needs a clicked block, so a click in the air does nothing.
		assertEquals(List.of(), cast("magelight", "right_click_air"));
		assertEquals(List.of("[world] block 0 63 2 is now GLOWSTONE"), run("Alice click right_click_block 0 63 2"));
		// A second caster on the still glowing block: both restores give back the first saved type.
		run("join Bob", "pex user Bob add skyrim.magelight", "Bob chat /spell magelight", "wait 100", "Bob click right_click_block 0 63 2");
		// Alice's block is restored 300 ticks after her click: 100 + 199 ticks on it still glows,
		// and one tick later it is stone.
		run("wait 199");
		assertEquals(Material.GLOWSTONE, alice.getWorld().getTypeAt(0, 63, 2));
		run("wait 1");
		assertEquals(Material.STONE, alice.getWorld().getTypeAt(0, 63, 2));
		// Bob's restore comes at tick 100 + 300 = 400 and leaves the block as stone.
		run("wait 100");
		assertEquals(Material.STONE, alice.getWorld().getTypeAt(0, 63, 2));
	}
}
