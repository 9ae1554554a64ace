// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private int amount = 1;
	private short durability;
	private ItemMeta meta = new ItemMeta();
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private MaterialData data;

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public void setDurability(short durability) { this.durability = durability; }

	public ItemMeta getItemMeta() { return meta.clone(); }

	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

	/**
	 * Unlike Bukkit, which throws IllegalArgumentException for a level out of range or an item
	 * that cannot take the enchantment, this adds any level unchecked.
	 */
	public void addEnchantment(Enchantment enchantment, int level) { addUnsafeEnchantment(enchantment, level); }

	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

	public void removeEnchantment(Enchantment enchantment) { enchantments.remove(enchantment); }

	public Map<Enchantment, Integer> getEnchantments() { return new LinkedHashMap<>(enchantments); }

	public MaterialData getData() { return data; }

	public void setData(MaterialData data) { this.data = data; }

	public String toString() {
		return type + " x" + amount + " " + meta.getDisplayName() + " lore " + meta.getLore() + " " + enchantments;
	}
}
