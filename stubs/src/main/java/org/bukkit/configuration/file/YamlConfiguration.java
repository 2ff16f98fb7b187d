// Stand-in for Bukkit's YamlConfiguration
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try(Reader reader = new FileReader(file))
		{
			config.root = new Yaml().load(reader);
		}
		catch(IOException e)
		{
			// no file yet: the settings start empty
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException
	{
		// Needs the folder to exist; Bukkit's save creates missing parent folders.
		try(Writer writer = new FileWriter(file))
		{
			new Yaml().dump(root, writer);
		}
	}
}
