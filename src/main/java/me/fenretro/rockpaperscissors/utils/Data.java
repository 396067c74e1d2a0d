/*
 * Keeps each player's round state in a static map keyed by Player. An entry is created on first
 * lookup.
 */
package me.fenretro.rockpaperscissors.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Data {

	public static HashMap<Player, Data> datas = new HashMap<Player, Data>();
	
	public static Data getData(Player p) {
		// An offline player without an entry gets none, so getData returns null.
		if(p.isOnline() && !datas.containsKey(p)) {
			datas.put(p, new Data());
		}
		return datas.get(p);
	}
	
	public Player playingWith = null;
	public String opponentPlayed = null;
}
