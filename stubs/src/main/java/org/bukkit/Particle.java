// Stand-in for the Bukkit server API (see README): the kinds of particle that the plugin draws.
package org.bukkit;

public enum Particle {
	CLOUD, FLAME, SNOWBALL, SPELL_WITCH
}
