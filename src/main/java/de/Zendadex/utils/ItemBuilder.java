/*
 * Wraps one ItemStack and changes it in place through chained calls that each return the builder.
 * The name and lore methods read the item's meta, change it and write it back with setItemMeta.
 * build returns the same stack that was edited.
 */
package de.Zendadex.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

@SuppressWarnings("deprecation")
public class ItemBuilder {

	private final ItemStack ITEM_STACK;
	
	/**
	 * The passed stack itself is kept, so builder calls also change the caller's item.
	 */
	public ItemBuilder(ItemStack itemStack) {
		this.ITEM_STACK = itemStack;
	}
	
	public ItemBuilder(Material material) {
		this.ITEM_STACK = new ItemStack(material);
	}
	
	public ItemBuilder name(String name) {
		ItemMeta meta = this.ITEM_STACK.getItemMeta();
		meta.setDisplayName(name);
		this.ITEM_STACK.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder amount(int amount) {
		this.ITEM_STACK.setAmount(amount);
		return this;
	}
	
	/**
	 * Replaces any existing lore; appendLore keeps what is there.
	 */
	public ItemBuilder lore(String... lore) {
		ItemMeta meta = this.ITEM_STACK.getItemMeta();
		List<String> loreList = new ArrayList<String>();
		
		Collections.addAll(loreList, lore);
		
		meta.setLore(loreList);
		this.ITEM_STACK.setItemMeta(meta);
		
		return this;
	}
	
	public ItemBuilder lore(List<String> lore) {
		ItemMeta meta = this.ITEM_STACK.getItemMeta();
		meta.setLore(lore);
		this.ITEM_STACK.setItemMeta(meta);
		return this;
	}
	
	public ItemBuilder appendLore(String... lore) {
		ItemMeta meta = this.ITEM_STACK.getItemMeta();
		List<String> loreList = meta.getLore();
		// An item without lore gives null here, so a new list is started.
		if(loreList == null) {
			loreList = new ArrayList<String>();
		}
		Collections.addAll(loreList, lore);
		
		meta.setLore(loreList);
		this.ITEM_STACK.setItemMeta(meta);
		
		return this;
	}
	
	public ItemBuilder appendLore(List<String> lore) {
		ItemMeta meta = this.ITEM_STACK.getItemMeta();
		List<String> loreList = meta.getLore();
		if(loreList == null) {
			loreList = new ArrayList<>();
		}
		for(String string : lore) {
			loreList.add(string);
		}
		meta.setLore(loreList);
		this.ITEM_STACK.setItemMeta(meta);
		return this;
	}
	
	/**
	 * The value is cast to short, so 70000 wraps to 4464.
	 */
	public ItemBuilder durability(int durability) {
		this.ITEM_STACK.setDurability((short) durability);
		return this;
	}
	
	/**
	 * Uses level 1 through addEnchantment, which rejects an enchantment that does not fit the
	 * item.
	 */
	public ItemBuilder enchantment(Enchantment enchantment) {
		this.ITEM_STACK.addEnchantment(enchantment, 1);
		return this;
	}
	
	/**
	 * addUnsafeEnchantment skips the level and item-type checks, which lets Trolling apply level
	 * 100.
	 */
	public ItemBuilder enchantment(Enchantment enchantment, int level) {
		this.ITEM_STACK.addUnsafeEnchantment(enchantment, level);
		return this;
	}
	
	public ItemBuilder removeEnchantment(Enchantment enchantment) {
		this.ITEM_STACK.removeEnchantment(enchantment);
		return this;
	}
	
	public ItemBuilder removeAllEnchantments() {
		this.ITEM_STACK.getEnchantments().keySet().forEach(enchantment -> ITEM_STACK.removeEnchantment(enchantment));
		return this;
	}
	
	public ItemBuilder meta(int meta) {
		MaterialData data = new MaterialData(ITEM_STACK.getType(), (byte) meta);
		this.ITEM_STACK.setData(data);
		return this;
	}
	
	/**
	 * Returns the wrapped stack itself, so later builder calls still change an item already handed
	 * out.
	 */
	public ItemStack build() {
		return this.ITEM_STACK;
	}
	
	

}
