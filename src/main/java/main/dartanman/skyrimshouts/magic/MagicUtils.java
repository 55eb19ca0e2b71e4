package main.dartanman.skyrimshouts.magic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Holds spell state shared by every magic listener. All lists hold player names, so a name is the
 * key everywhere. Everything is kept only in memory.
 */
public class MagicUtils {
	
	//healing spells
	public static List<String> healSpell = new ArrayList<String>(); //list of people who know healing spell
	/**
	 * Each cooldown list gets a name only when that name is absent, and a delayed task takes it
	 * out again.
	 */
	public static List<String> healCooldown = new ArrayList<String>(); //list of people on cooldown

	public static List<String> regenSpell = new ArrayList<String>(); //list of people who know regen spell
	public static List<String> regenCooldown = new ArrayList<String>(); //list of people on cooldown
	
	public static List<String> regenotherSpell = new ArrayList<String>(); //list of people who know regen other spell
	public static List<String> regenotherCooldown = new ArrayList<String>(); //list of people on cooldown
	
	
	//bound sword
	public static List<String> swordSpell = new ArrayList<String>(); //list of people who know bound sword spell
	public static List<String> swordCooldown = new ArrayList<String>(); //list of people who are on cooldown
	
	//bound axe
	public static List<String> axeSpell = new ArrayList<String>();//list of people who know bound axe spell
	public static List<String> axeCooldown = new ArrayList<String>(); //list of people who are on cooldown

	//magelight
	public static HashMap<Location, Material> magelightChange = new HashMap<Location, Material>();
	public static List<String> magelightSpell = new ArrayList<String>();//list of people who know magelight spell
	public static List<String> magelightCooldown = new ArrayList<String>();//list of people who are on cooldown
	
	public static List<String> candlelightSpell = new ArrayList<String>();//list of people who know candle light spell
	public static List<String> candlelightCooldown = new ArrayList<String>();//list of people who are on cooldown
	
}
