package main.dartanman.skyrimshouts;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import main.dartanman.skyrimshouts.magic.MagicUtils;
import main.dartanman.skyrimshouts.skills.PickpocketInvClick;
import main.dartanman.skyrimshouts.skills.PickpocketOpenInv;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Starts the stand-in server with the plugin in a new folder for each test and runs console lines on it.
 */
abstract class ConsoleTest {

	@TempDir
	File folder;
	Console console;
	Main plugin;

	@BeforeEach
	void start() throws Exception {
		// The spell lists are static, so each test starts them empty.
		for (Field field : MagicUtils.class.getFields()) {
			Object value = field.get(null);
			if (value instanceof Collection) {
				((Collection<?>) value).clear();
			} else {
				((Map<?, ?>) value).clear();
			}
		}
		// So are the pickpocket sessions.
		PickpocketOpenInv.pickTarget.clear();
		PickpocketInvClick.clicks.clear();
		console = new Console(folder);
		plugin = (Main) console.plugin;
	}

	/**
	 * Runs the console lines and gives what they printed.
	 */
	List<String> run(String... lines) {
		List<String> output = console.server.output;
		int from = output.size();
		for (String line : lines) {
			console.line(line);
		}
		return new ArrayList<>(output.subList(from, output.size()));
	}

	Player player(String name) {
		return console.server.getPlayer(name);
	}
}
