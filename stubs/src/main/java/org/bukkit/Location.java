// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

public class Location {
	private double x, y, z;

	public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public Location add(double x, double y, double z) {
		this.x += x; this.y += y; this.z += z;
		return this;
	}

	public int getBlockY() { return (int) Math.floor(y); }

	public Location clone() { return new Location(x, y, z); }
}
