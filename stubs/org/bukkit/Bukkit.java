// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static Collection<? extends Player> getOnlinePlayers() {
		return StandInServer.online.values();
	}

	/**
	 * Exact names only; Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		return StandInServer.online.get(name);
	}

	public static PluginManager getPluginManager() {
		return StandInServer.pluginManager;
	}
}
