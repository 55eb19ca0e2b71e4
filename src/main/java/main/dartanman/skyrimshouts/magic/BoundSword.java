/*
 * Gives a player who knows the bound sword spell a temporary named diamond sword when they
 * right-click a block or left-click air with nothing in hand. Knowledge and cooldown are tracked
 * by player name in static MagicUtils lists. The cooldown entry is added before the sword is
 * given, then delayed main-thread tasks remove the sword after 300 ticks and the cooldown entry
 * after 3600.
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

public class BoundSword implements Listener {
	
	public Main plugin;

	public BoundSword(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();	
		Action action = event.getAction();
		
		if (action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_AIR) { //if the player right-clicks a block or left-clicks the air
			if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {//if player is holding no item
				if (MagicUtils.swordSpell.contains(player.getName())) {//if they know sword spell
					if (!(MagicUtils.swordCooldown.contains(player.getName()))) { //if they're not on cooldown
						MagicUtils.swordCooldown.add(player.getName()); //cooldown start
						
						final ItemStack is = new ItemStack(Material.DIAMOND_SWORD);
						ItemMeta im = is.getItemMeta();
						im.setDisplayName("Bound Sword");
						is.setItemMeta(im);
						// addUnsafeEnchantment ignores the usual maximum, so Unbreaking 1000 is
						// accepted.
						is.addUnsafeEnchantment(Enchantment.DURABILITY, 1000);
						
						player.getInventory().addItem(is);
						
						// 300 ticks is about 15 seconds; remove matches the captured final stack,
						// taking back the stack equal to it.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								player.getInventory().remove(is);
							}
						}, 300);
						
						// Until this runs, 3600 ticks later (about three minutes), further clicks
						// only get the cooldown message.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								MagicUtils.swordCooldown.remove(player.getName()); //cooldown ends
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
