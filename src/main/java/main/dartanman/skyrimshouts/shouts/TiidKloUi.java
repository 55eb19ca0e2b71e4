/*
 * Turns a chat message that spells this shout's three configured words into an effect. Every
 * living entity within plugin.range4 on each axis gets Slowness, and the speaker gains Speed and
 * loses any Slowness. Before that, the handler checks the skyrim.tiidkloui permission and then the
 * speaker's entry in plugin.cooldown. That map is shared by every shout listener here, so casting
 * any one shout blocks all of them until a scheduled task resets the entry.
 */
package main.dartanman.skyrimshouts.shouts;

import java.util.ArrayList;
import java.util.List;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class TiidKloUi implements Listener {
	
	public Main plugin;
	public TiidKloUi(Main pl){
		this.plugin = pl;
	}
	
	@EventHandler
	public void onChat(final PlayerChatEvent event){

		final Player player = event.getPlayer();
		final String message = event.getMessage();
		

		// Matches the words run together or separated by single spaces, ignoring case. Any other
		// spacing or extra text passes through as ordinary chat.
		if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Tiid") + plugin.getString("ReplaceWords.Klo") + plugin.getString("ReplaceWords.Ui")) || message.equalsIgnoreCase(plugin.getString("ReplaceWords.Tiid") + " " + plugin.getString("ReplaceWords.Klo") + " " + plugin.getString("ReplaceWords.Ui"))){
			if(player.hasPermission("skyrim.tiidkloui")==false){							
				player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
				// Cancelling stops the shout text from being broadcast. A successful cast leaves
				// the event alone, so its text is still sent.
				event.setCancelled(true);
			}
			if(player.hasPermission("skyrim.tiidkloui")){
				if(!plugin.cooldown.containsKey(player.getName())){
					// A player seen for the first time gets NoCooldown, so the get below never
					// returns null and a first shout always passes.
					plugin.cooldown.put(player.getName(), "NoCooldown");
				}
				if(!(plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown"))){						
					plugin.cooldown.put(player.getName(), "cooldown");
					if(player.hasPermission("skyrim.nocooldown")){
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}					
					// The config value is multiplied by 20 ticks per second, so a value of 10
					// resets the entry 200 ticks later.
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {					    
						public void run() {         
							plugin.cooldown.put(player.getName(), "NoCooldown");          
						}					  
					},(plugin.getConfig().getInt("Cooldowns.TiidKloUi") * 20L));

					final List<Entity> nearbyE = player.getNearbyEntities(plugin.range4, plugin.range4, plugin.range4);
					ArrayList<LivingEntity> livingE = new ArrayList<LivingEntity>();
					for (Entity e : nearbyE) {
						if (e instanceof LivingEntity) {
							((LivingEntity)e).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 400,2));
							// The caster's buffs are applied inside the loop, so they only happen
							// when at least one living entity is nearby.
							if(player.hasPotionEffect(PotionEffectType.SPEED) == false){
								player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 400,2));
							}
							if(player.hasPotionEffect(PotionEffectType.SLOW)){
								player.removePotionEffect(PotionEffectType.SLOW);
							}
						}
					}
				} else {	
					player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
					event.setCancelled(true);

				}
			}
		}
	}	
}
