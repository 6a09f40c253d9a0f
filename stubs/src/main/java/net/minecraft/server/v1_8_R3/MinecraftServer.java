// Stand-in for the server's internals.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {
	private static final MinecraftServer SERVER = new MinecraftServer();
	private final PropertyManager propertyManager = new PropertyManager();

	public static MinecraftServer getServer() { return SERVER; }

	public PropertyManager getPropertyManager() { return propertyManager; }
}
