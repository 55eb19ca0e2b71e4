/*
 * Lets a player check and equip spells through one command. With no arguments it reports, for each
 * of seven spells, whether the spell is disabled in the config, known through the player's
 * permission, or unknown. With one argument it equips or unequips the named spell. Equipping puts
 * the player's name into one of seven static collections on MagicUtils, and each equip branch
 * first strips the name from the other six, so picking a spell replaces the previous one. Each
 * branch checks the config flag before the permission, and it changes no collection when either
 * check fails.
 */
package main.dartanman.skyrimshouts.commands;

import main.dartanman.skyrimshouts.Main;
import main.dartanman.skyrimshouts.magic.MagicUtils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spell
  implements CommandExecutor
{
  /**
   * Read only for the plugin config, where each spell has a Magic.<Spell>.Enabled flag.
   */
  public Main plugin;

  public Spell(Main pl)
  {
    this.plugin = pl;
  }

  /**
   * All seven know* helpers follow this order. The config flag comes first, so a player who holds
   * the permission for a disabled spell still sees DISABLED. Only when the spell is enabled does
   * the permission choose between KNOWN and UNKNOWN. Each helper's config key and permission node
   * must match the ones onCommand checks for the same spell, or the status list and the equip
   * result will disagree.
   */
  private String knowFastHeal(Player p) {
    if (!this.plugin.getConfig().getBoolean("Magic.FastHeal.Enabled")) {
      return ChatColor.RED + "DISABLED";
    }
    if (p.hasPermission("skyrim.fastheal")) {
      return ChatColor.GREEN + "KNOWN";
    }
    return ChatColor.RED + "UNKNOWN";
  }

  /**
   * Example: with Magic.BoundBattleaxe.Enabled false, a player granted skyrim.boundbattleaxe gets
   * red DISABLED. With the flag true, the same player gets green KNOWN.
   */
  private String knowAxe(Player p)
  {
    if (!this.plugin.getConfig().getBoolean("Magic.BoundBattleaxe.Enabled")) {
      return ChatColor.RED + "DISABLED";
    }
    if (p.hasPermission("skyrim.boundbattleaxe")) {
      return ChatColor.GREEN + "KNOWN";
    }
    return ChatColor.RED + "UNKNOWN";
  }

  private String knowHealing(Player p) {
    if (!this.plugin.getConfig().getBoolean("Magic.Healing.Enabled")) {
      return ChatColor.RED + "DISABLED";
    }
    if (p.hasPermission("skyrim.healing")) {
      return ChatColor.GREEN + "KNOWN";
    }
    return ChatColor.RED + "UNKNOWN";
  }

  private String knowHands(Player p) {
    if (!this.plugin.getConfig().getBoolean("Magic.HealingHands.Enabled")) {
      return ChatColor.RED + "DISABLED";
    }
    if (p.hasPermission("skyrim.healinghands")) {
      return ChatColor.GREEN + "KNOWN";
    }
    return ChatColor.RED + "UNKNOWN";
  }

  private String knowSword(Player p) {
    if (!this.plugin.getConfig().getBoolean("Magic.BoundSword.Enabled")) {
      return ChatColor.RED + "DISABLED";
    }
    if (p.hasPermission("skyrim.boundsword")) {
      return ChatColor.GREEN + "KNOWN";
    }
    return ChatColor.RED + "UNKNOWN";
  }

  private String knowMagelight(Player p) {
    if (!this.plugin.getConfig().getBoolean("Magic.Magelight.Enabled")) {
      return ChatColor.RED + "DISABLED";
    }
    if (p.hasPermission("skyrim.magelight")) {
      return ChatColor.GREEN + "KNOWN";
    }
    return ChatColor.RED + "UNKNOWN";
  }

  private String knowCandlelight(Player p) {
    if (!this.plugin.getConfig().getBoolean("Magic.Candlelight.Enabled")) {
      return ChatColor.RED + "DISABLED";
    }
    if (p.hasPermission("skyrim.candlelight")) {
      return ChatColor.GREEN + "KNOWN";
    }
    return ChatColor.RED + "UNKNOWN";
  }

  /**
   * Dispatches on the argument count. Zero arguments prints the status list. One argument is
   * matched, ignoring case, against the seven spell names. Any other count prints an error. Every
   * path returns true, so Bukkit never adds the command's usage text.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Equipped spells are tracked by player name, so a console or other non-player sender has
    // nothing to equip and is turned away before the cast below.
    if (!(sender instanceof Player)) {
      sender.sendMessage(ChatColor.RED + "You must be a Player to use this command!");
      return true;
    }

    Player player = (Player)sender;

    // Status lines appear in alphabetical order, the same order as the fallback list further down.
    // Example: with all spells enabled, a player holding only skyrim.boundsword sees BoundSword
    // KNOWN and the other six UNKNOWN.
    if (args.length == 0) {
      player.sendMessage(ChatColor.GOLD + "Spells:");
      player.sendMessage(ChatColor.GREEN + "BoundBattleaxe: " + knowAxe(player));
      player.sendMessage(ChatColor.GREEN + "BoundSword: " + knowSword(player));
      player.sendMessage(ChatColor.GREEN + "Candlelight: " + knowCandlelight(player));
      player.sendMessage(ChatColor.GREEN + "FastHeal: " + knowFastHeal(player));
      player.sendMessage(ChatColor.GREEN + "Healing: " + knowHealing(player));
      player.sendMessage(ChatColor.GREEN + "HealingHands: " + knowHands(player));
      player.sendMessage(ChatColor.GREEN + "Magelight: " + knowMagelight(player));
      return true;
    }
    // Each spell name maps to its own config key, permission and MagicUtils collection: fastheal
    // to healSpell, healing to regenSpell, healinghands to regenotherSpell, boundsword to
    // swordSpell, boundbattleaxe to axeSpell, magelight to magelightSpell, candlelight to
    // candlelightSpell. Adding a spell needs a new branch, a removal step in every existing
    // branch, a know* helper and a status line.
    if (args.length == 1) {
      // equalsIgnoreCase means "FastHeal" and "FASTHEAL" both reach this branch.
      if (args[0].equalsIgnoreCase("fastheal")) {
        // A disabled spell is reported before a missing permission, the same order the know*
        // helpers use. Returning here leaves every collection untouched, so an equipped spell
        // stays equipped.
        if (!this.plugin.getConfig().getBoolean("Magic.FastHeal.Enabled")) {
          player.sendMessage(ChatColor.RED + "FastHeal is disabled! Change it in the config!");
          return true;
        }
        if (!player.hasPermission("skyrim.fastheal")) {
          player.sendMessage(ChatColor.RED + "You do not have permission for that spell!");
          return true;
        }
        // Removes the player from the six other spell collections before the toggle, so equipping
        // FastHeal drops any sword, axe, healing, healing hands, magelight or candlelight spell
        // held before.
        if (MagicUtils.swordSpell.contains(player.getName())) {
          MagicUtils.swordSpell.remove(player.getName());
        }
        if (MagicUtils.axeSpell.contains(player.getName())) {
          MagicUtils.axeSpell.remove(player.getName());
        }
        if (MagicUtils.regenSpell.contains(player.getName())) {
          MagicUtils.regenSpell.remove(player.getName());
        }
        if (MagicUtils.regenotherSpell.contains(player.getName())) {
          MagicUtils.regenotherSpell.remove(player.getName());
        }
        if (MagicUtils.magelightSpell.contains(player.getName())) {
          MagicUtils.magelightSpell.remove(player.getName());
        }
        if (MagicUtils.candlelightSpell.contains(player.getName())) {
          MagicUtils.candlelightSpell.remove(player.getName());
        }
        // The toggle adds the name when it is absent (equip) and removes it when present
        // (unequip). Example: a player in swordSpell who runs /spell fastheal is taken out of
        // swordSpell and put into healSpell. Running it again takes them out of healSpell, so no
        // spell is equipped.
        if (!MagicUtils.healSpell.contains(player.getName())) {
          MagicUtils.healSpell.add(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have equipped the fastheal spell!");
        } else {
          MagicUtils.healSpell.remove(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have unequipped the fastheal spell!");
        }
        return true;
      }if (args[0].equalsIgnoreCase("healing")) {
        // The healing branch has the same shape as the fastheal one, with regenSpell as its target
        // collection.
        if (!this.plugin.getConfig().getBoolean("Magic.Healing.Enabled")) {
          player.sendMessage(ChatColor.RED + "Healing is disabled! Change it in the config!");
          return true;
        }
        if (!player.hasPermission("skyrim.healing")) {
          player.sendMessage(ChatColor.RED + "You do not have permission for that spell!");
          return true;
        }
        // Same clearing step. healSpell is among the six removed here, and regenSpell is left for
        // the toggle.
        if (MagicUtils.swordSpell.contains(player.getName())) {
          MagicUtils.swordSpell.remove(player.getName());
        }
        if (MagicUtils.axeSpell.contains(player.getName())) {
          MagicUtils.axeSpell.remove(player.getName());
        }
        if (MagicUtils.healSpell.contains(player.getName())) {
          MagicUtils.healSpell.remove(player.getName());
        }
        if (MagicUtils.magelightSpell.contains(player.getName())) {
          MagicUtils.magelightSpell.remove(player.getName());
        }
        if (MagicUtils.regenotherSpell.contains(player.getName())) {
          MagicUtils.regenotherSpell.remove(player.getName());
        }
        if (MagicUtils.candlelightSpell.contains(player.getName())) {
          MagicUtils.candlelightSpell.remove(player.getName());
        }
        // Example: a player in magelightSpell who runs /spell healing is moved to regenSpell. A
        // second /spell healing leaves them in neither collection.
        if (!MagicUtils.regenSpell.contains(player.getName())) {
          MagicUtils.regenSpell.add(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have equipped the healing spell!");
        } else {
          MagicUtils.regenSpell.remove(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have unequipped the healing spell!");
        }
        return true;
      }if (args[0].equalsIgnoreCase("healinghands")) {
        if (!this.plugin.getConfig().getBoolean("Magic.HealingHands.Enabled")) {
          player.sendMessage(ChatColor.RED + "HealingHands is disabled! Change it in the config!");
          return true;
        }
        if (!player.hasPermission("skyrim.healinghands")) {
          player.sendMessage(ChatColor.RED + "You do not have permission for that spell!");
          return true;
        }
        // Clears the six other collections. regenotherSpell, the healing hands collection, is kept
        // for the toggle below.
        if (MagicUtils.healSpell.contains(player.getName())) {
          MagicUtils.healSpell.remove(player.getName());
        }
        if (MagicUtils.candlelightSpell.contains(player.getName())) {
          MagicUtils.candlelightSpell.remove(player.getName());
        }
        if (MagicUtils.axeSpell.contains(player.getName())) {
          MagicUtils.axeSpell.remove(player.getName());
        }
        if (MagicUtils.swordSpell.contains(player.getName())) {
          MagicUtils.swordSpell.remove(player.getName());
        }
        if (MagicUtils.magelightSpell.contains(player.getName())) {
          MagicUtils.magelightSpell.remove(player.getName());
        }
        if (MagicUtils.regenSpell.contains(player.getName())) {
          MagicUtils.regenSpell.remove(player.getName());
        }
        // The first call equips healing hands; a repeated call unequips it without equipping
        // anything else.
        if (!MagicUtils.regenotherSpell.contains(player.getName())) {
          MagicUtils.regenotherSpell.add(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have equipped the healing hands spell!");
        } else {
          MagicUtils.regenotherSpell.remove(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have unequipped the healing hands spell!");
        }
        return true;
      }if (args[0].equalsIgnoreCase("boundsword")) {
        // Same flag-then-permission gate, using the Magic.BoundSword.Enabled key and the
        // skyrim.boundsword node.
        if (!this.plugin.getConfig().getBoolean("Magic.BoundSword.Enabled")) {
          player.sendMessage(ChatColor.RED + "BoundSword is disabled! Change it in the config!");
          return true;
        }
        if (!player.hasPermission("skyrim.boundsword")) {
          player.sendMessage(ChatColor.RED + "You do not have permission for that spell!");
          return true;
        }
        // Clears every collection except swordSpell, which the toggle below decides.
        if (MagicUtils.healSpell.contains(player.getName())) {
          MagicUtils.healSpell.remove(player.getName());
        }
        if (MagicUtils.candlelightSpell.contains(player.getName())) {
          MagicUtils.candlelightSpell.remove(player.getName());
        }
        if (MagicUtils.axeSpell.contains(player.getName())) {
          MagicUtils.axeSpell.remove(player.getName());
        }
        if (MagicUtils.regenSpell.contains(player.getName())) {
          MagicUtils.regenSpell.remove(player.getName());
        }
        if (MagicUtils.magelightSpell.contains(player.getName())) {
          MagicUtils.magelightSpell.remove(player.getName());
        }
        if (MagicUtils.regenotherSpell.contains(player.getName())) {
          MagicUtils.regenotherSpell.remove(player.getName());
        }
        // The name is added to swordSpell on the first call and removed on the next, matching the
        // other branches.
        if (!MagicUtils.swordSpell.contains(player.getName())) {
          MagicUtils.swordSpell.add(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have equipped the bound sword spell!");
        }
        else {
          MagicUtils.swordSpell.remove(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have unequipped the bound sword spell!");
        }
        return true;
      }if (args[0].equalsIgnoreCase("boundbattleaxe")) {
        // The battleaxe branch uses the key Magic.BoundBattleaxe.Enabled and the permission
        // skyrim.boundbattleaxe, the same pair knowAxe reads.
        if (!this.plugin.getConfig().getBoolean("Magic.BoundBattleaxe.Enabled")) {
          player.sendMessage(ChatColor.RED + "BoundBattleaxe is disabled! Change it in the config!");
          return true;
        }
        if (!player.hasPermission("skyrim.boundbattleaxe")) {
          player.sendMessage(ChatColor.RED + "You do not have permission for that spell!");
          return true;
        }
        // Clears every collection except axeSpell before the toggle.
        if (MagicUtils.healSpell.contains(player.getName())) {
          MagicUtils.healSpell.remove(player.getName());
        }
        if (MagicUtils.candlelightSpell.contains(player.getName())) {
          MagicUtils.candlelightSpell.remove(player.getName());
        }
        if (MagicUtils.swordSpell.contains(player.getName())) {
          MagicUtils.swordSpell.remove(player.getName());
        }
        if (MagicUtils.regenSpell.contains(player.getName())) {
          MagicUtils.regenSpell.remove(player.getName());
        }
        if (MagicUtils.magelightSpell.contains(player.getName())) {
          MagicUtils.magelightSpell.remove(player.getName());
        }
        if (MagicUtils.regenotherSpell.contains(player.getName())) {
          MagicUtils.regenotherSpell.remove(player.getName());
        }
        if (!MagicUtils.axeSpell.contains(player.getName())) {
          MagicUtils.axeSpell.add(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have equipped the bound battleaxe spell!");
        } else {
          MagicUtils.axeSpell.remove(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have unequipped the bound battleaxe spell!");
        }
        return true;
      }
      if (args[0].equalsIgnoreCase("magelight")) {
        if (!this.plugin.getConfig().getBoolean("Magic.Magelight.Enabled")) {
          player.sendMessage(ChatColor.RED + "Magelight is disabled! Change it in the config!");
          return true;
        }
        if (!player.hasPermission("skyrim.magelight")) {
          player.sendMessage(ChatColor.RED + "You do not have permission for that spell!");
          return true;
        }
        // Clears every collection except magelightSpell before the toggle.
        if (MagicUtils.healSpell.contains(player.getName())) {
          MagicUtils.healSpell.remove(player.getName());
        }
        if (MagicUtils.candlelightSpell.contains(player.getName())) {
          MagicUtils.candlelightSpell.remove(player.getName());
        }
        if (MagicUtils.swordSpell.contains(player.getName())) {
          MagicUtils.swordSpell.remove(player.getName());
        }
        if (MagicUtils.regenSpell.contains(player.getName())) {
          MagicUtils.regenSpell.remove(player.getName());
        }
        if (MagicUtils.regenotherSpell.contains(player.getName())) {
          MagicUtils.regenotherSpell.remove(player.getName());
        }
        if (MagicUtils.axeSpell.contains(player.getName())) {
          MagicUtils.axeSpell.remove(player.getName());
        }
        // A player in candlelightSpell who runs /spell magelight ends up in magelightSpell alone.
        if (!MagicUtils.magelightSpell.contains(player.getName())) {
          MagicUtils.magelightSpell.add(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have equipped the magelight spell!");
        } else {
          MagicUtils.magelightSpell.remove(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have unequipped the magelight spell!");
        }
        return true;
      }
      if (args[0].equalsIgnoreCase("candlelight")) {
        if (!this.plugin.getConfig().getBoolean("Magic.Candlelight.Enabled")) {
          player.sendMessage(ChatColor.RED + "Candlelight is disabled! Change it in the config!");
          return true;
        }
        if (!player.hasPermission("skyrim.candlelight")) {
          player.sendMessage(ChatColor.RED + "You do not have permission for that spell!");
          return true;
        }
        // Clears every collection except candlelightSpell before the toggle.
        if (MagicUtils.healSpell.contains(player.getName())) {
          MagicUtils.healSpell.remove(player.getName());
        }
        if (MagicUtils.swordSpell.contains(player.getName())) {
          MagicUtils.swordSpell.remove(player.getName());
        }
        if (MagicUtils.regenSpell.contains(player.getName())) {
          MagicUtils.regenSpell.remove(player.getName());
        }
        if (MagicUtils.regenotherSpell.contains(player.getName())) {
          MagicUtils.regenotherSpell.remove(player.getName());
        }
        if (MagicUtils.axeSpell.contains(player.getName())) {
          MagicUtils.axeSpell.remove(player.getName());
        }
        if (MagicUtils.magelightSpell.contains(player.getName())) {
          MagicUtils.magelightSpell.remove(player.getName());
        }
        if (!MagicUtils.candlelightSpell.contains(player.getName())) {
          MagicUtils.candlelightSpell.add(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have equipped the candlelight spell!");
        } else {
          MagicUtils.candlelightSpell.remove(player.getName());
          player.sendMessage(ChatColor.GREEN + "You have unequipped the candlelight spell!");
        }
        return true;
      }

      // Reached when the single argument matches none of the seven names. It lists the valid names
      // and changes no state.
      player.sendMessage(ChatColor.BLUE + "Current Spells (7):");
      player.sendMessage(ChatColor.GREEN + "BoundBattleaxe");
      player.sendMessage(ChatColor.GREEN + "BoundSword");
      player.sendMessage(ChatColor.GREEN + "Candlelight");
      player.sendMessage(ChatColor.GREEN + "FastHeal");
      player.sendMessage(ChatColor.GREEN + "Healing");
      player.sendMessage(ChatColor.GREEN + "HealingHands");
      player.sendMessage(ChatColor.GREEN + "Magelight");
      return true;
    }
    // Two or more arguments land here. Extra words are not ignored, so "/spell fastheal now"
    // equips nothing.
    player.sendMessage(ChatColor.RED + "Incorrect Args! Try again!");
    return true;
  }
}
