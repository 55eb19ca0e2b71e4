/*
 * Gives a player who knows the bound axe spell a temporary named diamond axe when they right-click
 * a block or left-click air with an empty hand. The spell and cooldown lists are static lists in
 * MagicUtils keyed by player name. The name goes on cooldown before the axe is handed out, then
 * two delayed main-thread tasks take the axe back after 300 ticks and clear the cooldown after
 * 3600.
 */
package main.dartanman.skyrimshouts.magic;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BoundAxe implements Listener {
	
	public Main plugin;

	public BoundAxe(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();	
		Action action = event.getAction();
		
		if (action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_AIR) { //if the player right-clicks a block or left-clicks the air
			if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {//if player is holding no item
				if (MagicUtils.axeSpell.contains(player.getName())) {//if they know axe spell
					if (!(MagicUtils.axeCooldown.contains(player.getName()))) { //if they're not on cooldown
						MagicUtils.axeCooldown.add(player.getName()); //cooldown start
						
						final ItemStack is = new ItemStack(Material.DIAMOND_AXE);
						ItemMeta im = is.getItemMeta();
						im.setDisplayName("Bound Battleaxe");
						is.setItemMeta(im);
						// addUnsafeEnchantment skips the normal level cap, so Unbreaking at level
						// 1000 is accepted.
						is.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
						
						player.getInventory().addItem(is);
						
						// The final stack captured here is what remove matches against, so the
						// task takes back the stack equal to the one given.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								player.getInventory().remove(is);
							}
						}, 300);
						
						// 60 * 60 is 3600 ticks, about three minutes at 20 ticks per second, so
						// the cooldown outlasts the 15-second axe.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								MagicUtils.axeCooldown.remove(player.getName()); //cooldown ends
						}
						}, 60 * 60);
					}else {
						player.sendMessage(ChatColor.RED + "That spell is on cooldown!"); //tells them that it's on cooldown
					}
				}
				
			}
			
		}
		
	}

}
