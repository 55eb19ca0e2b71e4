// Stand-in for the Bukkit server API (see README): one flat world, STONE below y 64 and AIR from y 64 up.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Server server;
	private final Map<List<Integer>, Material> changed = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	/** The items dropped on the ground, in the order they fell. */
	public final List<ItemStack> drops = new ArrayList<>();
	/** The particles spawned since the console last printed them, counted by type. */
	public final Map<Particle, Integer> particles = new LinkedHashMap<>();

	public World(Server server) {
		this.server = server;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	/** The type of the block at x y z: the one last set there, else the flat world's. */
	public Material getTypeAt(int x, int y, int z) {
		return changed.getOrDefault(Arrays.asList(x, y, z), y < 64 ? Material.STONE : Material.AIR);
	}

	public void setTypeAt(int x, int y, int z, Material type) {
		changed.put(Arrays.asList(x, y, z), type);
		server.print("[world] block " + x + " " + y + " " + z + " is now " + type);
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(item);
		server.print("[world] " + item + " dropped at " + location);
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		particles.merge(particle, count, Integer::sum);
	}
}
