/*
 * Handles the /trolling command for players with the Trolling.Troller permission, branching first
 * on the number of arguments and then on the first argument. The toggle subcommand adds or removes
 * the sender from the shared Main.trollmode list. The other subcommands check that list first and
 * only act for players in it. The vanish subcommand also updates Main.vanish, which the join
 * listener reads to hide vanished players from people who join later. Unknown subcommands make the
 * player run /trolling with no arguments, which prints the usage list.
 */
package de.Zendadex.commands;

import de.Zendadex.main.Main;
import de.Zendadex.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Trolling implements CommandExecutor {

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		// Only a Player can be put in troll mode or given items, so other senders get an error;
		// returning true stops Bukkit from printing the command's usage text.
		if(!(cs instanceof Player)) {
			cs.sendMessage(Main.pr+"§cDiesen Befehl können nur Spieler nutzen!");
			return true;
		}
		Player p = (Player) cs;
		
		// Senders without the permission fall through to the final return and get no message at
		// all.
		if(p.hasPermission("Trolling.Troller")) {
		
		// This usage list is also what the p.chat("/trolling") fallbacks below end up showing.
		if(args.length == 0) {
			p.sendMessage(Main.pr+"/trolling §3toggle");
			p.sendMessage(Main.pr+"/trolling §3gm");
			p.sendMessage(Main.pr+"/trolling §3vanish");
			p.sendMessage(Main.pr+"/trolling §3pvp");
			p.sendMessage(Main.pr+"/trolling §3burn §9<Spieler>");
			p.sendMessage(Main.pr+"/trolling §3up §9<Spieler> §b<Blöcke>");
		}else if (args.length == 1) {
			if(args[0].equalsIgnoreCase("toggle")) {
				// A player is added only when absent, so toggling never puts the same player in
				// the list twice.
				if(!Main.trollmode.contains(p)) {
					Main.trollmode.add(p);
					p.sendMessage(Main.pr+"Der Trollmodus ist nun §aaktiviert§7!");
				}else {
					Main.trollmode.remove(p);
					p.sendMessage(Main.pr+"Der Trollmodus ist nun §cdeaktiviert§7!");
				}
			}else if(args[0].equalsIgnoreCase("gm")) {
				if(Main.trollmode.contains(p)) {
					if(p.getGameMode() != GameMode.CREATIVE) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(Main.pr+"Du bist nun im §aKreativ §7Modus.");
					}else {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(Main.pr+"Du bist nun im §aÜberlebens §7Modus.");
					}
				}else {
					p.sendMessage(Main.pr+"§cDu bist nicht im §4Trollmodus§c!");
				}
			}else if(args[0].equalsIgnoreCase("vanish")) {
				if(Main.trollmode.contains(p)) {
					// This loop only hides the player from people online now; players joining
					// later are hidden by the join listener, which checks Main.vanish.
					if(!Main.vanish.contains(p)) {
						Main.vanish.add(p);
						p.sendMessage(Main.pr+"Vanish ist nun §aaktiviert§7!");
						for(Player online : Bukkit.getOnlinePlayers()) {
							// Players holding Trolling.seeVanish keep seeing the vanished player.
							if(!online.hasPermission("Trolling.seeVanish")) {
								online.hidePlayer(p);
							}
						}
					}else {
						Main.vanish.remove(p);
						p.sendMessage(Main.pr+"Vanish ist nun §cdeaktiviert§7!");
						for(Player online : Bukkit.getOnlinePlayers()) {
							if(!online.canSee(p)) {
								online.showPlayer(p);
							}
						}
					}
				}else {
					p.sendMessage(Main.pr+"§cDu bist nicht im §4Trollmodus§c!");
				}
			}else if(args[0].equalsIgnoreCase("pvp")) {
				if(Main.trollmode.contains(p)) {
					// Level 100 is above the normal enchantment limits, which is why
					// ItemBuilder.enchantment(e, level) uses addUnsafeEnchantment.
					ItemStack sword = new ItemBuilder(Material.DIAMOND_SWORD)
							.name("§4§lOberficker Schwert")
							.enchantment(Enchantment.DAMAGE_ALL, 100)
							.build();
					ItemStack bow = new ItemBuilder(Material.BOW)
							.name("§4§lOberficker Bogen")
							.enchantment(Enchantment.ARROW_DAMAGE, 100)
							.build();
					ItemStack arrow = new ItemBuilder(Material.ARROW)
							.name("§4§lPfeil")
							.build();
					
					// The inventory is cleared before the kit is added, so the kit replaces
					// everything the player carried.
					p.getInventory().clear();
					p.getInventory().addItem(sword, bow, arrow);
					
					p.sendMessage(Main.pr+"(Unfaires) §aPvP Kit erhalten.");
				}else {
					p.sendMessage(Main.pr+"§cDu bist nicht im §4Trollmodus§c!");
				}
			}else {
				if(Main.trollmode.contains(p)) {
					// Chat text starting with a slash runs as a command, so an unknown subcommand
					// shows the usage list.
					p.chat("/trolling");
				}else {
					p.sendMessage(Main.pr+"§cDu bist nicht im §4Trollmodus§c!");
				}
			}
		}else if (args.length == 2){
			// With two arguments the troll-mode check comes before the subcommand match, so a
			// player not in troll mode gets the troll-mode error even for an unknown subcommand.
			if(Main.trollmode.contains(p)) {
				if(args[0].equalsIgnoreCase("burn")) {
					Player t = Bukkit.getPlayerExact(args[1]);
					
					if(t != null) {
						// Fire ticks are game ticks at 20 per second, so 100 ticks gives the 5
						// seconds stated in the message.
						t.setFireTicks(100);
						p.sendMessage(Main.pr+"§a"+t.getName()+" §cbrennt §7nun für §c5 §7Sekunden.");
					}else {
						p.sendMessage(Main.pr+"§cDieser Spieler ist nicht Online!");
					}
					
				}else {
					p.chat("/trolling");
				}
			}else {
				p.sendMessage(Main.pr+"§cDu bist nicht im §4Trollmodus§c!");
			}
		}else if(args.length == 3) {
			if(Main.trollmode.contains(p)) {
				if(args[0].equalsIgnoreCase("up")) {
					try {
						// The number is parsed before the player lookup, so a non-numeric height
						// reports the number error even when the player is offline; a negative
						// value moves the player down.
						int blocks = Integer.valueOf(args[2]);
						Player t = Bukkit.getPlayerExact(args[1]);
						
						if(t != null) {
							// Only Y changes. For example, a player at y 64 with "up Name 10" is
							// teleported to y 74.
							t.teleport(t.getLocation().add(0, blocks, 0));
							// The location is read again after the teleport, so the message shows
							// the new block height.
							p.sendMessage(Main.pr+"§a"+t.getName()+" §7erkundet die Welt nun auf Höhe §a"+t.getLocation().getBlockY()+"§7.");
						}else {
							p.sendMessage(Main.pr+"§cDieser Spieler ist nicht Online!");
						}
					}catch (NumberFormatException e) {
						p.sendMessage("§c<Blöcke> §7muss eine §cZahl §7sein!");
					}
				}else {
					p.chat("/trolling");
				}
			}else {
				p.sendMessage(Main.pr+"§cDu bist nicht im §4Trollmodus§c!");
			}
		}
			
		}
	
		// The method returns true on every path, so Bukkit never shows the usage text from
		// plugin.yml.
		return true;
	}
	
}
