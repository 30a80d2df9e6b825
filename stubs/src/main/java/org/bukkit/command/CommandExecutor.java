package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's CommandExecutor, which Maven Central does not serve.
 */
public interface CommandExecutor {
	
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args);
}
