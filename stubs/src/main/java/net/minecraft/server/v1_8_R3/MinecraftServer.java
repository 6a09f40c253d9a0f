// Stand-in for the server's internals.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;

public class MinecraftServer {
	private static final MinecraftServer SERVER = new MinecraftServer();
	private final PropertyManager propertyManager = new PropertyManager();

	// These internals ship only with a 1.8 server; on any other the class is missing
	public static MinecraftServer getServer() {
		if (!Bukkit.getVersion().contains("(MC: 1.8.")) throw new NoClassDefFoundError("net/minecraft/server/v1_8_R3/MinecraftServer");
		return SERVER;
	}

	public PropertyManager getPropertyManager() { return propertyManager; }
}
