/*
 * Checks each shout by what the caster says in chat. The nodes are granted through the permission
 * plugin's command, and the test reads effects, velocities, fire ticks and particle lines on the
 * target placed in front of the caster. It also covers the shared cooldown, permission refusals,
 * case and spacing in the words, and words renamed in the config.
 */
package main.dartanman.skyrimshouts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShoutsTest extends ConsoleTest {
	Player alice, bob;

	@BeforeEach
	void players() {
		// Bob stands three blocks along +z facing the same way, in the line of sight of a caster
		// looking along yaw 0.
		run("join Alice", "join Bob", "Bob at 0.5 64 3.5 0 0");
		alice = player("Alice");
		bob = player("Bob");
	}

	/** Grants Alice the nodes through the permission plugin's command. */
	void grant(String... nodes) {
		for (String node : nodes) {
			run("pex user Alice add " + node);
		}
	}

	@Test
	void feimShoutsMakeTheCasterEtherealForTheirTicks() {
		// The nocooldown node lets the three shouts run one after another.
		grant("skyrim.feim", "skyrim.feimzii", "skyrim.feimziigron", "skyrim.nocooldown");
		String[] words = { "Feim", "Feim Zii", "FeimZiiGron" };
		for (int i = 0; i < 3; i++) {
			// The durations are 160, 260 and 360 ticks, and the particle counts are 40, 60 and 80.
			int ticks = 160 + 100 * i;
			assertEquals(List.of("<Alice> " + words[i], "[particles] " + (40 + 20 * i) + " SPELL_WITCH"), run("Alice chat " + words[i]));
			assertEquals(ticks, alice.getPotionEffect(PotionEffectType.DAMAGE_RESISTANCE).getDuration());
			run("wait " + (ticks - 1));
			// One tick before the effect runs out, the caster is still marked ethereal; the next
			// tick clears the mark.
			assertEquals("ethereal", plugin.ethereal.get("Alice"));
			run("wait 1");
			assertEquals("NotEthereal", plugin.ethereal.get("Alice"));
		}
	}

	@Test
	void foSlowsTheLivingEntityInSightOnly() {
		grant("skyrim.fo", "skyrim.nocooldown");
		// Fo slows Bob for 100 ticks and shows 10 snowball particles.
		assertEquals(List.of("<Alice> Fo", "[particles] 10 SNOWBALL"), run("Alice chat Fo"));
		assertEquals(100, bob.getPotionEffect(PotionEffectType.SLOW).getDuration());
		bob.removePotionEffect(PotionEffectType.SLOW);
		// Turned around with yaw 180, Alice has Bob behind her, so he is not slowed.
		run("Alice at 0.5 64 0.5 180 0", "Alice chat Fo");
		assertFalse(bob.hasPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	void tiidKloUiSlowsEveryoneInReachAndSpeedsTheCaster() {
		// Bob shouts first to put Slowness on Alice, so the check at the end can show that her own
		// shout clears it.
		run("pex user Bob add skyrim.tiidkloui", "Bob chat Tiid Klo Ui");
		assertTrue(alice.hasPotionEffect(PotionEffectType.SLOW));
		// With Alice at her start, Carol is 4 blocks away, within range4, and Dave is beyond it.
		run("join Carol", "Carol at 0.5 64 -3.5 0 0", "join Dave", "Dave at 0.5 64 9 0 0");
		grant("skyrim.tiidkloui");
		run("Alice chat TiidKloUi");
		// The slow has amplifier 2, and Carol's lasts 400 ticks.
		assertEquals(2, bob.getPotionEffect(PotionEffectType.SLOW).getAmplifier());
		assertEquals(400, player("Carol").getPotionEffect(PotionEffectType.SLOW).getDuration());
		assertFalse(player("Dave").hasPotionEffect(PotionEffectType.SLOW));
		assertTrue(alice.hasPotionEffect(PotionEffectType.SPEED));
		assertFalse(alice.hasPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	void wuldShoutsPushAlongTheLookUnlessItIsUpward() {
		grant("skyrim.wuld", "skyrim.wuldnah", "skyrim.wuldnahkest", "skyrim.nocooldown");
		// Yaw 90 looks along -x, so the push speeds 3, 5 and 8 show as negative x velocity.
		run("Alice at 0.5 64 0.5 90 0");
		String[] words = { "Wuld", "Wuld Nah", "WuldNahKest" };
		int[] speeds = { 3, 5, 8 };
		for (int i = 0; i < 3; i++) {
			run("Alice chat " + words[i]);
			assertEquals(-speeds[i], alice.getVelocity().getX(), 1e-9);
		}
		Object velocity = alice.getVelocity();
		// A pitch of -60 looks upward, and the shout leaves the very same velocity object, so no
		// velocity was set.
		run("Alice at 0.5 64 0.5 90 -60", "Alice chat Wuld Nah Kest");
		assertSame(velocity, alice.getVelocity());
	}

	@Test
	void yolShoutsSetTheTargetInSightOnFire() {
		grant("skyrim.yol", "skyrim.yoltoor", "skyrim.yoltoorshul", "skyrim.nocooldown");
		// Fire ticks are 40, 60 and 100 for the three shouts.
		assertEquals(List.of("<Alice> Yol", "[particles] 10 FLAME"), run("Alice chat Yol"));
		assertEquals(40, bob.getFireTicks());
		run("Alice chat YolToor");
		assertEquals(60, bob.getFireTicks());
		run("Alice chat Yol Toor Shul");
		assertEquals(100, bob.getFireTicks());
	}

	@Test
	void zunHaalViikDisarmsAndMovesTheTarget() {
		grant("skyrim.zunhaalviik");
		bob.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD, 2));
		// The item drop prints before the chat line, so the disarm happens while the chat event is
		// handled.
		assertEquals(List.of("[world] DIAMOND_SWORD x2 dropped at 0.5 64.0 3.5", "<Alice> Zun Haal Viik", "[particles] 20 CLOUD"),
				run("Alice chat Zun Haal Viik"));
		assertNull(bob.getItemInHand());
		// Bob is moved 2 blocks further along the look and 0.2 up.
		assertEquals(new Location(bob.getWorld(), 0.5, 64.2, 5.5), bob.getLocation());
		// A target a block to the side is pushed once, straight along the look.
		run("wait 200", "Bob at 1.5 64 3.5 0 0", "Alice chat Zun Haal Viik");
		assertEquals(new Location(bob.getWorld(), 1.5, 64.2, 5.5), bob.getLocation());
	}

	@Test
	void noShoutActsOnTheWorldFromTheChatThread() {
		grant("skyrim.yol", "skyrim.yoltoor", "skyrim.yoltoorshul", "skyrim.wuld", "skyrim.wuldnah", "skyrim.wuldnahkest", "skyrim.nocooldown");
		// A server calls AsyncPlayerChatEvent on a chat thread; only PlayerChatEvent comes on its main thread.
		for (String words : new String[] { "Yol", "Yol Toor", "Yol Toor Shul", "Wuld", "Wuld Nah", "Wuld Nah Kest" }) {
			plugin.getServer().getPluginManager().callEvent(new AsyncPlayerChatEvent(alice, words));
		}
		assertEquals(0, bob.getFireTicks());
		// Fire ticks and velocity stay at 0, so no shout reacted to the async event.
		assertEquals(0, alice.getVelocity().getZ());
	}

	@Test
	void everyShoutNeedsItsPermission() {
		for (String words : new String[] { "Feim", "Feim Zii", "Feim Zii Gron", "Fo", "Tiid Klo Ui", "Wuld", "Wuld Nah",
				"Wuld Nah Kest", "Yol", "Yol Toor", "Yol Toor Shul", "Zun Haal Viik" }) {
			// Bob holds no shout node, so each shout is refused with the same message.
			assertEquals(List.of("[Bob] You do not have permission for that shout!"), run("Bob chat " + words));
		}
	}

	@Test
	void aShoutWaitsForTheCooldownUnlessTheCasterHasNoCooldown() {
		grant("skyrim.wuld", "skyrim.feimzii");
		run("Alice chat Wuld");
		// The cooldown is shared, so after Wuld a different shout is refused too.
		assertEquals(List.of("[Alice] You are still on a Shout Cooldown!"), run("Alice chat Feim Zii"));
		// The shout cooldown lasts 100 ticks: at 99 it still holds, and one more tick frees it.
		run("wait 99");
		assertEquals(List.of("[Alice] You are still on a Shout Cooldown!"), run("Alice chat Wuld"));
		run("wait 1");
		// Words match regardless of case and spacing.
		assertEquals("<Alice> fEIMzii", run("Alice chat fEIMzii").get(0));
		grant("skyrim.nocooldown");
		// With nocooldown the same shout can be repeated at once.
		assertEquals(List.of("<Alice> wuld", "<Alice> Wuld"), run("wait 100", "Alice chat wuld", "Alice chat Wuld"));
	}

	@Test
	void aWordRenamedInTheConfigIsTheOneThatWorks() throws Exception {
		grant("skyrim.wuldnah");
		Path config = folder.toPath().resolve("plugins/SkyrimShouts/config.yml");
		Files.writeString(config, Files.readString(config).replace("Wuld: Wuld", "Wuld: Push"));
		run("/skyrim reload", "Alice chat Wuld Nah");
		// Once renamed, the old word no longer works.
		assertEquals(0, alice.getVelocity().getZ());
		run("Alice chat push nah");
		// The new word works in lower case, pushing along +z, the way Alice faces at her start, at
		// Wuld Nah's speed of 5.
		assertEquals(5, alice.getVelocity().getZ(), 1e-9);
	}
}
