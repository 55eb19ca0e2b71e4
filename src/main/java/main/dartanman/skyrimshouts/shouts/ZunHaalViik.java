/*
 * Listens for chat and, when a player with the shout permission types the three configured shout
 * words, runs a disarm-and-push shout. A per-player string in the plugin's shared cooldown map
 * gates use: it is set to "cooldown" on use and set back to "NoCooldown" by a task scheduled after
 * the configured delay. The target is found by walking blocks along the player's look and matching
 * nearby living entities to each block. A player target drops what is in their hand, a cloud line
 * is drawn, and the target is moved two blocks along the axis the look mostly points. The target
 * field is cleared at the end of each shout.
 */
package main.dartanman.skyrimshouts.shouts;

import java.util.ArrayList;
import java.util.List;

import main.dartanman.skyrimshouts.Main;
import main.dartanman.skyrimshouts.utils.Particles;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.BlockIterator;
import org.bukkit.util.Vector;

public class ZunHaalViik implements Listener {
public Main plugin;
public Particles pUtil;

public ZunHaalViik(Main pl, Particles pUtils) {
this.plugin = pl;
this.pUtil = pUtils;
}

/**
 * Shared across chat events on this listener; null means the line-of-sight search found nothing.
 */
LivingEntity target = null;

@EventHandler
public void onChat(PlayerChatEvent event)
{
Player player = event.getPlayer();
String message = event.getMessage();

//Startup of ZunHaalViik

if (message.equalsIgnoreCase(plugin.getString("ReplaceWords.Zun")+plugin.getString("ReplaceWords.Haal")+plugin.getString("ReplaceWords.Viik")) || message.equalsIgnoreCase(plugin.getString("ReplaceWords.Zun") + " " + plugin.getString("ReplaceWords.Haal") + " " + plugin.getString("ReplaceWords.Viik"))) {
    // There is no return after the cancel; the second permission check below keeps the shout from
    // running.
    if (!player.hasPermission("skyrim.zunhaalviik")) {
       player.sendMessage(ChatColor.RED + "You do not have permission for that shout!");
       event.setCancelled(true);
    }
    
    if (player.hasPermission("skyrim.zunhaalviik")) {
        // Seeds the map so the lookup on the cooldown check never returns null for this player.
        if (plugin.cooldown.containsKey(player.getName())) {            
        } else {
            plugin.cooldown.put(player.getName(), "NoCooldown");
        }
        
        if (plugin.cooldown.get(player.getName()).equalsIgnoreCase("cooldown")) {
            player.sendMessage(ChatColor.RED + "You are still on a Shout Cooldown!");
            event.setCancelled(true);
        } else {
            plugin.cooldown.put(player.getName(), "cooldown");
                    
            // Players with the nocooldown permission are reset at once, so they are never blocked
            // by the check above.
            if (player.hasPermission("skyrim.nocooldown")) {
                plugin.cooldown.put(player.getName(), "NoCooldown");
            }
            
            // The delay is the configured seconds times 20 ticks; for example, a value of 10 gives
            // 200 ticks. It is scheduled for nocooldown players too, where it only rewrites the
            // same value.
            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    public void run() {
                       plugin.cooldown.put(player.getName(), "NoCooldown");
                    }
            }, plugin.getConfig().getInt("Cooldowns.ZunHaalViik") * 20L);

            // Candidates are the living entities within plugin.range blocks in each direction from
            // the player.
            List<Entity> nearbyE = player.getNearbyEntities((plugin.range), (plugin.range), (plugin.range));
            ArrayList<LivingEntity> livingE = new ArrayList<LivingEntity>();
            for (Entity e : nearbyE) {
                        if (e instanceof LivingEntity) {
                                livingE.add((LivingEntity) e);
                        }
            }
            // Walks the blocks along the player's look, up to plugin.range blocks away.
            BlockIterator bItr = new BlockIterator(player, (plugin.range));
            Block block;
            Location loc;
            int bx,by,bz;
            double ex,ey,ez;
            // loop through player's line of sight
            while (bItr.hasNext()) {
                block = bItr.next();
                bx = block.getX();
                by = block.getY();
                bz = block.getZ();
                // check for entities near this block in the line of sight
                for (LivingEntity e : livingE) {
                    loc = e.getLocation();
                    ex = loc.getX();
                    ey = loc.getY();
                    ez = loc.getZ();
                    // The match box reaches from 0.75 below to 1.75 above the block's x and z, and
                    // from 1 below to 2.5 above its y; for example, a block at x=10 accepts
                    // entities with x from 9.25 to 11.75.
                    if ((bx-.75 <= ex && ex <= bx+1.75) && (bz-.75 <= ez && ez <= bz+1.75) && (by-1 <= ey && ey <= by+2.5)) {
                    //target holds the first entity that matches the area of this block
                                target = e;
                                // This break ends only the entity loop and the block walk goes on,
                                // so a match at a later block overwrites an earlier one.
                                break;
                    }
                }
            }
            if (target instanceof Player){
                //checks if player is holding anything of any amount and drops it if they do
                Player ptarget = (Player) target;
                // An empty hand has type AIR and is skipped.
                if (ptarget.getItemInHand() != null && ptarget.getItemInHand().getType() != Material.AIR) {
                    // Whatever the stack size, the whole stack is dropped at the target's location
                    // and the hand is cleared.
                    ItemStack is = ptarget.getItemInHand();
                    if (ptarget.getItemInHand().getAmount() > 1) {
                        ptarget.getWorld().dropItemNaturally(ptarget.getLocation(), is);
                        ptarget.setItemInHand(null);
                    } else {
                        ptarget.getWorld().dropItemNaturally(ptarget.getLocation(), is);
                        ptarget.setItemInHand(null);
                    }
                }
            }
        
            // The cloud line is drawn whether or not a target was found.
            pUtil.forceLineFromPlayer(player);
            
            //direction of player
            Vector direction = player.getLocation().getDirection();
            
            // Each check takes one way that the look mostly points (+x, -z, -x, +z), so one shout
            // moves the target once at most. The 0.2 lift raises it slightly off the ground.
            if (target != null) {
            // The look points mostly toward +x when |z| < x; for example, direction (0.8, 0, 0.3)
            // passes. The target must also be within 4 blocks of the player in z and in a
            // different block column in x.
            if (direction.getZ() < direction.getX() && -direction.getZ() < direction.getX() && player.getLocation().getZ() < target.getLocation().getZ() + 4D && player.getLocation().getZ() > target.getLocation().getZ() - 4D && !(player.getLocation().getBlockX() == target.getLocation().getBlockX()))
            {
                target.teleport(new Location(target.getWorld(), target.getLocation().getX() + 2D, target.getLocation().getY() + 0.2D, target.getLocation().getZ()));
                        }
            // z below both x and -x means the look points mostly toward -z; the target must be
            // within 4 blocks in x and in a different block in z.
            if (direction.getZ() < direction.getX() && direction.getZ() < -direction.getX() && player.getLocation().getX() < target.getLocation().getX() + 4D && player.getLocation().getX() > target.getLocation().getX() - 4D && !(player.getLocation().getBlockZ() == target.getLocation().getBlockZ()))
                        {
                            target.teleport(new Location(target.getWorld(), target.getLocation().getX(), target.getLocation().getY() + 0.2D, target.getLocation().getZ() - 2D));
                        }
            // z above x and -z above x means the look points mostly toward -x.
            if (direction.getZ() > direction.getX() && -direction.getZ() > direction.getX() && player.getLocation().getZ() > target.getLocation().getZ() - 4D && player.getLocation().getZ() < target.getLocation().getZ() + 4D && !(player.getLocation().getBlockX() == target.getLocation().getBlockX()))
                    {
                                target.teleport(new Location(target.getWorld(), target.getLocation().getX() - 2D, target.getLocation().getY() + 0.2D, target.getLocation().getZ()));
                    }
            // z above both x and -x means the look points mostly toward +z.
            if (direction.getZ() > direction.getX() && direction.getZ() > -direction.getX() && player.getLocation().getX() < target.getLocation().getX() + 4D && player.getLocation().getX() > target.getLocation().getX() - 4D && !(player.getLocation().getBlockZ() == target.getLocation().getBlockZ()))
                    {
                                target.teleport(new Location(target.getWorld(), target.getLocation().getX(), target.getLocation().getY() + 0.2D, target.getLocation().getZ() + 2D));
                    }
            }
            // The search only ever assigns target, so without this reset a later shout that
            // matched nothing would move the previous target again.
            target = null;
    }
  } 
 }
} 
}
