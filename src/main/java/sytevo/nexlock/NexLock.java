/*
 * Plugin entry point: on enable it prepares the data folder, creates the block data store, builds
 * the lockable material list, registers BlockListener and PlayerListener for events and
 * CommandListener for the NexLock command, then creates the per-player LockUser map; on disable it
 * saves the block data. The store, map and material list are static, so listeners reach them
 * through static getters instead of a plugin reference, and each getter returns null until
 * onEnable has assigned its field.
 */
package sytevo.nexlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NexLock extends JavaPlugin
{
	/**
	 * Keyed by Player objects, which listeners look up with get(player); nothing in this class
	 * adds entries.
	 */
	private static HashMap<Player, LockUser> userList;
	private static BlockDataFile blockDataFile;
	private static List<Material> lockableBlocksList;
	
	public static double version = 1.3;

	// plugin startup logic
	@Override
	public void onEnable()
	{
		// Ensures the plugin's data folder, with any missing parents, exists before the block data
		// store is created.
		if(!getDataFolder().exists())
			getDataFolder().mkdirs();
		
		blockDataFile = new BlockDataFile(this);
		setBlockList();
		
		System.out.println("NexLock " + version + " has loaded successfully.");
		System.out.println("NexLock developed Sampledev at Examplehost");
		
		// register event listeners
		PluginManager pluginManager = getServer().getPluginManager();
		
		Listener blockListener = new BlockListener(); // initialize event handler classes
		Listener playerListener = new PlayerListener();
		
		pluginManager.registerEvents(blockListener, this); // register events
		pluginManager.registerEvents(playerListener, this);
		
		// Bukkit's getCommand returns null for a command missing from the plugin descriptor, so
		// "NexLock" must be declared there.
		getCommand("NexLock").setExecutor(new CommandListener());
		
		// A new map replaces the old one on every enable, so a reload starts with no LockUser
		// entries.
		userList = new HashMap<Player, LockUser>(); // initialize user hashlist
	}
	
	// plugin shutdown logic
	@Override
	public void onDisable()
	{
		blockDataFile.save();
		System.out.println("NexLock " + version + " has unloaded successfully.");
		System.out.println("NexLock developed Sampledev at Examplehost");
	}
	
	public static HashMap<Player, LockUser> getUserHash()
	{
		return userList;
	}
	
	public static BlockDataFile getBlockDataFile()
	{
		return blockDataFile;
	}
	
	/**
	 * Returns the shared list itself, so every contains check sees the materials set by
	 * setBlockList.
	 */
	public static List<Material> getLockableBlocks()
	{
		return lockableBlocksList;
	}
	
	/**
	 * Builds 19 materials: chest, trapped chest, furnace and the sixteen colored shulker boxes;
	 * each call replaces the list with a fresh one.
	 */
	public void setBlockList()
	{
		lockableBlocksList = new ArrayList<Material>();
		lockableBlocksList.add(Material.CHEST);
		lockableBlocksList.add(Material.TRAPPED_CHEST);
		lockableBlocksList.add(Material.FURNACE);
		lockableBlocksList.add(Material.WHITE_SHULKER_BOX);
		lockableBlocksList.add(Material.ORANGE_SHULKER_BOX);
		lockableBlocksList.add(Material.MAGENTA_SHULKER_BOX);
		lockableBlocksList.add(Material.LIGHT_BLUE_SHULKER_BOX);
		lockableBlocksList.add(Material.YELLOW_SHULKER_BOX);
		lockableBlocksList.add(Material.LIME_SHULKER_BOX);
		lockableBlocksList.add(Material.PINK_SHULKER_BOX);
		lockableBlocksList.add(Material.GRAY_SHULKER_BOX);
		lockableBlocksList.add(Material.SILVER_SHULKER_BOX);
		lockableBlocksList.add(Material.CYAN_SHULKER_BOX);
		lockableBlocksList.add(Material.PURPLE_SHULKER_BOX);
		lockableBlocksList.add(Material.BLUE_SHULKER_BOX);
		lockableBlocksList.add(Material.BROWN_SHULKER_BOX);
		lockableBlocksList.add(Material.GREEN_SHULKER_BOX);
		lockableBlocksList.add(Material.RED_SHULKER_BOX);
		lockableBlocksList.add(Material.BLACK_SHULKER_BOX);
	}
}
