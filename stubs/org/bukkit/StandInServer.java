// Minecraft server stand-in: loads the plug-in in plugin.yml, then runs the lines typed (see README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	public static final List<String>
			log = new ArrayList<String>();
	public static final Map<String, PluginCommand>
			commands = new HashMap<String, PluginCommand>();
	public static String
			pluginName;
	static final Map<String, Player>
			online = new TreeMap<String, Player>(String.CASE_INSENSITIVE_ORDER);
	private static final List<Listener>
			listeners = new ArrayList<Listener>();
	static final PluginManager
			pluginManager = (listener, plugin) -> listeners.add(listener);
	private static final CommandSender
			console = new Sender("CONSOLE", null);

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			run(in.nextLine());
		}
	}

	public static void start() throws Exception {
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		pluginName = (String) yml.get("name");
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		((Plugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
	}

	public static void run(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		if(w[0].equals("join")) {
			online.put(w[1], new OnlinePlayer(w[1], new HashSet<String>(Arrays.asList(w).subList(2, w.length))));
		} else if(w[0].equals("quit")) {
			for(Listener listener : listeners) {
				for(Method m : listener.getClass().getMethods()) {
					if(m.isAnnotationPresent(EventHandler.class)) {
						// Every @EventHandler method of every listener gets the quit event,
						// whatever its parameter type; Bukkit calls a handler only for the events
						// it declares.
						m.invoke(listener, new PlayerQuitEvent(online.get(w[1])));
					}
				}
			}
			online.remove(w[1]);
		} else {
			CommandSender sender = w[0].equalsIgnoreCase("console") ? console : online.get(w[0]);
			// Bukkit also matches labels ignoring case and through aliases; here only the exact
			// command name from plugin.yml is found.
			PluginCommand command = commands.get(w.length > 1 ? w[1] : "");
			if(sender != null && command != null) {
				command.execute(sender, w[1], Arrays.copyOfRange(w, 2, w.length));
			}
		}
	}

	static class Sender implements CommandSender {

		private final String
				name;
		private final Set<String>
				permissions;

		Sender(String name, Set<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public void sendMessage(String message) {
			log.add("[" + name + "] " + message);
			System.out.println(log.get(log.size() - 1));
		}

		public boolean hasPermission(String name) {
			return permissions == null || permissions.contains(name);
		}

		public String getName() {
			return name;
		}
	}

	static class OnlinePlayer extends Sender implements Player {

		OnlinePlayer(String name, Set<String> permissions) {
			super(name, permissions);
		}

		public boolean isOnline() {
			return online.get(getName()) == this;
		}
	}
}
