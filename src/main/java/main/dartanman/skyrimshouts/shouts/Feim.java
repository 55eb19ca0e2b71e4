/*
 * Turns a chat message that exactly matches the configured Feim word into a shout. With
 * skyrim.feim and no active cooldown, the player is marked ethereal in plugin.ethereal, gets a
 * particle helix and gets Resistance, all for 160 ticks. The cooldown is kept in plugin.cooldown,
 * a map from player name to the string cooldown or NoCooldown that the other shouts here also use.
 * A delayed task resets it after the configured number of seconds.
 */
package main.dartanman.skyrimshouts.shouts;

import main.dartanman.skyrimshouts.Main;
import main.dartanman.skyrimshouts.utils.Particles;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Feim implements Listener {
	
	public Main plugin;
	public Particles pUtil;
	
	public Feim(Main pl, Particles pUtils) {
		plugin = pl;
		pUtil = pUtils;
	}

	
	@EventHandler
	public void onChat(PlayerChatEvent event) {
		
			Player player = event.getPlayer();
			String message = event.getMessage();
			
			if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Feim"))) { //onShout
				if(!(player.hasPermission("skyrim.feim"))) { //check for permission
					player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
					event.setCancelled(true);
				} if (player.hasPermission("skyrim.feim")) {  //does player have permission?
					// Seeding NoCooldown keeps the get below from returning null for a first-time
					// caster.
					if (!plugin.cooldown.containsKey(player.getName())) { //add player to cooldown list if they're not in it
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}
					if (plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown")) { //tell the player that shout is on cooldown.
						player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
						event.setCancelled(true);
					}else{
						plugin.cooldown.put(player.getName(), "cooldown"); //start the cooldown
						// With skyrim.nocooldown the entry is reset at once, but the delayed reset
						// still runs and writes the same value again.
						if (player.hasPermission("skyrim.nocooldown")) { //check for the no-cooldown permission
							//player has permission, no cooldown
							plugin.cooldown.put(player.getName(), "NoCooldown");
						}
						// Cooldowns.Feim is read as seconds and multiplied by 20 to get ticks, so
						// 30 becomes 600.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								plugin.cooldown.put(player.getName(), "NoCooldown");
								
						}
							
							
						}, plugin.getConfig().getInt("Cooldowns.Feim") * 20L);

					plugin.ethereal.put(player.getName(), "ethereal");					
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run() {
							plugin.ethereal.put(player.getName(), "NotEthereal");
							
						}
					}, 160);
				

					pUtil.createEthereal1HelixAroundPlayer(player);

					// Amplifier 99 is Resistance level 100, held for the same 160 ticks as the
					// ethereal mark.
					player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 160, 99));
	
					}
		
				}
			}
	}

}
