/*
 * Enables the plug-in by keeping this instance in a static field for getInstance, writing the
 * bundled config.yml if none exists yet, and hooking up the rockpaperscissors command executor and
 * an event listener.
 */
package me.fenretro.rockpaperscissors;

import me.fenretro.rockpaperscissors.commands.CMD_RockPaperScissors;
import me.fenretro.rockpaperscissors.listeners.OnPlayerQuitEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class RockPaperScissors extends JavaPlugin{

	private static RockPaperScissors
			instance;
	
	public static RockPaperScissors getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		getCommand("rockpaperscissors").setExecutor(new CMD_RockPaperScissors());
		Bukkit.getPluginManager().registerEvents(new OnPlayerQuitEvent(), this);
	}
}
