// Stand-in for the server's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	private final Entity damager;

	/**
	 * No damage amount here, unlike the server's event, which also takes one.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause) {
		super(damagee, cause);
		this.damager = damager;
	}

	public Entity getDamager() { return damager; }
}
