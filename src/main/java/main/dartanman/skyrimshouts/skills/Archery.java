/*
 * Each arrow hit reads the shooter's level from the skill data in memory, so a change to it counts
 * on the next hit. A shooter with no Archery entry gets getDouble's default of 0 and so no bonus.
 */
package main.dartanman.skyrimshouts.skills;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * An arrow shot by a player deals the shooter's Archery level / 10 more damage when EnableArcherySkill is on.
 */
public class Archery implements Listener {

	public Main plugin;
	
	public Archery(Main pl) {
		this.plugin = pl;
	}
	
	@EventHandler
	public void onArrowHit(EntityDamageByEntityEvent event) {
		// The flag is read on every hit, so switching it off in the config stops the bonus at
		// once.
		if (plugin.getConfig().getBoolean("EnableArcherySkill")) {
			if (event.getDamager() instanceof Arrow) {
				Arrow arrow = (Arrow) event.getDamager();
				if (arrow.getShooter() instanceof Player) {
					Player shooter = (Player) arrow.getShooter();
					// The level is a double, so the division keeps the fraction: level 7 adds 0.7,
					// and a 6 damage arrow deals 6.7.
					event.setDamage(event.getDamage() + plugin.getPlayerSkillDataConfig().getDouble("Archery." + shooter.getUniqueId()) / 10);
				}
			}
		}
	}
}
