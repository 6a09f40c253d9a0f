// Stand-in for the server's API.
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.event.weather.WeatherChangeEvent;

public class World {
	private final String name;
	/**
	 * Rules start empty, so an unset rule reads null, where a server world starts each rule at its
	 * default.
	 */
	private final Map<String, String> gameRules = new TreeMap<>();
	private long time;
	private boolean storm;
	private boolean thundering;

	World(String name) { this.name = name; }

	public String getName() { return name; }

	public void setGameRuleValue(String rule, String value) { gameRules.put(rule, value); }

	public String getGameRuleValue(String rule) { return gameRules.get(rule); }

	public long getTime() { return time; }

	public void setTime(long time) { this.time = time; }

	public boolean hasStorm() { return storm; }

	// As on the server, a cancelled WeatherChangeEvent leaves the weather as it is
	public void setStorm(boolean storm) {
		if (!Bukkit.getServer().getPluginManager().callEvent(new WeatherChangeEvent(this, storm)).isCancelled()) this.storm = storm;
	}

	public boolean isThundering() { return thundering; }

	public void setThundering(boolean thundering) { this.thundering = thundering; }

	public String toString() { return name + " " + gameRules + " time=" + time + " storm=" + storm + " thunder=" + thundering; }
}
