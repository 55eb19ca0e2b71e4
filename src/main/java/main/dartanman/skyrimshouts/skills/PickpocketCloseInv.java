/*
 * Ends a pickpocket session when a thief closes any inventory: their entries are removed from the
 * shared target map and from the click counts, so the next session counts clicks from zero again.
 */
package main.dartanman.skyrimshouts.skills;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class PickpocketCloseInv implements Listener {

	public Main plugin;
	
	public PickpocketCloseInv(Main pl) {
		this.plugin = pl;
	}
	
	@EventHandler
	public void onClose(InventoryCloseEvent event) {
		Player player = (Player) event.getPlayer();
                if (PickpocketOpenInv.pickTarget.containsKey(player.getName())) {
                    PickpocketOpenInv.pickTarget.remove(player.getName());
                    PickpocketInvClick.clicks.remove(player.getName());
                }
	}
}
