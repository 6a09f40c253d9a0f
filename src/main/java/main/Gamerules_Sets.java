/*
 * Writes the config onto each loaded world's game rules and time, plus one server property on 1.8
 * servers. applyConfig calls setBooleanGameRules and then unsetBooleanGameRules, which together
 * leave each rule at its listed value in matching worlds and at the opposite value elsewhere. It
 * then calls noDayNightCycle, announceAdvancements and randomTickSpeed. Every method reads the
 * config through the plugin instance, so it must run after onEnable has stored it. The boolean
 * rules use plain world names or "all", while the other lists use "world:value" or "all:value"
 * entries, where the first matching entry wins.
 */
package main;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Gamerules_Sets {
	public static void setBooleanGameRules(){
		// Loops through each world
		for(World world : Bukkit.getWorlds()){
			// Later in applyConfig, noDayNightCycle sets this rule again from the
			// NoDayLightCycleWorlds list whenever that list has entries, and its value is the one
			// left in place.
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoDayNightCycleWorlds"), world.getName())){
				world.setGameRuleValue("doDaylightCycle", "false");		
			}
			
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoEntityDropWorlds"), world.getName())){
				world.setGameRuleValue("doEntityDrops", "false");		
			}
			
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoFireTickWorlds"), world.getName())){
				world.setGameRuleValue("doFireTick", "false");	
			}
			
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoMobLootWorlds"), world.getName())){
				world.setGameRuleValue("doMobLoot", "false");		
			}
			
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoMobSpawningWorlds"), world.getName())){
				world.setGameRuleValue("doMobSpawning", "false");
			}
			
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoMobGriefingWorlds"), world.getName())){
				world.setGameRuleValue("mobGriefing", "false");
			}
			
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoNaturalRegenerationWorlds"), world.getName())){
				world.setGameRuleValue("naturalRegeneration", "false");
			}
			
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoDeathMessagesWorlds"), world.getName())){
				world.setGameRuleValue("showDeathMessages", "false");
			}
			
			if(Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("KeepInventoryWorlds"), world.getName())){
				world.setGameRuleValue("keepInventory", "true");
			}	
		}
	}
	
	/**
	 * Every world that a list does not match gets the rule's opposite value back, so a world
	 * removed from a list is restored on the next apply. An "all" entry matches every world, so
	 * then no world is reset.
	 */
	public static void unsetBooleanGameRules(){
		for(World world : Bukkit.getWorlds()){
			if(!Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoEntityDropWorlds"), world.getName())){
				world.setGameRuleValue("doEntityDrops", "true");		
			}
			
			if(!Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoFireTickWorlds"), world.getName())){
				world.setGameRuleValue("doFireTick", "true");	
			}
			
			if(!Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoMobLootWorlds"), world.getName())){
				world.setGameRuleValue("doMobLoot", "true");		
			}
			
			if(!Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoMobSpawningWorlds"), world.getName())){
				world.setGameRuleValue("doMobSpawning", "true");
			}
			
			if(!Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoMobGriefingWorlds"), world.getName())){
				world.setGameRuleValue("mobGriefing", "true");
			}
			
			if(!Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoNaturalRegenerationWorlds"), world.getName())){
				world.setGameRuleValue("naturalRegeneration", "true");
			}
			
			if(!Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("NoDeathMessagesWorlds"), world.getName())){
				world.setGameRuleValue("showDeathMessages", "true");
			}
			
			if(!Gamerules_Helpers.ListContainsString(Gamerules_Main.getPluginInstance().getConfig().getStringList("KeepInventoryWorlds"), world.getName())){
				world.setGameRuleValue("keepInventory", "false");
			}	
		}
	}
	
	/**
	 * Example with ["nether:5","world:10"]: for world "world", index 0 misses and index 1 matches,
	 * setting 10. For "end", both miss, and at index 1, the last, the rule is set to "3". The text
	 * after the first colon is passed on unchecked. An empty list never enters the loop and leaves
	 * each world unchanged.
	 */
	public static void randomTickSpeed(){
		int count = 0;
		
		for(World world : Bukkit.getWorlds()){
			for(String str : Gamerules_Main.getPluginInstance().getConfig().getStringList("RandomTickSpeedWorlds")){							
				// The colon after the name stops "world" from matching an entry such as
				// "world_nether:5".
				if(str.toLowerCase().startsWith("all:") || str.toLowerCase().startsWith(world.getName().toLowerCase() + ":")){
					world.setGameRuleValue("randomTickSpeed", str.substring(str.indexOf(":")+ 1));
					break;
				}
				
				// The default is tested after the match test, so a match on the last entry breaks
				// out before this line. count must track the list index, which is why it is reset
				// for each world.
				if(count == Gamerules_Main.getPluginInstance().getConfig().getStringList("RandomTickSpeedWorlds").size() - 1){
					world.setGameRuleValue("randomTickSpeed", "3");
				}
				count++; //Increment count
			}
			
			count = 0; // Reset count
		}
	}
	
	/**
	 * Uses the same first-match scan as randomTickSpeed, keyed by index i. A matching entry always
	 * turns the cycle off. The word after the colon picks a fixed time, and a word not listed
	 * below turns the cycle off without changing the time. If no entry matches, the last index
	 * turns the cycle back on; an empty list changes nothing.
	 */
	public static void noDayNightCycle(){
		// Loops through each world
				for(World world : Bukkit.getWorlds()){
					for(int i = 0 ; i < Gamerules_Main.getPluginInstance().getConfig().getStringList("NoDayLightCycleWorlds").size() ; i++){
						String str = Gamerules_Main.getPluginInstance().getConfig().getStringList("NoDayLightCycleWorlds").get(i);
						
						if(str.toLowerCase().startsWith("all:") || str.toLowerCase().startsWith(world.getName().toLowerCase() + ":")){
							world.setGameRuleValue("doDaylightCycle", "false");		
							
							// Gets the daylight text after the `:`
							String daylightString = str.substring(str.indexOf(":")+ 1);
							
							// If time is set to 'sunrise'.
							if(daylightString.equalsIgnoreCase("sunrise")){
								world.setTime(23000);
							}
							
							// If time is set to 'day'.
							if(daylightString.equalsIgnoreCase("day")){
								world.setTime(0);
							}
							
							// If time is set to 'morning'.
							if(daylightString.equalsIgnoreCase("morning")){
								world.setTime(1000);
							}
							
							// If time is set to 'noon'.
							if(daylightString.equalsIgnoreCase("noon")){
								world.setTime(6000);
							}
							
							// If time is set to 'afternoon'.
							if(daylightString.equalsIgnoreCase("afternoon")){
								world.setTime(9000);
							}
							
							// If time is set to 'sunset'.
							if(daylightString.equalsIgnoreCase("sunset")){
								world.setTime(12000);
							}
							
							// If time is set to 'night'.
							if(daylightString.equalsIgnoreCase("night")){
								world.setTime(14000);
							}
							
							// If time is set to 'midnight'.
							if(daylightString.equalsIgnoreCase("midnight")){
								world.setTime(18000);
							}
							
							break;
						} 
						
						if(i == Gamerules_Main.getPluginInstance().getConfig().getStringList("NoDayLightCycleWorlds").size() - 1){
							world.setGameRuleValue("doDaylightCycle", "true");	
						}

					}
				}				
	}
	
	/**
	 * getBoolean yields false for a missing key, so leaving out AnnounceAdvancements takes the
	 * false branch. Example: a version string containing "MC: 1.16.5" contains "1.16" and takes
	 * the game-rule branch.
	 */
	@SuppressWarnings("deprecation")
	public static void announceAdvancements(){
		// If true
		if(Gamerules_Main.getPluginInstance().getConfig().getBoolean("AnnounceAdvancements")){
			// The version is matched as a substring of the server version string. Only 1.8 has
			// the server-properties branch; any other version is left as it is.
			if(Bukkit.getVersion().contains("1.12") || Bukkit.getVersion().contains("1.13") || Bukkit.getVersion().contains("1.14")  || Bukkit.getVersion().contains("1.15") || Bukkit.getVersion().contains("1.16")){
				for(World world : Bukkit.getWorlds()){
					world.setGameRuleValue("announceAdvancements", "true");
				}
			} else if(Bukkit.getVersion().contains("MC: 1.8")) {
				// The property is set and then saved through server internals imported for the
				// v1_8_R3 build. This branch is reached only when the version string contains "MC:
				// 1.8".
				MinecraftServer.getServer().getPropertyManager().setProperty("announce-player-achievements", "true");
				MinecraftServer.getServer().getPropertyManager().savePropertiesFile();
			}
		
		// Anything else
		} else {
			if(Bukkit.getVersion().contains("1.12") || Bukkit.getVersion().contains("1.13") || Bukkit.getVersion().contains("1.14") || Bukkit.getVersion().contains("1.15") || Bukkit.getVersion().contains("1.16")){
				for(World world : Bukkit.getWorlds()){
					world.setGameRuleValue("announceAdvancements", "false");
				}
			} else if(Bukkit.getVersion().contains("MC: 1.8")) {
				MinecraftServer.getServer().getPropertyManager().setProperty("announce-player-achievements", "false");
				MinecraftServer.getServer().getPropertyManager().savePropertiesFile();
			}
		}
	}
}
