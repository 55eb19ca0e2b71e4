// Stand-in for the Bukkit server API (see README): the kinds of potion effect the plugin gives.
package org.bukkit.potion;

public enum PotionEffectType {
	DAMAGE_RESISTANCE, HEAL, NIGHT_VISION, REGENERATION, SLOW, SPEED
}
