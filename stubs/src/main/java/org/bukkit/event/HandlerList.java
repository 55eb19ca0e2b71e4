// Stand-in for the Bukkit server API (see README): the listeners of an event class, kept by the PluginManager.
package org.bukkit.event;

public class HandlerList {
}
