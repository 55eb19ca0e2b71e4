// Stand-in for the Bukkit server API (see README): each block that an entity's line of sight passes, from its eyes
// out to a number of blocks.
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class BlockIterator implements Iterator<Block> {
	private final List<Block> blocks = new ArrayList<>();
	private int next;

	public BlockIterator(LivingEntity entity, int maxDistance) {
		Location eyes = entity.getEyeLocation();
		Vector look = eyes.getDirection();
		List<Integer> last = null;
		for (double d = 0; d <= maxDistance; d += 0.01) {
			int x = (int) Math.floor(eyes.getX() + look.getX() * d);
			int y = (int) Math.floor(eyes.getY() + look.getY() * d);
			int z = (int) Math.floor(eyes.getZ() + look.getZ() * d);
			if (!List.of(x, y, z).equals(last)) {
				last = List.of(x, y, z);
				blocks.add(eyes.getWorld().getBlockAt(x, y, z));
			}
		}
	}

	@Override
	public boolean hasNext() {
		return next < blocks.size();
	}

	@Override
	public Block next() {
		return blocks.get(next++);
	}
}
