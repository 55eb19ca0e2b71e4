/*
 * When a player chats the configured Wuld word, this launches them forward along their view
 * direction with a velocity three times the unit direction. It first checks the skyrim.wuld
 * permission and the player's entry in the shared plugin.cooldown map. A successful cast sets that
 * entry to "cooldown" and schedules a task that resets it after the configured number of seconds.
 */
package main.dartanman.skyrimshouts.shouts;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.util.Vector;

public class Wuld implements Listener {
	
	public Main plugin;
	public Wuld(Main pl){
		this.plugin = pl;
	}
	
	@EventHandler
	public void onChat(final PlayerChatEvent event){

		final Player player = event.getPlayer();
		final String message = event.getMessage();
		

		// Only an exact, case-insensitive match of the whole message counts.
		if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Wuld"))){
			if(player.hasPermission("skyrim.wuld")==false){								
				player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
				event.setCancelled(true);
			}			
			if(player.hasPermission("skyrim.wuld")){
				if(!plugin.cooldown.containsKey(player.getName())){
					plugin.cooldown.put(player.getName(), "NoCooldown");
				}

				if(plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown")){
					player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
					event.setCancelled(true);

				} else {
					// Holders of skyrim.nocooldown are put straight back to NoCooldown and can
					// cast again at once. The reset task is still scheduled for them.
					plugin.cooldown.put(player.getName(), "cooldown");
					if(player.hasPermission("skyrim.nocooldown")){
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}					
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {					    
						@Override
						public void run() {         
							plugin.cooldown.put(player.getName(), "NoCooldown");          
						}					   
					},(plugin.getConfig().getInt("Cooldowns.Wuld") * 20L));
					final Vector direction = player.getLocation().getDirection();
					// Bukkit pitch is negative when looking up, so a player looking more than 45
					// degrees upward gets no push. The cooldown has already been applied either
					// way.
					if(player.getLocation().getPitch() > -45){
						player.setVelocity(direction.multiply(3));
					}
				}
				
			}
		}
	}	

}
