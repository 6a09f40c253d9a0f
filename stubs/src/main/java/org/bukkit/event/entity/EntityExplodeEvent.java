// Stand-in for the server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {
	private final Entity entity;

	/**
	 * Built from the entity alone; the server's event also carries location, blocks and yield.
	 */
	public EntityExplodeEvent(Entity entity) { this.entity = entity; }

	public Entity getEntity() { return entity; }

	public EntityType getEntityType() { return entity.getType(); }
}
