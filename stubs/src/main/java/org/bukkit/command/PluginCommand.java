package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's PluginCommand, which Maven Central does not serve: a command that
 * plugin.yml names, run by the executor that the plugin sets.
 */
public class PluginCommand extends Command {
	
	private CommandExecutor executor;
	
	public void setExecutor (CommandExecutor executor) {
		this.executor = executor;
	}
	
	/**
	 * Unlike Bukkit, this runs the executor without testing the command's permission.
	 */
	public boolean execute (CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
