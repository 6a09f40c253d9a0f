// Stand-in for the server: worlds, online players, plug-in loading, events and commands.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final String version;
	final List<World> worlds = new ArrayList<>();
	final List<Player> players = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public Server(String version) {
		this.version = version;
		// Each Server replaces the static one, whereas Bukkit.setServer on a real server refuses a
		// second.
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	public CommandSender getConsoleSender() { return System.out::println; }

	public World createWorld(String name) {
		World world = new World(name);
		worlds.add(world);
		return world;
	}

	public Player addPlayer(String name, World world) {
		Player player = new Player(name, world);
		players.add(player);
		return player;
	}

	// Reads plugin.yml from a jar or classes folder, registers its commands and enables its main class
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File jarOrClassesFolder, File pluginsFolder) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jarOrClassesFolder.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> command : declared.entrySet())
			commands.put(command.getKey(), new PluginCommand(command.getValue().get("usage")));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.enable(this, new File(pluginsFolder, (String) description.get("name")));
		return plugin;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		// Matched exactly, with no aliases or lower-casing as the server's command map does.
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.getUsage());
		return true;
	}
}
