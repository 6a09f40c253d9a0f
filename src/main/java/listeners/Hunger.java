/*
 * Keeps players fed in worlds named by the NoHungerWorlds list. Food changes there are blocked, a
 * player entering such a world gets food level 30, and feedPlayers applies the same top-up to
 * everyone online when the config is applied. Worlds match by name ignoring case, or through an
 * "all" entry.
 */
package listeners;

import main.Gamerules_Helpers;
import main.Gamerules_Main;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class Hunger implements Listener  {
	// Plugin instance
	private Gamerules_Main plugin = Gamerules_Main.getPluginInstance();
	
	@EventHandler
	public void onHunger(FoodLevelChangeEvent e){
		if(e.getEntity() instanceof Player) {
			Player player = (Player)e.getEntity();
	
			// Cancelling also needs health of at least 20, so a player below that in a listed
			// world still has food level changes applied.
			if(Gamerules_Helpers.ListContainsString(plugin.getConfig().getStringList("NoHungerWorlds"), e.getEntity().getWorld().getName()) && player.getHealth() >= 20)
                e.setCancelled(true);
		}
    }
	
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		Player player = e.getPlayer();
		
		if(Gamerules_Helpers.ListContainsString(plugin.getConfig().getStringList("NoHungerWorlds"), player.getWorld().getName()))
			player.setFoodLevel(30);
	}
	
	/**
	 * Example: with the list ["world"], a player in "World" is fed because names are compared
	 * ignoring case, and a player in "nether" is not. An "all" entry feeds every player and skips
	 * the world loop.
	 */
	public static void feedPlayers() {
		for(Player player : Bukkit.getOnlinePlayers()) {
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoHungerWorlds"), "all"))
				player.setFoodLevel(30);
			else {
				for(World world : Bukkit.getWorlds()) {
					if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoHungerWorlds"), world.getName())) {
						if (player.getWorld().getName().equalsIgnoreCase(world.getName())) 
							player.setFoodLevel(30);
					}
				}
			}
		}
	}
}
