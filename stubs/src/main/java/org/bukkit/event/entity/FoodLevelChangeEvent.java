// Stand-in for the server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	private final Entity entity;

	/**
	 * The food level is dropped here; the server's event keeps it for getFoodLevel.
	 */
	public FoodLevelChangeEvent(Entity entity, int foodLevel) { this.entity = entity; }

	public Entity getEntity() { return entity; }
}
