// Stand-in for Bukkit's Chest
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/**
 * Bukkit's Chest is an interface; here it is a class holding an inventory given at construction.
 */
public class Chest extends BlockState
{
	private Inventory inventory;

	Chest(Inventory inventory)
	{
		this.inventory = inventory;
	}

	public Inventory getBlockInventory()
	{
		return inventory;
	}
}
