// Stand-in for the Bukkit server API (see README): the item and block types the plugin and the world use.
package org.bukkit;

public enum Material {
	AIR, STONE, GLOWSTONE, BOOK, ENCHANTED_BOOK, DIAMOND_AXE, DIAMOND_SWORD
}
