// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory;

import java.util.*;

/** The items in the order they were added. */
public class PlayerInventory extends ArrayList<ItemStack> {
	public void addItem(ItemStack... items) { Collections.addAll(this, items); }
}
