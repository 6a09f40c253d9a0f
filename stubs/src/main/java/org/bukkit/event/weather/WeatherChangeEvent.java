// Stand-in for the server's API.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
	private final World world;

	/**
	 * toStorm is dropped; the server's event returns it from toWeatherState.
	 */
	public WeatherChangeEvent(World world, boolean toStorm) { this.world = world; }

	public World getWorld() { return world; }
}
