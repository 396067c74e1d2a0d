/*
 * Handles the rockpaperscissors command in three forms: "reload" reloads the config, "<player>
 * <move>" sends a challenge, and a single move answers a pending challenge. A challenge stores the
 * challenger's move in the target's Data.opponentPlayed and links both players through
 * playingWith. An answer compares the answerer's move with that stored move and passes the outcome
 * to GameHandler, which clears both records. All reply texts are read from config keys and
 * coloured through ColorTranslate.
 */
package me.fenretro.rockpaperscissors.commands;

import me.fenretro.rockpaperscissors.RockPaperScissors;
import me.fenretro.rockpaperscissors.utils.ColorTranslate;
import me.fenretro.rockpaperscissors.utils.Data;
import me.fenretro.rockpaperscissors.utils.GameHandler;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_RockPaperScissors implements CommandExecutor{

	
	private RockPaperScissors
			main = RockPaperScissors.getInstance();
	private GameHandler
			gh = GameHandler.getInstance();
	private ColorTranslate
			ct = new ColorTranslate();
	
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String commandLabel, String[] args) {

		if(cmd.getName().equalsIgnoreCase("rockpaperscissors")){
			if(args.length == 0){
	            // With no arguments the sender is only shown the SpecifyArguments text.
	            s.sendMessage(ct.cc(main.getConfig().getString("SpecifyArguments")));
	            return true;
			}
			if(args.length == 1){
				// "reload" is checked before the use permission and the player check, so a console
				// sender holding ReloadPermissionNode can reload.
				if(args[0].equalsIgnoreCase("reload")){
					if(!s.hasPermission(main.getConfig().getString("ReloadPermissionNode"))){
						s.sendMessage(ct.cc(main.getConfig().getString("NoPermissions")));
			            return true;
					}
					main.reloadConfig();
					s.sendMessage(ct.cc("&7[&b&lRockPaperScissors&7]: Reloaded the config!"));
					return true;
				}
				if(!s.hasPermission(main.getConfig().getString("UsePermissionNode"))){
		            s.sendMessage(ct.cc(main.getConfig().getString("NoPermissions")));
		            return true;
				}
				if(!(s instanceof Player)){
		            s.sendMessage(ct.cc(main.getConfig().getString("NotAPlayer")));
		            return true;
				}
				Player p = (Player) s;
				Data data = Data.getData(p);
				// A null opponentPlayed means nobody has challenged this player. The challenger's
				// own opponentPlayed is never set, so the challenger cannot answer their own
				// challenge.
				if(data.opponentPlayed == null) {
					p.sendMessage(ct.cc(main.getConfig().getString("NotInAGame")));
					return true;
				}
				
				// t is the challenger, taken from the playingWith link that the two-argument
				// branch stored.
				Player t = data.playingWith;
				// The outcomes are judged from the answerer p's side. For example, p plays rock
				// against a stored SCISSORS, so win(p, t) makes p the winner. A word other than
				// the three moves matches no branch and ends at the final return with no message.
				if(args[0].equalsIgnoreCase("rock")){
					if(data.opponentPlayed.equalsIgnoreCase("ROCK")) {
						gh.tie(p, t, "rock");
						return true;
					}else if(data.opponentPlayed.equalsIgnoreCase("PAPER")) {
						gh.lose(p, t, "rock");
						return true;
					}else if(data.opponentPlayed.equalsIgnoreCase("SCISSORS")) {
						gh.win(p, t, "rock");
						return true;
					}
				}
				if(args[0].equalsIgnoreCase("paper")){
					if(data.opponentPlayed.equalsIgnoreCase("ROCK")) {
						gh.win(p, t, "paper");
						return true;
					}else if(data.opponentPlayed.equalsIgnoreCase("PAPER")) {
						gh.tie(p, t, "paper");
						return true;
					}else if(data.opponentPlayed.equalsIgnoreCase("SCISSORS")) {
						gh.lose(p, t, "paper");
						return true;
					}
				}
				if(args[0].equalsIgnoreCase("scissors")){
					if(data.opponentPlayed.equalsIgnoreCase("ROCK")) {
						gh.lose(p, t, "scissors");
						return true;
					}else if(data.opponentPlayed.equalsIgnoreCase("PAPER")) {
						gh.win(p, t, "scissors");
						return true;
					}else if(data.opponentPlayed.equalsIgnoreCase("SCISSORS")) {
						gh.tie(p, t, "scissors");
						return true;
					}
				}
			}
			// The two-argument form is target name, then the challenger's move.
			if(args.length == 2){
				if(!s.hasPermission(main.getConfig().getString("UsePermissionNode"))){
		            s.sendMessage(ct.cc(main.getConfig().getString("NoPermissions")));
		            return true;
				}
				if(!(s instanceof Player)){
		            s.sendMessage(ct.cc(main.getConfig().getString("NotAPlayer")));
		            return true;
				}
				Player p = (Player) s;
				// The move is checked without regard to case and stored as typed. Later matches
				// also use equalsIgnoreCase, so "Rock" and "ROCK" behave the same.
				if(!args[1].equalsIgnoreCase("rock") && !args[1].equalsIgnoreCase("paper") && !args[1].equalsIgnoreCase("scissors")){
					p.sendMessage(ct.cc(main.getConfig().getString("SpecifyArguments")));
					return true;
				}
				Player t = Bukkit.getPlayer(args[0]);
				// An unknown or offline name and the sender themself are both rejected with
				// InvalidPlayer.
				if(t == null || t == p) {
					p.sendMessage(ct.cc(main.getConfig().getString("InvalidPlayer").replace("%player%", args[0])));
					return true;
				}
				Data datat = Data.getData(t);
				Data data = Data.getData(p);
				// A new challenge overwrites any pending one on the target, together with the
				// target's playingWith link.
				datat.opponentPlayed = args[1];
				datat.playingWith = p;
				data.playingWith = t;
				t.sendMessage(ct.cc(main.getConfig().getString("PlayedGame").replace("%player%", p.getName())));
				p.sendMessage(ct.cc(main.getConfig().getString("SentGame")));
			}
		}
		// The method always returns true, so Bukkit never shows the command's usage text.
		return true;
	}
}
