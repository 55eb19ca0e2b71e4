// Stand-in for the Bukkit server API (see README): the numbered slots of a player's inventory.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class Inventory {
	private final Player holder;
	private final ItemStack[] slots;

	public Inventory(Player holder, int size) {
		this.holder = holder;
		slots = new ItemStack[size];
	}

	public Player getHolder() {
		return holder;
	}

	public int getSize() {
		return slots.length;
	}

	/** The stack in the slot, or null when it is empty. */
	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	/** Puts each item in the first empty slot; an item that finds none is not given. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	/** Takes out every stack equal to item. */
	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (item.equals(slots[i])) {
				slots[i] = null;
			}
		}
	}
}
