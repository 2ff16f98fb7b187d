// Stand-in for Bukkit's InventoryMoveItemEvent
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryMoveItemEvent extends Event
{
	/**
	 * No item or destination, unlike Bukkit's event.
	 */
	private Inventory source, initiator;

	public InventoryMoveItemEvent(Inventory source, Inventory initiator)
	{
		this.source = source;
		this.initiator = initiator;
	}

	public Inventory getSource()
	{
		return source;
	}

	public Inventory getInitiator()
	{
		return initiator;
	}
}
