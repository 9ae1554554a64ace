package de.Zendadex.listeners;

import de.Zendadex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {

	/**
	 * Hides all vanished players from a joining player without the seeVanish permission
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		if(!p.hasPermission("Trolling.seeVanish")) {
			// A joining player without seeVanish must hide from everyone already vanished, because
			// the vanish command only hid from players online at that time.
			for(Player online : Bukkit.getOnlinePlayers()) {
				if(Main.vanish.contains(online)) {
					p.hidePlayer(online);
				}
			}
		}
		
		
	}
	
	/**
	 * Removes the quitting player from Trollingmode and Vanish
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		// Dropping the Player on quit means a rejoin starts outside troll mode and vanish.
		if(Main.trollmode.contains(p)) {
			Main.trollmode.remove(p);
		}
		if(Main.vanish.contains(p)) {
			Main.vanish.remove(p);
		}
		
	}
	
	
}
