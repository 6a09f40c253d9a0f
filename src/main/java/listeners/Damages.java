/*
 * Cancels chosen kinds of player damage, player-on-player hits and primed TNT explosions in worlds
 * named in config lists. Each handler reads its list again on every event, so a reloaded config
 * takes effect at once. A world matches when its name equals an entry ignoring case, or when any
 * entry is "all".
 */
package listeners;

import main.Gamerules_Helpers;
import main.Gamerules_Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;

public class Damages implements Listener {
	// Plugin instance
	private Gamerules_Main plugin = Gamerules_Main.getPluginInstance();
	
	/**
	 * Only players are covered here; other entities still take fall, fire and drowning damage. The
	 * three checks are separate, so one world can be in several lists.
	 */
	@EventHandler
	public void damages(EntityDamageEvent e) {
		Entity entity = e.getEntity();
		
		if(entity instanceof Player) {
			if(Gamerules_Helpers.ListContainsString(plugin.getConfig().getStringList("NoFallDamageWorlds"), entity.getWorld().getName())){
				// Disable fall damage
				if(e.getCause().equals(DamageCause.FALL)) {
					e.setCancelled(true);
				}
			}
			// Both FIRE and FIRE_TICK are matched, so direct fire damage and burning damage are
			// cancelled together.
			if(Gamerules_Helpers.ListContainsString(plugin.getConfig().getStringList("NoFireDamageWorlds"), entity.getWorld().getName())){
				// Disable fire damage
				if(e.getCause().equals(DamageCause.FIRE) || e.getCause().equals(DamageCause.FIRE_TICK)) {
					e.setCancelled(true);
				}
				
			}
			if(Gamerules_Helpers.ListContainsString(plugin.getConfig().getStringList("NoDrowningDamageWorlds"), entity.getWorld().getName())){
				// Disable drowning damage
				if(e.getCause().equals(DamageCause.DROWNING) ) {
					e.setCancelled(true);
				}
				
			}
		}
	}
	
	@EventHandler
	public void onPvP(EntityDamageByEntityEvent e){
		// If the entity being damaged is a player, and the player doing the damaging is a player
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player){
			// The world checked is the victim's. Hits whose damager entity is not itself a Player
			// are left alone.
			if(Gamerules_Helpers.ListContainsString(plugin.getConfig().getStringList("NoPvPWorlds"), e.getEntity().getWorld().getName())){
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onTNTBoom(EntityExplodeEvent e) {
		// Both conditions must hold, so explosions of any other entity type are never cancelled.
		if(Gamerules_Helpers.ListContainsString(plugin.getConfig().getStringList("NoTntExplodeWorlds"), e.getEntity().getWorld().getName()) && e.getEntityType().equals(EntityType.PRIMED_TNT)) 
			e.setCancelled(true);
	}
}
