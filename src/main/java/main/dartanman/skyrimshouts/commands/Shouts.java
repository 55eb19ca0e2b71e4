/*
 * Answers the /shouts command by printing a paged list of shouts to the sender, after a permission
 * check. The page number is the single argument. Each of pages one through eight prints two
 * numbered shout titles, each followed by three words read from the plugin configuration under
 * ReplaceWords, so the words shown follow whatever the configuration currently holds. With no
 * argument the sender gets usage hints, an unrecognised page gets an error line, and more than one
 * argument returns false.
 */
package main.dartanman.skyrimshouts.commands;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Registered as a command executor, so the server calls onCommand for each use of the command it
 * is bound to.
 */
public class Shouts implements CommandExecutor {
	/**
	 * Plugin instance supplied at construction; every page reads its words through its getConfig
	 * at call time, so a config reload changes the listed words without rebuilding this executor.
	 */
	public Main plugin;
	public Shouts(Main pl) {
		plugin=pl;
	}
	/**
	 * Returns true for every handled case, so the server prints nothing more; only the
	 * too-many-arguments branch returns false, which makes Bukkit show the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The permission check comes first, so a sender without skyrim.listshouts is refused even
		// the usage hints below.
		if (!sender.hasPermission("skyrim.listshouts")) {
			sender.sendMessage(ChatColor.RED + "You do not have permisson for that!");
			return true;
		}
		
		// With no argument, print how to call the command instead of a page.
		if (args.length == 0) {
			sender.sendMessage(ChatColor.GREEN + "Try doing "+ChatColor.GOLD+"/shouts [page]");
			sender.sendMessage(ChatColor.GREEN + "EXAMPLE: " + ChatColor.GOLD + "/shouts 2");
			sender.sendMessage(ChatColor.GREEN + "There are currently 8 pages.");
			return true;
		} else if (args.length == 1) {
			// Pages are matched as exact strings, not parsed numbers, so inputs such as 01 or 1.0
			// fall through to the out-of-range message rather than showing page one.
			if (args[0].equalsIgnoreCase("1")) {
				sender.sendMessage(ChatColor.GREEN + "(1) Become Ethereal:");
				// Only page one prints this Words header; later pages go straight from each title
				// to its three words.
				sender.sendMessage(ChatColor.GOLD + "Words:");
				// Each word line joins the colour with getString's result; if the configuration
				// returns null for a key, Java string concatenation prints the literal text null
				// rather than failing.
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Feim"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Zii"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Gron"));
				sender.sendMessage(ChatColor.GREEN + "(2) Frost Breath:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Fo"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Krah"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Diin"));
			} else if (args[0].equalsIgnoreCase("2")) {
				sender.sendMessage(ChatColor.GREEN + "(3) Unrelenting Force:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Fus"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Ro"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Dah"));
				sender.sendMessage(ChatColor.GREEN + "(4) Kyne's Peace:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Kaan"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Drem"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Ov"));
			} else if (args[0].equalsIgnoreCase("3")) {
				sender.sendMessage(ChatColor.GREEN + "(5) Marked For Death:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Krii"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Lun"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Aus"));
				sender.sendMessage(ChatColor.GREEN + "(6) Aura Whisper:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Laas"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Yah"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Nir"));
			} else if (args[0].equalsIgnoreCase("4")) {
				sender.sendMessage(ChatColor.GREEN + "(7) Ice Form:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Liz"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Slen"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Nus"));
				sender.sendMessage(ChatColor.GREEN + "(8) Clear Skies:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Lok"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Vah"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Koor"));
			} else if (args[0].equalsIgnoreCase("5")) {
				// This title marks the shout as disabled only in its text; its three words are
				// still listed like every other shout's.
				sender.sendMessage(ChatColor.GREEN + "(9) Call Dragon: [Disabled]");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Od"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Ah"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Viing"));
				sender.sendMessage(ChatColor.GREEN + "(10) Storm Call:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Strun"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Bah"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Qo"));
			} else if (args[0].equalsIgnoreCase("6")) {
				sender.sendMessage(ChatColor.GREEN + "(11) Elemental Fury:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Su"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Grah"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Dun"));
				sender.sendMessage(ChatColor.GREEN + "(12) Slow Time:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Tiid"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Klo"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Ui"));
			} else if (args[0].equalsIgnoreCase("7")) {
				sender.sendMessage(ChatColor.GREEN + "(13) Whirlwind Sprint:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Wuld"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Nah"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Kest"));
				sender.sendMessage(ChatColor.GREEN + "(14) Fire Breath:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Yol"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Toor"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Shul"));
			} else if (args[0].equalsIgnoreCase("8")) {
				sender.sendMessage(ChatColor.GREEN + "(15) Disarm:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Zun"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Haal"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Viik"));
				sender.sendMessage(ChatColor.GREEN + "(16) Throw Voice:");
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Zul"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Mey"));
				sender.sendMessage(ChatColor.GOLD + plugin.getConfig().getString("ReplaceWords.Gut"));
			} else {
				// Any single argument other than the strings 1 through 8 lands here, including
				// words and negative numbers.
				sender.sendMessage(ChatColor.RED + "There are only 8 pages! - That is 15 Shouts");
			}
			// Every single-argument case, valid page or not, reports the command as handled.
			return true;
		} else {
			// Two or more arguments are rejected; returning false also makes the server print the
			// command's usage from the plugin description.
			sender.sendMessage(ChatColor.RED + "Incorrect args!");
			return false;
		}
	}
}
