// Stand-in for Bukkit's OfflinePlayer
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Unlike Bukkit, where OfflinePlayer is an interface backed by server data, both values here are
 * fixed at construction, with the UUID derived from the name.
 */
public class OfflinePlayer
{
	private boolean playedBefore;
	private UUID uuid;

	public OfflinePlayer(String name, boolean playedBefore)
	{
		this.playedBefore = playedBefore;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean hasPlayedBefore()
	{
		return playedBefore;
	}

	public UUID getUniqueId()
	{
		return uuid;
	}
}
