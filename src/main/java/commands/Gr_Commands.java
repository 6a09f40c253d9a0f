package commands;

import main.Gamerules_Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Gr_Commands implements CommandExecutor {
	// /gr reload applies an edited config.yml without a restart
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
			Gamerules_Main.getPluginInstance().reloadConfig();
			Gamerules_Main.getPluginInstance().applyConfig();
			sender.sendMessage("Gamerules config reloaded.");
			return true;
		}
		
		// Anything else: the server answers with the usage from plugin.yml
		return false;
	}
}
