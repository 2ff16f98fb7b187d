// Stand-in for Bukkit's World
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World
{
	private String name;
	private Map<String, Block> blocks = new HashMap<String, Block>();

	public World(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Makes a Block on first request and caches it by its coordinates, so later calls for the same
	 * spot give the same object.
	 */
	public Block getBlockAt(int x, int y, int z)
	{
		String key = x + " " + y + " " + z;
		if(!blocks.containsKey(key))
			blocks.put(key, new Block(this, x, y, z));
		return blocks.get(key);
	}
}
