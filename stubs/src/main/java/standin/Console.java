// Bukkit server stand-in: loads the plug-in that plugin.yml names, plays one world and its players,
// and reads one action a line from standard input until "stop"; the README lists the actions.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console
{
	// the server's folder is the first argument, else the folder it is run from
	public static void main(String[] args) throws Exception
	{
		File folder = new File(args.length > 0 ? args[0] : ".");
		Server server = new Server();
		Bukkit.setServer(server);
		Map<String, Object> pluginYml = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) pluginYml.get("main")).newInstance();
		plugin.init(new File(folder, "plugins/" + pluginYml.get("name")));
		for(Object name: ((Map<?, ?>) pluginYml.get("commands")).keySet())
			server.commands.put(name.toString().toLowerCase(), new PluginCommand());
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop"))
		{
			try
			{
				act(server, line.trim().split("\\s+"));
			}
			catch(Exception e)
			{
				System.out.println("error: " + (e.getCause() == null ? e : e.getCause()));
			}
		}
		plugin.onDisable();
	}

	private static void act(Server server, String[] words) throws Exception
	{
		PluginManager events = server.getPluginManager();
		Player player = server.players.get(words[0]);
		if(words[0].equals("join"))
		{
			server.players.put(words[1], new Player(words[1]));
			// Marks the name as played before the join event, though in Bukkit hasPlayedBefore is
			// false during a first join.
			server.played.add(words[1]);
			events.callEvent(new PlayerJoinEvent(server.players.get(words[1])));
		}
		else if(words[0].equals("quit"))
			events.callEvent(new PlayerQuitEvent(server.players.remove(words[1])));
		else if(words[0].equals("set"))
			block(server, words, 1).setType(Material.valueOf(words[4]));
		else if(words[0].equals("look"))
			System.out.println(block(server, words, 1).getType());
		else if(words[0].equals("hopper"))
		{
			Block hopper = block(server, words, 1);
			Event move = new InventoryMoveItemEvent(hopper.getRelative(BlockFace.UP).getInventory(), hopper.getInventory());
			System.out.println(events.callEvent(move).isCancelled() ? "cancelled" : "moved");
			if(hopper.getType() == Material.AIR)
				System.out.println("hopper broken");
		}
		else if(words[0].equals("explode"))
		{
			List<Block> blocks = new ArrayList<Block>();
			for(int i = 1; i + 2 < words.length; i += 3)
				blocks.add(block(server, words, i));
			events.callEvent(new EntityExplodeEvent(blocks));
			for(Block block: blocks)
			{
				System.out.println("exploded " + block.getType());
				block.setType(Material.AIR);
			}
		}
		else if(words[1].startsWith("/"))
		{
			PluginCommand command = server.getPluginCommand(words[1].substring(1));
			command.getExecutor().onCommand(player, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
		else
		{
			Block block = block(server, words, 2);
			Material before = block.getType();
			Event event = new BlockBreakEvent(block, player);
			if(words[1].equals("place"))
			{
				block.setType(Material.valueOf(words[5]));
				event = new BlockPlaceEvent(block, player);
			}
			else if(!words[1].equals("break"))
				event = new PlayerInteractEvent(player, words[1].equals("click") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK, block);
			if(events.callEvent(event).isCancelled())
			{
				block.setType(before);
				System.out.println("cancelled");
			}
			else if(words[1].equals("place"))
				System.out.println("placed");
			else if(words[1].equals("break"))
			{
				block.setType(Material.AIR);
				System.out.println("broken");
			}
			else if(words[1].equals("click") && block.getState() instanceof Chest)
			{
				player.openInventory(block.getInventory());
				System.out.println("opened");
			}
		}
	}

	private static Block block(Server server, String[] words, int from)
	{
		return server.world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}
}
