/*
 * Keeps lock records in blocks.yml in the plugin's data folder, one section per block ID made from
 * the world name and whole coordinates, holding an Owner UUID and a Guests list of UUIDs. The file
 * is read once, when the object is built. Setters change only the in-memory configuration until
 * save() writes it out. Guest edits read the stored list, change it and set it back whole.
 */
package sytevo.nexlock;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class BlockDataFile
{
	private File file;
	private FileConfiguration configFile;
	
	public BlockDataFile(NexLock plugin)
	{
		file = new File(plugin.getDataFolder(), "blocks.yml");
		configFile = YamlConfiguration.loadConfiguration(file);
	}
	
	public FileConfiguration getConfigFile()
	{
		return configFile;
	}
	
	public void save()
	{
		try
		{
			configFile.save(file);
		}
		catch(IOException e)
		{
			// A failed write is only printed; the changes stay in memory.
			e.printStackTrace();
		}
	}
	
	//
	// BLOCK IDS: world and whole coordinates, with no '.' as the ID is a YAML path
	
	public static String getBlockID(Block block)
	{
		return getLocationID(block.getLocation());
	}
	
	public static String getLocationID(Location location)
	{
		// Example: a block at -3, 64, 10 in world "world" gives "world_-3_64_10".
		return location.getWorld().getName() + "_" + location.getBlockX() + "_" + location.getBlockY() + "_" + location.getBlockZ();
	}
	
	//
	// OWNERS AND GUESTS (guests by UUID)
	
	public void setBlockOwner(String blockID, String uuid)
	{
		configFile.set(blockID + ".Owner", uuid);
	}
	
	public String getBlockOwner(String blockID)
	{
		return configFile.getString(blockID + ".Owner");
	}
	
	public void removeBlock(String blockID)
	{
		configFile.set(blockID, null);
	}
	
	public void removeAllGuests(String blockID)
	{
		configFile.set(blockID + ".Guests", null);
	}
	
	public void addToGuestList(String blockID, List<String> guests)
	{
		List<String> guestList = configFile.getStringList(blockID + ".Guests");
		for(String guest: guests)
		{
			// Duplicates are skipped: a stored [A] plus [A, B] gives [A, B].
			if(!guestList.contains(guest))
				guestList.add(guest);
		}
		configFile.set(blockID + ".Guests", guestList);
	}
	
	public void removeFromGuestList(String blockID, List<String> guests)
	{
		List<String> guestList = configFile.getStringList(blockID + ".Guests");
		guestList.removeAll(guests);
		configFile.set(blockID + ".Guests", guestList);
	}
	
	// the chest half placed beside a locked chest gets that lock's guests
	public void extendBlock(String fromID, String toID)
	{
		// Only the guests are copied, and they replace any that toID had; toID's Owner is not set
		// here.
		configFile.set(toID + ".Guests", configFile.getStringList(fromID + ".Guests"));
	}
}
