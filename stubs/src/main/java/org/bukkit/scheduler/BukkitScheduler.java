// Stand-in for the Bukkit server API (see README): runs tasks once their delay in ticks has passed. Ticks pass
// only when told, so every run repeats.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Long> due = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private long now;
	private int scheduled;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		due.add(now + delay);
		tasks.add(task);
		return ++scheduled;
	}

	/** Lets ticks pass, running each task at its tick in the order they were scheduled. */
	public void tick(int ticks) {
		for (int t = 0; t < ticks; t++) {
			now++;
			for (int i = 0; i < tasks.size(); i++) {
				if (due.get(i) <= now) {
					due.remove(i);
					tasks.remove(i--).run();
				}
			}
		}
	}
}
