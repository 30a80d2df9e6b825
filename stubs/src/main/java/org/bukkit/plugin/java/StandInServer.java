package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, which is not served here. Started in a server folder, it enables
 * each plugin jar in plugins/, lets one player join with the name and permission nodes given on the
 * command line, and runs each line typed on standard input as that player's command.
 */
public class StandInServer {
	
	public static class StandInPlayer implements Player {
		
		final String name;
		final List<String> permissions;
		final PrintStream out;
		String displayName;
		
		public StandInPlayer (String name, List<String> permissions, PrintStream out) {
			this.name = name;
			this.permissions = permissions;
			this.out = out;
			this.displayName = name;
		}
		
		public String getName () {
			return name;
		}
		
		public String getDisplayName () {
			return displayName;
		}
		
		public void setDisplayName (String name) {
			displayName = name;
		}
		
		public boolean hasPermission (String name) {
			// Only exact nodes count, but Bukkit also applies operators, child nodes and
			// plugin.yml defaults.
			return permissions.contains(name);
		}
		
		public void sendMessage (String message) {
			out.println(message);
		}
	}
	
	/**
	 * Loads a plugin jar or folder through a class loader of its own, gives its main class the
	 * commands that plugin.yml names, and enables it.
	 */
	@SuppressWarnings("unchecked")
	public static void enable (File jar, Map<String, PluginCommand> commands) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			plugin.commands.put(name, new PluginCommand());
		}
		plugin.onEnable();
		commands.putAll(plugin.commands);
	}
	
	// The first word, with or without its slash, picks the command; the rest are its arguments.
	public static void dispatch (Map<String, PluginCommand> commands, Player player, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command != null) {
			// The result is dropped, so returning false shows no usage line as Bukkit would.
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	
	public static void main (String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File folder = new File("plugins");
		folder.mkdir();
		Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			enable(jar, commands);
		}
		Player player = new StandInPlayer(args[0], Arrays.asList(args).subList(1, args.length), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			dispatch(commands, player, line);
		}
	}
}
