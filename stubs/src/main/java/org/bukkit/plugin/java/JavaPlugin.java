// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

/** The server creates the class named by main in plugin.yml and calls onEnable. */
public abstract class JavaPlugin {
	public void onEnable() {}

	public Command getCommand(String name) { return Bukkit.getServer().getCommand(name); }
}
