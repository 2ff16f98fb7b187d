/*
 * Holds one player's NexLock command state. It has five mode flags, which CommandListener turns on
 * one at a time, an auto-mode flag, and the guest UUIDs from the last addguests or removeguests
 * command. resetAll clears the five modes.
 */
package sytevo.nexlock;

import java.util.ArrayList;
import java.util.List;

public class LockUser
{
	private boolean lockState;
	private boolean unlockState;
	private boolean addGuestState;
	private boolean removeGuestState;
	private boolean removeAllState;
	private boolean autoModeState;
	/**
	 * Starts empty rather than null.
	 */
	private List<String> guestList = new ArrayList<String>(); // guests' UUIDs
	
	public boolean getLockState()
	{
		return lockState;
	}
	
	public void setLockState(boolean lockState)
	{
		this.lockState = lockState;
	}
	
	public boolean getUnlockState()
	{
		return unlockState;
	}
	
	public void setUnlockState(boolean unlockState)
	{
		this.unlockState = unlockState;
	}
	
	public boolean getAddGuestState()
	{
		return addGuestState;
	}
	
	public void setAddGuestState(boolean addGuestState)
	{
		this.addGuestState = addGuestState;
	}
	
	public boolean getRemoveGuestState()
	{
		return removeGuestState;
	}
	
	public void setRemoveGuestState(boolean removeGuestState)
	{
		this.removeGuestState = removeGuestState;
	}
	
	public boolean getRemoveAllState()
	{
		return removeAllState;
	}
	
	public void setRemoveAllState(boolean removeAllState)
	{
		this.removeAllState = removeAllState;
	}
	
	public boolean getAutoModeState()
	{
		return autoModeState;
	}
	
	public void setAutoModeState(boolean autoModeState)
	{
		this.autoModeState = autoModeState;
	}
	
	public List<String> getGuestList()
	{
		// Returns the stored list itself, so changes made through it change this user's list.
		return guestList;
	}
	
	public void setGuestList(List<String> guestList)
	{
		// Keeps the given list object, not a copy.
		this.guestList = guestList;
	}
	
	// ends every mode; auto mode stays as it is
	public void resetAll()
	{
		lockState = false;
		unlockState = false;
		addGuestState = false;
		removeGuestState = false;
		removeAllState = false;
	}
}
