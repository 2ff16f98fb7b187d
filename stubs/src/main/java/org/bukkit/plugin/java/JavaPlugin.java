// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
	private File dataFolder;

	/**
	 * Not in Bukkit, whose plugin loader sets the data folder.
	 */
	public void init(File dataFolder)
	{
		this.dataFolder = dataFolder;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public File getDataFolder()
	{
		return dataFolder;
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name)
	{
		return getServer().getPluginCommand(name);
	}
}
