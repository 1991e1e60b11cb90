// Stand-in for the Bukkit API: the stand-in PluginManager dispatches events itself.
package org.bukkit.event;

public class HandlerList {
}
