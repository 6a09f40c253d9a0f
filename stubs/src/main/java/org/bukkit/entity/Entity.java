// Stand-in for the server's API.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
	private final EntityType type;
	World world;

	/**
	 * Built from a type and world alone; server entities also have a location.
	 */
	public Entity(EntityType type, World world) {
		this.type = type;
		this.world = world;
	}

	public EntityType getType() { return type; }

	public World getWorld() { return world; }
}
