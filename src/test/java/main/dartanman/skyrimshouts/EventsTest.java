/*
 * Checks the join and chat listeners through console lines, reading the skill data file on disk to
 * see what was saved.
 */
package main.dartanman.skyrimshouts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class EventsTest extends ConsoleTest {

	@Test
	void joinWritesDefaultLevelsOnce() {
		run("join Alice");
		String pickpocket = "Pickpocket." + player("Alice").getUniqueId();
		File saved = new File(folder, "plugins/SkyrimShouts/playerSkillData.yml");
		// Reading the file rather than the in-memory config shows that the join saved the defaults
		// to disk.
		assertEquals(10, YamlConfiguration.loadConfiguration(saved).getInt(pickpocket));
		assertEquals(true, YamlConfiguration.loadConfiguration(saved).contains("Archery." + player("Alice").getUniqueId()));
		plugin.getPlayerSkillDataConfig().set(pickpocket, 50);
		run("join Alice");
		// A second join keeps a level already present: 50 stays instead of going back to 10.
		assertEquals(50, plugin.getPlayerSkillDataConfig().getInt(pickpocket));
	}

	@Test
	void silentShoutsHidesAShoutsWordsOnly() {
		run("join Alice");
		assertEquals(List.of("<Alice> Fus Ro Dah"), run("Alice chat Fus Ro Dah"));
		plugin.getConfig().set("SilentShouts", true);
		// Only a message that is a shout is hidden; the same words inside a longer sentence pass
		// through.
		assertEquals(List.of(), run("Alice chat Fus Ro Dah"));
		assertEquals(List.of("<Alice> I said fus ro dah"), run("Alice chat I said fus ro dah"));
	}
}
