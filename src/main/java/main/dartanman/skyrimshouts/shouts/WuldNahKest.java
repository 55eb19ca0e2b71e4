/*
 * Handles the three-word Wuld Nah Kest shout. A chat message matching the words is checked against
 * skyrim.wuldnahkest and the shared per-player entry in plugin.cooldown. A successful cast marks
 * the entry "cooldown", schedules its reset, and sets the speaker's velocity to eight times their
 * unit view direction. The push is skipped when the speaker looks more than 45 degrees upward.
 */
package main.dartanman.skyrimshouts.shouts;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.util.Vector;

public class WuldNahKest implements Listener {
	
	public Main plugin;
	public WuldNahKest(Main pl){
		this.plugin = pl;
	}	
	
	@EventHandler
	public void onChat(final PlayerChatEvent event){

		final Player player = event.getPlayer();
		final String message = event.getMessage();
		

		// Matches the three words concatenated or separated by single spaces, ignoring case. Two
		// spaces between words, or trailing text, do not match.
		if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Wuld") + plugin.getString("ReplaceWords.Nah") + plugin.getString("ReplaceWords.Kest")) || message.equalsIgnoreCase(plugin.getString("ReplaceWords.Wuld") + " " + plugin.getString("ReplaceWords.Nah") + " " + plugin.getString("ReplaceWords.Kest"))){
			if(player.hasPermission("skyrim.wuldnahkest")==false){						
				player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
				event.setCancelled(true);
			}	
			if(player.hasPermission("skyrim.wuldnahkest")){
				if(!plugin.cooldown.containsKey(player.getName())){
					plugin.cooldown.put(player.getName(), "NoCooldown");
				}

				// A player with no entry was just given NoCooldown, so their first shout passes
				// this check.
				if(plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown")){
					player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
					event.setCancelled(true);

				} else {
					plugin.cooldown.put(player.getName(), "cooldown");
					// The nocooldown permission overrides the mark just set, but the reset task
					// below is still scheduled.
					if(player.hasPermission("skyrim.nocooldown")){
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}					
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {					    
						public void run() {         
							plugin.cooldown.put(player.getName(), "NoCooldown");          
						}					  
					},(plugin.getConfig().getInt("Cooldowns.WuldNahKest") * 20L));
					final Vector direction = player.getLocation().getDirection();
					if(player.getLocation().getPitch() > -45){
						// This gives a velocity magnitude of 8, the strongest push of the three
						// launch shouts in these listeners.
						player.setVelocity(direction.multiply(8));
					}							
				}
			}
		}
	}	
}
