/*
 * Handles the nick command for players: with no argument it applies a random name from the
 * config's list, and with one argument it applies that argument, each gated by a permission read
 * from the config.
 */
package de.cyletro.nick.commands;

import de.cyletro.nick.utils.Config;
import de.pkmnplatin.ztag.zTag;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nick implements CommandExecutor {

	Config config = new Config();
	
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			// Console and other non-player senders get no effect and no message.
			return false;
		}
		Player p = (Player) sender;
		if (args.length == 0) {
			if (p.hasPermission(config.getString("Permissions.Nick-Random-Name"))) {
				// When NickRandom is false, nothing is applied and no message is sent, even though
				// the permission check passed.
				if (config.getBoolean("Settings.NickRandom")) {
					if (config.getBoolean("Settings.SkinRandom")) {
						// Two separate draws, so the two values can differ; with 108 names they
						// match about once in 108 calls.
						zTag.refreshPlayer(p, config.getRandomName(), config.getRandomName());
						// The display name is read after the refresh so that it fills %nick% in
						// the message.
						p.sendMessage(config.getString("Messages.Nicked", p.getDisplayName()));
					} else {
						// Drawn once and passed twice, so both values are the same name.
						String name = config.getRandomName();
						zTag.refreshPlayer(p, name, name);
						p.sendMessage(config.getString("Messages.Nicked", p.getDisplayName()));
					}
				}
			} else {
				p.sendMessage(config.getString("Messages.No-Permissions"));
			}
		} else if (args.length == 1) {
			// Any text is accepted as the name; calls with two or more arguments fall through and
			// do nothing.
			if (p.hasPermission(config.getString("Permissions.Nick-Choose-Name"))) {
				zTag.refreshPlayer(p, args[0]);
				p.sendMessage(config.getString("Messages.Nicked", p.getDisplayName()));
			} else {
				p.sendMessage(config.getString("Messages.No-Permissions"));
			}
		}
		
		return false;
	}
}
