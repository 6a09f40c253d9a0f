package main;

import commands.Gr_Commands;

import listeners.Damages;
import listeners.Hunger;
import listeners.Weather;

import org.bukkit.plugin.java.JavaPlugin;

public class Gamerules_Main extends JavaPlugin {
	// Plugin main class
	private static Gamerules_Main pluginInstance;
	public static Gamerules_Main getPluginInstance() { return pluginInstance; }
	
	public void onDisable() { }
	
	@SuppressWarnings("deprecation")
	public void onEnable(){
		// This must run before the listeners are built, because Damages and Hunger read this
		// instance in their field initialisers and would otherwise hold null.
		pluginInstance = this;
		
		// Event listeners
		this.getServer().getPluginManager().registerEvents(new Damages(), this);
		this.getServer().getPluginManager().registerEvents(new Hunger(), this);
		this.getServer().getPluginManager().registerEvents(new Weather(), this);
		
		// Commands
		this.getCommand("gr").setExecutor(new Gr_Commands());
		
		// Loads configuration
		loadConfig();
		applyConfig();
	}
	
	/**
	 * Applies the loaded config to the worlds and players; /gr reload runs it again.
	 */
	public void applyConfig(){
		// Order matters: noDayNightCycle runs later and may overwrite the doDaylightCycle value
		// set here.
		Gamerules_Sets.setBooleanGameRules(); // Sets gamerules with true or false values
		Gamerules_Sets.unsetBooleanGameRules(); // Resets gamerules with true or false values
		Gamerules_Sets.noDayNightCycle(); // Sets world time
		Gamerules_Sets.announceAdvancements(); // Sets gamerule for advancements
		Gamerules_Sets.randomTickSpeed(); // Sets gamerule 'randomTickSpeed'
		Hunger.feedPlayers(); // Feeds all players at startup
		Weather.weatherChange(); // Sets weather matching config
	}
	
	/**
	 * The bundled config is written only when none exists yet; an existing file is left as is.
	 */
	public void loadConfig(){
		// Saves the config
		this.saveDefaultConfig();
	}
}
