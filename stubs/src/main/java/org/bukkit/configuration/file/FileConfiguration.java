// Stand-in for Bukkit's FileConfiguration
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class FileConfiguration
{
	/**
	 * Nested maps split on a fixed '.', where Bukkit's sections allow another path separator.
	 */
	protected Map<String, Object> root = new LinkedHashMap<String, Object>();

	public Object get(String path)
	{
		Object value = root;
		for(String key: path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path)
	{
		return get(path) instanceof List ? new ArrayList<String>((List<String>) get(path)) : new ArrayList<String>();
	}

	// a null value removes the path
	public void set(String path, Object value)
	{
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++)
		{
			if(!(map.get(keys[i]) instanceof Map) && value == null)
				return;
			if(!(map.get(keys[i]) instanceof Map))
				map.put(keys[i], new LinkedHashMap<String, Object>());
			map = (Map<String, Object>) map.get(keys[i]);
		}
		if(value == null)
			map.remove(keys[keys.length - 1]);
		else
			map.put(keys[keys.length - 1], value);
	}

	public abstract void save(File file) throws IOException;
}
