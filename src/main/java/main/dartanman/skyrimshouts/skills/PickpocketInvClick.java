/*
 * While a player has a pickpocket target recorded by the open listener, each of their inventory
 * clicks is rolled against their Pickpocket skill from the skill data config. Clicks are counted
 * per player name in the static clicks map, which the close listener clears. A failed roll on
 * click 1, 3, 5 or from 7 onward gets the thief caught: the target is told, the click is cancelled
 * and the inventory is closed.
 */
package main.dartanman.skyrimshouts.skills;

import java.util.HashMap;
import java.util.Random;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PickpocketInvClick implements Listener {

	public Main plugin;
	
	public PickpocketInvClick(Main pl) {
		this.plugin = pl;
	}
        
        /**
         * Keyed by thief name; counts every click in the current session, whether the roll
         * succeeded or failed.
         */
        public static HashMap<String, Integer> clicks = new HashMap<String, Integer>();
	
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
                if (PickpocketOpenInv.pickTarget.containsKey(player.getName())) {
                    // Looked up by name, so a target who went offline returns null, and the
                    // click is cancelled so nothing is taken.
                    Player target = Bukkit.getPlayer(PickpocketOpenInv.pickTarget.get(player.getName()));
                    // This return keeps the roll and the counting from running.
                    if (target == null) {
                        event.setCancelled(true);
                        player.sendMessage(ChatColor.RED + "[ERROR] [Target is null] Pickpocket isn't working right! Rowan is working on a fix!");
                        return;
                    }
                    if (target.getName() == null) {
                        player.sendMessage(ChatColor.RED + "[ERROR] [Target name is null] Pickpocket isn't working right! Rowan is working on a fix!");
                    }
                    if (player.getName() == null) {
                        player.sendMessage(ChatColor.RED + "[ERROR] [Player name is null] Pickpocket isn't working right! Rowan is working on a fix!");
                    }
                    // The skill is looked up by UUID, and a missing entry reads as 0, so only a
                    // roll of 0 succeeds.
                    int skill = plugin.getPlayerSkillDataConfig().getInt("Pickpocket." + player.getUniqueId());
                    Random r = new Random();
                    // roll is 0 to 99. A roll above the skill fails, so skill 30 fails on 69 of 100
                    // rolls.
                    int roll = r.nextInt(100);
                    if (roll > skill) {
                        if (!(clicks.containsKey(player.getName()))) {
                            clicks.put(player.getName(), 1);
                        } else {
                            clicks.put(player.getName(), clicks.get(player.getName()) + 1);
                        }
                        // Only a failure on an odd count up to 5, or on any count from 7 on, is
                        // caught; for example, a failed second or fourth click goes unnoticed.
                        // Successful clicks also raise the count, so they change which later
                        // failures are caught.
                        if (clicks.get(player.getName()).equals(1) || clicks.get(player.getName()).equals(3) || clicks.get(player.getName()).equals(5) || clicks.get(player.getName()) >= 7) {
                            target.sendMessage(ChatColor.RED + player.getName() + " is pickpocketing you!");
                            event.setCancelled(true);
                            player.sendMessage(ChatColor.RED + "You have been caught pickpocketing!");
                            player.closeInventory();
                        }
                    } else {
                        if (!(clicks.containsKey(player.getName()))) {
                            clicks.put(player.getName(), 1);
                        } else {
                            clicks.put(player.getName(), clicks.get(player.getName()) + 1);
                        }
                    }
                }
	}
}
