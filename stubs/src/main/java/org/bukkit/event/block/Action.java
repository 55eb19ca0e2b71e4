// Stand-in for the Bukkit server API (see README): the clicks of a PlayerInteractEvent.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR, LEFT_CLICK_AIR
}
