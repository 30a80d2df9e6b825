package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

/**
 * Stand-in for the Bukkit API's JavaPlugin, which Maven Central does not serve. StandInServer
 * fills the commands that plugin.yml names before it calls onEnable.
 */
public abstract class JavaPlugin {
	
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	
	public void onEnable () {
	}
	
	public PluginCommand getCommand (String name) {
		return commands.get(name);
	}
}
