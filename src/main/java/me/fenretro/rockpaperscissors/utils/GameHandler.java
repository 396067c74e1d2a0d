/*
 * Settles a round between the answering player p and the challenger t. Each outcome method sends
 * one config message to each player. It fills %player% with the other player's name and %play%
 * with p's move. It then clears playingWith and opponentPlayed on both players, so either player
 * can start a new round. One shared instance is reached through getInstance.
 */
package me.fenretro.rockpaperscissors.utils;

import me.fenretro.rockpaperscissors.RockPaperScissors;

import org.bukkit.entity.Player;

public class GameHandler {

	private ColorTranslate
			ct = new ColorTranslate();
	public static GameHandler
			gh = new GameHandler();
	
	/**
	 * This is read once, when the shared static instance is built, so the plugin instance must
	 * already exist when GameHandler is first used.
	 */
	private RockPaperScissors
			main = RockPaperScissors.getInstance();
	
	public static GameHandler getInstance() {
		return gh;
	}
	
	public void win(Player p, Player t, String played) {
		Data data = Data.getData(p);
		Data datat = Data.getData(t);		
		// WonToOtherPlayer goes to the loser t. For example, if p plays rock against scissors, t
		// sees p's name and "rock".
		t.sendMessage(ct.cc(main.getConfig().getString("WonToOtherPlayer").replace("%player%", p.getName()).replace("%play%", played)));
		p.sendMessage(ct.cc(main.getConfig().getString("WonToPlayer").replace("%player%", t.getName()).replace("%play%", played)));
		data.opponentPlayed = null;
		data.playingWith = null;
		datat.opponentPlayed = null;
		datat.playingWith = null;
	}
	
	public void tie(Player p, Player t, String played) {
		Data data = Data.getData(p);
		Data datat = Data.getData(t);
		t.sendMessage(ct.cc(main.getConfig().getString("TieToOtherPlayer").replace("%player%", p.getName()).replace("%play%", played)));
		p.sendMessage(ct.cc(main.getConfig().getString("TieToPlayer").replace("%player%", t.getName()).replace("%play%", played)));		data.opponentPlayed = null;
		data.playingWith = null;
		datat.opponentPlayed = null;
		datat.playingWith = null;
	}

	public void lose(Player p, Player t, String played) {
		Data data = Data.getData(p);
		Data datat = Data.getData(t);
		// Here t is the winner, so the LoseToOtherPlayer text is what the winning challenger
		// reads.
		t.sendMessage(ct.cc(main.getConfig().getString("LoseToOtherPlayer").replace("%player%", p.getName()).replace("%play%", played)));
		p.sendMessage(ct.cc(main.getConfig().getString("LoseToPlayer").replace("%player%", t.getName()).replace("%play%", played)));
		data.opponentPlayed = null;
		data.playingWith = null;
		datat.opponentPlayed = null;
		datat.playingWith = null;
	}
	
}
