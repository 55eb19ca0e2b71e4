/*
 * Turns a chat message matching all three configured words, Feim, Zii and Gron, into the strongest
 * ethereal shout. With skyrim.feimziigron and no active entry in the shared plugin.cooldown map,
 * the player is marked ethereal in plugin.ethereal for 360 ticks, gets a helix and gets Resistance
 * for the same time. A delayed task clears the cooldown after the number of seconds in
 * Cooldowns.FeimZiiGron.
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

public class FeimZiiGron implements Listener {
	
	public Main plugin;
	public Particles pUtil;
	
	public FeimZiiGron(Main pl, Particles pUtils) {
		plugin = pl;
		pUtil = pUtils;
	}

	
	@EventHandler
	public void onChat(PlayerChatEvent event) {
		
			Player player = event.getPlayer();
			String message = event.getMessage();
			
			// Only the fully joined or fully single-spaced forms match, ignoring case: with words
			// A, B and C, ABC and A B C shout, but AB C does not.
			if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Feim") + plugin.getString("ReplaceWords.Zii") + plugin.getString("ReplaceWords.Gron")) || message.equalsIgnoreCase(plugin.getString("ReplaceWords.Feim") + " " + plugin.getString("ReplaceWords.Zii") + " " + plugin.getString("ReplaceWords.Gron"))) {//onShout
				if(!(player.hasPermission("skyrim.feimziigron"))) { 
					player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
					event.setCancelled(true);
				} if (player.hasPermission("skyrim.feimziigron")) { 
					// Without this seed the get below would return null for a player with no entry
					// yet.
					if (!plugin.cooldown.containsKey(player.getName())) { //add player to cooldown list if they're not in it
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}
					if (plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown")) { //tell the player that shout is on cooldown.
						player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
						event.setCancelled(true);
					}else{
						plugin.cooldown.put(player.getName(), "cooldown"); //start the cooldown
						// skyrim.nocooldown undoes the entry at once, while the delayed reset
						// below is still scheduled.
						if (player.hasPermission("skyrim.nocooldown")) { //check for the no-cooldown permission
							//player has permission, no cooldown
							plugin.cooldown.put(player.getName(), "NoCooldown");
						}
						// Seconds from the config times 20 give ticks, so 45 becomes 900.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								plugin.cooldown.put(player.getName(), "NoCooldown");
								
						}
							
							
						}, plugin.getConfig().getInt("Cooldowns.FeimZiiGron") * 20L);

					// 360 ticks is 18 seconds, the same time the Resistance effect lasts.
					plugin.ethereal.put(player.getName(), "ethereal");					
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run() {
							plugin.ethereal.put(player.getName(), "NotEthereal");
							
						}
					}, 360);

					pUtil.createEthereal3HelixAroundPlayer(player);
					// Amplifier 99 gives Resistance level 100.
					player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 360, 99));
				

					}
		
				}
			}
	}

}
