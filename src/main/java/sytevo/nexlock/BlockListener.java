/*
 * Guards lockable blocks (materials in NexLock's lockable list) against breaking, hopper
 * extraction, explosions and unauthorised right-clicks, and applies each player's current command
 * mode when they click or place such a block. A block counts as locked exactly when the shared
 * BlockDataFile config holds an "Owner" entry under that block's ID, which is what checkLocked
 * tests. Chest handling fans out through effectSurroundingChests, which visits the four horizontal
 * neighbours, then checkBlock, which keeps only neighbours of the same material, then setBlock,
 * which applies an action string to each, so both halves of a double chest share one owner and
 * guest list.
 */
package sytevo.nexlock;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class BlockListener implements Listener
{
	//
	// DETECTS WHEN A BLOCK IS BROKEN
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e)
	{
		Block block = e.getBlock();		// get the block being broken
		BlockDataFile blockDataFile = NexLock.getBlockDataFile();
		String blockID = BlockDataFile.getBlockID(block);
		Player p = e.getPlayer();
		
		// The breaker's identity is not consulted, so nobody can break a locked block, its owner
		// included; the lock's Owner entry has to be gone first.
		if(checkLocked(blockID, blockDataFile) == true) // check to see if block is locked
		{
			e.setCancelled(true);	// it is locked so the player cannot break it
			p.sendMessage(Messages.destroy);
		}
	}
	
	//
	// DETECTS WHEN AN ITEM TRIES TO BE MOVED BY A HOPPER
	
	@EventHandler
	public void onInventoryMoveItem(InventoryMoveItemEvent e)
	{
		// Only moves whose initiating inventory sits in a hopper block are examined; every other
		// transfer passes untouched.
		if(e.getInitiator().getLocation().getBlock().getType().equals(Material.HOPPER))	// if initiated by hopper...
		{
			if(NexLock.getLockableBlocks().contains(e.getSource().getLocation().getBlock().getType()))	// check if the source is a lockable block
			{
				BlockDataFile blockDataFile = NexLock.getBlockDataFile();
				String locationID = BlockDataFile.getLocationID(e.getSource().getLocation());
				if(checkLocked(locationID, blockDataFile) == true)
				{
					// The hopper itself is broken with its drops, which ends all further pulls
					// from it rather than refusing only this one move.
					e.getInitiator().getLocation().getBlock().breakNaturally();
					e.setCancelled(true);
				}
			}
		}
	}
	
	//
	// DETECTS WHEN A BLOCK IS PLACED
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e)
	{
		Block block = e.getBlock();
		Player player = e.getPlayer();
		LockUser user = NexLock.getUserHash().get(player);
		BlockDataFile blockDataFile = NexLock.getBlockDataFile();
		String blockID = BlockDataFile.getBlockID(block);
		
		// Called on every placement, before the lockable check, so it runs even for blocks that
		// can never be locked.
		user.resetAll();
		
		if(NexLock.getLockableBlocks().contains(block.getType()))
		{
			if(user.getAutoModeState() == true)
			{
				if(block.getType().equals(Material.CHEST) || block.getType().equals(Material.TRAPPED_CHEST))
				{
					// A chest with a horizontal neighbour of the same material goes through extend
					// instead, which either joins the neighbour's existing lock or locks both
					// halves.
					if(checkAlone(block) == true) // if is alone/first chest then continue as normal, if not, then outline
					{
						blockDataFile.setBlockOwner(blockID, player.getUniqueId().toString());
						player.sendMessage(Messages.added_lock);
					}
					else
					{
						effectSurroundingChests(blockID, blockDataFile, player.getUniqueId().toString(), block, "extend", player, user);  // must ensure that extension of chest fits
					}
				}
				else	// not a chest
				{
					blockDataFile.setBlockOwner(blockID, player.getUniqueId().toString());
					player.sendMessage(Messages.added_lock);
				}
			}
			else // auto mode disabled
			{
				// With auto mode off a new chest still goes through extend: if a matching
				// neighbour is locked the new chest inherits that neighbour's owner, while an
				// unlocked neighbour leaves both unlocked because setBlock locks them only in auto
				// mode.
				if(block.getType().equals(Material.CHEST) || block.getType().equals(Material.TRAPPED_CHEST))
					effectSurroundingChests(blockID, blockDataFile, player.getUniqueId().toString(), block, "extend", player, user);
			}
		}
	}
	
	//
	// DETECTS EXPLOSION
	
	@EventHandler
	public void onBlockExplode(EntityExplodeEvent e)
	{
		// Locked blocks are dropped through the iterator rather than from blockList directly, so
		// the list can shrink mid-loop without a ConcurrentModificationException; dropped blocks
		// survive the blast while the rest still explode.
		Iterator<Block> it = e.blockList().iterator();
		
		while(it.hasNext())
		{
			Block examined_block = it.next();
			if(NexLock.getLockableBlocks().contains(examined_block.getType()))
			{
				BlockDataFile blockDataFile = NexLock.getBlockDataFile();
				String blockID = BlockDataFile.getBlockID(examined_block);
				if(checkLocked(blockID, blockDataFile))
				{
					it.remove();
				}
			}
		}
	}
	
	//
	// DETECTS WHEN A BLOCK IS INTERACTED WITH
	
	@EventHandler
	public void onBlockInteract(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		String uuid = player.getUniqueId().toString();
		LockUser user = NexLock.getUserHash().get(player);
		Block blockClicked = e.getClickedBlock();
		if(blockClicked == null) // clicks on air have no block
			return;
		BlockDataFile blockDataFile = NexLock.getBlockDataFile();
		String blockID = BlockDataFile.getBlockID(blockClicked);
		
		// Modes are tested in a fixed order (lock, unlock, remove all, remove guests, add guests),
		// so if several are on only the first applies; with none on, ordinary access control runs
		// instead.
		if(NexLock.getLockableBlocks().contains(blockClicked.getType()))
		{
			if(user.getLockState() == true)
			{
				if(checkLocked(blockID, blockDataFile) == false)
				{
					blockDataFile.setBlockOwner(blockID, uuid);
					player.sendMessage(Messages.added_lock);
					if (blockClicked.getType().equals(Material.CHEST) || blockClicked.getType().equals(Material.TRAPPED_CHEST))
					{
						effectSurroundingChests(blockID, blockDataFile, uuid, blockClicked, "lock", player, user);
					}
				}
				else
				{
					// In lock mode an already locked block is refused and the click cancelled,
					// even when the clicker owns it.
					player.sendMessage(Messages.locked);
					e.setCancelled(true);
				}
			}
			else if(user.getUnlockState() == true)
			{
				if(checkLocked(blockID, blockDataFile) == true)
				{
					// Unlock and every guest edit require the clicker's UUID to equal the stored
					// owner; anyone else gets not_owner and the click is cancelled.
					if(blockDataFile.getBlockOwner(blockID).equals(uuid))
					{
						player.sendMessage(Messages.unlocked);
						blockDataFile.removeBlock(blockID);
						if (blockClicked.getType().equals(Material.CHEST) || blockClicked.getType().equals(Material.TRAPPED_CHEST))
						{
							effectSurroundingChests(blockID, blockDataFile, uuid, blockClicked, "unlock", player, user);
						}
					}
					else
					{
						player.sendMessage(Messages.not_owner);
						e.setCancelled(true);
					}
				}
				else
				{
					player.sendMessage(Messages.not_locked);
				}
			}
			else if(user.getRemoveAllState() == true)
			{
				if(checkLocked(blockID, blockDataFile) == true)
				{
					if(blockDataFile.getBlockOwner(blockID).equals(uuid))
					{
						blockDataFile.removeAllGuests(blockID);	
						effectSurroundingChests(blockID, blockDataFile, uuid, blockClicked, "removeallguests", player, user);

						if (blockClicked.getType().equals(Material.CHEST) || blockClicked.getType().equals(Material.TRAPPED_CHEST))
						{
							// Every player viewing this chest's own inventory has it closed, so
							// the cleared guest list takes effect at once.
							Chest chest = (Chest) blockClicked.getState();
							List<HumanEntity> humanList = chest.getBlockInventory().getViewers(); 
							player.sendMessage(Messages.removed_guests);
							for(HumanEntity human: humanList)
							{
								human.closeInventory();
							}
						}
					}
					else
					{
						player.sendMessage(Messages.not_owner);
						e.setCancelled(true);
					}
				}
				else
				{
					player.sendMessage(Messages.not_locked);
				}
			}
			else if(user.getRemoveGuestState() == true)
			{
				if(checkLocked(blockID, blockDataFile) == true)
				{
					if(blockDataFile.getBlockOwner(blockID).equals(uuid))
					{
						blockDataFile.removeFromGuestList(blockID, user.getGuestList());
						player.sendMessage(Messages.removed_guests);
						effectSurroundingChests(blockID, blockDataFile, uuid, blockClicked, "removeguestlist", player, user);
						
						if (blockClicked.getType().equals(Material.CHEST) || blockClicked.getType().equals(Material.TRAPPED_CHEST))
						{
							Chest chest = (Chest) blockClicked.getState();
							List<HumanEntity> humanList = chest.getBlockInventory().getViewers();
							// The guest list is reread after the removal, so only viewers still
							// listed keep the chest open; with guests A and B and A removed, A's
							// window closes while B's stays.
							List<String> blockStringList = blockDataFile.getConfigFile().getStringList(blockID + ".Guests");
							for(HumanEntity human: humanList)
							{
								if(!blockStringList.contains(human.getUniqueId().toString()))
									human.closeInventory();
							}
						}
					}
					else
					{
						player.sendMessage(Messages.not_owner);
						e.setCancelled(true);
					}
				}
				else
				{
					player.sendMessage(Messages.not_locked);
				}
			}
			else if(user.getAddGuestState() == true)
			{
				if(checkLocked(blockID, blockDataFile) == true)
				{
					if(blockDataFile.getBlockOwner(blockID).equals(uuid))
					{
						blockDataFile.addToGuestList(blockID, user.getGuestList());
						player.sendMessage(Messages.added_guests);
						effectSurroundingChests(blockID, blockDataFile, uuid, blockClicked, "updateguestlist", player, user);
					}
					else
					{
						player.sendMessage(Messages.not_owner);
						e.setCancelled(true);
					}
				}
				else
				{
					player.sendMessage(Messages.not_locked);
				}
			}
			else
			{
				// Without a mode only right clicks are checked; left clicks are not cancelled
				// here, and breaking is handled by onBlockBreak.
				if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
				{
					if(blockDataFile.getConfigFile().get(blockID + "." + "Owner") != null)
					{
						
						// The owner passes; anyone else must appear in the block's "Guests" list
						// of UUID strings, otherwise the interaction is cancelled.
						if(blockDataFile.getConfigFile().getString(blockID + "." + "Owner").equals(uuid) != true)
						{
							List<String> blockStringList = blockDataFile.getConfigFile().getStringList(blockID + ".Guests");
							if(!blockStringList.contains(player.getUniqueId().toString()))
							{
								e.setCancelled(true);
								player.sendMessage(Messages.locked);
							}
						}
					}
				}
			}
		}
	}

	//
	// CUSTOM METHODS //////////////////////////////////////////////////////////////////
	//
	
	//
	// FOR CHECKING WHETHER A BLOCK IS LOCKED
	
	public boolean checkLocked(String locationID, BlockDataFile blockDataFile)
	{
		// Only the presence of an Owner entry is tested, not whose it is.
		if(blockDataFile.getConfigFile().get(locationID + "." + "Owner") != null)
			return true;
		else
		{
			return false;
		}
	}
	
	//
	// FOR LOCKING/UNLOCKING/DELETING ALL/REMOVING GUESTS/ADDING GUESTS
	
	public void effectSurroundingChests(String locationID, BlockDataFile blockDataFile, String uuid, Block blockClicked, String action, Player player, LockUser user)
	{
		Block directionalBlock;
		// Only the four horizontal faces are visited, in the order north, east, south, west;
		// blocks above and below are never affected.
		for(int i = 0; i < 4; i++)
		{
			if(i == 0)
			{
				directionalBlock = blockClicked.getRelative(BlockFace.NORTH);
				checkBlock(locationID, blockDataFile, uuid, blockClicked, action, player, user, directionalBlock);
			}
			if(i == 1)
			{
				directionalBlock = blockClicked.getRelative(BlockFace.EAST);
				checkBlock(locationID, blockDataFile, uuid, blockClicked, action, player, user, directionalBlock);
			}
			if(i == 2)
			{
				directionalBlock = blockClicked.getRelative(BlockFace.SOUTH);
				checkBlock(locationID, blockDataFile, uuid, blockClicked, action, player, user, directionalBlock);
			}
			if(i == 3)
			{
				directionalBlock = blockClicked.getRelative(BlockFace.WEST);
				checkBlock(locationID, blockDataFile, uuid, blockClicked, action, player, user, directionalBlock);
			}
		}
	}
	
	public void checkBlock(String locationID, BlockDataFile blockDataFile, String uuid, Block blockClicked, String action, Player player, LockUser user, Block directionalBlock)
	{
		// The material must match exactly, so a chest beside a trapped chest is not treated as its
		// other half.
		if(directionalBlock.getType().equals(blockClicked.getType()))
		{
			setBlock(directionalBlock, action, blockDataFile, uuid, player, user, blockClicked);
		}
	}
	
	public void setBlock(Block neighbourBlock, String action, BlockDataFile blockDataFile, String uuid, Player player, LockUser user, Block placed)
	{
		String neighbourID = BlockDataFile.getBlockID(neighbourBlock);
		String placedID = BlockDataFile.getBlockID(placed);
		// Unlock and the guest actions use this, so they change only neighbours already owned by
		// the acting player.
		boolean ownsNeighbour = uuid.equals(blockDataFile.getBlockOwner(neighbourID));	// other players' locks are left alone
		
		// Lock claims only an unlocked neighbour; a neighbour owned by someone else keeps its
		// owner.
		if(action.equals("lock") && checkLocked(neighbourID, blockDataFile) == false)
		{
			blockDataFile.setBlockOwner(neighbourID, uuid);
		}
		if(action.equals("unlock") && ownsNeighbour)
		{
			blockDataFile.removeBlock(neighbourID);
		}
		if(action.equals("removeallguests") && ownsNeighbour)
		{
			blockDataFile.removeAllGuests(neighbourID);
		}
		if(action.equals("updateguestlist") && ownsNeighbour)
		{
			blockDataFile.addToGuestList(neighbourID, user.getGuestList());
		}
		if(action.equals("removeguestlist") && ownsNeighbour)
		{
			blockDataFile.removeFromGuestList(neighbourID, user.getGuestList());
		}
		// Here placed is the new chest. If player A places a chest beside one locked by B, the new
		// chest gets B as owner, A sees lock_extended, and extendBlock receives both IDs; with two
		// matching neighbours this runs once per neighbour.
		if(action.equals("extend"))
		{
			if(checkLocked(neighbourID, blockDataFile))
			{
				player.sendMessage(Messages.lock_extended);
				blockDataFile.setBlockOwner(placedID, blockDataFile.getBlockOwner(neighbourID));
				blockDataFile.extendBlock(neighbourID, placedID);
			}
			else if(user.getAutoModeState() == true)	// an unlocked neighbour is locked only in auto mode
			{
				player.sendMessage(Messages.added_lock);

				blockDataFile.setBlockOwner(placedID, uuid);

				blockDataFile.setBlockOwner(neighbourID, uuid);
			}
		}
	}

	//
	// CHECKING WHETHER CHEST IS ALONE
	
	public boolean checkAlone(Block blockClicked)
	{
		// Starting at the block itself only satisfies definite assignment, since each pass
		// overwrites it before the comparison; the result is false at the first matching
		// horizontal neighbour and true when none of the four match.
		Block directionalBlock = blockClicked;
		for(int i = 0; i < 4; i++)
		{
			if(i == 0)
			{
				directionalBlock = blockClicked.getRelative(BlockFace.NORTH);
			}
			if(i == 1)
			{
				directionalBlock = blockClicked.getRelative(BlockFace.EAST);
			}
			if(i == 2)
			{
				directionalBlock = blockClicked.getRelative(BlockFace.SOUTH);
			}
			if(i == 3)
			{
				directionalBlock = blockClicked.getRelative(BlockFace.WEST);
			}
			if(directionalBlock.getType().equals(blockClicked.getType()))
			{
				return false;
			}
		}
		return true;
	}
}
