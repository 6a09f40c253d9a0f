// Stand-in for the server's API.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	/**
	 * The text before '(MC: ' is fixed here; the server puts its build name there.
	 */
	public static String getVersion() { return "git-stand-in (MC: " + server.version + ")"; }

	public static List<World> getWorlds() { return server.worlds; }

	public static Collection<Player> getOnlinePlayers() { return server.players; }

	public static void broadcastMessage(String message) {
		System.out.println(message);
		for (Player player : server.players) player.sendMessage(message);
	}
}
