/*
 * Handles the /skyrim command: no argument prints the help menu, version prints the value from
 * plugin.getVersion, and reload re-reads the plugin configuration, each behind its own permission.
 */
package main.dartanman.skyrimshouts.commands;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Skyrim implements CommandExecutor {
	
	public Main plugin;
	
	public Skyrim(Main pl) {
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Each subcommand checks its own permission, so a sender may, for example, be allowed to
		// reload without being allowed to see help.
		if (args.length == 0) {
			if (sender.hasPermission("skyrim.help")) {
				sender.sendMessage(ChatColor.GOLD + "SkyrimRPG Help Menu:");
				sender.sendMessage(ChatColor.GREEN + "/shouts " + ChatColor.GOLD + "- Lists All Shouts");
				sender.sendMessage(ChatColor.GREEN + "/spell " + ChatColor.GOLD + "- List all spells or equip one if you have permission");
				sender.sendMessage(ChatColor.GREEN + "/spelltome " + ChatColor.GOLD + "- Spawn a spell tome to learn a spell");
				sender.sendMessage(ChatColor.GREEN + "/skyrim " + ChatColor.GOLD + "- Shows This Help Menu");
				sender.sendMessage(ChatColor.GREEN + "/skyrim version " + ChatColor.GOLD + "- Shows SkyrimRPG-Lite Version Number");
				sender.sendMessage(ChatColor.GREEN + "/skyrim reload " + ChatColor.GOLD + "- Reload the config");
				sender.sendMessage(ChatColor.GREEN + "/fasttravel " + ChatColor.GOLD + "- FastTravel has a lot of features. This command opens the FastTravel Help Menu.");
				return true;
			} else {
				sender.sendMessage(ChatColor.RED + "You do not have permission for that!");
				return true;
			}
		} else if (args.length == 1) {
			if (args[0].equalsIgnoreCase("version")) {
				if (sender.hasPermission("skyrim.version")) {
					sender.sendMessage(ChatColor.BLUE + "SkyrimRPG-Lite Version" + ChatColor.GOLD + " " + plugin.getVersion() + ChatColor.BLUE + " by" + ChatColor.RED + " ExampleAuthor");
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "You do not have permission for that!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("skyrim.reload")) {
					// Reloading replaces the configuration that the other commands read through
					// getConfig, so changed words and skill toggles take effect on their next use.
					plugin.reloadConfig();
					sender.sendMessage(ChatColor.GREEN + "SkyrimRPG-Lite Config Reloaded!");
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "You do not have permission for that!");
					return true;
				}
			} else {
				// An unknown single argument returns false with no message, leaving Bukkit to
				// print the command's usage text.
				return false;
			}
		} else {
			// Two or more arguments print an error and also return false, so the usage text
			// follows the error.
			sender.sendMessage(ChatColor.RED + "Incorrect args!");
			return false;
		}
	}

}
