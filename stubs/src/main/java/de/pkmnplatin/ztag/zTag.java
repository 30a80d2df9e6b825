package de.pkmnplatin.ztag;

import org.bukkit.entity.Player;

/**
 * Stand-in for the zTag plugin, which Maven Central does not serve. It sets the display name to the
 * tag; a skin needs the game client, so it prints which tag and skin the player now shows.
 */
public class zTag {
	
	public static void refreshPlayer (Player player, String tag, String skin) {
		player.setDisplayName(tag);
		System.out.println("[zTag] " + player.getName() + " now shows the tag " + tag + " and the skin of " + skin);
	}
	
	public static void refreshPlayer (Player player, String name) {
		refreshPlayer(player, name, name);
	}
	
	public static String getRealName (Player player) {
		return player.getName();
	}
}
