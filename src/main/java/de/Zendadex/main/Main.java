/*
 * Plugin entry point: on enable it binds the trolling command to Trolling and registers the Events
 * listener. Its static lists hold the players in troll mode and in vanish, and both classes share
 * them.
 */
package de.Zendadex.main;

import de.Zendadex.commands.Trolling;
import de.Zendadex.listeners.Events;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static String pr = "§bTrolling §8» §7";
	
	public static ArrayList<Player> trollmode = new ArrayList<>();
	public static ArrayList<Player> vanish = new ArrayList<>();
	
	public void onEnable() {
		
		getCommand("trolling").setExecutor(new Trolling());
		
		Bukkit.getServer().getPluginManager().registerEvents(new Events(), this);
		
	}
	
	
}
