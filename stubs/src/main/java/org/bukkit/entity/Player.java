package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Player, which Maven Central does not serve.
 */
public interface Player extends CommandSender {
	
	public String getName ();
	
	public String getDisplayName ();
	
	public void setDisplayName (String name);
}
