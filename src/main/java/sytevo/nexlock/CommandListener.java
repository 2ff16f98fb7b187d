/*
 * Runs /nexlock for players by setting modes on the sender's LockUser and filling its guest list;
 * it changes no blocks itself. Each word that starts a mode is refused while any of the five modes
 * is on, so these commands never turn on a second one. Typing lock or unlock again, or done, ends
 * the current mode. Auto toggles on its own, and a missing or unknown word shows help.
 */
package sytevo.nexlock;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandListener implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Non-player senders get no answer; returning true keeps Bukkit from printing the usage
		// text.
		if(!(sender instanceof Player))
			return true;
		Player player = (Player) sender;
		LockUser user = NexLock.getUserHash().get(player);
		// Lower-cased, so LOCK works too.
		String word = args.length > 0 ? args[0].toLowerCase() : "help";
		// Read before any change; auto mode is not counted and blocks nothing.
		boolean busy = user.getLockState() || user.getUnlockState() || user.getAddGuestState() || user.getRemoveGuestState() || user.getRemoveAllState();
		
		if(word.equals("lock") || word.equals("l"))
		{
			if(user.getLockState())
				done(player, user);
			else if(free(player, busy))
			{
				user.setLockState(true);
				player.sendMessage(Messages.locking_initiated);
			}
		}
		else if(word.equals("unlock") || word.equals("u"))
		{
			if(user.getUnlockState())
				done(player, user);
			else if(free(player, busy))
			{
				user.setUnlockState(true);
				player.sendMessage(Messages.unlocking_initiated);
			}
		}
		else if(word.equals("addguests") || word.equals("a"))
		{
			// Repeating addguests only warns; unlike lock, it does not end the mode.
			if(user.getAddGuestState())
				player.sendMessage(Messages.already_add_guest);
			else if(free(player, busy) && setGuests(player, user, args))
			{
				user.setAddGuestState(true);
				player.sendMessage(Messages.add_guest_initiated);
			}
		}
		else if(word.equals("removeguests") || word.equals("r"))
		{
			if(user.getRemoveGuestState())
				player.sendMessage(Messages.already_remove_guest);
			else if(free(player, busy) && setGuests(player, user, args))
			{
				user.setRemoveGuestState(true);
				player.sendMessage(Messages.remove_guest_initiated);
			}
		}
		else if(word.equals("removeallguests") || word.equals("rag"))
		{
			// No already-on check here: while this mode is on, busy is true and free answers with
			// stop.
			if(free(player, busy))
			{
				user.setRemoveAllState(true);
				player.sendMessage(Messages.remove_all);
			}
		}
		else if(word.equals("auto"))
		{
			user.setAutoModeState(!user.getAutoModeState());
			player.sendMessage(user.getAutoModeState() ? Messages.auto_enabled : Messages.auto_disabled);
		}
		else if(word.equals("done"))
			done(player, user);
		else
		{
			for(String line: Messages.help_list)
				player.sendMessage(line);
		}
		return true;
	}
	
	// answers Messages.stop when another mode is on
	private boolean free(Player player, boolean busy)
	{
		if(busy)
			player.sendMessage(Messages.stop);
		return !busy;
	}
	
	// ends the mode that is on, with its message
	private void done(Player player, LockUser user)
	{
		// The first mode found sends its message. With none on, nothing is sent and the reset
		// still runs.
		if(user.getLockState())
			player.sendMessage(Messages.locking_uninitiated);
		else if(user.getUnlockState())
			player.sendMessage(Messages.unlocking_uninitiated);
		else if(user.getAddGuestState())
			player.sendMessage(Messages.done_addingGuests);
		else if(user.getRemoveGuestState())
			player.sendMessage(Messages.done_removingGuests);
		else if(user.getRemoveAllState())
			player.sendMessage(Messages.done_removeall);
		user.resetAll();
	}
	
	// the names after the subcommand become the user's guest list (their UUIDs), if all may be guests
	private boolean setGuests(Player player, LockUser user, String[] args)
	{
		if(args.length < 2)
		{
			player.sendMessage(Messages.error_no_guests);
			return false;
		}
		List<String> guests = new ArrayList<String>();
		List<String> neverOnline = new ArrayList<String>();
		for(int i = 1; i < args.length; i++)
		{
			OfflinePlayer guest = Bukkit.getOfflinePlayer(args[i]);
			// Naming oneself rejects the whole command, even with other valid names, and leaves
			// the guest list as it was.
			if(guest.getUniqueId().equals(player.getUniqueId()))
			{
				player.sendMessage(Messages.error_add_self);
				return false;
			}
			// Example: "a guest nobody" keeps guest's UUID but puts nobody in neverOnline, so the
			// error, the header and "nobody" are sent and false is returned.
			if(guest.hasPlayedBefore())
				guests.add(guest.getUniqueId().toString());
			else
				neverOnline.add(args[i]);
		}
		if(!neverOnline.isEmpty())
		{
			player.sendMessage(Messages.error_never_online);
			player.sendMessage(Messages.error_list_header);
			for(String name: neverOnline)
				player.sendMessage(name);
			return false;
		}
		// Replaces the previous list rather than adding to it.
		user.setGuestList(guests);
		return true;
	}
}
