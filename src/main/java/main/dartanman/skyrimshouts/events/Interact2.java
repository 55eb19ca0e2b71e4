/*
 * Turns a right-clicked enchanted book that has lore and a gold "Spell Tome: <name>" display name
 * into a learned spell. It only acts when the player holds skyrim.spelltome.use. It grants the
 * matching skyrim.<spell> permission by running a console command, then rewrites the held item as
 * a plain book and sends instructions for equipping the spell. The config flags "PermissionsEx"
 * and "GroupManager" are checked in that order to choose the command. Six tomes are recognised,
 * each in a branch that differs only in the node granted and the text sent.
 */
package main.dartanman.skyrimshouts.events;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Bukkit only calls onClick once an instance has been registered as a listener; the plugin
 * reference is used solely to read its config.
 */
public class Interact2  implements Listener {
	
	/**
	 * Read on every accepted click to pick which permission command is dispatched.
	 */
	public Main plugin;
	public Interact2(Main pl){
		plugin = pl;
	}

	/**
	 * The guards are nested so that each call is only made once the previous check has passed: the
	 * action, then a held item, then its type, then meta with lore, then the exact name.
	 */
	@EventHandler
	public void onClick(PlayerInteractEvent event){
		final Player player = event.getPlayer();
		Action action = event.getAction();

		// Both right-click forms count; left clicks and physical actions such as pressure plates
		// fall through with no effect.
		if(action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)){
			// getItem() is null when the hand is empty, so the null check has to come before
			// getType().
			if(event.getItem() != null && event.getItem().getType().equals(Material.ENCHANTED_BOOK)){
				// Lore is required, so an enchanted book merely renamed to a tome title is ignored
				// even if its name matches.
				if(event.getItem().hasItemMeta() && event.getItem().getItemMeta().hasLore()){
					// The comparison ignores case but includes the gold colour prefix, so a tome
					// named with the same text in another colour, or with no colour, does not
					// match.
					if(event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Spell Tome: FastHeal")){
						//Learn the spell
						if(player.hasPermission("skyrim.spelltome.use")){
							// getBoolean yields false for a missing key; if both flags are true,
							// only this first command runs.
							if(plugin.getConfig().getBoolean("PermissionsEx")){
								// Sent as the console so the player needs no rights of their own;
								// for a player named Alex this runs "pex user Alex add
								// skyrim.fastheal".
								Bukkit.dispatchCommand(
										Bukkit.getConsoleSender(), 
										"pex user " + 
										player.getName() + 
										" add skyrim.fastheal");
							}
							else if(plugin.getConfig().getBoolean("GroupManager"))
							{
								// For the same player this runs "manuaddp Alex skyrim.fastheal".
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), 
										"manuaddp " + 
										player.getName() + 
										" skyrim.fastheal");
							}
							// Reached whichever flag is set, so with both flags false the tome is
							// still used up even though no permission is granted.
							event.getItem().setType(Material.BOOK);
							// The meta is fetched again after the type change so that the edits
							// apply to the item as it is now.
							ItemMeta meta = event.getItem().getItemMeta();
							meta.setDisplayName("Book");
							// With the lore cleared, the item no longer passes the hasLore check
							// and cannot be used to learn the spell again.
							meta.setLore(null);
							event.getItem().setItemMeta(meta);
							// The command name in the message must match the spell's permission
							// suffix, here fastheal.
							player.sendMessage(ChatColor.GREEN + "Just type '/spell fastheal' without the quotes to equip this spell!");
							player.sendMessage(ChatColor.GREEN + "Once it is equipped, interact with a block or punch the air with empty hands to use it.");
						}
						else player.sendMessage(ChatColor.RED + "You do not have permission to use that!");
					}
				
					else if(event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Spell Tome: Healing")){
						//Learn the spell
						if(player.hasPermission("skyrim.spelltome.use")){
							// Same flow as the FastHeal branch; only the node skyrim.healing and
							// the message text differ.
							if(plugin.getConfig().getBoolean("PermissionsEx")){
								Bukkit.dispatchCommand(
										Bukkit.getConsoleSender(), 
										"pex user " + 
										player.getName() + 
										" add skyrim.healing");
							}
							else if(plugin.getConfig().getBoolean("GroupManager"))
							{
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), 
										"manuaddp " + 
										player.getName() + 
										" skyrim.healing");
							}
							event.getItem().setType(Material.BOOK);
							ItemMeta meta = event.getItem().getItemMeta();
							meta.setDisplayName("Book");
							meta.setLore(null);
							event.getItem().setItemMeta(meta);
							// The text tells the player to use '/spell healing' to equip the
							// spell.
							player.sendMessage(ChatColor.GREEN + "Just type '/spell healing' without the quotes to equip this spell!");
							player.sendMessage(ChatColor.GREEN + "Once it is equipped, interact with a block or punch the air with empty hands to use it.");
						}
						else player.sendMessage(ChatColor.RED + "You do not have permission to use that!");
					}
				
					else if(event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Spell Tome: HealingHands")){
						//Learn the spell
						if(player.hasPermission("skyrim.spelltome.use")){
							// Grants skyrim.healinghands through the same flag order as the
							// branches above.
							if(plugin.getConfig().getBoolean("PermissionsEx")){
								Bukkit.dispatchCommand(
										Bukkit.getConsoleSender(), 
										"pex user " + 
										player.getName() + 
										" add skyrim.healinghands");
							}
							else if(plugin.getConfig().getBoolean("GroupManager"))
							{
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), 
										"manuaddp " + 
										player.getName() + 
										" skyrim.healinghands");
							}
							event.getItem().setType(Material.BOOK);
							ItemMeta meta = event.getItem().getItemMeta();
							meta.setDisplayName("Book");
							meta.setLore(null);
							event.getItem().setItemMeta(meta);
							player.sendMessage(ChatColor.GREEN + "Just type '/spell healinghands' without the quotes to equip this spell!");
							// Unlike the other tomes, this spell is described as being used on a
							// player rather than on a block or in the air.
							player.sendMessage(ChatColor.GREEN + "Once it is equipped, interact with a player with empty hands to use it.");
						}
						else player.sendMessage(ChatColor.RED + "You do not have permission to use that!");
					}
				
					else if(event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Spell Tome: BoundSword")){
						//Learn the spell
						if(player.hasPermission("skyrim.spelltome.use")){
							// Grants skyrim.boundsword through the same flag order.
							if(plugin.getConfig().getBoolean("PermissionsEx")){
								Bukkit.dispatchCommand(
										Bukkit.getConsoleSender(), 
										"pex user " + 
										player.getName() + 
										" add skyrim.boundsword");
							}
							else if(plugin.getConfig().getBoolean("GroupManager"))
							{
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), 
										"manuaddp " + 
										player.getName() + 
										" skyrim.boundsword");
							}
							event.getItem().setType(Material.BOOK);
							ItemMeta meta = event.getItem().getItemMeta();
							meta.setDisplayName("Book");
							meta.setLore(null);
							event.getItem().setItemMeta(meta);
							player.sendMessage(ChatColor.GREEN + "Just type '/spell boundsword' without the quotes to equip this spell!");
							player.sendMessage(ChatColor.GREEN + "Once it is equipped, interact with a block or punch the air with empty hands to use it.");
						}
						else player.sendMessage(ChatColor.RED + "You do not have permission to use that!");
					}
				
					else if(event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Spell Tome: BoundBattleaxe")){
						//Learn the spell
						if(player.hasPermission("skyrim.spelltome.use")){
							// Grants skyrim.boundbattleaxe through the same flag order.
							if(plugin.getConfig().getBoolean("PermissionsEx")){
								Bukkit.dispatchCommand(
										Bukkit.getConsoleSender(), 
										"pex user " + 
										player.getName() + 
										" add skyrim.boundbattleaxe");
							}
							else if(plugin.getConfig().getBoolean("GroupManager"))
							{
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), 
										"manuaddp " + 
										player.getName() + 
										" skyrim.boundbattleaxe");
							}
							event.getItem().setType(Material.BOOK);
							ItemMeta meta = event.getItem().getItemMeta();
							meta.setDisplayName("Book");
							meta.setLore(null);
							event.getItem().setItemMeta(meta);
							player.sendMessage(ChatColor.GREEN + "Just type '/spell boundbattleaxe' without the quotes to equip this spell!");
							player.sendMessage(ChatColor.GREEN + "Once it is equipped, interact with a block or punch the air with empty hands to use it.");
						}
						else player.sendMessage(ChatColor.RED + "You do not have permission to use that!");
					}
				
					else if(event.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Spell Tome: Magelight")){
						//Learn the spell
						if(player.hasPermission("skyrim.spelltome.use")){
							// Grants skyrim.magelight; this is the last name checked, so any other
							// tome title does nothing.
							if(plugin.getConfig().getBoolean("PermissionsEx")){
								Bukkit.dispatchCommand(
										Bukkit.getConsoleSender(), 
										"pex user " + 
										player.getName() + 
										" add skyrim.magelight");
							}
							else if(plugin.getConfig().getBoolean("GroupManager"))
							{
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), 
										"manuaddp " + 
										player.getName() + 
										" skyrim.magelight");
							}
							event.getItem().setType(Material.BOOK);
							ItemMeta meta = event.getItem().getItemMeta();
							meta.setDisplayName("Book");
							meta.setLore(null);
							event.getItem().setItemMeta(meta);
							player.sendMessage(ChatColor.GREEN + "Just type '/spell magelight' without the quotes to equip this spell!");
							// Magelight is described as used on a block only, not in the air.
							player.sendMessage(ChatColor.GREEN + "Once it is equipped, interact with a block with empty hands to use it.");
						}
						else player.sendMessage(ChatColor.RED + "You do not have permission to use that!");
					}					
				}
			}
		}
	}
}
