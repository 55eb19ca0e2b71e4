package main.dartanman.skyrimshouts;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import main.dartanman.skyrimshouts.commands.Shouts;
import main.dartanman.skyrimshouts.commands.Skills;
import main.dartanman.skyrimshouts.commands.Skyrim;
import main.dartanman.skyrimshouts.commands.Spell;
import main.dartanman.skyrimshouts.commands.SpellTome;
import main.dartanman.skyrimshouts.events.Interact2;
import main.dartanman.skyrimshouts.events.Join;
import main.dartanman.skyrimshouts.events.PlayerChat;
import main.dartanman.skyrimshouts.magic.BoundAxe;
import main.dartanman.skyrimshouts.magic.BoundSword;
import main.dartanman.skyrimshouts.magic.Candlelight;
import main.dartanman.skyrimshouts.magic.FastHeal;
import main.dartanman.skyrimshouts.magic.HealingHands;
import main.dartanman.skyrimshouts.magic.Magelight;
import main.dartanman.skyrimshouts.magic.Regen;
import main.dartanman.skyrimshouts.shouts.Feim;
import main.dartanman.skyrimshouts.shouts.FeimZii;
import main.dartanman.skyrimshouts.shouts.FeimZiiGron;
import main.dartanman.skyrimshouts.shouts.Fo;
import main.dartanman.skyrimshouts.shouts.TiidKloUi;
import main.dartanman.skyrimshouts.shouts.Wuld;
import main.dartanman.skyrimshouts.shouts.WuldNah;
import main.dartanman.skyrimshouts.shouts.WuldNahKest;
import main.dartanman.skyrimshouts.shouts.Yol;
import main.dartanman.skyrimshouts.shouts.YolToor;
import main.dartanman.skyrimshouts.shouts.YolToorShul;
import main.dartanman.skyrimshouts.shouts.ZunHaalViik;
import main.dartanman.skyrimshouts.skills.Archery;
import main.dartanman.skyrimshouts.skills.PickpocketCloseInv;
import main.dartanman.skyrimshouts.skills.PickpocketInvClick;
import main.dartanman.skyrimshouts.skills.PickpocketOpenInv;
import main.dartanman.skyrimshouts.utils.Particles;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class. It keeps the state that the shouts share and the player skill data file,
 * and starts every command and listener.
 */
public class Main extends JavaPlugin {

	/**
	 * Player name to "cooldown" or "NoCooldown". Every shout reads and sets the same entry.
	 */
	public HashMap<String, String> cooldown = new HashMap<String, String>();
	/**
	 * Player name to "ethereal" or "NotEthereal", set by the Feim shouts.
	 */
	public HashMap<String, String> ethereal = new HashMap<String, String>();

	// Reach in blocks: range for ZunHaalViik, range4 for TiidKloUi, range5 for Fo and the Yol shouts.
	public int range = 10;
	public int range4 = 4;
	public int range5 = 5;

	private File playerSkillDataFile;
	private FileConfiguration playerSkillDataConfig;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		loadPlayerSkillDataConfig();
		Particles pUtils = new Particles(this);

		getCommand("shouts").setExecutor(new Shouts(this));
		getCommand("skyrim").setExecutor(new Skyrim(this));
		getCommand("skyrimskills").setExecutor(new Skills(this));
		getCommand("spell").setExecutor(new Spell(this));
		getCommand("spelltome").setExecutor(new SpellTome(this));

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Interact2(this), this);
		pm.registerEvents(new Join(this), this);
		pm.registerEvents(new PlayerChat(this), this);
		pm.registerEvents(new PickpocketOpenInv(this), this);
		pm.registerEvents(new PickpocketInvClick(this), this);
		pm.registerEvents(new PickpocketCloseInv(this), this);
		pm.registerEvents(new Archery(this), this);
		pm.registerEvents(new BoundAxe(this), this);
		pm.registerEvents(new BoundSword(this), this);
		pm.registerEvents(new HealingHands(this), this);
		pm.registerEvents(new Magelight(this), this);
		pm.registerEvents(new Regen(this), this);
		pm.registerEvents(new FastHeal(this), this);
		pm.registerEvents(new Candlelight(this), this);
		pm.registerEvents(new Feim(this, pUtils), this);
		pm.registerEvents(new FeimZii(this, pUtils), this);
		pm.registerEvents(new FeimZiiGron(this, pUtils), this);
		pm.registerEvents(new Fo(this, pUtils), this);
		pm.registerEvents(new TiidKloUi(this), this);
		pm.registerEvents(new Wuld(this), this);
		pm.registerEvents(new WuldNah(this), this);
		pm.registerEvents(new WuldNahKest(this), this);
		pm.registerEvents(new Yol(this, pUtils), this);
		pm.registerEvents(new YolToor(this, pUtils), this);
		pm.registerEvents(new YolToorShul(this, pUtils), this);
		pm.registerEvents(new ZunHaalViik(this, pUtils), this);
	}

	/**
	 * A value of config.yml, read afresh on every call so that /skyrim reload takes effect.
	 */
	public String getString(String path) {
		return getConfig().getString(path);
	}

	/**
	 * The version that plugin.yml gives.
	 */
	public String getVersion() {
		return getDescription().getVersion();
	}

	/**
	 * Each player's Pickpocket and Archery levels, under "Pickpocket.<uuid>" and "Archery.<uuid>".
	 */
	public FileConfiguration getPlayerSkillDataConfig() {
		return playerSkillDataConfig;
	}

	public void savePlayerSkillDataConfig() {
		try {
			playerSkillDataConfig.save(playerSkillDataFile);
		} catch (IOException e) {
			getLogger().severe("Could not save " + playerSkillDataFile + ": " + e.getMessage());
		}
	}

	// The file is created empty the first time, then loaded on every enable.
	private void loadPlayerSkillDataConfig() {
		playerSkillDataFile = new File(getDataFolder(), "playerSkillData.yml");
		try {
			playerSkillDataFile.createNewFile();
		} catch (IOException e) {
			getLogger().severe("Could not create " + playerSkillDataFile + ": " + e.getMessage());
		}
		playerSkillDataConfig = YamlConfiguration.loadConfiguration(playerSkillDataFile);
	}
}
