// Stand-in for Bukkit's PluginCommand
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;

	/**
	 * Gives null until an executor is set, unlike Bukkit, where it falls back to the owning
	 * plugin.
	 */
	public CommandExecutor getExecutor()
	{
		return executor;
	}

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
}
