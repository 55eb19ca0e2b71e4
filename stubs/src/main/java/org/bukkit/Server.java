// Stand-in for the Bukkit server API (see README): a server that loads the plugin from plugin.yml, keeps the players
// online and runs commands, with the two commands of the permission plugins and op. No network, no game.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World(this);
	/** Every line the server printed, without colour codes. */
	public final List<String> output = new ArrayList<>();

	/** A server whose plugins keep their data under folder/plugins/. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	/** Loads the plugin that plugin.yml on the class path names, sets up its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		Map<String, Object> yml;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		PluginDescriptionFile description = new PluginDescriptionFile(String.valueOf(yml.get("name")), String.valueOf(yml.get("version")));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
		declared.forEach((name, command) -> commands.put(name.toLowerCase(), new Command(name, command == null ? "/<command>" : String.valueOf(command.getOrDefault("usage", "/<command>")))));
		plugin.onEnable();
		return plugin;
	}

	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld() {
		return world;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * NAME joins at 0.5 64 0.5 looking along +z, with the UUID an offline-mode server gives that name, in place of
	 * a player of that name who is online.
	 */
	public Player join(String name) {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
		Player player = new Player(this, name, id, new Location(world, 0.5, 64, 0.5));
		world.getEntities().remove(players.put(name.toLowerCase(), player));
		world.getEntities().add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * Runs a command line without its slash. op NAME, pex user NAME add NODE and manuaddp NAME NODE are served by the
	 * server itself; any other name is looked up among the plugin's commands, ignoring case.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		String name = words[0].toLowerCase();
		if (name.equals("op") && args.length == 1) {
			return grant(sender, args[0], null);
		}
		if (name.equals("pex") && args.length == 4 && args[0].equalsIgnoreCase("user") && args[2].equalsIgnoreCase("add")) {
			return grant(sender, args[1], args[3]);
		}
		if (name.equals("manuaddp") && args.length == 2) {
			return grant(sender, args[0], args[1]);
		}
		Command command = commands.get(name);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], args);
	}

	/** Makes the online player NAME an operator when node is null, else grants it node. */
	private boolean grant(CommandSender sender, String name, String node) {
		Player player = getPlayer(name);
		if (!sender.hasPermission("minecraft.command.op")) {
			sender.sendMessage("You do not have permission to use this command.");
		} else if (player == null) {
			sender.sendMessage(name + " is not online.");
		} else if (node == null) {
			player.setOp(true);
			sender.sendMessage("Made " + player.getName() + " a server operator");
		} else {
			player.addPermission(node);
			sender.sendMessage("Granted " + node + " to " + player.getName());
		}
		return true;
	}

	/** Prints a line as the console shows it, without colour codes. */
	public void print(String line) {
		line = ChatColor.stripColor(line);
		output.add(line);
		System.out.println(line);
	}
}
