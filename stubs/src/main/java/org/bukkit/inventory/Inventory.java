// Stand-in for Bukkit's Inventory
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class Inventory
{
	private Block block;

	public Inventory(Block block)
	{
		this.block = block;
	}

	/**
	 * Always a block's location; in Bukkit it may be null.
	 */
	public Location getLocation()
	{
		return block.getLocation();
	}

	public List<HumanEntity> getViewers()
	{
		List<HumanEntity> viewers = new ArrayList<HumanEntity>();
		for(Player player: Bukkit.getServer().players.values())
		{
			if(player.getOpenInventory() == this)
				viewers.add(player);
		}
		return viewers;
	}
}
