/*
 * Manages the plugin's YAML file under plugins/Nick and the list of random nicknames. Each
 * instance reads the file once when it is constructed, so an instance only sees a file that
 * existed at that moment or values it set itself. The name list is static, so the list loaded by
 * create on one instance is what getRandomName uses on every instance. Message lookups turn '&'
 * into the section sign so colour codes in the file take effect.
 */
package de.cyletro.nick.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	File folder = new File("plugins//Nick");
	File file = new File("plugins//Nick//config.yml");
	
	/**
	 * If the file is absent at construction, this holds no keys until create sets them on this
	 * same instance.
	 */
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Shared by all instances; it starts empty, so getRandomName fails until create has run.
	 */
	private static List<String> nicks = new ArrayList<String>();
	
	private boolean exists () {
		if (file.exists()) {
			return true;
		} else {
			return false;
		}
	}
	
	public void create () {
		nicks.add("NickName001");nicks.add("NickName002");nicks.add("NickName003");nicks.add("NickName004");nicks.add("NickName005");nicks.add("NickName006");
		nicks.add("NickName007");nicks.add("NickName008");nicks.add("NickName009");nicks.add("NickName010");nicks.add("NickName011");nicks.add("NickName012");
		nicks.add("NickName013");nicks.add("NickName014");nicks.add("NickName015");nicks.add("NickName016");nicks.add("NickName017");nicks.add("NickName018");
		nicks.add("NickName019");nicks.add("NickName020");nicks.add("NickName021");nicks.add("NickName022");
		nicks.add("NickName023");nicks.add("NickName024");nicks.add("NickName025");nicks.add("NickName026");nicks.add("NickName027");nicks.add("NickName028");
		nicks.add("NickName029");nicks.add("NickName030");nicks.add("NickName031");nicks.add("NickName032");nicks.add("NickName033");nicks.add("NickName034");
		nicks.add("NickName035");nicks.add("NickName036");nicks.add("NickName037");nicks.add("NickName038");nicks.add("NickName039");nicks.add("NickName040");
		nicks.add("NickName041");nicks.add("NickName042");nicks.add("NickName043");nicks.add("NickName044");nicks.add("NickName045");nicks.add("NickName046");
		nicks.add("NickName047");nicks.add("NickName048");nicks.add("NickName049");nicks.add("NickName050");nicks.add("NickName051");
		nicks.add("NickName052");nicks.add("NickName053");nicks.add("NickName054");nicks.add("NickName055");nicks.add("NickName056");
		nicks.add("NickName057");nicks.add("NickName058");nicks.add("NickName059");nicks.add("NickName060");nicks.add("NickName061");
		nicks.add("NickName062");nicks.add("NickName063");nicks.add("NickName064");nicks.add("NickName065");nicks.add("NickName066");
		nicks.add("NickName067");nicks.add("NickName068");nicks.add("NickName069");nicks.add("NickName070");nicks.add("NickName071");
		nicks.add("NickName072");nicks.add("NickName073");nicks.add("NickName074");nicks.add("NickName075");nicks.add("NickName076");
		nicks.add("NickName077");nicks.add("NickName078");nicks.add("NickName079");nicks.add("NickName080");nicks.add("NickName081");
		nicks.add("NickName082");nicks.add("NickName083");nicks.add("NickName084");nicks.add("NickName085");nicks.add("NickName086");
		nicks.add("NickName087");nicks.add("NickName088");nicks.add("NickName089");nicks.add("NickName090");nicks.add("NickName091");
		nicks.add("NickName092");nicks.add("NickName093");nicks.add("NickName094");nicks.add("NickName095");nicks.add("NickName096");
		nicks.add("NickName097");nicks.add("NickName098");nicks.add("NickName099");nicks.add("NickName100");nicks.add("NickName101");
		nicks.add("NickName102");nicks.add("NickName103");nicks.add("NickName104");nicks.add("NickName105");nicks.add("NickName106");
		nicks.add("NickName107");nicks.add("NickName108");
		if (!exists()) {
			// Creates only the last directory, not missing parents.
			folder.mkdir();
			try {
				// If this throws, none of the defaults below are set, so the list read at the end
				// comes out empty.
				file.createNewFile();
				cfg.set("Settings.NickRandom", true);
				cfg.set("Settings.SkinRandom", true);
				cfg.set("Permissions.Nick-Choose-Name", "nick.own");
				cfg.set("Permissions.Nick-Random-Name", "nick.own.random");
				cfg.set("Permissions.Unnick", "nick.unnick");
				cfg.set("Messages.No-Permissions", "&cYou dont have permissions for this command!");
				cfg.set("Messages.Nicked", "&aYou are now playing as &e%nick%");
				cfg.set("Messages.Unnicked", "&aYou are now unnicked!");
				cfg.set("Nicks", nicks);
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A new file yields the defaults set above; an existing file yields its own Nicks list, or
		// an empty list if that key is missing.
		nicks = cfg.getStringList("Nicks");
	}
	
	public String getRandomName () {
		Random rand = new Random();
		// nextInt(size) gives an index from 0 to size - 1, so with 108 names it picks 0..107; an
		// empty list makes nextInt throw IllegalArgumentException.
		return nicks.get(rand.nextInt(nicks.size()));
	}
	
	public String getString (String path, String nick) {
		// For example "&aYou are now playing as &e%nick%" with nick "Steve" becomes "§aYou are now
		// playing as §eSteve"; a missing path makes getString return null and this line throw.
		return cfg.getString(path).replaceAll("&", "\u00a7").replace("%nick%", nick);
	}
	
	public String getString (String path) {
		return cfg.getString(path).replaceAll("&", "\u00a7");
	}
	
	public boolean getBoolean (String path) {
		// A missing path reads as false, which turns the random-nick feature off.
		return cfg.getBoolean(path);
	}
}
