/*
 * Handles the three-word Yol Toor Shul shout, the strongest of the fire shouts here: the one
 * entity it picks burns for 100 ticks. The speaker must have skyrim.yoltoorshul and no active
 * entry in the shared plugin.cooldown map. Living entities within plugin.range5 on each axis are
 * then tested against a box around each block that a BlockIterator visits along the speaker's
 * view. The last match is stored in the target field, ignited after pUtil draws the flame line,
 * and then cleared.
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

public class YolToorShul implements Listener {
	
	public Main plugin;
	public Particles pUtil;
	public YolToorShul(Main pl, Particles pUtils){
		this.plugin = pl;
		this.pUtil = pUtils;
	}

	/**
	 * Listener-level state, not per call. The reset at the end of a cast is what keeps one
	 * player's hit from carrying into the next cast.
	 */
	Entity target = null;
	@EventHandler
	public void onChat(final PlayerChatEvent event){

		final Player player = event.getPlayer();
		final String message = event.getMessage();
		

		// Matches the three words joined or with single spaces between them, case-insensitively.
		// Anything else is left as normal chat.
		if(message.equalsIgnoreCase(plugin.getString("ReplaceWords.Yol") + plugin.getString("ReplaceWords.Toor") + plugin.getString("ReplaceWords.Shul")) || message.equalsIgnoreCase(plugin.getString("ReplaceWords.Yol") + " " + plugin.getString("ReplaceWords.Toor") + " " + plugin.getString("ReplaceWords.Shul"))){
			if(player.hasPermission("skyrim.yoltoorshul")==false){								
				player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
				event.setCancelled(true);
			}	
			if(player.hasPermission("skyrim.yoltoorshul")){

				if(!plugin.cooldown.containsKey(player.getName())){
					plugin.cooldown.put(player.getName(), "NoCooldown");
				}
				// Only the literal value "cooldown" blocks, compared case-insensitively.
				// NoCooldown, set for new players or by the reset task, lets the cast through.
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
					},(plugin.getConfig().getInt("Cooldowns.YolToorShul") * 20L));


					final List<Entity> nearbyE = player.getNearbyEntities(plugin.range5, plugin.range5, plugin.range5);
					ArrayList<LivingEntity> livingE = new ArrayList<LivingEntity>();
					for (Entity e : nearbyE) {
						if (e instanceof LivingEntity) {
							livingE.add((LivingEntity) e);
						}
					}
					// The line is the same length as the search cube, so blocks reached by the
					// walk lie within the range of the collected entities.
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

							// The box spans 2.5 blocks on x and z and 3.5 on y around each block.
							// A block at z=-3 accepts an entity with z from -3.75 to -1.25.
							if((bx-0.75<=ex && ex<=bx+1.75) && (bz-0.75<=ez && ez<=bz+1.75) && (by-1<=ey && ey<=by+2.5)){
								target = e;
								// Only the inner loop stops. The walk keeps going, so a farther
								// block's match overwrites this one.
								break;
							}
						}
					}
					pUtil.flameLineFromPlayer(player);
					if(target != null){
						// 100 ticks is 5 seconds of fire.
						target.setFireTicks(100);
					}
					target = null;
				} else {					
					player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
					// Cancelling keeps a shout blocked by cooldown from appearing in chat.
					event.setCancelled(true);		

				}

			}
		}
	}	
}
