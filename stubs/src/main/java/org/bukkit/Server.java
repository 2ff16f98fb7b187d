// Stand-in for Bukkit's Server
package org.bukkit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Bukkit's Server is an interface, without these public fields.
 */
public class Server
{
	private PluginManager pluginManager = new PluginManager();
	public final World world = new World("world");
	public final Map<String, Player> players = new HashMap<String, Player>();
	public final Set<String> played = new HashSet<String>();
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}
}
