// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** A player joins at height 64 in SURVIVAL and has the given permissions alone. */
public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final Set<Player> hidden = new LinkedHashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location location = new Location(0, 64, 0);
	private int fireTicks;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() { return name; }

	/**
	 * Only the constructor's permissions count, unlike Bukkit, where operators and plugin.yml
	 * defaults also grant permissions.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	/**
	 * Prints to standard output instead of sending to a client, which is what the test captures.
	 */
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

	/** Nobody is hidden from himself. */
	public void hidePlayer(Player player) { if(player != this) hidden.add(player); }

	public void showPlayer(Player player) { hidden.remove(player); }

	public boolean canSee(Player player) { return !hidden.contains(player); }

	public PlayerInventory getInventory() { return inventory; }

	/** A line starting with / runs that command; other text goes to everyone online. */
	public void chat(String text) {
		if(text.startsWith("/")) {
			Bukkit.getServer().dispatchCommand(this, text.substring(1));
		}else {
			for(Player online : Bukkit.getOnlinePlayers()) {
				online.sendMessage("<" + name + "> " + text);
			}
		}
	}

	public int getFireTicks() { return fireTicks; }

	public void setFireTicks(int ticks) { fireTicks = ticks; }

	public Location getLocation() { return location.clone(); }

	public void teleport(Location location) { this.location = location.clone(); }

	public String toString() {
		return name + ": " + gameMode + ", height " + location.getBlockY() + ", fire " + fireTicks
				+ ", cannot see " + hidden.stream().map(Player::getName).toList() + ", inventory " + inventory;
	}
}
