/*
 * Each test builds a fresh server with three worlds, Steve in world and Alex in world_nether,
 * writes a config.yml into a temporary plugins folder and loads the plug-in. It then checks the
 * plug-in in one of two ways: by firing events through the plugin manager to see which come back
 * cancelled, or by reading game rules, time and weather off the worlds. Tests that need a second
 * configuration call startServer again. Each new Server replaces the one Bukkit returns and leaves
 * the earlier plug-in's listeners behind on the old one.
 */
package main;

import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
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
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Drives the plug-in as the stand-in server loads it from target/classes (the working directory is target/)
public class Gamerules_Test {
	/**
	 * Created under target/ and deleted after each test; its root is the plugins folder, so every
	 * test starts without a config.yml.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder(new File("."));
	private Server server;
	private World world, nether, end;
	private Player steve, alex;
	
	@Before
	public void startServer() { startServer("1.8.8"); }
	
	/**
	 * Replaces Bukkit's server, so later teleports and Bukkit.getWorlds reach only these new
	 * worlds.
	 */
	private void startServer(String version) {
		server = new Server(version);
		world = server.createWorld("world");
		nether = server.createWorld("world_nether");
		end = server.createWorld("world_the_end");
		steve = server.addPlayer("Steve", world);
		alex = server.addPlayer("Alex", nether);
	}
	
	/**
	 * Gamerules must match the name in plugin.yml, which Server.loadPlugin uses for the data
	 * folder.
	 */
	private Path config() { return plugins.getRoot().toPath().resolve("Gamerules/config.yml"); }
	
	private void write(String config) throws Exception {
		// The data folder does not exist before the first load; Files.write then replaces any
		// earlier content.
		Files.createDirectories(config().getParent());
		Files.write(config(), config.getBytes());
	}
	
	// Writes the config.yml (none when null) and loads the plug-in
	private void load(String config) throws Exception {
		if(config != null) write(config);
		server.loadPlugin(new File("classes"), plugins.getRoot());
	}
	
	private boolean cancelled(Event e) { return server.getPluginManager().callEvent(e).isCancelled(); }
	
	// Whether FALL, FIRE, FIRE_TICK, DROWNING and LAVA damage to Steve is cancelled in a world
	private String damages(World in) {
		steve.teleport(in);
		List<Boolean> results = new ArrayList<Boolean>();
		// The order fixes the result: [true, false, false, false, false] means only FALL was
		// cancelled.
		for(DamageCause cause : new DamageCause[] { FALL, FIRE, FIRE_TICK, DROWNING, LAVA }) results.add(cancelled(new EntityDamageEvent(steve, cause)));
		return results.toString();
	}
	
	@Test
	public void enablingSavesBundledConfigAndKeepsExistingOne() throws Exception {
		load(null);
		// With no config.yml present, the bundled one must be copied line for line; the second
		// load must keep the existing file.
		assertEquals(Files.readAllLines(Paths.get("classes/config.yml")), Files.readAllLines(config()));
		
		load("NoPvPWorlds: [world]");
		assertEquals("[NoPvPWorlds: [world]]", Files.readAllLines(config()).toString());
	}
	
	@Test
	public void fallFireAndDrowningDamageAreCancelledInTheirWorlds() throws Exception {
		load("NoFallDamageWorlds: [world]\nNoFireDamageWorlds: [world_nether]\nNoDrowningDamageWorlds: [world_the_end]");
		assertEquals("[true, false, false, false, false]", damages(world));
		assertEquals("[false, true, true, false, false]", damages(nether));
		assertEquals("[false, false, false, true, false]", damages(end));
		// Only players are spared: a creeper drowning there still takes damage.
		assertFalse(cancelled(new EntityDamageEvent(new Entity(EntityType.CREEPER, end), DROWNING)));
	}
	
	@Test
	public void pvpIsCancelledInListedWorlds() throws Exception {
		load("NoPvPWorlds: [world_nether]");
		steve.teleport(nether);
		assertTrue(cancelled(new EntityDamageByEntityEvent(alex, steve, ENTITY_ATTACK)));
		// PvP means player against player; a creeper's hit stays allowed.
		assertFalse(cancelled(new EntityDamageByEntityEvent(new Entity(EntityType.CREEPER, nether), steve, ENTITY_ATTACK)));
		steve.teleport(world);
		alex.teleport(world);
		assertFalse(cancelled(new EntityDamageByEntityEvent(alex, steve, ENTITY_ATTACK)));
	}
	
