// Stand-in for the Bukkit server API (see README): the enchantments the plugin puts on items.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY
}
