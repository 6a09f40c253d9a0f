// Stand-in for the server's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	// Called by Server.loadPlugin
	public final void enable(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		onEnable();
	}

	public void onEnable() { }

	public Server getServer() { return server; }

	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	// Reads config.yml from the data folder, or the bundled one while none exists there
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream in = file.exists() ? new FileInputStream(file) : bundledConfig()) {
			config = new FileConfiguration(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Copies the bundled config.yml into the data folder only when none exists there
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try (InputStream in = bundledConfig()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private InputStream bundledConfig() { return getClass().getClassLoader().getResourceAsStream("config.yml"); }
}
