/*
 * Seeds a joining player's skill entries in the plugin's skill-data config, filling in
 * "Pickpocket.<uuid>" and "Archery.<uuid>" from config defaults only where they are missing. It
 * saves after each write, so existing values are never overwritten.
 */
package main.dartanman.skyrimshouts.events;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	public Main plugin;
	public Join (Main pl){
		plugin = pl;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		
		Player player = event.getPlayer();
		
		// Keys use the UUID rather than the name, so a player who changes their name keeps their
		// saved values.
		if(!plugin.getPlayerSkillDataConfig().contains("Pickpocket." + player.getUniqueId())){
			plugin.getPlayerSkillDataConfig().set("Pickpocket." + player.getUniqueId() , plugin.getConfig().getInt("DefaultPickpocketPercent"));
			plugin.savePlayerSkillDataConfig();
		}
		if(!plugin.getPlayerSkillDataConfig().contains("Archery." + player.getUniqueId())){
			plugin.getPlayerSkillDataConfig().set("Archery." + player.getUniqueId() , plugin.getConfig().getInt("DefaultArcheryLevel"));
			plugin.savePlayerSkillDataConfig();
		}
	}

}
