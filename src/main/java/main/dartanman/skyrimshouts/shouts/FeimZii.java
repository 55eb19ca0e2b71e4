/*
 * Turns a chat message matching the configured Feim and Zii words into the second-tier ethereal
 * shout. It needs skyrim.feimzii and a free entry in plugin.cooldown, the name-keyed map of
 * cooldown or NoCooldown shared with the other shouts. On success the player is marked ethereal
 * for 260 ticks, gets a helix and gets Resistance for the same time, and a delayed task clears the
 * cooldown after Cooldowns.FeimZii seconds.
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

public class FeimZii implements Listener {
	
	public Main plugin;
	public Particles pUtil;
	
	public FeimZii(Main pl, Particles pUtils) {
		plugin = pl;
		pUtil = pUtils;
	}

	
	@EventHandler
	public void onChat(PlayerChatEvent event) {
		
			Player player = event.getPlayer();
			String message = event.getMessage();
			
			// Both the joined and the single-space form match, ignoring case: with words A and B,
			// both AB and A B shout, but A and B separated by two spaces do not.
			if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Feim") + plugin.getString("ReplaceWords.Zii")) || message.equalsIgnoreCase(plugin.getString("ReplaceWords.Feim") + " " + plugin.getString("ReplaceWords.Zii"))) { //onShout
				if(!(player.hasPermission("skyrim.feimzii"))) { 
					player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
					event.setCancelled(true);
				} if (player.hasPermission("skyrim.feimzii")) { 
					// Putting NoCooldown in first means the get below always finds an entry.
					if (!plugin.cooldown.containsKey(player.getName())) { //add player to cooldown list if they're not in it
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}
					if (plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown")) { //tell the player that shout is on cooldown.
						player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
						event.setCancelled(true);
					}else{
						plugin.cooldown.put(player.getName(), "cooldown"); //start the cooldown
						// This resets the entry at once for skyrim.nocooldown; the delayed task
						// below is still scheduled.
						if (player.hasPermission("skyrim.nocooldown")) { //check for the no-cooldown permission
							//player has permission, no cooldown
							plugin.cooldown.put(player.getName(), "NoCooldown");
						}
						// The config value is in seconds, times 20 gives ticks: 20 becomes 400.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								plugin.cooldown.put(player.getName(), "NoCooldown");
								
						}
							
							
						}, plugin.getConfig().getInt("Cooldowns.FeimZii") * 20L);

					// 260 ticks is 13 seconds, matching the Resistance effect below.
					plugin.ethereal.put(player.getName(), "ethereal");					
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run() {
							plugin.ethereal.put(player.getName(), "NotEthereal");
							
						}
					}, 260);

					pUtil.createEthereal2HelixAroundPlayer(player);	
					// Amplifier 99 gives Resistance level 100.
					player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 260, 99));
				

					}
		
				}
			}
	}

}
