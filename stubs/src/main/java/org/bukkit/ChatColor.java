// Stand-in for Bukkit's ChatColor
package org.bukkit;

public enum ChatColor
{
	GREEN, AQUA, RED, YELLOW, BOLD, ITALIC;

	@Override
	public String toString()
	{
		return "\u00a7" + "abcelo".charAt(ordinal());
	}
}
