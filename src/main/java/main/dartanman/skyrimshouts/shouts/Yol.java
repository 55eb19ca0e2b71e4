/*
 * When a player chats the configured Yol word, this sets fire to one living entity in their line
 * of sight and draws a flame line through pUtil, whether or not anything is hit. After the
 * permission and shared plugin.cooldown checks, it collects living entities within plugin.range5
 * on each axis. It then walks the blocks along the view with a BlockIterator of the same length
 * and tests each entity's position against a box around each block. The chosen entity is held in
 * the target field and cleared after use.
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
import org.bukkit.util.BlockIterator;

public class Yol implements Listener {
	
	public Main plugin;
	public Particles pUtil;
	public Yol(Main pl, Particles pUtils){
		this.plugin = pl;
		this.pUtil = pUtils;
	}

	/**
	 * An instance field shared across calls. It must be reset to null after each cast, or a later
	 * cast with no hit would ignite a stale entity.
	 */
	Entity target = null;
	@EventHandler
	public void onChat(final PlayerChatEvent event){

		final Player player = event.getPlayer();
		final String message = event.getMessage();
		

		if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Yol"))){
			if(player.hasPermission("skyrim.yol")==false){									
				player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
				event.setCancelled(true);
			}				
			if(player.hasPermission("skyrim.yol")){
				if(!plugin.cooldown.containsKey(player.getName())){
					plugin.cooldown.put(player.getName(), "NoCooldown");
				}
				if(!(plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown"))){

					plugin.cooldown.put(player.getName(), "cooldown");
					if(player.hasPermission("skyrim.nocooldown")){
						plugin.cooldown.put(player.getName(), "NoCooldown");
					}					
					plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {					    
						@Override
						public void run() {         
							plugin.cooldown.put(player.getName(), "NoCooldown");          
						}					   
					},(plugin.getConfig().getInt("Cooldowns.Yol") * 20L));

					// Filtering to LivingEntity first keeps items, arrows and other entities from
					// being chosen as a target.
					final List<Entity> nearbyE = player.getNearbyEntities(plugin.range5, plugin.range5, plugin.range5);
					ArrayList<LivingEntity> livingE = new ArrayList<LivingEntity>();
					for (Entity e : nearbyE) {
						if (e instanceof LivingEntity) {
							livingE.add((LivingEntity) e);
						}
					}
					// The iterator starts at the player's eye and stops after plugin.range5
					// blocks.
					BlockIterator bItr = new BlockIterator(player, plugin.range5);					
					Block block;
					Location loc;
					int bx, by, bz;
					double ex, ey, ez;

					while(bItr.hasNext()){

						block = bItr.next();
						bx = block.getX();
						by = block.getY();
						bz = block.getZ();
						for (LivingEntity e : livingE) {
							loc = e.getLocation();

							ex = loc.getX();
							ey = loc.getY();
							ez = loc.getZ();

							// The box is 2.5 blocks wide on x and z and 3.5 blocks tall, reaching
							// one block below. For a block at x=10, an entity with x from 9.25 to
							// 11.75 counts.
							if((bx-0.75<=ex && ex<=bx+1.75) && (bz-0.75<=ez && ez<=bz+1.75) && (by-1<=ey && ey<=by+2.5)){
								target = e;
								// This leaves only the entity loop. The block walk continues, so a
								// match at a farther block replaces an earlier one, and the
								// farthest hit is ignited.
								break;
							}
						}
					}
					pUtil.flameLineFromPlayer(player);
					if(target != null){
						// 40 fire ticks is 2 seconds of burning.
						target.setFireTicks(40);
					}
					target = null;
				} else {
					player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
					event.setCancelled(true);		

				}
			}
		}
	}	
}
