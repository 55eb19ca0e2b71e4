package main.dartanman.skyrimshouts.magic;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Turns the right-clicked block into glowstone for about 15 seconds and then puts the old block
 * back.
 */
public class Magelight implements Listener {
	
	public Main plugin;
	public Magelight(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();	
		Action action = event.getAction();
		
		// Only RIGHT_CLICK_BLOCK is accepted, so getClickedBlock below always has a block.
		if (action == Action.RIGHT_CLICK_BLOCK) { //if the player right-clicks on a block
			if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {//if player is holding no item
				if (MagicUtils.magelightSpell.contains(player.getName())) {//if they know magelight spell
					if (!(MagicUtils.magelightCooldown.contains(player.getName()))) { //if they're not on cooldown
						MagicUtils.magelightCooldown.add(player.getName()); //cooldown start
						
						plugin.getConfig().getInt("Magic.Magelight.Time");

						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								MagicUtils.magelightCooldown.remove(player.getName()); //cooldown ends
						}
						}, 60 * 60);
						
						final Block block = event.getClickedBlock(); //the block to turn into Glowstone.
						final Location loc = block.getLocation();
						final Material bt = block.getType();
						
						// The type is saved under the block's location before the block is
						// changed, unless an earlier cast still holds one there (the block is its
						// glowstone). The restore task looks it up by the same location.
						MagicUtils.magelightChange.putIfAbsent(block.getLocation(), bt); //store the original block type so it can be restored later.
						block.setType(Material.GLOWSTONE); //turns the block into Glowstone.
						
						// After 300 ticks (about 15 seconds) the block is set back to the saved
						// type, even if it has been changed since. The first task takes the type
						// out; a later one for the same block finds none and leaves it.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								Material original = MagicUtils.magelightChange.remove(loc); //get the original block from the hashmap
								if (original != null) block.setType(original); //and set it back into the world.
						}
						}, 300);				
						

					}else {
						player.sendMessage(ChatColor.RED + "That spell is on cooldown!"); //tells them that it's on cooldown
					}
				}
				
			}
			
		}
		
	}

}
