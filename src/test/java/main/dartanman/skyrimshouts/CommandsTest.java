/*
 * Runs each command as chat lines from an op player and a plain one, or from the console, and
 * checks the lines printed back. Some tests then look at the config, the spell lists or the skill
 * data file on disk.
 */
package main.dartanman.skyrimshouts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import main.dartanman.skyrimshouts.magic.MagicUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {

	@BeforeEach
	void players() {
		// Alice is opped and Bob is not, so Bob's lines check the permission refusals.
		run("join Alice", "op Alice", "join Bob");
	}

	@Test
	void shoutsListsAPageOfWordsFromTheConfig() {
		// Setting the value in memory is enough, because the words are looked up in the config on
		// each command.
		plugin.getConfig().set("ReplaceWords.Fus", "Foos");
		List<String> page = run("Alice chat /shouts 2");
		// Fifteen shouts at two a page make 8 pages, so page 2 starts at shout 3. The page prints
		// eight lines.
		assertEquals(8, page.size());
		assertEquals(List.of("[Alice] (3) Unrelenting Force:", "[Alice] Foos", "[Alice] Ro"), page.subList(0, 3));
		assertEquals("[Alice] There are currently 8 pages.", run("Alice chat /shouts").get(2));
		// A page past the last one is refused with the page and shout counts.
		assertEquals(List.of("[Alice] There are only 8 pages! - That is 15 Shouts"), run("Alice chat /shouts 9"));
		assertEquals(List.of("[Bob] You do not have permisson for that!"), run("Bob chat /shouts 1"));
	}

	@Test
	void skyrimShowsHelpAndVersionAndReloadsTheConfig() throws Exception {
		assertEquals("[Alice] SkyrimRPG Help Menu:", run("Alice chat /skyrim").get(0));
		assertEquals(List.of("[Alice] SkyrimRPG-Lite Version 1.0 by ExampleAuthor"), run("Alice chat /skyrim version"));
		Path config = folder.toPath().resolve("plugins/SkyrimShouts/config.yml");
		// A change written to the file on disk only shows after /skyrim reload reads the file back
		// into memory.
		Files.writeString(config, Files.readString(config).replace("Fus: Fus", "Fus: Foos"));
		assertEquals(List.of("[Alice] SkyrimRPG-Lite Config Reloaded!"), run("Alice chat /skyrim reload"));
		assertEquals("[Alice] Foos", run("Alice chat /shouts 2").get(1));
		assertEquals(List.of("[Bob] You do not have permission for that!"), run("Bob chat /skyrim reload"));
	}

	@Test
	void skyrimskillsShowsLevelsAndSavesWhatIsAdded() {
		// A new player has Archery 0, shown as +0.0 damage, and Pickpocket 10, shown as 10%.
		assertEquals(List.of("[Bob] SkyrimSkills:", "[Bob] Bonus Bow Damage:", "[Bob] +0.0 damage",
				"[Bob] Successful Pickpocket Chance:", "[Bob] 10%"), run("Bob chat /skyrimskills"));
		// An added level is announced both to the target and to whoever added it.
		assertEquals(List.of("[Bob] You have leveled up your Archery skill!", "[Alice] Bob has leveled up their Archery skill!"),
				run("Alice chat /skyrimskills add Bob archery"));
		// Two pickpocket adds, one from Alice and one from the console, raise 10 to 12. Reading
		// the file checks that each add was saved to disk.
		run("Alice chat /skyrimskills add Bob pickpocket", "/skyrimskills add Bob pickpocket");
		FileConfiguration saved = YamlConfiguration.loadConfiguration(new File(folder, "plugins/SkyrimShouts/playerSkillData.yml"));
		assertEquals(12, saved.getInt("Pickpocket." + player("Bob").getUniqueId()));
		assertEquals(1, saved.getInt("Archery." + player("Bob").getUniqueId()));
		// The console is refused archery even though its pickpocket add worked above.
		assertEquals(List.of("[console] The console can only do /skyrimskills add <player> pickpocket"), run("/skyrimskills add Bob archery"));
		assertEquals(List.of("[Alice] Carol is not online!"), run("Alice chat /skyrimskills add Carol pickpocket"));
	}

	@Test
	void spellEquipsOneSpellAtATime() {
		assertEquals("[Alice] Healing: KNOWN", run("Alice chat /spell").get(5));
		// Healing is equipped first, so the fastheal line below shows that equipping one spell
		// drops the other.
		run("Alice chat /spell healing");
		assertEquals(List.of("[Alice] You have equipped the fastheal spell!"), run("Alice chat /spell fastheal"));
		assertFalse(MagicUtils.regenSpell.contains("Alice"));
		assertTrue(MagicUtils.healSpell.contains("Alice"));
		// Running the same spell again toggles it off.
		assertEquals(List.of("[Alice] You have unequipped the fastheal spell!"), run("Alice chat /spell fastheal"));
		assertFalse(MagicUtils.healSpell.contains("Alice"));
		// The Enabled flag is checked before equipping, even for an op.
		plugin.getConfig().set("Magic.Healing.Enabled", false);
		assertEquals(List.of("[Alice] Healing is disabled! Change it in the config!"), run("Alice chat /spell healing"));
		assertEquals(List.of("[Bob] You do not have permission for that spell!"), run("Bob chat /spell fastheal"));
	}

	@Test
	void spelltomeGivesATomeOfASpell() {
		// The tome lands in slot 0 of the empty inventory.
		run("Alice chat /spelltome magelight");
		ItemStack tome = player("Alice").getInventory().getItem(0);
		assertEquals(Material.ENCHANTED_BOOK, tome.getType());
		assertEquals(ChatColor.GOLD + "Spell Tome: Magelight", tome.getItemMeta().getDisplayName());
		assertEquals(List.of(ChatColor.GOLD + "Learn the Magelight spell"), tome.getItemMeta().getLore());
		List<String> unknown = run("Alice chat /spelltome candlelight");
		// Candlelight is not a tome spell, so the list prints: the header, six spells, then the
		// usage line at index 7.
		assertEquals(List.of("[Alice] Current Spells (6):", "[Alice] /spelltome <spell>"), List.of(unknown.get(0), unknown.get(7)));
		assertEquals(List.of("[console] You must be a Player to use this command!"), run("/spelltome healing"));
	}
}
