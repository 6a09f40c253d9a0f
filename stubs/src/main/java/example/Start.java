// Stand-in server start: three worlds, two players and the plug-in jar given first; prints a report
// of each world, then runs each line of standard input as a console command and reports again.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Start {
	public static void main(String[] args) throws Exception {
		Server server = new Server(args.length > 1 ? args[1] : "1.8.8");
		World[] worlds = { server.createWorld("world"), server.createWorld("world_nether"), server.createWorld("world_the_end") };
		Player steve = server.addPlayer("Steve", worlds[0]);
		Player alex = server.addPlayer("Alex", worlds[1]);
		server.loadPlugin(new File(args[0]), new File("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = ""; line != null; line = console.readLine()) {
			if (!line.isEmpty()) server.dispatchCommand(server.getConsoleSender(), line);
			for (World world : worlds) {
				// Whether the plug-in cancels these events on the players moved into the world
				steve.teleport(world);
				alex.teleport(world);
				String[] names = { "fall", "fire", "drowning", "pvp", "tnt", "hunger", "weather" };
				Event[] events = { new EntityDamageEvent(steve, DamageCause.FALL), new EntityDamageEvent(steve, DamageCause.FIRE),
					new EntityDamageEvent(steve, DamageCause.DROWNING), new EntityDamageByEntityEvent(alex, steve, DamageCause.ENTITY_ATTACK),
					new EntityExplodeEvent(new Entity(EntityType.PRIMED_TNT, world)), new FoodLevelChangeEvent(steve, steve.getFoodLevel() - 1),
					new WeatherChangeEvent(world, !world.hasStorm()) };
				StringBuilder report = new StringBuilder(world.toString()).append(" |");
				for (int i = 0; i < events.length; i++)
					report.append(' ').append(names[i]).append(server.getPluginManager().callEvent(events[i]).isCancelled() ? "=cancelled" : "=allowed");
				System.out.println(report);
			}
		}
	}
}