	@Test
	public void primedTntExplosionIsCancelledInListedWorlds() throws Exception {
		load("NoTntExplodeWorlds: [world]");
		assertTrue(cancelled(new EntityExplodeEvent(new Entity(EntityType.PRIMED_TNT, world))));
		assertFalse(cancelled(new EntityExplodeEvent(new Entity(EntityType.CREEPER, world))));
		assertFalse(cancelled(new EntityExplodeEvent(new Entity(EntityType.PRIMED_TNT, nether))));
	}
	
	@Test
	public void hungerIsFrozenAndPlayersFedInNoHungerWorlds() throws Exception {
		load("NoHungerWorlds: [world_nether]");
		// Loading feeds Alex, in world_nether, to 30, while Steve keeps the default 20.
		assertEquals(30, alex.getFoodLevel());
		assertEquals(20, steve.getFoodLevel());
		assertTrue(cancelled(new FoodLevelChangeEvent(alex, 29)));
		assertFalse(cancelled(new FoodLevelChangeEvent(steve, 19)));
		alex.setHealth(10);
		// At 10 health instead of 20, Alex's food change is let through.
		assertFalse(cancelled(new FoodLevelChangeEvent(alex, 29)));
		steve.teleport(nether);
		// Entering a NoHungerWorlds world feeds the player via the world-change event.
		assertEquals(30, steve.getFoodLevel());
	}
	
	@Test
	public void weatherIsSetByFirstMatchAndLocked() throws Exception {
		// Set before loading, while no listener can cancel them.
		nether.setStorm(true);
		nether.setThundering(true);
		load("WeatherWorlds: ['world:storm', 'world:clear', 'world_nether:clear']");
		// 'world:storm' precedes 'world:clear', so the first entry wins, and storm brings thunder
		// too.
		assertTrue(world.hasStorm() && world.isThundering());
		assertFalse(nether.hasStorm() || nether.isThundering());
		world.setStorm(false);
		// The weather is locked: the change to clear is cancelled.
		assertTrue(world.hasStorm());
		assertTrue(cancelled(new WeatherChangeEvent(nether, true)));
		end.setStorm(true);
		assertTrue(end.hasStorm());
		
		startServer();
		load("WeatherWorlds: ['all:storm']");
		for(World each : Bukkit.getWorlds()) assertTrue(each.hasStorm() && each.isThundering());
	}
	
	@Test
	public void booleanGameRulesAreSetInListedWorldsAndResetElsewhere() throws Exception {
		// Config key, game rule, value in listed worlds, value in the others
		String[] rules = { "NoEntityDropWorlds doEntityDrops false true", "NoFireTickWorlds doFireTick false true",
			"NoMobLootWorlds doMobLoot false true", "NoMobSpawningWorlds doMobSpawning false true", "NoMobGriefingWorlds mobGriefing false true",
			"NoNaturalRegenerationWorlds naturalRegeneration false true", "NoDeathMessagesWorlds showDeathMessages false true",
			"KeepInventoryWorlds keepInventory true false" };
		for(String listed : rules){
			startServer();
			load(listed.split(" ")[0] + ": [world_nether]");
			// Identity comparison works because both loops walk the same array: column 2 for the
			// listed rule, column 3 otherwise. Example: for NoFireTickWorlds, world_nether must
			// read doFireTick false but doMobLoot true.
			for(String rule : rules) assertEquals(listed + " / " + rule, rule.split(" ")[rule == listed ? 2 : 3], nether.getGameRuleValue(rule.split(" ")[1]));
			// The unlisted world must read the opposite value, not null, so each rule is written
			// into every world.
			assertEquals(listed.split(" ")[3], world.getGameRuleValue(listed.split(" ")[1]));
		}
		
		startServer();
		load("KeepInventoryWorlds: [all]");
		for(World each : Bukkit.getWorlds()) assertEquals("true", each.getGameRuleValue("keepInventory"));
	}
	
