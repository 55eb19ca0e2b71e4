/*
 * Applies Regeneration to a player that another player right-clicks with an empty hand, provided
 * the caster's name is in MagicUtils.regenotherSpell and not in MagicUtils.regenotherCooldown. The
 * caster's name is put on cooldown before the effect is applied, and a delayed task removes it
 * 3600 ticks later.
 */
package main.dartanman.skyrimshouts.magic;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HealingHands implements Listener {
	
	public Main plugin;

	public HealingHands(Main pl) {
		plugin = pl;
	}
	
	LivingEntity target = null;
	
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();
		
		// Only clicks on players go further; clicks on mobs or other entities do nothing.
		if (event.getRightClicked() instanceof Player){
			Player target = (Player) event.getRightClicked();
			
			// Amplifier 0 is Regeneration I, and 200 ticks is about 10 seconds.
			int regenLevel = 0;
			int regenTime = 200;

			if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {//if player is holding no item
				if (MagicUtils.regenotherSpell.contains(player.getName())) {//if they know regenother spell
					if (!(MagicUtils.regenotherCooldown.contains(player.getName()))) { //if they're not on cooldown
						MagicUtils.regenotherCooldown.add(player.getName()); //cooldown start						
						
						target.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, regenTime, regenLevel)); //apply regen
						
						// 60 * 60 is 3600 ticks, about three minutes at 20 ticks per second,
						// before the caster can heal again.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								MagicUtils.regenotherCooldown.remove(player.getName()); //cooldown ends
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
