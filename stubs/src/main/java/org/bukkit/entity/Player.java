// Stand-in for the server's API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class Player extends Entity implements CommandSender {
	private final String name;
	private double health = 20;
	private int foodLevel = 20;

	public Player(String name, World world) {
		super(EntityType.PLAYER, world);
		this.name = name;
	}

	public double getHealth() { return health; }

	public void setHealth(double health) { this.health = health; }

	public int getFoodLevel() { return foodLevel; }

	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public void teleport(World to) {
		World from = world;
		world = to;
		// Fires even for the same world, unlike the server, which fires it only on a change of
		// world.
		Bukkit.getServer().getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
	}
}
