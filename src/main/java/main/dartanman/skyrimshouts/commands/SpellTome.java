/*
 * Hands a player an enchanted book titled as a spell tome when they hold skyrim.spelltome.create.
 * A single argument picks the spell, ignoring case, and that spell's Magic.<Spell>.Enabled flag
 * must be true before any item is made. Every branch builds the same item: a gold "Spell Tome:
 * <Spell>" display name and one gold lore line naming the spell. The item is then placed in the
 * player's inventory. Only the creation permission is checked, not the per-spell skyrim.<spell>
 * node, and the equip collections used by the spell command are not touched.
 */
package main.dartanman.skyrimshouts.commands;

import java.util.ArrayList;
import java.util.List;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpellTome
  implements CommandExecutor
{
  public Main plugin;

  public SpellTome(Main pl)
  {
    this.plugin = pl;
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // A non-player sender has no inventory to receive the book, so it is turned away first.
    if (!(sender instanceof Player)) {
      sender.sendMessage(ChatColor.RED + "You must be a Player to use this command!");
      return true;
    }

    Player player = (Player)sender;
    // The permission is checked before the arguments are read, so a player without it gets this
    // message whatever they type.
    if (!player.hasPermission("skyrim.spelltome.create")) {
      player.sendMessage(ChatColor.RED + "You do not have permission to use this command");
      return true;
    }

    // Six spell names are recognised here. Zero arguments, or two or more, fall through to the
    // usage line at the end.
    if (args.length == 1) {
      if (args[0].equalsIgnoreCase("fastheal")) {
        if (!this.plugin.getConfig().getBoolean("Magic.FastHeal.Enabled")) {
          player.sendMessage(ChatColor.RED + "FastHeal is disabled! Change it in the config!");
          return true;
        }

        // Every tome is the same ENCHANTED_BOOK material, so the display name and lore are all
        // that tell one spell's tome from another. Changes made to im reach the book only through
        // the setItemMeta call that follows them, so that call has to come after the name and lore
        // are set.
        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta im = book.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + "Spell Tome: FastHeal");
        List<String> loreList = new ArrayList<>();
        loreList.add(ChatColor.GOLD + "Learn the FastHeal spell");
        im.setLore(loreList);
        loreList.clear();
        book.setItemMeta(im);
        player.getInventory().addItem(book);
        player.sendMessage(ChatColor.GREEN + "You have received a FastHeal Spell Tome");
        return true;
      }
      // Same flow as the FastHeal branch: check the Magic.Healing.Enabled flag, build the named
      // book, give it, and confirm.
      if (args[0].equalsIgnoreCase("healing")) {
        if (!this.plugin.getConfig().getBoolean("Magic.Healing.Enabled")) {
          player.sendMessage(ChatColor.RED + "Healing is disabled! Change it in the config!");
          return true;
        }

        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta im = book.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + "Spell Tome: Healing");
        List<String> loreList = new ArrayList<>();
        loreList.add(ChatColor.GOLD + "Learn the Healing spell");
        im.setLore(loreList);
        loreList.clear();
        book.setItemMeta(im);
        player.getInventory().addItem(book);
        player.sendMessage(ChatColor.GREEN + "You have received a Healing Spell Tome");
        return true;
      }
      // For HealingHands, the display name and lore use the same capitalisation as the config key.
      if (args[0].equalsIgnoreCase("healinghands")) {
        if (!this.plugin.getConfig().getBoolean("Magic.HealingHands.Enabled")) {
          player.sendMessage(ChatColor.RED + "HealingHands is disabled! Change it in the config!");
          return true;
        }

        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta im = book.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + "Spell Tome: HealingHands");
        List<String> loreList = new ArrayList<>();
        loreList.add(ChatColor.GOLD + "Learn the HealingHands spell");
        im.setLore(loreList);
        loreList.clear();
        book.setItemMeta(im);
        player.getInventory().addItem(book);
        player.sendMessage(ChatColor.GREEN + "You have received a HealingHands Spell Tome");
        return true;
      }
      // The BoundSword tome is gated on Magic.BoundSword.Enabled, the same flag the spell command
      // checks.
      if (args[0].equalsIgnoreCase("boundsword")) {
        if (!this.plugin.getConfig().getBoolean("Magic.BoundSword.Enabled")) {
          player.sendMessage(ChatColor.RED + "BoundSword is disabled! Change it in the config!");
          return true;
        }

        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta im = book.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + "Spell Tome: BoundSword");
        List<String> loreList = new ArrayList<>();
        loreList.add(ChatColor.GOLD + "Learn the BoundSword spell");
        im.setLore(loreList);
        loreList.clear();
        book.setItemMeta(im);
        player.getInventory().addItem(book);
        player.sendMessage(ChatColor.GREEN + "You have received a BoundSword Spell Tome");
        return true;
      }
      // Same flow for BoundBattleaxe, keyed on Magic.BoundBattleaxe.Enabled.
      if (args[0].equalsIgnoreCase("boundbattleaxe")) {
        if (!this.plugin.getConfig().getBoolean("Magic.BoundBattleaxe.Enabled")) {
          player.sendMessage(ChatColor.RED + "BoundBattleaxe is disabled! Change it in the config!");
          return true;
        }

        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta im = book.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + "Spell Tome: BoundBattleaxe");
        List<String> loreList = new ArrayList<>();
        loreList.add(ChatColor.GOLD + "Learn the BoundBattleaxe spell");
        im.setLore(loreList);
        loreList.clear();
        book.setItemMeta(im);
        player.getInventory().addItem(book);
        player.sendMessage(ChatColor.GREEN + "You have received a BoundBattleaxe Spell Tome");
        return true;
      }
      // Magelight is the last name recognised; any other single argument reaches the list below.
      if (args[0].equalsIgnoreCase("magelight")) {
        if (!this.plugin.getConfig().getBoolean("Magic.Magelight.Enabled")) {
          player.sendMessage(ChatColor.RED + "Magelight is disabled! Change it in the config!");
          return true;
        }

        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        ItemMeta im = book.getItemMeta();
        im.setDisplayName(ChatColor.GOLD + "Spell Tome: Magelight");
        List<String> loreList = new ArrayList<>();
        loreList.add(ChatColor.GOLD + "Learn the Magelight spell");
        im.setLore(loreList);
        loreList.clear();
        book.setItemMeta(im);
        player.getInventory().addItem(book);
        player.sendMessage(ChatColor.GREEN + "You have received a Magelight Spell Tome");
        return true;
      }

      // Reached when the single argument names none of the six spells. It lists the names this
      // command accepts and gives no item.
      player.sendMessage(ChatColor.BLUE + "Current Spells (6):");
      player.sendMessage(ChatColor.GREEN + "BoundBattleaxe");
      player.sendMessage(ChatColor.GREEN + "BoundSword");
      player.sendMessage(ChatColor.GREEN + "FastHeal");
      player.sendMessage(ChatColor.GREEN + "Healing");
      player.sendMessage(ChatColor.GREEN + "HealingHands");
      player.sendMessage(ChatColor.GREEN + "Magelight");
      // Returning false makes Bukkit also send the usage text registered for this command after
      // the list.
      return false;
    }

    // Reached for zero arguments or more than one, after the permission check has passed.
    player.sendMessage(ChatColor.RED + "You must do /spelltome <spell>");
    return true;
  }
}
