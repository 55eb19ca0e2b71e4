/*
 * When EnablePickpocket is on in the config, a sneaking player who right-clicks another player
 * opens that player's inventory. The thief-to-target pair is recorded by name in pickTarget, which
 * the click and close listeners read.
 */
package main.dartanman.skyrimshouts.skills;

import java.util.HashMap;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public class PickpocketOpenInv implements Listener {

    public Main plugin;

    public PickpocketOpenInv(Main pl) {
        this.plugin = pl;
    }

    /**
     * Maps thief name to target name; an entry lives from the opening of the inventory until the
     * thief closes an inventory.
     */
    public static HashMap<String, String> pickTarget = new HashMap<String, String>();

    @EventHandler
    public void onInteractWithEntity(PlayerInteractAtEntityEvent event) {
        if (plugin.getConfig().getBoolean("EnablePickpocket")) {
            Player player = event.getPlayer();
            Entity entity = event.getRightClicked();
            if (entity instanceof Player) {
                Player target = (Player) event.getRightClicked();
                if (player.isSneaking()) {
                    pickTarget.put(player.getName(), target.getName());
                    player.openInventory(target.getInventory());
                }
            }
        }
    }
}
