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
		// Unlocks worlds that a reloaded config no longer lists
		weatherWorld.clear();
		
		for(World world : Bukkit.getWorlds()){
			for(String worldList : Gamerules_Main.getPluginInstance().getConfig().getStringList("WeatherWorlds")){
				if(worldList.toLowerCase().startsWith("all:".toLowerCase()) || worldList.toLowerCase().startsWith(world.getName().toLowerCase() + ":")){
					// The world is dropped from the lock list before its weather is changed, so
					// the plugin's own setStorm call is not cancelled by weatherControl. It is
					// re-added afterwards.
					weatherWorld.remove(world);
					
					// Gets the weather text after the `:`
					String weather = (worldList.substring(worldList.indexOf(":")+ 1));
					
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
