// Stand-in for the server's API.
package org.bukkit.event.player;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerChangedWorldEvent extends Event {
	private final Player player;

	/**
	 * from is dropped here; the server's event returns it from getFrom.
	 */
	public PlayerChangedWorldEvent(Player player, World from) { this.player = player; }

	public Player getPlayer() { return player; }
}
