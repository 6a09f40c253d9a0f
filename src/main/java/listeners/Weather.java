package listeners;

import java.util.ArrayList;

import main.Gamerules_Main;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Weather implements Listener {
	// List of worlds
	private static ArrayList<World> weatherWorld = new ArrayList<World>();
	
	@EventHandler
	public void weatherControl(WeatherChangeEvent e) {
		if(weatherWorld.contains(e.getWorld())){
			e.setCancelled(true);
		}
	}
	
	public static void weatherChange(){
		// Empties the lock list, so worlds that a reloaded config no longer lists are unlocked and
		// the plugin's own setStorm calls below are not cancelled by weatherControl. Each world is
		// locked again after its weather is set.
		weatherWorld.clear();
		
		for(World world : Bukkit.getWorlds()){
			for(String entry : Gamerules_Main.getPluginInstance().getConfig().getStringList("WeatherWorlds")){
				if(entry.toLowerCase().startsWith("all:") || entry.toLowerCase().startsWith(world.getName().toLowerCase() + ":")){
					// Gets the weather text after the `:`
					String weather = entry.substring(entry.indexOf(":")+ 1);
					
					// If setting the weather to 'Clear'.
					if(weather.equalsIgnoreCase("clear")){
						if(world.hasStorm()){
							world.setStorm(false);
						}
						if(world.isThundering()){
							world.setThundering(false);
						}
					}
					
					// If setting the weather to 'Storm'.
					if(weather.equalsIgnoreCase("storm")){
						if(!world.hasStorm()){
							world.setStorm(true);
						}
						
						if(!world.isThundering()){
							world.setThundering(true);
						}
					}
					
					weatherWorld.add(world); 
					// The first matching entry wins, so an earlier "all:" entry overrides later
					// per-world ones. Values other than clear or storm still lock the current
					// weather.
					break;
				} 
			}
		}
	}
}
