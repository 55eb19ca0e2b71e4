// Stand-in for a Minecraft server's console (see README): starts the stand-in server with the plugin, then reads
// lines from standard input, each acting as the console or as a player, and prints what happens.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
	public final Server server;
	public final JavaPlugin plugin;

	/** A server with the plugin loaded, keeping its data under folder/plugins/. */
	public Console(File folder) throws Exception {
		server = new Server(folder);
		plugin = server.loadPlugin();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			console.line(line);
		}
	}

	/** Runs one console line; see the README for the lines. */
	public void line(String line) {
		line = line.trim();
		String[] w = line.split(" +");
		World world = server.getWorld();
		try {
			if (line.isEmpty() || line.startsWith("#")) {
				return;
			} else if (w[0].equals("join")) {
				server.join(w[1]);
			} else if (w[0].equals("wait")) {
				server.getScheduler().tick(Integer.parseInt(w[1]));
			} else if (w[0].equals("block")) {
				server.print("[world] block " + w[1] + " " + w[2] + " " + w[3] + " is " + world.getTypeAt(i(w[1]), i(w[2]), i(w[3])));
			} else if (server.getPlayer(w[0]) != null && w.length > 1) {
				player(server.getPlayer(w[0]), w, line);
			} else {
				// Any other line is a command of the console, with or without its slash.
				server.dispatchCommand(server.getConsoleSender(), line.startsWith("/") ? line.substring(1) : line);
			}
		} catch (RuntimeException e) {
			server.print("Error: " + e);
		}
		world.particles.forEach((type, count) -> server.print("[particles] " + count + " " + type));
		world.particles.clear();
	}

	private void player(Player p, String[] w, String line) {
		switch (w[1]) {
		case "chat":
			p.chat(line.substring(line.indexOf(" chat ") + 6));
			break;
		case "at":
			p.teleport(new Location(p.getWorld(), d(w[2]), d(w[3]), d(w[4]), (float) d(w[5]), (float) d(w[6])));
			break;
		case "sneak":
			p.setSneaking(!p.isSneaking());
			break;
		case "hold":
			p.setHeldItemSlot(i(w[2]));
			break;
		case "click":
			Block block = w.length > 5 ? p.getWorld().getBlockAt(i(w[3]), i(w[4]), i(w[5])) : null;
			server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.valueOf(w[2].toUpperCase()), p.getItemInHand(), block));
			break;
		case "click-player":
			server.getPluginManager().callEvent(new PlayerInteractAtEntityEvent(p, server.getPlayer(w[2])));
			server.getPluginManager().callEvent(new PlayerInteractEntityEvent(p, server.getPlayer(w[2])));
			break;
		case "take":
			Inventory open = p.getOpenInventory();
			if (open == null) {
				server.print(p.getName() + " has no inventory open");
				break;
			}
			InventoryClickEvent take = new InventoryClickEvent(p, i(w[2]));
			server.getPluginManager().callEvent(take);
			if (!take.isCancelled()) {
				p.getInventory().addItem(open.getItem(i(w[2])));
				open.setItem(i(w[2]), null);
			}
			break;
		case "close":
			p.closeInventory();
			break;
		case "shoot":
			Player target = server.getPlayer(w[2]);
			// Every shot here starts at a fixed 6 damage and always hits the named player,
			// wherever either one stands, unlike the game, where an arrow's damage depends on its
			// speed and an arrow can miss.
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(new Arrow(p), 6);
			server.getPluginManager().callEvent(hit);
			server.print("[world] an arrow shot by " + p.getName() + " hits " + target.getName() + " for " + hit.getDamage() + " damage");
			break;
		case "status":
			status(p);
			break;
		default:
			server.print("Unknown line: " + line);
		}
	}

	private void status(Player p) {
		String name = "[status] " + p.getName();
		Location l = p.getLocation();
		server.print(name + " at " + l + " yaw " + l.getYaw() + " pitch " + l.getPitch() + ", velocity " + p.getVelocity()
				+ ", fire ticks " + p.getFireTicks());
		server.print(name + " effects " + p.getActivePotionEffects());
		server.print(name + " holds slot " + p.getHeldItemSlot() + (p.isSneaking() ? ", sneaking" : ""));
		for (int slot = 0; slot < p.getInventory().getSize(); slot++) {
			if (p.getInventory().getItem(slot) != null) {
				server.print(name + " slot " + slot + ": " + p.getInventory().getItem(slot));
			}
		}
		if (p.getOpenInventory() != null) {
			server.print(name + " has open the inventory of " + p.getOpenInventory().getHolder().getName());
		}
		server.print(name + " nodes " + p.getPermissions() + (p.isOp() ? ", operator" : ""));
	}

	private static int i(String number) {
		return Integer.parseInt(number);
	}

	private static double d(String number) {
		return Double.parseDouble(number);
	}
}
