// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.command;

/** A command declared in plugin.yml; chat lines starting with its name go to its executor. */
public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public CommandExecutor getExecutor() { return executor; }
}
