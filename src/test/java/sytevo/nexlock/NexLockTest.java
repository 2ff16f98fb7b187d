/*
 * Tests the whole plugin through standin.Console. Each run feeds lines to System.in, with owner,
 * guest and other joined first, and returns what was printed. Most assertions look for messages
 * and console lines that must sit next to each other, which also checks their order. Two runs in
 * one test share the temporary folder, so the second run reads the first run's blocks.yml.
 */
package sytevo.nexlock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

// each test plays console lines on the stand-in server, as players would
class NexLockTest
{
	/**
	 * JUnit gives a new empty folder for each test, so locks never carry over between tests.
	 */
	@TempDir
	File folder;
	
	// owner's double chest at 0 64 0 and 1 64 0, locked; then guest added and viewing it
	static final String LOCKED = "set 0 64 0 CHEST\nset 1 64 0 CHEST\nowner /nexlock l\nowner click 0 64 0\nowner /nexlock done\n";
	/**
	 * Leaves the guest viewing the chest, which the removal tests need.
	 */
	static final String GUEST_VIEWS = LOCKED + "owner /nexlock a guest\nowner click 0 64 0\nowner /nexlock done\nguest click 0 64 0\n";
	
	// runs the server once owner, guest and other have joined; returns what it printed
	String run(String lines) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// There is no stop line, so main leaves its loop at end of input and still calls
		// onDisable.
		System.setIn(new ByteArrayInputStream(("join owner\njoin guest\njoin other\n" + lines).getBytes()));
		System.setOut(new PrintStream(printed));
		try
		{
			Console.main(new String[] {folder.getPath()});
		}
		finally
		{
			System.setOut(console);
		}
		return printed.toString();
	}
	
	// a message as the console prints it, after "[NAME"
	static String shown(String message)
	{
		return "] " + message.replaceAll("\u00a7.", "") + "\n";
	}
	
	static int count(String out, String message)
	{
		// Removes every copy and divides the lost length by the length of one copy: three copies
		// of 10 characters lose 30, giving 3.
		return (out.length() - out.replace(shown(message), "").length()) / shown(message).length();
	}
	
	@Test
	void locksAndGuestsSurviveARestart() throws Exception
	{
		String first = run(LOCKED + "owner /nexlock a guest\nowner click 0 64 0");
		assertTrue(first.contains("1.3 has loaded") && first.contains("1.3 has unloaded"));
		// The world is not kept between runs, so the chest is set again; guest's click opens it
		// and other's is refused.
		assertTrue(run("set 0 64 0 CHEST\nguest click 0 64 0\nother click 0 64 0").contains("opened\n[other" + shown(Messages.locked)));
	}
	
	@Test
	void quitRemovesLockUser() throws Exception
	{
		run("quit guest");
		// Three players joined and one quit, so two LockUsers remain.
		assertEquals(2, NexLock.getUserHash().size());
	}
	
	@Test
	void helpForNoHelpOrUnknownWord() throws Exception
	{
		// No word, help and an unknown word each print the help title once.
		assertEquals(3, count(run("owner /nexlock\nowner /nexlock help\nowner /nexlock what"), Messages.help_title));
	}
	
	@Test
	void lockTakesBothChestHalves() throws Exception
	{
		// Locking 0 64 0 also locked 1 64 0, so locking 1 64 0 again is refused and the click
		// cancelled.
		assertTrue(run(LOCKED + "owner /nexlock lock\nowner click 1 64 0").contains(shown(Messages.locked) + "cancelled"));
	}
	
	@Test
	void unlockOwnLockedBlocksOnly() throws Exception
	{
		// Other gets not_owner at owner's chest and not_locked at the furnace. After owner unlocks
		// 0 64 0, owner's and guest's clicks open both halves.
		String out = run(LOCKED + "set 5 64 5 FURNACE\nother /nexlock u\nother click 0 64 0\nother click 5 64 5\nowner /nexlock u\nowner click 0 64 0\nguest click 1 64 0");
		assertTrue(out.contains(shown(Messages.not_owner) + "cancelled\n[other" + shown(Messages.not_locked)));
		assertTrue(out.contains(shown(Messages.unlocked) + "opened\nopened"));
	}
	
	@Test
	void neighbourLockedByAnotherIsLeftAlone() throws Exception
	{
		// Owner locks 0 64 0 alone before 1 64 0 exists. Other's lock, guest and unlock on 1 64 0
		// do not reach owner's block, so guest is refused there twice.
		String out = run(LOCKED.replace("set 1 64 0 CHEST\n", "") + "set 1 64 0 CHEST\nother /nexlock l\nother click 1 64 0\nowner click 0 64 0\nother /nexlock done\n"
			+ "other /nexlock a guest\nother click 1 64 0\nother /nexlock done\nguest click 0 64 0\nother /nexlock u\nother click 1 64 0\nguest click 0 64 0");
		assertTrue(out.contains(shown(Messages.added_lock) + "opened\nopened") && count(out, Messages.locked) == 2);
	}
	
	@Test
	void addGuestsAndItsErrors() throws Exception
	{
		// No names, the owner's own name and one never-seen name are each rejected.
		String out = run(GUEST_VIEWS + "owner /nexlock a\nowner /nexlock a owner\nowner /nexlock addguests guest nobody");
		assertTrue(out.contains(shown(Messages.done_addingGuests) + "opened"));
		assertTrue(out.contains(shown(Messages.error_no_guests) + "[owner" + shown(Messages.error_add_self)));
		assertTrue(out.contains(shown(Messages.error_list_header) + "[owner] nobody"));
	}
	
	@Test
	void removeGuestsClosesTheirView() throws Exception
	{
		String out = run(GUEST_VIEWS + "owner /nexlock removeguests guest\nowner click 0 64 0\nguest click 1 64 0");
		assertTrue(out.contains("closed: guest") && out.contains("[guest" + shown(Messages.locked)));
	}
	
	@Test
	void removeAllGuestsClosesTheirView() throws Exception
	{
		String out = run(GUEST_VIEWS + "owner /nexlock rag\nowner click 0 64 0\nguest click 1 64 0");
		assertTrue(out.contains("closed: guest") && out.contains("[guest" + shown(Messages.locked)));
	}
	
	@Test
	void doneAndModeRules() throws Exception
	{
		// Repeating a or r only warns, l while adding answers stop, done ends each mode with its
		// own message, and a second l ends locking.
		String out = run("owner /nexlock a guest\nowner /nexlock a guest\nowner /nexlock l\nowner /nexlock done\nowner /nexlock r guest\n"
			+ "owner /nexlock r guest\nowner /nexlock done\nowner /nexlock rag\nowner /nexlock done\nowner /nexlock l\nowner /nexlock l");
		for(String message: new String[] {Messages.already_add_guest, Messages.stop, Messages.done_addingGuests, Messages.already_remove_guest,
			Messages.done_removingGuests, Messages.done_removeall, Messages.locking_uninitiated})
			assertTrue(out.contains(shown(message)), message);
	}
	
	@Test
	void autoLocksPlacedBlocksAndExtendsChests() throws Exception
	{
		// Other places beside 9 64 9 without auto. Owner's two chests give one new lock and one
		// extension, and the furnace gives the second new lock.
		String out = run("set 9 64 9 CHEST\nother place 9 64 8 CHEST\nowner /nexlock auto\nowner place 0 64 0 CHEST\nowner place 1 64 0 CHEST\nowner place 5 64 5 FURNACE");
		assertTrue(count(out, Messages.added_lock) == 2 && out.contains(shown(Messages.lock_extended)));
	}
	
	@Test
	void chestPlacedBesideLockedChestKeepsItsGuests() throws Exception
	{
		// Without auto, the new half placed beside the locked chest still takes its guests: guest
		// opens it, other is refused.
		String out = run(GUEST_VIEWS.replace("set 1 64 0 CHEST\n", "") + "owner place 1 64 0 CHEST\nguest click 1 64 0\nother click 1 64 0");
		assertTrue(out.contains(shown(Messages.lock_extended) + "placed\nopened\n[other" + shown(Messages.locked)));
	}
	
	@Test
	void othersCannotOpenBreakOrExplodeLockedBlocks() throws Exception
	{
		// Of the two exploded chests only the unlocked one at 5 64 5 goes; 0 64 0 stays a chest.
		String out = run(LOCKED + "set 5 64 5 CHEST\nother hit 0 64 0\nother click 0 64 0\nother break 1 64 0\nexplode 0 64 0 5 64 5\nlook 0 64 0");
		assertTrue(out.contains("[other" + shown(Messages.locked) + "cancelled\n[other" + shown(Messages.destroy) + "cancelled\nexploded CHEST\nCHEST"));
	}
	
	@Test
	void hopperUnderLockedChestBreaks() throws Exception
	{
		// The hopper under empty 5 64 5 moves items; the one under the locked chest is cancelled
		// and turned to air.
		assertTrue(run(LOCKED + "set 0 63 0 HOPPER\nset 5 63 5 HOPPER\nhopper 5 63 5\nhopper 0 63 0").contains("moved\ncancelled\nhopper broken"));
	}
}
