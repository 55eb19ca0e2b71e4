/*
 * Watches chat for messages that are exactly one of a fixed list of shout phrases. When the config
 * flag "SilentShouts" is true, it cancels those messages so they are not delivered to other
 * players; otherwise every message passes untouched. It only cancels messages and does nothing
 * else with a matched phrase.
 */
package main.dartanman.skyrimshouts.events;

import main.dartanman.skyrimshouts.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

	public Main plugin;
	public PlayerChat (Main pl){
		plugin = pl;
	}

	/**
	 * AsyncPlayerChatEvent may fire off the main server thread; this handler only reads the
	 * message and config and may cancel.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent event){
		String m = event.getMessage();

		// The whole message must equal a phrase, ignoring case, so "Fus Ro Dah" matches but "fus
		// ro dah!" or "fus  ro" with two spaces does not. Most words appear in both joined and
		// spaced forms.
		if(m.equalsIgnoreCase("fus") ||
				m.equalsIgnoreCase("fusro") ||
				m.equalsIgnoreCase("fus ro") ||
				m.equalsIgnoreCase("fusrodah") ||
				m.equalsIgnoreCase("fus ro dah") ||
				m.equalsIgnoreCase("fo") ||
				m.equalsIgnoreCase("fokrah") ||
				m.equalsIgnoreCase("fo krah") ||
				m.equalsIgnoreCase("fokrahdiin") ||
				m.equalsIgnoreCase("fo krah diin") ||
				m.equalsIgnoreCase("feim") ||
				m.equalsIgnoreCase("feim zii") ||
				m.equalsIgnoreCase("feimzii") ||
				m.equalsIgnoreCase("feimziigron") ||
				m.equalsIgnoreCase("feim zii gron") ||
				m.equalsIgnoreCase("krii") ||
				m.equalsIgnoreCase("kriilun") ||
				m.equalsIgnoreCase("krii lun") ||
				m.equalsIgnoreCase("kriilunaus") ||
				m.equalsIgnoreCase("krii lun aus") ||
				m.equalsIgnoreCase("strun") ||
				m.equalsIgnoreCase("strunbah") ||
				m.equalsIgnoreCase("strun bah") ||
				m.equalsIgnoreCase("strunbahqo") ||
				m.equalsIgnoreCase("strun bah qo") ||
				m.equalsIgnoreCase("su") ||
				m.equalsIgnoreCase("sugrah") ||
				m.equalsIgnoreCase("su grah") ||
				m.equalsIgnoreCase("sugrahdun") ||
				m.equalsIgnoreCase("su grah dun") ||
				m.equalsIgnoreCase("tiid") ||
				m.equalsIgnoreCase("tiidklo") ||
				m.equalsIgnoreCase("tiid klo") ||
				m.equalsIgnoreCase("tiidkloui") ||
				m.equalsIgnoreCase("tiid klo ui") ||
				m.equalsIgnoreCase("wuld") ||
				m.equalsIgnoreCase("wuldnah") ||
				m.equalsIgnoreCase("wuld nah") ||
				m.equalsIgnoreCase("wuldnahkest") ||
				m.equalsIgnoreCase("wuld nah kest") ||
				m.equalsIgnoreCase("yol") ||
				m.equalsIgnoreCase("yoltoor") ||
				m.equalsIgnoreCase("yol toor") ||
				m.equalsIgnoreCase("yoltoorshul") ||
				m.equalsIgnoreCase("yol toor shul") ||
				m.equalsIgnoreCase("zun") ||
				m.equalsIgnoreCase("zunhaal") ||
				m.equalsIgnoreCase("zun haal") ||
				m.equalsIgnoreCase("zunhaalviik") ||
				m.equalsIgnoreCase("zun haal viik") ||
				m.equalsIgnoreCase("kaan") ||
				m.equalsIgnoreCase("kaandrem") ||
				m.equalsIgnoreCase("kaan drem") ||
				m.equalsIgnoreCase("kaandremov") ||
				m.equalsIgnoreCase("kaan drem ov")){

			// getBoolean yields false when "SilentShouts" is missing, so matched phrases are then
			// sent as normal chat.
			if(plugin.getConfig().getBoolean("SilentShouts")) 
				event.setCancelled(true);
		}	
	}
}
