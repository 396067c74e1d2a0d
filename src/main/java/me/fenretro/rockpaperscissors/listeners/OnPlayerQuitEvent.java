/*
 * When a player quits, every online player whose round points at them is reset, and the quitter's
 * own Data entry is removed.
 */
package me.fenretro.rockpaperscissors.listeners;

import me.fenretro.rockpaperscissors.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnPlayerQuitEvent implements Listener{

	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		
		for(Player online : Bukkit.getOnlinePlayers()) {
			Data data = Data.getData(online);
			if(data.playingWith != null) {
				
				// Only records linked to the quitter are cleared. Other rounds keep running.
				if(data.playingWith.equals(p)) {
					
					data.playingWith = null;
					data.opponentPlayed = null;
				}
			}
		}
		// Removing the entry keeps the map from holding on to the departed Player.
		Data.datas.remove(p);
	}
}
