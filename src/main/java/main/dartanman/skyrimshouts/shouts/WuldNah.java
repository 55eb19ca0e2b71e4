/*
 * Handles the two-word Wuld Nah shout. After the skyrim.wuldnah permission check and the shared
 * plugin.cooldown check, a successful cast puts the speaker on cooldown and schedules a reset. It
 * then sets the speaker's velocity to five times their unit view direction, unless they are
 * looking steeply upward.
 */
package main.dartanman.skyrimshouts.shouts;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.util.Vector;

public class WuldNah implements Listener {
	
	public Main plugin;
	public WuldNah(Main pl){
		this.plugin = pl;
	}	
	
	@EventHandler
	public void onChat(final PlayerChatEvent event){

		final Player player = event.getPlayer();
		final String message = event.getMessage();
		

		// Accepts the two words joined or separated by one space, ignoring case. For example, with
		// words A and B, both "ab" and "A B" match.
		if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Wuld") + plugin.getString("ReplaceWords.Nah")) || message.equalsIgnoreCase(plugin.getString("ReplaceWords.Wuld") + " " + plugin.getString("ReplaceWords.Nah"))){
			if(player.hasPermission("skyrim.wuldnah")==false){							
				player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
				event.setCancelled(true);
			}		
			if(player.hasPermission("skyrim.wuldnah")){
				if(!plugin.cooldown.containsKey(player.getName())){
					plugin.cooldown.put(player.getName(), "NoCooldown");
				}

				// An entry missing before the step above was just set to NoCooldown, so only an
				// earlier cast that is still running its delay blocks here.
				if(plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown")){
					player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
					event.setCancelled(true);

				} else {
					plugin.cooldown.put(player.getName(), "cooldown");
					if(player.hasPermission("skyrim.nocooldown")){
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}					
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {					    
						public void run() {         
							plugin.cooldown.put(player.getName(), "NoCooldown");          
						}					    
					},(plugin.getConfig().getInt("Cooldowns.WuldNah") * 20L));
					final Vector direction = player.getLocation().getDirection();
					// At pitch -60 no velocity is set. At -30 the push has magnitude 5 along the
					// view, because the direction is a unit vector.
					if(player.getLocation().getPitch() > -45){
						player.setVelocity(direction.multiply(5));
					}							
				}
			}
		}
	}

}
