/*
 * Custom Bukkit event carrying a player and the name of a shout they learned, for listeners to
 * read.
 */
package main.dartanman.skyrimshouts.events.custom;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerLearnShoutEvent extends Event {
	

	/**
	 * One handler list is shared by every instance, and Bukkit reaches it through the static
	 * getHandlerList below.
	 */
	private static final HandlerList handlers = new HandlerList();
	private Player player;
	private String shout;
	
	public PlayerLearnShoutEvent(Player player, String shout) {
		this.player = player;
		this.shout = shout;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getShout() {
		return shout;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}

}
