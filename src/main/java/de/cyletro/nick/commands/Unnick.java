/*
 * Handles the unnick command: a player with the configured permission is refreshed back to the
 * real name that zTag reports, otherwise they get the no-permission message.
 */
package de.cyletro.nick.commands;

import de.cyletro.nick.utils.Config;
import de.pkmnplatin.ztag.zTag;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Unnick implements CommandExecutor {

	Config config = new Config();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (p.hasPermission(config.getString("Permissions.Unnick"))) {
			// Only the one-name form of refreshPlayer is called here, unlike the random path in
			// Nick.
			zTag.refreshPlayer(p, zTag.getRealName(p));
			p.sendMessage(config.getString("Messages.Unnicked"));
		} else {
			p.sendMessage(config.getString("Messages.No-Permissions"));
		}
		return false;
	}
}
