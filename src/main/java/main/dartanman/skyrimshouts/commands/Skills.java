/*
 * Handles the /skyrimskills command, which shows a player's archery and pickpocket levels and lets
 * admins or the console raise them. Levels are kept in the plugin's player skill data
 * configuration under Archery.<uuid> and Pickpocket.<uuid>. Each add reads the current value,
 * stores it plus one and saves the file straight away. Players with skyrim.admin may add either
 * skill, other players who pass arguments only see their pickpocket chance, and the console may
 * only add pickpocket.
 */
package main.dartanman.skyrimshouts.commands;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Skills implements CommandExecutor {
	
	public Main plugin;
	
	public Skills(Main pl) {
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Players and non-player senders take separate branches; the console branch supports only
		// the pickpocket add.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// With no arguments, any player sees their own stats, whatever their permissions.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.BLUE + "SkyrimSkills:");
				sender.sendMessage(ChatColor.GREEN + "Bonus Bow Damage:");
				if (plugin.getConfig().getBoolean("EnableArcherySkill")) {
					// The stored archery level is divided by ten for display, so a level of 5
					// shows as +0.5 damage, matching the 0.1 per add described in help.
					sender.sendMessage("+" + plugin.getPlayerSkillDataConfig().getDouble("Archery." + player.getUniqueId()) / 10 + " damage");
				} else {
					sender.sendMessage(ChatColor.RED + "+0 damage (Archery Skill Disabled)");
				}
				
				sender.sendMessage(ChatColor.GREEN + "Successful Pickpocket Chance:");
				if (plugin.getConfig().getBoolean("EnablePickpocket")) {
					// The pickpocket level is shown directly as a percentage; a player with no
					// stored entry reads as 0 because getInt defaults to 0.
					sender.sendMessage(ChatColor.GREEN + "" + plugin.getPlayerSkillDataConfig().getInt("Pickpocket." + player.getUniqueId()) + "%");
				} else {
					sender.sendMessage(ChatColor.RED + "0% (Pickpocket Skill Disabled)");
				}
				return true;
			} else if (player.hasPermission("skyrim.admin")) {
				// The help argument is tested before the length check, so extra arguments after
				// help are ignored.
				if (args[0].equalsIgnoreCase("help")) {
					sender.sendMessage(ChatColor.GREEN + "/skyrimskills add <player> pickpocket");
					sender.sendMessage(ChatColor.GREEN + "The above command adds 1% to <player>'s successful pickpocket chance!");
					sender.sendMessage(ChatColor.GREEN + "/skyrimskills add <player> archery");
					sender.sendMessage(ChatColor.GREEN + "The above command adds 0.1 to <player>'s bow damage!");
					return true;
				} else if (args.length == 3) {
					if (args[0].equalsIgnoreCase("add")) {
						if (args[2].equalsIgnoreCase("pickpocket")) { // Pickpocket Command
							Player target = Bukkit.getPlayer(args[1]);
							if (target == null)  {
								sender.sendMessage(ChatColor.RED + args[1] + " is not online!");
								return true;
							}
							// Read, add one, write back: a missing entry reads 0, so the first add
							// stores 1. Saving right after the set makes each level change persist
							// immediately.
							int level = plugin.getPlayerSkillDataConfig().getInt("Pickpocket." + target.getUniqueId()) + 1;
							plugin.getPlayerSkillDataConfig().set("Pickpocket." +target.getUniqueId(), level);
							plugin.savePlayerSkillDataConfig();
							
							target.sendMessage(ChatColor.GREEN + "You have leveled up your Pickpocket skill!");
							player.sendMessage(ChatColor.GREEN + target.getName() + " has leveled up their Pickpocket skill!");
							return true;
						} else if (args[2].equalsIgnoreCase("archery")) {
							Player target = Bukkit.getPlayer(args[1]);
							if (target == null)  {
								sender.sendMessage(ChatColor.RED + args[1] + " is not online!");
								return true;
							}
							int level = plugin.getPlayerSkillDataConfig().getInt("Archery." + target.getUniqueId()) + 1;
							plugin.getPlayerSkillDataConfig().set("Archery." +target.getUniqueId(), level);
							plugin.savePlayerSkillDataConfig();
							
							target.sendMessage(ChatColor.GREEN + "You have leveled up your Archery skill!");
							player.sendMessage(ChatColor.GREEN + target.getName() + " has leveled up their Archery skill!");
							return true;
						} else {
							player.sendMessage(ChatColor.RED + "Incorrect args! Try /skyrimskills help");
							return true;
						}
					} else {
						player.sendMessage(ChatColor.RED + "Incorrect args! Try /skyrimskills help");
						return true;
					}
				} else {
					player.sendMessage(ChatColor.RED + "Incorrect args! Try /skyrimskills help");
					return true;
				}
			} else {
				// A non-admin player who passes any argument gets only their pickpocket chance,
				// without the archery line or the enabled-skill checks.
				sender.sendMessage(ChatColor.BLUE + "SkyrimSkills:");
				sender.sendMessage(ChatColor.GREEN + "Successful Pickpocket Chance:");
				sender.sendMessage(ChatColor.GREEN + "" + plugin.getPlayerSkillDataConfig().getInt("Pickpocket." + player.getUniqueId()) + "%");
				return true;
			}
		} else {
			// On the console path, only the exact form add <player> pickpocket is accepted; every
			// other form, including archery, gets the same refusal.
			if (args.length == 3) {
				if (args[0].equalsIgnoreCase("add")) {
					if (args[2].equalsIgnoreCase("pickpocket")) {
						Player target = Bukkit.getPlayer(args[1]);
						if (target == null)  {
							sender.sendMessage(ChatColor.RED + args[1] + " is not online!");
							return true;
						}
						int level = plugin.getPlayerSkillDataConfig().getInt("Pickpocket." + target.getUniqueId()) + 1;
						plugin.getPlayerSkillDataConfig().set("Pickpocket." +target.getUniqueId(), level);
						plugin.savePlayerSkillDataConfig();
						
						target.sendMessage(ChatColor.GREEN + "You have leveled up your Pickpocket skill!");
						sender.sendMessage(ChatColor.GREEN + target.getName() + " has leveled up their Pickpocket skill!");
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "The console can only do /skyrimskills add <player> pickpocket");
						return true;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "The console can only do /skyrimskills add <player> pickpocket");
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.RED + "The console can only do /skyrimskills add <player> pickpocket");
				return true;
			}
		}
	}
}
