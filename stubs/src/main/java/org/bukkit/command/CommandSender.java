package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's CommandSender, which Maven Central does not serve.
 */
public interface CommandSender {
	
	public void sendMessage (String message);
	
	public boolean hasPermission (String name);
}
