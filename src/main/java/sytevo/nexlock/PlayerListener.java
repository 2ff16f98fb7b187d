/*
 * Gives each joining player a new LockUser in NexLock's user map and removes it when the player
 * quits, so modes, auto mode and guest lists last one session.
 */
package sytevo.nexlock;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener
{
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		NexLock.getUserHash().put(e.getPlayer(), new LockUser());
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{
		NexLock.getUserHash().remove(e.getPlayer());
	}
}
