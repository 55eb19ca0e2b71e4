// Stand-in for the Bukkit server API (see README): a player online, with permissions, an inventory of 36 slots and
// chat. What the player is sent is printed as [NAME] message.
package org.bukkit.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final Set<String> granted = new LinkedHashSet<>();
	private final Inventory inventory = new Inventory(this, 36);
	private boolean op;
	private boolean sneaking;
	private int heldSlot;
	private Inventory open;

	public Player(Server server, String name, UUID id, Location location) {
		super(server, id, location);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	/** A node granted to the player, or any node while the player is an operator. */
	@Override
	public boolean hasPermission(String node) {
		return op || granted.contains(node);
	}

	public void addPermission(String node) {
		granted.add(node);
	}

	public Set<String> getPermissions() {
		return granted;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	/** The stack in the held slot itself, or null for an empty hand. */
	public ItemStack getItemInHand() {
		return inventory.getItem(heldSlot);
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(heldSlot, item);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	/** Closes the inventory the player has open, calling InventoryCloseEvent. */
	public void closeInventory() {
		if (open != null) {
			server.getPluginManager().callEvent(new InventoryCloseEvent(this));
			open = null;
		}
	}

	/**
	 * Types a line in chat. A line that starts with / runs a command; any other calls AsyncPlayerChatEvent, then
	 * PlayerChatEvent with its cancelled state, and is shown to everyone when neither ends cancelled.
	 */
	public void chat(String message) {
		if (message.startsWith("/")) {
			server.dispatchCommand(this, message.substring(1));
			return;
		}
		AsyncPlayerChatEvent async = new AsyncPlayerChatEvent(this, message);
		server.getPluginManager().callEvent(async);
		PlayerChatEvent chat = new PlayerChatEvent(this, message);
		chat.setCancelled(async.isCancelled());
		server.getPluginManager().callEvent(chat);
		if (!chat.isCancelled()) {
			server.print("<" + name + "> " + message);
		}
	}
}
