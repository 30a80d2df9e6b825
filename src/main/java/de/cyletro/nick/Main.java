/*
 * Enabling first writes the default config if needed and loads the shared name list, then binds
 * both commands; this order matters because each executor reads the file when it is built.
 */
package de.cyletro.nick;

import de.cyletro.nick.commands.Nick;
import de.cyletro.nick.commands.Unnick;
import de.cyletro.nick.utils.Config;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	Config config = new Config();
	
	public void onEnable () {
		this.init();
		this.register();
		super.onEnable();
	}
	
	private void init () {
		this.config.create();
	}
	
	private void register () {
		this.getCommand("nick").setExecutor(new Nick());
		this.getCommand("unnick").setExecutor(new Unnick());
	}
}
