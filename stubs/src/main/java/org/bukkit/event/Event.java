// Stand-in for the Bukkit server API (see README): something that happened, which listeners may cancel.
package org.bukkit.event;

public abstract class Event {
	private final HandlerList handlers = new HandlerList();
	private boolean cancelled;

	/** The stand-in's PluginManager finds listeners by the event's class, so this list stays empty. */
	public HandlerList getHandlers() {
		return handlers;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
