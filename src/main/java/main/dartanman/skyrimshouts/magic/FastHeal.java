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
 * Heals the caster at once with Instant Health when they click with an empty hand, on the same
 * clicks as Regen.
 */
public class FastHeal implements Listener {
	
	public Main plugin;

	public FastHeal(Main pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();	
		Action action = event.getAction();
		
		if (action == Action.RIGHT_CLICK_BLOCK || action == Action.LEFT_CLICK_AIR) { //if the player right-clicks a block or left-clicks the air
			if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {//if player is holding no item
				if (MagicUtils.healSpell.contains(player.getName())) {//if they know fastheal spell
					if (!(MagicUtils.healCooldown.contains(player.getName()))) { //if they're not on cooldown
						// The cooldown starts before the effect is applied and lasts 3600 ticks
						// (about 3 minutes).
						MagicUtils.healCooldown.add(player.getName()); //cooldown start
						
						// Instant Health acts in a single tick, so a duration of 1 is enough.
						player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 1, 0));
						
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								MagicUtils.healCooldown.remove(player.getName()); //cooldown ends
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
