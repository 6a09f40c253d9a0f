// Stand-in for the server's API.
package org.bukkit.command;

public class Command {
	private final String usage;

	public Command(String usage) { this.usage = usage; }

	public String getUsage() { return usage; }
}
