// Stand-in for Bukkit's HumanEntity
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends CommandSender
{
	private Inventory openInventory;

	public HumanEntity(String name)
	{
		super(name);
	}

	public UUID getUniqueId()
	{
		return Bukkit.getOfflinePlayer(getName()).getUniqueId();
	}

	/**
	 * Gives an Inventory or null here; Bukkit returns an InventoryView.
	 */
	public Inventory getOpenInventory()
	{
		return openInventory;
	}

	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
	}

	public void closeInventory()
	{
		if(openInventory != null)
			System.out.println("inventory closed: " + getName());
		openInventory = null;
	}
}
