/*
 * Tests the plugin compiled into ../classes by enabling it through StandInServer with a fresh
 * command map, then typing lines as a player named Steve. Each test inspects the messages captured
 * in a byte buffer and the player's display name. The config file is deleted before each test, so
 * every test starts from the defaults that enabling writes. join enables the plugin again, so
 * edits saved to the file between calls take effect.
 */
package de.cyletro.nick;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Enables target/classes as the stand-in server enables a plugin jar, and types commands.
 */
public class NickTest {
	
	File file = new File("plugins/Nick/config.yml");
	ByteArrayOutputStream messages = new ByteArrayOutputStream();
	Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	StandInServer.StandInPlayer player;
	
	@BeforeEach
	void start () throws Exception {
		// Deleting the file makes the next enable write the defaults again instead of reusing an
		// earlier test's edits.
		file.delete();
		new File("plugins").mkdir();
		player = join("nick.own", "nick.own.random", "nick.unnick");
	}
	
	StandInServer.StandInPlayer join (String... permissions) throws Exception {
		// Clearing drops the executors of the previously enabled plugin instance before the new
		// one adds its own.
		commands.clear();
		StandInServer.enable(new File("../classes"), commands);
		// Autoflush is on, so each message reaches the buffer before type reads it.
		return new StandInServer.StandInPlayer("Steve", Arrays.asList(permissions), new PrintStream(messages, true, "UTF-8"));
	}
	
	String type (String line) throws Exception {
		// Resetting leaves only the output of this one command in the returned string.
		messages.reset();
		StandInServer.dispatch(commands, player, line);
		return messages.toString("UTF-8");
	}
	
	@Test
	void enableWritesDefaultsOnceAndUsesAnEditedFile () throws Exception {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Both switches default to true.
		assertTrue(cfg.getBoolean("Settings.NickRandom") && cfg.getBoolean("Settings.SkinRandom"));
		// The permission nodes and messages written here are the ones that the other tests meet.
		assertEquals(108, cfg.getStringList("Nicks").size());
		// Index 107 is the last of the 108 entries.
		assertEquals("NickName108", cfg.getStringList("Nicks").get(107));
		
		cfg.set("Nicks", Collections.singletonList("Herobrine"));
		cfg.save(file);
		player = join("nick.own.random");
		// With a one-entry list, the random draw can only pick Herobrine.
		assertEquals("§aYou are now playing as §eHerobrine\n", type("/nick"));
		assertEquals("Herobrine", player.getDisplayName());
		
		cfg.set("Settings.NickRandom", false);
		cfg.save(file);
		player = join("nick.own.random");
		// With NickRandom off, /nick without a name prints nothing and leaves the name unchanged.
		assertEquals("", type("/nick"));
		assertEquals("Steve", player.getDisplayName());
		// The edited one-entry list survives enabling again, so defaults are not written over an
		// existing file.
		assertEquals(1, YamlConfiguration.loadConfiguration(file).getStringList("Nicks").size());
	}
	
	@Test
	void nickDrawsAName () throws Exception {
		String message = type("/nick");
		// Three digits starting with 0 or 1 match names like NickName108; the second argument
		// shows the actual name if the match fails.
		assertTrue(player.getDisplayName().matches("NickName[01]\\d\\d"), player.getDisplayName());
		assertEquals("§aYou are now playing as §e" + player.getDisplayName() + "\n", message);
	}
	
	@Test
	void nickTakesTheGivenName () throws Exception {
		assertEquals("§aYou are now playing as §eAlex\n", type("/nick Alex"));
		assertEquals("Alex", player.getDisplayName());
	}
	
	@Test
	void unnickGivesTheRealNameBack () throws Exception {
		// The slash is optional, because dispatch strips only a leading one.
		type("nick Alex");
		assertEquals("§aYou are now unnicked!\n", type("/unnick"));
		assertEquals("Steve", player.getDisplayName());
	}
	
	@Test
	void eachCommandNeedsItsNode () throws Exception {
		// A player with no nodes at all must be refused every command.
		player = join();
		for (String line : new String[] { "/nick", "/nick Alex", "/unnick" }) {
			assertEquals("§cYou dont have permissions for this command!\n", type(line));
			assertEquals("Steve", player.getDisplayName());
		}
	}
}
