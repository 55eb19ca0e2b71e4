package main.dartanman.skyrimshouts.magic;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Lights the caster's way with Night Vision for about 60 seconds when they click with an empty
 * hand, on the same clicks as Regen.
 */
public class Candlelight implements Listener {
	
	public Main plugin;

	public Candlelight(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();	
		Action action = event.getAction();
		
		if (action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_AIR) { //if the player right-clicks a block or left-clicks the air
			if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {//if player is holding no item
				if (MagicUtils.candlelightSpell.contains(player.getName())) {//if they know candle light spell
					if (!(MagicUtils.candlelightCooldown.contains(player.getName()))) { //if they're not on cooldown
						// The cooldown starts before the effect is applied and lasts 3600 ticks
						// (about 3 minutes).
						MagicUtils.candlelightCooldown.add(player.getName()); //cooldown start
						
						// 1200 ticks is about 60 seconds.
						player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 1200, 0));
						
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								MagicUtils.candlelightCooldown.remove(player.getName()); //cooldown ends
						}
						}, 60 * 60);
					}else {
						player.sendMessage(ChatColor.RED + "That spell is on cooldown!"); //tells them that it's on cooldown
					}
				}
				
			}
			
		}
		
	}

}