	@Test
	public void dayLightCycleStopsAtTheNamedTime() throws Exception {
		String[] names = { "sunrise", "day", "morning", "noon", "afternoon", "sunset", "night", "midnight" };
		long[] ticks = { 23000, 0, 1000, 6000, 9000, 12000, 14000, 18000 };
		for(int i = 0; i < names.length; i++){
			startServer();
			// 500 is none of the named times, so a pass proves the clock was moved.
			world.setTime(500);
			// world appears twice; the first entry wins, so 'world:noon' gives 6000, not night's
			// 14000.
			load("NoDayLightCycleWorlds: ['world_nether:noon', 'world:" + names[i] + "', 'world:night']");
			assertEquals(names[i], ticks[i], world.getTime());
			assertEquals("false", world.getGameRuleValue("doDaylightCycle"));
			assertEquals("true", end.getGameRuleValue("doDaylightCycle"));
		}
		
		// With NoDayLightCycleWorlds empty, the rule set from NoDayNightCycleWorlds stays
		startServer();
		load("NoDayNightCycleWorlds: [world]");
		assertEquals("false", world.getGameRuleValue("doDaylightCycle"));
		// world_nether is untouched, and rules here start unset, hence null.
		assertNull(nether.getGameRuleValue("doDaylightCycle"));
	}
	
	@Test
	public void randomTickSpeedTakesFirstMatchElseThree() throws Exception {
		load("RandomTickSpeedWorlds: ['world_nether:7', 'world_nether:5', 'world:10']");
		assertEquals("10", world.getGameRuleValue("randomTickSpeed"));
		// The first world_nether entry, 7, beats the later 5; unlisted world_the_end gets 3.
		assertEquals("7", nether.getGameRuleValue("randomTickSpeed"));
		assertEquals("3", end.getGameRuleValue("randomTickSpeed"));
		
		startServer();
		load("RandomTickSpeedWorlds: ['all:10', 'world:7']");
		// 'all:10' comes first, so it also beats 'world:7' for world.
		for(World each : Bukkit.getWorlds()) assertEquals("10", each.getGameRuleValue("randomTickSpeed"));
	}
	
	@Test
	public void announceAdvancementsSetsWorldRuleOrServerProperty() throws Exception {
		for(boolean announce : new boolean[] { true, false }){
			startServer("1.16.5");
			load("AnnounceAdvancements: " + announce);
			assertEquals(String.valueOf(announce), end.getGameRuleValue("announceAdvancements"));
			
			startServer();
			load("AnnounceAdvancements: " + !announce);
			// On 1.8.8 the value goes to server.properties in the working directory, whose line is
			// rewritten on each pass, and no game rule is set.
			assertTrue(Files.readAllLines(Paths.get("server.properties")).contains("announce-player-achievements=" + !announce));
			assertNull(end.getGameRuleValue("announceAdvancements"));
		}
		startServer("1.21.8");
		load("AnnounceAdvancements: true\nRandomTickSpeedWorlds: ['world:7']");
		// On 1.21.8 the rest of the config is still applied after AnnounceAdvancements.
		assertEquals("3", end.getGameRuleValue("randomTickSpeed"));
	}
	
	@Test
	public void grReloadAppliesEditedConfigElseShowsUsage() throws Exception {
		load("WeatherWorlds: ['world:clear']");
		assertFalse(cancelled(new EntityDamageEvent(steve, FALL)));
		
		write("NoFallDamageWorlds: [world]\nRandomTickSpeedWorlds: ['all:10']");
		List<String> said = new ArrayList<String>();
		// said::add is the sender, collecting each reply.
		server.dispatchCommand(said::add, "gr reload");
		assertTrue(cancelled(new EntityDamageEvent(steve, FALL)));
		assertEquals("10", end.getGameRuleValue("randomTickSpeed"));
		world.setStorm(true);
		// The new config has no WeatherWorlds, so reload dropped the earlier lock on world.
		assertTrue(world.hasStorm());
		
		server.dispatchCommand(said::add, "gr");
		server.dispatchCommand(said::add, "gr foo");
		// Both 'gr' and 'gr foo' get the usage, so only 'reload' is accepted.
		assertEquals("[Gamerules config reloaded., /gr reload, /gr reload]", said.toString());
	}
}
