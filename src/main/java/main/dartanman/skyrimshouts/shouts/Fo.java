/*
 * Turns a chat message that exactly matches the configured Fo word into a frost shout. It needs
 * skyrim.fo and no active entry in the shared plugin.cooldown map. The shout scans the player's
 * line of sight out to plugin.range5 blocks for a living entity, draws an ice particle line and
 * gives the entity it finds Slowness. The found entity is held in an instance field that is reset
 * to null after each cast.
 */
package main.dartanman.skyrimshouts.shouts;

import java.util.ArrayList;
import java.util.List;

import main.dartanman.skyrimshouts.Main;
import main.dartanman.skyrimshouts.utils.Particles;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.BlockIterator;

public class Fo implements Listener {
	
	public Main plugin;
	public Particles pUtil;
	public Fo(Main pl, Particles pUtils) {
		plugin = pl;
		pUtil = pUtils;
	}
	
	/**
	 * Shared by every cast through this listener; it only holds a value between the scan and the
	 * reset at the end of a cast.
	 */
	Entity target = null;
	
	@EventHandler
	public void onChat(PlayerChatEvent event) {
		
			Player player = event.getPlayer();
			String message = event.getMessage();
			
			if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Fo"))) { //onShout
				if(!(player.hasPermission("skyrim.fo"))) { 
					player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
					event.setCancelled(true);
				} 
				if (player.hasPermission("skyrim.fo")) { 
					if (!plugin.cooldown.containsKey(player.getName())) { //add player to cooldown list if they're not in it
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}
					// Here the allowed case comes first and the cooldown message sits in the else
					// branch.
					if (!plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown")) { //if the shout is not on cooldown
						plugin.cooldown.put(player.getName(), "cooldown"); //start the cooldown
						if (player.hasPermission("skyrim.nocooldown")) { //check for the no-cooldown permission
							//player has permission, no cooldown
							plugin.cooldown.put(player.getName(), "NoCooldown");
						}
						// Cooldowns.Fo is in seconds, times 20 gives ticks: 10 becomes 200.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								plugin.cooldown.put(player.getName(), "NoCooldown");
								
						}
							
							
						}, plugin.getConfig().getInt("Cooldowns.Fo") * 20L);

							// Only living entities inside a box reaching range5 in each direction
							// can become targets.
							List<Entity> nearbyE = player.getNearbyEntities(plugin.range5,plugin.range5,plugin.range5);
						    ArrayList<LivingEntity> livingE = new ArrayList<LivingEntity>();
						        for (Entity e : nearbyE) {
						            if (e instanceof LivingEntity) {
						                livingE.add((LivingEntity)e);
						            }
						        }
						        
						    // Walks the blocks along the player's view out to range5 blocks.
						    BlockIterator bItr = new BlockIterator(player, plugin.range5);
						    Block block;
						    Location loc;
						    int bx, by, bz;
						    double ex, ey, ez;
						    // loop through player's line of sight
						    while (bItr.hasNext()) {
						        block = bItr.next();
						        bx = block.getX();
						        by = block.getY();
						        bz = block.getZ();
						        // check for entities near this block in the line of sight
						        for (LivingEntity e : livingE) {
						            loc = e.getLocation();
						            ex = loc.getX();
						            ey = loc.getY();
						            ez = loc.getZ();
						            // Box around the block: for a block at x 10, an entity counts
						            // with x from 9.25 to 11.75, the same for z, and y from one
						            // below to 2.5 above.
						            if ((bx-.75 <= ex && ex <= bx+1.75) && (bz-.75 <= ez && ez <= bz+1.75) && (by-1 <= ey && ey <= by+2.5)) {
						                // entity is within bounds, track this as last entity looked at
						                target = e;
						                // The break only leaves the entity loop, and later blocks
						                // keep overwriting target, so the match at the last such
						                // block along the line wins.
						                break;
						            }
						        }
						    }
						    pUtil.iceLineFromPlayer(player);	    
						    if (target != null){
							((LivingEntity) target).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 0));
						    }
							// Clearing the field stops this target from being slowed by a later
							// cast that finds nobody.
							target = null;

					}else{
						player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
						event.setCancelled(true);
					}
				}
			}
	}
	
	
}
