// Stand-in for the Minecraft server behind the Bukkit API, with a console start.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	/** Reads plugin.yml, declares its commands, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for(String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			commands.put(name, new Command());
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public Command getCommand(String name) { return commands.get(name); }

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public Player getPlayerExact(String name) { return players.get(name); }

	public CommandSender getConsoleSender() { return System.out::println; }

	public Player join(String name, String... permissions) {
		Player player = new Player(name, Set.of(permissions));
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	/** The first word picks the command, the rest are its arguments. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		// Lookup is by exact name only, unlike Bukkit, which also matches aliases and ignores
		// case.
		Command command = commands.get(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		}else {
			// The executor's boolean is dropped, so unlike Bukkit no usage text is sent on false,
			// and command permissions from plugin.yml are never checked.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			Player player = server.getPlayerExact(words[words[0].matches("quit|show") && words.length > 1 ? 1 : 0]);
			if(line.startsWith("/")) {
				server.dispatchCommand(server.getConsoleSender(), line.substring(1));
			}else if(words[0].equals("join") && words.length > 1) {
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			}else if(player == null || words.length < 2) {
				System.out.println("join NAME [PERMISSION...] | quit NAME | show NAME | NAME TEXT | /COMMAND");
			}else if(words[0].equals("quit")) {
				server.quit(player);
			}else if(words[0].equals("show")) {
				System.out.println(player);
			}else {
				player.chat(line.trim().substring(words[0].length()).trim());
			}
		}
	}
}
