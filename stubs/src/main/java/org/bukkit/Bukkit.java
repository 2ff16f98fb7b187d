// Stand-in for Bukkit's Bukkit class
package org.bukkit;

public class Bukkit
{
	private static Server server;

	public static Server getServer()
	{
		return server;
	}

	/**
	 * Replaces any earlier server; Bukkit's setServer throws once one is set.
	 */
	public static void setServer(Server newServer)
	{
		server = newServer;
	}

	public static OfflinePlayer getOfflinePlayer(String name)
	{
		return new OfflinePlayer(name, server.played.contains(name));
	}
}
