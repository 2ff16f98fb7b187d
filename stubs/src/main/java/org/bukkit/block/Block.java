// Stand-in for Bukkit's Block
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block
{
	private World world;
	private int x, y, z;
	private Material type = Material.AIR;
	private Inventory inventory = new Inventory(this);

	public Block(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType()
	{
		return type;
	}

	public void setType(Material type)
	{
		this.type = type;
	}

	public Location getLocation()
	{
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face)
	{
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	public BlockState getState()
	{
		return type == Material.CHEST || type == Material.TRAPPED_CHEST ? new Chest(inventory) : new BlockState();
	}

	/**
	 * Only sets air; Bukkit's breakNaturally also drops the block's items.
	 */
	public boolean breakNaturally()
	{
		type = Material.AIR;
		return true;
	}

	public Inventory getInventory()
	{
		return inventory;
	}
}
