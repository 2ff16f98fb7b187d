/*
 * Holds the chat text the plugin sends, each string built once when the class loads by joining
 * Bukkit ChatColor codes with words; other classes read these static fields directly, for example
 * BlockListener sends destroy, locked, not_owner and not_locked. The fields are not final, so
 * assigning one changes what every later sender shows, but strings already built from another
 * field, such as those that include chat_prefix, keep the text they had at load time.
 */
package sytevo.nexlock;

import org.bukkit.ChatColor;

public class Messages
{
	/**
	 * Declared first because later initializers concatenate it, and a static field cannot be read
	 * by simple name before its declaration; the "[!]" warnings carry no prefix and begin with
	 * their color instead.
	 */
	public static String chat_prefix = ChatColor.AQUA + "NEX | ";
	
	// help menu
	public static String command = ChatColor.AQUA + "/NexLock " + ChatColor.YELLOW;
	public static String help_title = "" + ChatColor.BOLD + ChatColor.AQUA +"~~ NEXLOCK HELP MENU ~~";
	/**
	 * The title comes first and the version line last; NexLock.version is read when Messages
	 * loads, so the line shows the double, such as 1.3.
	 */
	public static String[] help_list = 
		{
		help_title, command + "lock/l - used to lock blocks.", command + "unlock/u - used to unlock blocks.", command + "addguests/a <player list> - used to add guests to locked blocks.", command + "removeguests/r <player list> - used to remove guests from locked blocks.", command + "removeallguests/rag - used to remove all guests from locked blocks.", command + "auto - toggles automatic locking.", "NexLock Version " + NexLock.version
		};
	
	// for when a player tries to add a guest who has never logged onto the server
	public static String error_never_online = ChatColor.RED + "[!] You can only add players who have played before.";
	public static String error_list_header = ChatColor.YELLOW + "~~ These players have never logged on before ~~";
	/**
	 * Error texts with chat_prefix show the plugin tag, while error_never_online uses the "[!]"
	 * style.
	 */
	public static String error_add_self = chat_prefix + ChatColor.RED + "You cannot add yourself as a guest, the universe will break."; 
	public static String error_no_guests = chat_prefix + ChatColor.RED + "You must define a list of players.";
	
	// block messages
	public static String already_add_guest = chat_prefix + ChatColor.YELLOW + "You are already adding guests.";
	public static String already_remove_guest = chat_prefix + ChatColor.YELLOW + "You are already removing guests.";
	public static String add_guest_initiated = chat_prefix + ChatColor.GREEN + "Click on the blockss you want to add your guests to.";
	public static String remove_guest_initiated = chat_prefix + ChatColor.GREEN + "Click on the blockss you want to remove your guests from.";
	public static String done_addingGuests = chat_prefix + ChatColor.YELLOW + "You are done adding guests.";
	public static String done_removingGuests = chat_prefix + ChatColor.YELLOW + "You are done removing guests.";
	public static String done_removeall = chat_prefix + ChatColor.YELLOW + "You are done removing ALL guests.";
	public static String remove_all = chat_prefix + ChatColor.GREEN + "Select each block to delete all guests.";
	public static String added_guests = chat_prefix + ChatColor.GREEN +"You updated the guest list for this block.";
	public static String removed_guests = chat_prefix + ChatColor.GREEN + "You removed all guests from this block.";
	/**
	 * Sent by onBlockBreak whenever it cancels the break of a locked block.
	 */
	public static String destroy = ChatColor.YELLOW + "[!] You cannot destroy locked blocks.";
	public static String added_lock = chat_prefix + ChatColor.GREEN + "You locked this block.";
	public static String unlocked = chat_prefix + ChatColor.GREEN + "You unlocked this block.";
	/**
	 * Sent when someone other than the stored owner tries unlock or a guest edit; the click is
	 * cancelled alongside it.
	 */
	public static String not_owner = ChatColor.RED + "[!] You are not the owner of this locked block.";
	public static String not_locked = ChatColor.YELLOW + "[!] This block is not locked.";
	public static String locked = ChatColor.RED + "[!] This block is locked.";
	/**
	 * The text tells players that /nexlock done ends the selection mode.
	 */
	public static String locking_initiated = chat_prefix + ChatColor.YELLOW + "Locking started... Select all blocks to lock, /nexlock done.";
	public static String locking_uninitiated = chat_prefix + ChatColor.YELLOW + "Locking stopped...";
	public static String unlocking_initiated = chat_prefix + ChatColor.YELLOW + "Unlocking started... Select all blocks to unlock, /nexlock done.";
	public static String unlocking_uninitiated = chat_prefix + ChatColor.YELLOW + "Unlocking stopped...";
	public static String info_initiated = chat_prefix + ChatColor.YELLOW + "Info collection started... Select all blocks to get info, /nexlock done.";
	public static String info_uninitiated = chat_prefix + ChatColor.YELLOW + "Info collection stopped...";
	/**
	 * Worded for a player who still has an unlock or guest-editing mode active.
	 */
	public static String stop = ChatColor.RED + "[!] You must stop unlocking or adding/removing guests first.";
	public static String lock_extended = chat_prefix + ChatColor.GREEN + "You extended this locked block.";
	public static String generic = chat_prefix + ChatColor.ITALIC + "LOCK AND LOAD!!!";
	public static String auto_enabled = chat_prefix + ChatColor.GREEN + "Auto locking enabled!";
	public static String auto_disabled = chat_prefix + ChatColor.GREEN + "Auto locking disabled.";
}
