// Stand-in for the Bukkit server API (see README): the chat colours the plugin sends, as § codes.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), GREEN('a'), RED('c'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** The text without its colour codes, as the console prints it. */
	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}
}
